package com.braromex.safeapp.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * User preferences stored here
 */
public class PreferenceManager {

    /**
     * User-preference Keys
     */
    private static final String KEY_USER_PREF = "KEY_USER_PREFERENCES";
    /**
     * These key names are what is stored on the device; renaming one makes saved values
     * unreadable.
     */
    private static final String SELECTED_POSITION = "SELECTED_POSITION";
    private static final String INSTALLATION_GUIDE = "INSTALLATION_GUIDE";

    /**
     * Fetched again on every call, so it never needs setting up first.
     */
    private static SharedPreferences mSharedPreferences;

    public static boolean setPositionID(Context context, int position) {
        mSharedPreferences = context.getSharedPreferences(KEY_USER_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(SELECTED_POSITION, position);
        // commit() writes synchronously and returns whether the write succeeded, which is returned
        // to the caller.
        return editor.commit();
    }

    /**
     * Get position id from preferences. return 0 as default
     *
     * @param context context
     * @return Position ID
     */
    public static int getPositionID(Context context) {
        mSharedPreferences = context.getSharedPreferences(KEY_USER_PREF, Context.MODE_PRIVATE);
        // Gives 0 when no position has been saved yet.
        return mSharedPreferences.getInt(SELECTED_POSITION, 0);
    }

    public static boolean setInstallationGuide(Context context) {
        mSharedPreferences = context.getSharedPreferences(KEY_USER_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Can only be set to true; no method here clears it.
        editor.putBoolean(INSTALLATION_GUIDE, true);
        return editor.commit();
    }

    /**
     * Get installation guide status from preferences. return false as default
     *
     * @param context context
     * @return Installation Status
     */
    public static boolean getInstallationGuide(Context context) {
        mSharedPreferences = context.getSharedPreferences(KEY_USER_PREF, Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean(INSTALLATION_GUIDE, false);
    }
}
