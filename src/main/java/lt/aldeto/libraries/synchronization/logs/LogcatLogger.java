package lt.aldeto.libraries.synchronization.logs;

import android.util.Log;

/**
 * Writes synchronization events to logcat. A logger built with enabled false writes nothing.
 */
public class LogcatLogger implements LoggerInterface {
    private static final String TAG = "Synchronization";

    private final boolean enabled;

    public LogcatLogger(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void logEvent(String event, String message) {
        if (enabled)
            Log.d(TAG, event + ": " + message);
    }

    @Override
    public void errorEvent(String error, String exception) {
        if (enabled)
            Log.e(TAG, error + ": " + exception);
    }
}
