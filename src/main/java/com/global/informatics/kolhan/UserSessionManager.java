/*
 * Records the sign-in flag, name and email in the app's default shared preferences, and reports
 * whether anyone is signed in.
 */
package com.global.informatics.kolhan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;

/**
 * The signed-in user, kept in the default preferences, which every logout clears.
 */
public class UserSessionManager {

    private static final String IS_USER_LOGIN = "IsUserLoggedIn";
    public static final String KEY_NAME = "name";
    public static final String KEY_EMAIL = "email";

    Context _context;
    SharedPreferences pref;

    public UserSessionManager(Context context) {
        this._context = context;
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void createUserLoginSession(String name, String email) {
        // commit writes synchronously, so a checkLogin right after this sees the flag set.
        pref.edit().putBoolean(IS_USER_LOGIN, true).putString(KEY_NAME, name).putString(KEY_EMAIL, email).commit();
    }

    /**
     * When nobody is signed in, opens the landing screen and answers true.
     */
    public boolean checkLogin() {
        // The flag defaults to false, so a fresh install counts as signed out.
        if (!pref.getBoolean(IS_USER_LOGIN, false)) {
            Intent i = new Intent(_context, SimpleTabsActivity.class);
            // NEW_TASK lets a non-Activity context start the screen. CLEAR_TASK drops the existing
            // back stack so Back cannot return past the landing screen.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            _context.startActivity(i);
            return true;
        }
        return false;
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // A value that was never stored maps to null in the returned map.
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        return user;
    }
}
