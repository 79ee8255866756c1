/*
 * Reports when an ad unit starts and stops being exposed. Each ExposureEvent given to onEvent goes
 * to setExposed, which sends "beginAdUnitExposure" or "endAdUnitExposure" through AppServices'
 * imageCache only when the stored flag changes. All of this happens only while
 * imageCache.isEnabled holds for the context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class AdExposureTracker implements ExposureListener {
    public final Context context;
    public final String adUnitId;
    public boolean exposed;

    public final Object lock;

    public AdExposureTracker(Context context, String str) {
        // Keeps the application context when there is one and falls back to the given context when
        // getApplicationContext returns null.
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        this.adUnitId = str;
        this.exposed = false; // actually default value
        this.lock = new Object();
    }

    public final void setExposed(boolean exposed) {
        // When reporting is disabled, the call returns before taking the lock and leaves the flag
        // as it was, so a later enabled call compares against the old value.
        if (!AppServices.INSTANCE.imageCache.isEnabled(context)) return;

        synchronized (lock) {
            // A repeated value is dropped: true followed by true reports a single begin event.
            if (this.exposed == exposed) return;
            this.exposed = exposed;
            String unitId = adUnitId;
            // An empty or null unit id still updates the flag but reports nothing.
            if (!TextUtils.isEmpty(unitId)) {
                boolean isExposed = this.exposed;

                if (isExposed) {
                    if (AppServices.INSTANCE.imageCache.isEnabled(context)) {
                        AppServices.INSTANCE.imageCache.reportEvent(context, unitId, "beginAdUnitExposure");
                    }
                } else if (AppServices.INSTANCE.imageCache.isEnabled(context)) {
                    AppServices.INSTANCE.imageCache.reportEvent(context, unitId, "endAdUnitExposure");
                }
            }
        }
    }

    @Override
    public final void onEvent(ExposureEvent exposureEvent) {
        setExposed(exposureEvent.exposed);
    }
}
