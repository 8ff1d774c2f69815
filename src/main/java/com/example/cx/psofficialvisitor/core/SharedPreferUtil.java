/*
 * The default's runtime type decides which SharedPreferences getter runs, and the value's type
 * decides which putter runs.
 */
package com.example.cx.psofficialvisitor.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.cx.psofficialvisitor.App;

/**
 * Settings in one SharedPreferences file, typed by the default or the value given.
 */
public class SharedPreferUtil {
    private static SharedPreferences preferences() {
        // Opens the "psofficialvisitor" file on each call; Android returns the same
        // SharedPreferences object for the same name.
        return App.getContext().getSharedPreferences("psofficialvisitor", Context.MODE_PRIVATE);
    }

    public static Object getSharedValue(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        // A String or null default reads with getString. The stored type must match the default's
        // type, or SharedPreferences throws ClassCastException, for example when an int is read
        // with a String default.
        return sp.getString(key, (String) defaultValue);
    }

    public static void saveSharedValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, String.valueOf(value));
        // Any other type is saved through String.valueOf, so a Double 1.5 becomes "1.5" and null
        // becomes "null". apply writes to disk in the background, and later reads see the new
        // value at once.
        editor.apply();
    }
}
