// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics: log lines, non-fatal exceptions and the user id are kept in memory and written to logcat; nothing is uploaded.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    /** Log lines kept for the next report; older ones drop off. */
    private static final int MAX_LOG_LINES = 256;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final ArrayDeque<String> logLines = new ArrayDeque<>();
    private final List<Throwable> nonFatals = new ArrayList<>();
    private volatile String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        synchronized (logLines) {
            if (logLines.size() >= MAX_LOG_LINES) {
                logLines.removeFirst();
            }
            logLines.addLast(message);
        }
        Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        synchronized (nonFatals) {
            nonFatals.add(throwable);
        }
        Log.w(TAG, "Non-fatal exception recorded (user " + userId + ")", throwable);
    }

    public void setUserId(String identifier) {
        userId = identifier == null ? "" : identifier;
    }
}
