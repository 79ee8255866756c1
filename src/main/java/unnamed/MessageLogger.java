package unnamed;

import android.util.Log;

/**
 * Static logger: writes the message to logcat.
 */
public final class MessageLogger {
    private static final String TAG = "MessageLogger";

    private MessageLogger() {
    }

    public static void log(String message) {
        Log.w(TAG, message);
    }
}
