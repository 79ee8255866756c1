package lt.aldeto.libraries.synchronization.logs;

import android.util.Log;

/**
 * Writes synchronization events to logcat while enabled.
 */
public class LogcatLogger implements LoggerInterface {

    private final boolean enabled;

    public LogcatLogger(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void logEvent(String event, String message) {
        if (enabled) {
            Log.d(event, message);
        }
    }

    @Override
    public void errorEvent(String error, String exception) {
        if (enabled) {
            Log.e(error, exception);
        }
    }
}
