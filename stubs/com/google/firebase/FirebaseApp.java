// Stand-in for com.google.firebase.FirebaseApp: the default app of this process, set up from the application context with no Google services config.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultInstance;

    public final Context applicationContext;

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

    /**
     * The default app. FirebaseInitProvider sets it up before Application.onCreate; on a host that
     * creates no manifest providers (Robolectric) it is set up here from the process's Application.
     */
    public static FirebaseApp getDefaultInstance() {
        synchronized (LOCK) {
            if (defaultInstance == null) {
                Context application = currentApplication();
                if (application != null) {
                    return initialize(application);
                }
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initialize(Context) first.");
            }
            return defaultInstance;
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Checks that the app is still usable; apps are never deleted here, so it always is. */
    public void ensureActive() {
    }
}
