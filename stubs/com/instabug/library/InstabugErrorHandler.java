// Stand-in for the Instabug SDK's internal error handler: an error thrown while the SDK starts is logged.
package com.instabug.library;

import android.util.Log;

public final class InstabugErrorHandler {
    private InstabugErrorHandler() {
    }

    public static void handle(Throwable error) {
        Log.e("Instabug", "SDK error", error);
    }
}
