/*
 * Keeps one private SharedPreferences file behind a lazily built singleton. Writes go through
 * apply, so they return at once and reach the disk in the background.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one SharedPreferences file.
 */
public class Preferences {
    public static Preferences instance;
    public SharedPreferences sp;

    public Preferences(Context context) {
        // Keeps the application context; any contexts passed to getInstance after the first are
        // ignored.
        sp = context.getApplicationContext().getSharedPreferences("wifi_analyzer", Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getInstance(Context context) {
        if (instance == null) {
            instance = new Preferences(context);
        }
        return instance;
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public long getLong(String key) {
        // A key that was never written reads as 0.
        return sp.getLong(key, 0);
    }
}
