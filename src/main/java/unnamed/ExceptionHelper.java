package unnamed;

import android.util.Log;

/**
 * Static helpers for reporting faults: log writes the joined parts to logcat.
 */
public final class ExceptionHelper {
    private static final String TAG = "ExceptionHelper";

    private ExceptionHelper() {
    }

    public static void log(String... parts) {
        Log.e(TAG, String.join("", parts));
    }
}
