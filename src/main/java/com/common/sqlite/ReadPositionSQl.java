/*
 * Keeps a local SQLite record of job ids the user has read. insert first deletes any row with the
 * same id and then adds a new one, so an id stored through it appears only once. getAllReadList
 * and getAllReadId read every row back, as a list or as a lookup map. dropTable empties everything
 * by recreating the table.
 */
package com.common.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReadPositionSQl extends SQLiteOpenHelper {

    private static final String DB_NAME = "readedposition.db";
    private static final String TABLE_NAME = "readedposition";
    private static final int READED_POSITION_VERSION = 1;// 数据库版本号
    private static final String B_JOBIDS = "jobIds";


    public ReadPositionSQl(Context context) {
        super(context, DB_NAME, null, READED_POSITION_VERSION);
    }

    @Override
    public synchronized void onCreate(SQLiteDatabase db) {
        // Runs when the database file is first created; IF NOT EXISTS also lets onUpgrade and
        // dropTable call it again right after a drop.
        String sql = "CREATE TABLE IF NOT EXISTS " +
                TABLE_NAME +
                " ( "
                + "_id INTEGER primary key autoincrement, " +
                " VARCHAR,  " +
                B_JOBIDS + ")";
        db.execSQL(sql);// 创建已读职位表
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all stored read ids, since the table is dropped before being
        // recreated.
        String sql = "DROP TABLE IF EXISTS " +
                TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
    }

    public synchronized SQLiteDatabase insert(String _jobId) {
        // Removing an existing row first keeps the id from being stored twice; the reinserted row
        // gets a fresh _id.
        delete(_jobId);
        ContentValues values = new ContentValues();
        values.put(B_JOBIDS, _jobId);
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        return db;
    }

    /**
     * 获取所有已读职位
     *
     * @return 已读的岗位list
     */
    public ArrayList<String> getAllReadList() {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "select * from " + TABLE_NAME;
        Cursor mCursor = db.rawQuery(sql, null);
        ArrayList<String> datas = new ArrayList<>();

        String[] columnNames;
        while (mCursor.moveToNext()) {
            columnNames = mCursor.getColumnNames();
            // Stays empty when the row has no jobIds column, so such a row still adds an empty
            // string to the result.
            String jobId = "";
            for (String name : columnNames) {
                if (name.equals(B_JOBIDS)) {
                    int index = mCursor.getColumnIndex(name);
                    jobId = mCursor.getString(index);
                }
            }
            datas.add(jobId);
        }
        if (mCursor != null) {
            mCursor.close();
        }
        return datas;
    }

    /**
     * 获取所有已读职位
     *
     * @return 已读的岗位id map
     */
    public Map<String, Boolean> getAllReadId() {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "select * from " + TABLE_NAME;
        Cursor mCursor = db.rawQuery(sql, null);
        Map<String, Boolean> map = new HashMap<>();

        String[] columnNames;
        while (mCursor.moveToNext()) {
            columnNames = mCursor.getColumnNames();
            String jobId = "";
            for (String name : columnNames) {
                if (name.equals(B_JOBIDS)) {
                    int index = mCursor.getColumnIndex(name);
                    jobId = mCursor.getString(index);
                }
            }
            // Duplicate ids collapse into one key, and every value is true, so the map works as a
            // set for containsKey checks.
            map.put(jobId, true);
        }
        if (mCursor != null) {
            mCursor.close();
        }
        return map;
    }


    public synchronized void delete(String _jobId) {
        SQLiteDatabase db = getWritableDatabase();
        String whereClause = B_JOBIDS + "=?";
        String sql = "delete from " + TABLE_NAME + " where " + whereClause;
        // The id is bound as a parameter; a null id binds NULL, which = never matches, so nothing
        // is deleted.
        db.execSQL(sql, new Object[]{_jobId});
    }

    public void dropTable() {
        SQLiteDatabase db = getWritableDatabase();
        String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
        // Closing ends this helper's connection; the next get*Database call opens it again.
        db.close();
    }

}
