package unnamed;

import android.util.Log;

/**
 * Static logger of the libraries: writes the message to logcat and lets the caller go on.
 */
public final class RealmLog2 {
    private static final String TAG = "RealmLog2";

    private RealmLog2() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
