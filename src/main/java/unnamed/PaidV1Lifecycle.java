/*
 * Keeps one process-wide jxe instance, set up with fixed preference keys and a log tag and created
 * on the first request.
 */
package unnamed;

import android.content.Context;

public final class PaidV1Lifecycle extends jxe {
    public static PaidV1Lifecycle instance;

    public static final PaidV1Lifecycle getInstance(Context context) {
        PaidV1Lifecycle storedInstance;

        // Locking on the class makes concurrent first calls build only one instance. After that,
        // the passed context is ignored and the stored instance is returned.
        synchronized (PaidV1Lifecycle.class) {
            storedInstance =
                    PaidV1Lifecycle.instance;

            if (storedInstance == null) {
                storedInstance = new PaidV1Lifecycle(
                        context,
                        "paidv1_id",
                        "paidv1_creation_time",
                        "PaidV1LifecycleImpl");

                PaidV1Lifecycle.instance = storedInstance;
            }
        }

        return storedInstance;
    }

    public PaidV1Lifecycle(Context context,
                           String prefKeyId,
                           String prefKeyCreationTime, String logTag) {
        super(context, prefKeyId, prefKeyCreationTime, logTag);
    }
}
