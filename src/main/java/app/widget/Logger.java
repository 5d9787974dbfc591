/*
 * Wraps android.util.Log so every line goes out under TAG: d and debug log at debug level, w as a
 * warning, and e, log and error as errors.
 */
package app.widget;

import android.util.Log;

/**
 * The app's log: each call is one line on android.util.Log under one tag.
 */
public class Logger {
    public static final String TAG = "WifiAnalyzer";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void error(Object msg) {
        // A stack trace is attached only when msg is a Throwable, and a null msg logs as "null".
        Log.e(TAG, String.valueOf(msg), msg instanceof Throwable ? (Throwable) msg : null);
    }

    public static void log(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
