/*
 * Enumerates three monitoring targets; the constants carry no state beyond name and ordinal.
 */
package unnamed;

public enum MonitoringService {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;

    private MonitoringService() {}
}
