/*
 * Keeps local accounts in a SQLite table and stores each password as "salt:hash" produced by
 * PBKDF2. Callers construct the adapter, call open() before any query or insert, and call close()
 * when done; db stays null until open() runs. insertEntry makes a fresh random salt and hashes
 * through hash(). matches() recovers the salt from the stored value, rehashes the typed password
 * with it and compares the whole string.
 */
package com.global.informatics.kolhan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The local accounts: a SQLite table of user names and their passwords, each kept as a salt and a
 * PBKDF2 hash ("salt:hash"), never as typed.
 */
public class LoginDataBaseAdapter {

    static final String DATABASE_NAME = "login.db";
    static final int DATABASE_VERSION = 1;
    /**
     * USERNAME has no unique constraint, so creating the same name twice adds a second row.
     */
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
        // 16 random bytes encode to 24 Base64 characters. That text itself is the salt, so the
        // stored value starts with it.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        newValues.put("PASSWORD", hash(password, Base64.encodeToString(salt, Base64.NO_WRAP)));
        db.insert("LOGIN", null, newValues);
    }

    /**
     * Whether a typed password is the one kept as storedPassword; false when there is none.
     */
    public static boolean matches(String password, String storedPassword) {
        // Base64 output never contains ':', so the text before the first ':' is exactly the salt
        // insertEntry used. Rehashing with it reproduces the stored string only for the right
        // password.
        return storedPassword != null && storedPassword.equals(hash(password, storedPassword.split(":")[0]));
    }

    private static String hash(String password, String salt) {
        try {
            // Uses 10000 PBKDF2 iterations to produce a 256-bit key, which encodes to 44 Base64
            // characters after the colon.
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt.getBytes(), 10000, 256)).getEncoded();
            return salt + ":" + Base64.encodeToString(key, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The stored password ("salt:hash") of a user, or null when there is no such user.
     */
    public String getSinlgeEntry(String userName) {
        Cursor cursor = db.query("LOGIN", new String[]{"PASSWORD"}, "USERNAME=?", new String[]{userName}, null, null, null);
        try {
            // When a name appears more than once, the first matching row the query returns is the
            // one used.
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
