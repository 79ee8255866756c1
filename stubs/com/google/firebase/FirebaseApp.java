// Stand-in for com.google.firebase.FirebaseApp: the default app of this process, set up from the application context with no Google services config.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultInstance;

    public final Context applicationContext;
    private volatile boolean deleted;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Creates the default app once; later calls return the existing one. */
    public static FirebaseApp initialize(Context context) {
        synchronized (LOCK) {
            if (defaultInstance == null) {
                Context app = context.getApplicationContext();
                defaultInstance = new FirebaseApp(app != null ? app : context);
            }
            return defaultInstance;
        }
    }

    public static FirebaseApp getDefaultInstance() {
        synchronized (LOCK) {
            if (defaultInstance == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initialize(Context) first.");
            }
            return defaultInstance;
        }
    }

    /** Throws once the app has been deleted. */
    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
