package com.zendenor.tracker.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通过 msgCacheProvider（content://&lt;包名&gt;.zlstscProvider/msgCache）读写待发送的事件消息
 */
public class zlsqliteUtil {
    private static final String TAG = "zlstscTracker_sqliteUtil";
    private final ContentResolver resolver;
    private final Uri uri;

    public zlsqliteUtil(Context ctx) {
        Context context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        resolver = context.getContentResolver();
        uri = Uri.parse("content://" + context.getPackageName() + ".zlstscProvider/msgCache");
    }

    /**
     * 缓存中的消息总数
     */
    public int getMsgCount() {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{zldbHelper.COL_ID}, null, null, null);
            return cursor == null ? 0 : cursor.getCount();
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "getMsgCount err", e);
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void addMsg(String type, JSONObject msg) {
        try {
            ContentValues values = new ContentValues();
            values.put(zldbHelper.COL_TYPE, type);
            values.put(zldbHelper.COL_MSG, msg.toString());
            resolver.insert(uri, values);
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "addMsg err", e);
        }
    }

    /**
     * 按存入顺序取出至多 max 条该类型的消息，其 _id 依次加入 ids（发送成功后用于删除）
     */
    public JSONArray getMsg(String type, int max, ArrayList<String> ids) {
        JSONArray msgs = new JSONArray();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{zldbHelper.COL_ID, zldbHelper.COL_TYPE, zldbHelper.COL_MSG},
                    null, null, zldbHelper.COL_ID + " ASC");
            while (cursor != null && cursor.moveToNext() && msgs.length() < max) {
                if (type.equals(cursor.getString(1))) {
                    msgs.put(new JSONObject(cursor.getString(2)));
                    ids.add(cursor.getString(0));
                }
            }
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "getMsg err", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return msgs;
    }

    public void delMsg(String type, ArrayList<String> ids) {
        for (String id : ids) {
            try {
                resolver.delete(uri, zldbHelper.COL_ID + "=? AND " + zldbHelper.COL_TYPE + "=?", new String[]{id, type});
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "delMsg err", e);
            }
        }
    }
}
