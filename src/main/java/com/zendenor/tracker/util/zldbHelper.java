package com.zendenor.tracker.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 事件消息缓存库：表 msgcache（_id 自增，msgtype 消息类型，msg 消息 JSON 文本）
 */
public class zldbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "zlstsc_msgcache.db";
    private static final int DB_VERSION = 1;
    static final String TABLE = "msgcache";
    static final String COL_ID = "_id";
    static final String COL_TYPE = "msgtype";
    static final String COL_MSG = "msg";

    public zldbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_TYPE + " TEXT NOT NULL, " + COL_MSG + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
