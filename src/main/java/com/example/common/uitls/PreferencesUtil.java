/*
 * Wraps two private SharedPreferences files, one for temporary and one for long-lived values,
 * behind static typed getters and setters that look the store up from the application instance on
 * every call. Each getter catches any Throwable, prints it and falls back to a default, while each
 * setter writes synchronously with commit() and lets exceptions propagate. The remove and clear
 * methods discard entries from one or both files, and the class is never instantiated.
 */
package com.example.common.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.common.base.BaseApplication;

public class PreferencesUtil {

    /**
     * Name of the preferences file for temporary values; clearTempData and clearAllData empty it.
     */
    private static final String TEMP_DATA_NAME = "TEMP_DATA";

    /**
     * Name of the preferences file for long-lived values; only clearAllData and clearPermanentData
     * empty it.
     */
    private static final String PREMANENT_DATA_NAME = "PREMANENT_DATA";


    private PreferencesUtil(){
        // Throwing here stops even reflective instantiation, since the class holds only static
        // helpers.
        throw new AssertionError();
    }

    public static boolean getBooleanByPremanent(String key) {
        try {
            // Yields false when the key is absent; a value of another type stored under the key
            // makes getBoolean throw ClassCastException, which is caught below.
            return getSharedPreferencesByPremanent().getBoolean(key, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void saveBooleanByPremanent(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferencesByPremanent().edit();
        editor.putBoolean(key, value);
        // commit() writes to disk synchronously on the calling thread, and its boolean result is
        // discarded, so the caller never learns whether the write succeeded.
        editor.commit();
    }


    public static String getStringByPremanent(String key) {
        try {
            return getSharedPreferencesByPremanent().getString(key, "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void saveStringByPremanent(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferencesByPremanent().edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns normal when the key is absent, but 0 when the read throws, for example when the key
     * holds a non-int value.
     */
    public static int getIntByPremanent(String key, int normal) {
        try {
            return getSharedPreferencesByPremanent().getInt(key, normal);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void saveIntByPremanent(String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferencesByPremanent().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static long getLongByPremanent(String key, long normal) {
        try {
            return getSharedPreferencesByPremanent().getLong(key, normal);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void saveLongByPremanent(String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferencesByPremanent().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static boolean getBooleanByTemp(String key) {
        try {
            return getSharedPreferencesByTemp().getBoolean(key, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void saveBooleanByTemp(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferencesByTemp().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


    /**
     * An empty string is both the absent-key default and the fallback on failure, so callers
     * cannot tell a stored empty string from a missing key.
     */
    public static String getStringByTemp(String key) {
        try {
            return getSharedPreferencesByTemp().getString(key, "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void saveStringByTemp(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferencesByTemp().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static int getIntByTemp(String key, int normal) {
        try {
            return getSharedPreferencesByTemp().getInt(key, normal);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void saveIntByTemp(String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferencesByTemp().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void saveLongByTemp(String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferencesByTemp().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLongByTemp(String key, long normal) {
        try {
            return getSharedPreferencesByTemp().getLong(key, normal);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Float storage exists only for the temporary file; there is no permanent counterpart.
     */
    public static float getFloatByTemp(String key, float normal) {
        try {
            return getSharedPreferencesByTemp().getFloat(key, normal);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void saveFloatByTemp(String key, float value) {
        SharedPreferences.Editor editor = getSharedPreferencesByTemp().edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    static SharedPreferences getSharedPreferencesByTemp() {
        // The store is fetched anew on every call; MODE_PRIVATE keeps the file readable only by
        // this app's uid.
        return BaseApplication.getInstance().getSharedPreferences(TEMP_DATA_NAME,Context.MODE_PRIVATE);
    }

    static SharedPreferences getSharedPreferencesByPremanent() {
        return BaseApplication.getInstance().getSharedPreferences(PREMANENT_DATA_NAME,Context.MODE_PRIVATE);
    }

    /**
     * 1、清除所有数据
     * 2、清除临时标签
     * 3、清除固定标签数据
     */

    public static void removeData(String key){
        // Removes the key from the temporary file only; a key of the same name in the permanent
        // file is left in place.
        SharedPreferences.Editor editor = getSharedPreferencesByTemp().edit();
        editor.remove(key);
        editor.commit();
    }

    public static void clearTempData(){
        SharedPreferences.Editor editor = getSharedPreferencesByTemp().edit();
        editor.clear();
        editor.commit();
    }
    public static void clearAllData(){
        // The two files are cleared by separate commits, temporary first, so the pair is not
        // updated atomically.
        SharedPreferences.Editor editor = getSharedPreferencesByTemp().edit();
        editor.clear();
        editor.commit();

        SharedPreferences.Editor mPremanentEditor = getSharedPreferencesByPremanent().edit();
        mPremanentEditor.clear();
        mPremanentEditor.commit();
    }

    public static void clearPermanentData(){
        SharedPreferences.Editor editor = getSharedPreferencesByPremanent().edit();
        editor.clear();
        editor.commit();
    }


}
