/*
 * Queued measurement work that runs against the shared measurement service in one of three modes,
 * picked by which constructor built it: setting a user property, fetching user properties into a
 * callback, or logging an event bundle. executeInTransaction dispatches on the mode, and rollback
 * answers a pending fetch with null.
 */
package unnamed;

import android.os.Bundle;

public final class AppMeasurementTask extends AnalyticsTask {
    public final AnalyticsEvents2 measurement;
    public final byte mode;
    public final String name;
    public final String origin;
    public final Object value;
    public final boolean flagged;

    /**
     * Mode 0 sets the named user property to value, which is wrapped in a ContextWrapper2 when the
     * task runs.
     */
    public AppMeasurementTask(AnalyticsEvents2 analyticsEvents2, String str, String str2, Object obj, boolean z) {
        super(analyticsEvents2, true);
        this.mode = (byte) 0;
        this.name = str;
        this.origin = str2;
        this.value = obj;
        this.flagged = z;
        this.measurement = analyticsEvents2;
    }

    /**
     * Mode 2 logs the bundle as an event through the default branch of executeInTransaction.
     */
    public AppMeasurementTask(AnalyticsEvents2 analyticsEvents2, String str, String str2, Bundle bundle, boolean z) {
        super(analyticsEvents2, true);
        this.mode = (byte) 2;
        this.name = str;
        this.origin = str2;
        this.value = bundle;
        this.flagged = z;
        this.measurement = analyticsEvents2;
    }

    @Override
    public final void executeInTransaction() {
        // Each branch checks that the service is non-null only when the task runs, not when it is
        // built.
        switch (this.mode) {
            case 0:
                MeasurementService measurementService = this.measurement.service;
                Preconditions2.checkNotNull(measurementService);
                measurementService.setUserProperty(this.name, this.origin, new ContextWrapper2(this.value), this.flagged, this.timestamp);
                return;
            case 1:
                MeasurementService measurementService2 = this.measurement.service;
                Preconditions2.checkNotNull(measurementService2);
                String str = this.name;
                String str2 = this.origin;
                Object obj = this.value;
                measurementService2.getUserProperties(str, str2, this.flagged, (UserPropertiesCallback) obj);
                return;
            default:
                // Both times come from the base task and are passed together with a fixed true
                // flag next to the caller's flag.
                long j = this.timestamp;
                long j2 = this.elapsedTime;
                MeasurementService measurementService3 = this.measurement.service;
                Preconditions2.checkNotNull(measurementService3);
                String str3 = this.name;
                String str4 = this.origin;
                Object obj2 = this.value;
                measurementService3.logEventWithElapsedTime(str3, str4, (Bundle) obj2, this.flagged, true, j, j2);
                return;
        }
    }

    @Override
    public void rollback() {
        switch (this.mode) {
            // Only mode 1 has a waiting callback, and handing it null on rollback means the caller
            // still receives a result.
            case 1:
                ((UserPropertiesCallback) this.value).onResult(null);
                return;
            default:
                return;
        }
    }

    /**
     * Mode 1 fetches user properties for the name and origin pair and delivers them to the
     * callback kept in value, which is cast back when the task runs.
     */
    public AppMeasurementTask(AnalyticsEvents2 analyticsEvents2, String str, String str2, boolean z, UserPropertiesCallback userPropertiesCallback) {
        super(analyticsEvents2, true);
        this.mode = (byte) 1;
        this.name = str;
        this.origin = str2;
        this.flagged = z;
        this.value = userPropertiesCallback;
        this.measurement = analyticsEvents2;
    }
}
