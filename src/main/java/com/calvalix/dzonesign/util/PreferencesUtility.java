/*
 * Thin static wrapper around one named SharedPreferences file for reading and writing int, String
 * and boolean values. setup must run first to store the context and file name that every getter
 * and setter reads; a call before setup fails on the null context.
 */
package com.calvalix.dzonesign.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtility {

    public static Context appContext;
    public static String prefsName;

    public static void setup(Context context, String name) {
        appContext = context;
        prefsName = name;
    }

    /**
     * Missing keys read as 0, just as getString gives "" and getBoolean gives false, so a stored
     * default value looks the same as an absent key.
     */
    public static int getInt(String key) {
        SharedPreferences preferences = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return preferences.getInt(key,0);
    }

    public static String getString(String key) {
        SharedPreferences preferences = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return preferences.getString(key,"");
    }

    public static boolean getBoolean(String key) {
        SharedPreferences preferences = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return preferences.getBoolean(key,false);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences preferences = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // apply commits in memory at once and writes to disk in the background, so a read right
        // after this call already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        SharedPreferences preferences = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        preferences.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        SharedPreferences preferences = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        preferences.edit().putInt(key, value).apply();
    }
}
