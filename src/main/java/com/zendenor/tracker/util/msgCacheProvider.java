/*
 * Exposes a "msgcache" SQLite table, opened through zldbHelper, as a ContentProvider. Query and
 * insert act only on URIs matching the host package's ".zlstscProvider" authority with path
 * "msgCache"; update and delete skip that check and apply the caller's where clause to the table
 * directly. Every operation catches exceptions, logs them and returns null or 0 instead of
 * throwing.
 */
package com.zendenor.tracker.util;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class msgCacheProvider extends ContentProvider {

    private zldbHelper dbHelper;

    private SQLiteDatabase sqlDB;

    private static final String TAG = "zlstscTracker_msgCacheprovider";

    /**
     * Static, so the registration made in onCreate is shared by every instance in the process.
     */
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate(){
        TrackerLog.log(TAG, "", "msgCacheProvider onCreate");
        Context context = getContext();
        dbHelper = new zldbHelper(context);

        uriMatcher.addURI(context.getApplicationContext().getPackageName()+".zlstscProvider", "msgCache", 1);

        // A just-constructed helper is never null, so this returns true.
        return (dbHelper == null) ? false : true;
    }

    @Override
    public String getType(Uri uri){
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder){
        Cursor cursor = null;
        try {
            if(uriMatcher.match(uri) == 1) {
                SQLiteQueryBuilder sqlBuilder = new SQLiteQueryBuilder();
                SQLiteDatabase database = dbHelper.getReadableDatabase();

                sqlBuilder.setTables("msgcache");

                cursor = sqlBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
                // Lets cursors from this query be refreshed by notifyChange calls on the same URI,
                // such as the one insert makes.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            }else {
                cursor = null;
            }
        }catch (Exception e){
            TrackerLog.error(TAG,"","query err",e);
        }

        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues){
        Uri insertUri = null;
        try {
            if(uriMatcher.match(uri) == 1) {
                sqlDB = dbHelper.getWritableDatabase();

                long rowId = sqlDB.insert("msgcache", "", initialValues);
                // SQLiteDatabase.insert returns -1 on failure, so then no URI is built and no
                // notification is sent; a new row id 7 yields the caller's URI ending in "/7".
                if (rowId > 0) {
                    insertUri = ContentUris.withAppendedId(uri, rowId);

                    getContext().getContentResolver().notifyChange(insertUri, null);
                }
            }
        }catch (Exception e){
            TrackerLog.error(TAG, "","Failed to insert row into " + uri, e);
        }

        return insertUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs){
        TrackerLog.log(TAG, "", "msgCacheProvider update,where:" + where+",values:"+values);
        try {
            // The shared sqlDB field is reassigned on each write; the return value is the number
            // of rows changed.
            sqlDB = dbHelper.getWritableDatabase();
            return sqlDB.update("msgcache", values, where, whereArgs);
        }catch (Exception e){
            TrackerLog.error(TAG,"","update err",e);
        }
        return 0;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs){
        try {
            sqlDB = dbHelper.getWritableDatabase();

            return sqlDB.delete("msgcache", where, whereArgs);
        }catch (Exception e){
            TrackerLog.error(TAG,"","delete err",e);
        }
        return 0;
    }
}
