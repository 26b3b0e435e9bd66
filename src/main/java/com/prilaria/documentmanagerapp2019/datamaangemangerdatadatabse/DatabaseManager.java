/*
 * Stores the files the user opened in a SQLite table keyed by path, and reads them back newest
 * first. addRecentFile writes with replace-on-conflict, getAllRecentFile orders rows by rowid
 * descending, and deleteFile removes a row by path. Each method opens the database through the
 * helper and closes it before returning, so no connection is held between calls.
 */
package com.prilaria.documentmanagerapp2019.datamaangemangerdatadatabse;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilaria.documentmanagerapp2019.filemangermodel.FileModel;

import java.util.ArrayList;

/**
 * Keeps the files the user opened. A path is stored once; opening it again moves it to the top.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "recent_files.db";
    private static final String TABLE_RECENT = "recent_files";

    public DatabaseManager(Context context) {
        // Schema version 1. A higher version would call onUpgrade, which does nothing, so the
        // table would stay as created.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making path the primary key allows at most one row per path. The implicit rowid records
        // insertion order.
        db.execSQL("CREATE TABLE " + TABLE_RECENT + " (path TEXT PRIMARY KEY, id INTEGER, title TEXT, display_name TEXT,"
                + " extension TEXT, size INTEGER, date_added INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * REPLACE deletes the earlier row of the same path, so the new row gets the highest rowid.
     */
    public void addRecentFile(FileModel model) {
        ContentValues values = new ContentValues();
        values.put("path", model.getPath());
        values.put("id", model.getId());
        values.put("title", model.getTitle());
        values.put("display_name", model.getDisplay_name());
        values.put("extension", model.getExtension());
        values.put("size", model.getSize());
        values.put("date_added", model.getDate_added());
        getWritableDatabase().insertWithOnConflict(TABLE_RECENT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Closes the helper's open database. The next getWritableDatabase or getReadableDatabase
        // call opens it again.
        close();
    }

    /**
     * Newest first.
     */
    public ArrayList<FileModel> getAllRecentFile() {
        ArrayList<FileModel> list = new ArrayList<>();
        // For example, adding A, then B, then A again gives A's row the newest rowid, so the list
        // reads A, B.
        Cursor cursor = getReadableDatabase().query(TABLE_RECENT, null, null, null, null, null, "rowid DESC");
        while (cursor.moveToNext()) {
            FileModel model = new FileModel();
            model.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
            model.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            model.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
            model.setDisplay_name(cursor.getString(cursor.getColumnIndexOrThrow("display_name")));
            model.setExtension(cursor.getString(cursor.getColumnIndexOrThrow("extension")));
            model.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
            model.setDate_added(cursor.getLong(cursor.getColumnIndexOrThrow("date_added")));
            list.add(model);
        }
        cursor.close();
        close();
        return list;
    }

    public void deleteFile(FileModel model) {
        // The path is bound as an argument. If no row has that path, nothing is deleted.
        getWritableDatabase().delete(TABLE_RECENT, "path = ?", new String[]{model.getPath()});
        close();
    }
}
