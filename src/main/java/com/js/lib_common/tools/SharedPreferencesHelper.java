/*
 * Wraps one private preferences file. put picks the typed setter from the runtime type of value,
 * and getSharedPreference picks the getter from the runtime type of the default. A key must
 * therefore be read with a default of the type it was written with: reading an Integer key with a
 * String default throws ClassCastException. Other types, such as Double, are stored as their
 * toString and come back as String.
 */
package com.js.lib_common.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file. A value is read and written by the type of the value (or of the default)
 * that the caller gives.
 */
public class SharedPreferencesHelper {

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value stores a null string, which SharedPreferences treats as removing the
            // key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but reads through this helper see the new value
        // at once.
        editor.apply();
    }

    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        }
        // A null default lands here and returns the stored String or null; a default of an
        // unhandled type, such as Double, fails this cast.
        return sharedPreferences.getString(key, (String) defaultObject);
    }
}
