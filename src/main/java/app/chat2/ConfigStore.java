/*
 * A static wrapper over one SharedPreferences file. init opens it with the application context;
 * otherwise it is opened lazily from ActivityTracker's activity on first use. Until either is
 * possible, every read returns its default and every write is silently dropped. Writes use apply,
 * so they reach disk asynchronously but are visible to reads at once.
 */
package app.chat2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import app.chat.ui.ActivityTracker;

/**
 * The customer-service SDK's own settings ("elva_config" shared preferences), opened by init or,
 * before that, from the tracked activity.
 */
public final class ConfigStore {
    private static SharedPreferences prefs;

    private ConfigStore() {
    }

    public static void init(Context context) {
        // Using the application context keeps the static field from holding on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("elva_config", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (prefs == null && ActivityTracker.getActivity() != null) {
            init(ActivityTracker.getActivity());
        }
        return prefs;
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void putString(String key, String value) {
        // put and putString behave the same: the value is dropped when no preferences can be
        // opened.
        if (prefs() != null) prefs.edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return prefs() == null ? "" : prefs.getString(key, "");
    }

    /** Stored database keys read "0" until one is set. */
    public static String getStringOrDefault(String key) {
        return prefs() == null ? "0" : prefs.getString(key, "0");
    }

    public static void putBoolean(String key, boolean value) {
        if (prefs() != null) prefs.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return prefs() != null && prefs.getBoolean(key, false);
    }

    public static void putInt(String key, int value) {
        if (prefs() != null) prefs.edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return prefs() == null ? 0 : prefs.getInt(key, 0);
    }

    public static void putLong(String key, long value) {
        if (prefs() != null) prefs.edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return prefs() == null ? 0 : prefs.getLong(key, 0);
    }

    public static Set<String> getStringSet(String key) {
        // The set SharedPreferences hands out must not be modified, so a copy is returned.
        // saveString edits that copy and writes it back.
        return prefs() == null ? new HashSet<>() : new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
    }

    /** Adds value to the string set kept under key. */
    public static void saveString(String value, String key) {
        // Because this is a Set, adding a value already present leaves it unchanged.
        Set<String> set = getStringSet(key);
        set.add(value);
        if (prefs() != null) prefs.edit().putStringSet(key, set).apply();
    }
}
