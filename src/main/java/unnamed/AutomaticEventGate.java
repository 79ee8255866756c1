/*
 * Decides whether a gated feature may run. It returns true only when the app context is not
 * restricted, EnvironmentChecks does not exclude it, and a cached CacheSizeConfig check succeeds.
 * Any Throwable is reported to ErrorReporter and the result is false. A class already listed in
 * ErrorReporter.failedClasses makes its step return false without running.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class AutomaticEventGate {

    public static final AutomaticEventGate INSTANCE = new AutomaticEventGate();

    /**
     * Three fixed event names, built once when the class loads.
     */
    public static final Set eventSet = ArrayUtils.setOf(new String[]{"fb_mobile_purchase", "StartTrial",
            "Subscribe"});

    public static final boolean isBillingAvailable() {
        boolean isExpToActivateInBackground;
        Set failedClasses = ErrorReporter.failedClasses;
        boolean inProcessGatekeepers = failedClasses.contains(AutomaticEventGate.class);
        boolean z = false;
        if (inProcessGatekeepers) {
            return false;
        }
        try {
            Context applicationContext = SdkEnvironment.getApplicationContext();
            if (!SdkEnvironment.isRestricted(applicationContext) && !EnvironmentChecks.isExcluded()) {
                CacheSizeConfig config = CacheSizeConfig.INSTANCE;
                if (!failedClasses.contains(CacheSizeConfig.class)) {
                    try {
                        Boolean bool = CacheSizeConfig.cachedResult;
                        // The resolve result is computed once and memoized as a Boolean in
                        // CacheSizeConfig.cachedResult, so later calls skip resolve; a non-null
                        // resolve result counts as true.
                        if (bool == null) {
                            Context applicationContext2 = SdkEnvironment.getApplicationContext();
                            bool = Boolean.valueOf(CacheSizeConfig.INSTANCE.resolve(applicationContext2) != null);
                            CacheSizeConfig.cachedResult = bool;
                        }
                        isExpToActivateInBackground = bool.booleanValue();
                    } catch (Throwable th) {
                        // Errors in the cache check are charged to CacheSizeConfig, not to this
                        // class, and count as false.
                        ErrorReporter.report(CacheSizeConfig.class, th);
                        isExpToActivateInBackground = false;
                    }
                } else {
                    isExpToActivateInBackground = false;
                }
                if (isExpToActivateInBackground) {
                    z = true;
                }
            }
            return z;
        } catch (Throwable th2) {
            ErrorReporter.report(AutomaticEventGate.class, th2);
            return false;
        }
    }
}
