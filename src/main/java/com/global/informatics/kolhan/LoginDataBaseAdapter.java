package com.global.informatics.kolhan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local accounts: a SQLite table of user names and passwords.
 */
public class LoginDataBaseAdapter {

    static final String DATABASE_NAME = "login.db";
    static final int DATABASE_VERSION = 1;
    static final String DATABASE_CREATE = "create table LOGIN (ID integer primary key autoincrement, USERNAME text, PASSWORD text)";

    public SQLiteDatabase db;
    private final DataBaseHelper dbHelper;

    public LoginDataBaseAdapter(Context context) {
        dbHelper = new DataBaseHelper(context);
    }

    public LoginDataBaseAdapter open() {
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        db.close();
    }

    public void insertEntry(String userName, String password) {
        ContentValues newValues = new ContentValues();
        newValues.put("USERNAME", userName);
        newValues.put("PASSWORD", password);
        db.insert("LOGIN", null, newValues);
    }

    /**
     * The stored password of a user, or null when there is no such user.
     */
    public String getSinlgeEntry(String userName) {
        Cursor cursor = db.query("LOGIN", new String[]{"PASSWORD"}, "USERNAME=?", new String[]{userName}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    static class DataBaseHelper extends SQLiteOpenHelper {

        DataBaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
