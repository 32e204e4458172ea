/*
 * Stores the user's job-search history in SQLite as (jobId, searchKeyWords) pairs. insert deletes
 * any identical pair before adding it, so a repeated search becomes the newest row instead of a
 * duplicate. getAllSearchHistory returns rows with the last-read row first and trims the table
 * toward ten entries. getLastHistory fetches only the row with the highest _id. delete,
 * deleteAllContent and dropTable remove one pair, all rows, or the whole table.
 */
package com.common.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 职位搜索记录数据库操作类
 */
public class SearchListSQL extends SQLiteOpenHelper {

    private static final String DB_NAME = "seacherhistory.db";        //数据库存储名称
    private static final String TABLE_NAME = "Bseacherhistory";      //表名
    private static final int SEARCH_HISTORY_VERSION = 1;           // 数据库版本号

    private static final String B_JOB_ID = "jobId";
    private static final String B_SEARCH_KEY_WORDS = "searchKeyWords";

    public SearchListSQL(Context context) {
        super(context, DB_NAME, null, SEARCH_HISTORY_VERSION);
    }

    @Override
    public synchronized void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " +
                TABLE_NAME +
                " ( "
                + "_id INTEGER primary key autoincrement," +
                " jobId VARCHAR,  " +
                B_SEARCH_KEY_WORDS +
                " VARCHAR)";
        db.execSQL(sql);// 创建搜索记录表
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the branch matching the stored version runs, since each case ends with break. Every
        // branch ends by deleting all rows, so upgrading clears the history.
        switch (oldVersion) {
            case 1:
                db.execSQL("alter TABLE " + TABLE_NAME + " ADD COLUMN jobId VARCHAR default ''");
                db.execSQL("delete from " + TABLE_NAME);
                break;
            case 2:
                db.execSQL("alter TABLE " + TABLE_NAME + " ADD COLUMN  VARCHAR default ''");
                db.execSQL("alter TABLE " + TABLE_NAME + " ADD COLUMN  VARCHAR default ''");
                db.execSQL("delete from " + TABLE_NAME);
                break;
            case 3:
                db.execSQL("delete from " + TABLE_NAME);
                break;
            default:
                break;
        }
    }

    public synchronized SQLiteDatabase insert(SearchHistory _searchHistory) {
        if (null == _searchHistory) {
            // A null entry writes nothing but still hands back the writable database.
            return getWritableDatabase();
        }
        delete(_searchHistory);
        ContentValues values = new ContentValues();
        values.put(B_JOB_ID, _searchHistory.getJobId());
        values.put(B_SEARCH_KEY_WORDS, _searchHistory.getSearchKeyWords());
        SQLiteDatabase db = getWritableDatabase();
        // No _id is supplied, so replace finds no conflicting key and acts as a plain insert with
        // the next autoincrement _id.
        db.replace(TABLE_NAME, null, values);

        return db;
    }

    public ArrayList<SearchHistory> getAllSearchHistory() {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "select * from " + TABLE_NAME;
        Cursor mCursor = db.rawQuery(sql, null);
        ArrayList<SearchHistory> datas = new ArrayList<>();

        String[] columnNames;
        while (mCursor.moveToNext()) {
            SearchHistory searchHistory = new SearchHistory();
            columnNames = mCursor.getColumnNames();
            for (String name : columnNames) {
                if (name.equals(B_JOB_ID)) {
                    int index = mCursor.getColumnIndex(name);
                    searchHistory.setJobId(mCursor.getString(index));
                } else if (name.equals(B_SEARCH_KEY_WORDS)) {
                    int index = mCursor.getColumnIndex(name);
                    searchHistory.setSearchKeyWords(mCursor.getString(index));
                }
            }
            datas.add(searchHistory);
        }
        // The query has no ORDER BY; reversing the list puts the last-read row first, and the trim
        // below treats that end as newest.
        mCursor.close();
        //倒序
        Collections.reverse(datas);
        //只保存10条搜索记录
        if (datas.size() > 0 && datas.size() > 10) {
            // Only index 10, the eleventh entry, is removed per call. With 12 stored rows, this
            // call deletes one row and returns 11, and a later call trims again.
            delete(datas.get(10));
            datas.remove(10);
        }
        return datas;
    }


    public SearchHistory getLastHistory() {
        SearchHistory sh = null;
        SQLiteDatabase db = getReadableDatabase();
        // Descending _id with limit 0,1 yields at most one row, so the loop runs once or not at
        // all, and sh stays null on an empty table.
        String sql = "select * from " + TABLE_NAME + " order by _id desc limit 0,1";
        Cursor mCursor = db.rawQuery(sql, null);

        String[] columnNames;
        while (mCursor.moveToNext()) {
            sh = new SearchHistory();
            columnNames = mCursor.getColumnNames();
            for (String name : columnNames) {
                if (name.equals(B_JOB_ID)) {
                    int index = mCursor.getColumnIndex(name);
                    sh.setJobId(mCursor.getString(index));
                } else if (name.equals(B_SEARCH_KEY_WORDS)) {
                    int index = mCursor.getColumnIndex(name);
                    sh.setSearchKeyWords(mCursor.getString(index));
                }
            }
        }

        if (mCursor != null) {
            mCursor.close();
        }

        // Closes the helper's connection; the next get*Database call opens it again.
        db.close();

        return sh;
    }

    public synchronized void delete(SearchHistory _searchHistory) {
        SQLiteDatabase db = getWritableDatabase();
        // Both columns must match. A null jobId or keyword binds NULL, which = never matches, so
        // such a row is left in place.
        String whereClause = B_JOB_ID + "=?" + " and " + B_SEARCH_KEY_WORDS + " = ?";
        String sql = "delete from " + TABLE_NAME + " where " + whereClause;
        db.execSQL(sql, new Object[]{_searchHistory.getJobId(), _searchHistory.getSearchKeyWords()});
    }

    public synchronized void deleteAllContent() {
        SQLiteDatabase db = getWritableDatabase();
        String sql = "delete from " + TABLE_NAME;
        // Clears rows but keeps the table; AUTOINCREMENT keeps counting from the highest _id used,
        // so new rows still get higher _id values than deleted ones.
        db.execSQL(sql);
    }

    public void dropTable() {
        SQLiteDatabase db = getWritableDatabase();
        String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
        db.close();
    }
}
