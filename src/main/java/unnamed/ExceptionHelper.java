package unnamed;

import android.util.Log;

/**
 * Logs a problem whose message is given in parts.
 */
public final class ExceptionHelper {
    private static final String TAG = "ExceptionHelper";

    private ExceptionHelper() {
    }

    public static void log(String... parts) {
        StringBuilder message = new StringBuilder();
        for (String part : parts) {
            message.append(part);
        }
        Log.e(TAG, message.toString());
    }
}
