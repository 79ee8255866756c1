// Stand-in for Realm Java's RealmLog: Realm's logger, writing to android.util.Log.
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    private static final String TAG = "REALM_JAVA";

    private RealmLog() {
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    public static void trace(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void error(Throwable throwable, String message, Object... args) {
        Log.e(TAG, format(message, args), throwable);
    }

    public static void fatal(String message, Object... args) {
        Log.wtf(TAG, format(message, args));
    }
}
