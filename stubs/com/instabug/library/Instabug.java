// Stand-in for the Instabug crash reporter: crashes and ANR exit reasons are written to logcat; no report is uploaded.
package com.instabug.library;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.List;

public final class Instabug {
    private static final String TAG = "Instabug";
    private static volatile String token;

    private Instabug() {
    }

    /** Starts reporting: an uncaught exception is logged, then handed to the handler before it. */
    public static synchronized void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("Instabug needs an app token");
        }
        if (token != null) {
            return;
        }
        token = apiKey;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e(TAG, "Crash on thread " + thread.getName(), error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    /** Logs each ANR exit of this app not reported before (API 30+). */
    public static void reportAnrExitReasons(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("instabug_anr", Context.MODE_PRIVATE);
        long reported = prefs.getLong("last_reported", 0L);
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        List<ApplicationExitInfo> exits = manager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 0);
        long newest = reported;
        for (ApplicationExitInfo exit : exits) {
            if (exit.getReason() == ApplicationExitInfo.REASON_ANR && exit.getTimestamp() > reported) {
                Log.w(TAG, "ANR exit at " + exit.getTimestamp() + ": " + exit.getDescription());
                newest = Math.max(newest, exit.getTimestamp());
            }
        }
        prefs.edit().putLong("last_reported", newest).apply();
    }
}
