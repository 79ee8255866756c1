/*
 * Runs as a posted task that reports one analytics event through the reporter reached via the
 * owner's holder and its core. The event sent depends on kind: the first constructor fixes it at
 * 0, the second fixes it at 1, and the third takes it from the caller. Every branch builds an
 * event time, then passes it, an event code and a new event object to report.
 */
package unnamed;

public final class AnalyticsTask implements Runnable {
    public final AnalyticsOwner owner;
    public final byte kind;

    public AnalyticsTask(AnalyticsOwner owner, String location, long icon, long id) {
        this.kind = 0;
        this.owner = owner;
    }

    public AnalyticsTask(AnalyticsOwner owner, long value, int extra) {
        this.kind = 1;
        this.owner = owner;
    }

    public AnalyticsTask(AnalyticsOwner owner, Object scope, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        byte b = kind;
        AnalyticsOwner analyticsOwner = owner;
        // Calling getClass here makes a null owner fail with a NullPointerException before any
        // branch runs.
        analyticsOwner.getClass();
        switch (b) {
            case 0:
                String str = AudioUtil.TAG;
                // The holder must be an AnalyticsHolder; any other type fails this cast with a
                // ClassCastException.
                Reporter reporter = ((AnalyticsHolder) analyticsOwner.holder).core.reporter;
                reporter.report(reporter.createEventTime(), 1016, new EventTypeA((byte) 11));
                break;
            case 1:
                String str2 = AudioUtil.TAG;
                Reporter reporter2 = ((AnalyticsHolder) analyticsOwner.holder).core.reporter;
                // Unlike the other branches, this one builds the event time for the playback
                // state's current period, which must be a SyncPosition.
                SyncPosition currentPeriod = (SyncPosition) reporter2.playbackState.currentPeriod;
                reporter2.report(reporter2.createEventTimeFor(currentPeriod), 1021, new CryptoPrimitiveFactory((byte) 11));
                break;
            case 2:
                String str3 = AudioUtil.TAG;
                Reporter reporter4 = ((AnalyticsHolder) analyticsOwner.holder).core.reporter;
                reporter4.report(reporter4.createEventTime(), 1019, new EventTypeB((byte) 11));
                break;
            case 3:
                String str4 = AudioUtil.TAG;
                Reporter reporter5 = ((AnalyticsHolder) analyticsOwner.holder).core.reporter;
                reporter5.report(reporter5.createEventTime(), 1030, new EventTypeC((byte) 11));
                break;
            // Any kind other than 0 to 3 lands here, including 4 or a negative byte passed to the
            // third constructor.
            default:
                String str5 = AudioUtil.TAG;
                Reporter reporter6 = ((AnalyticsHolder) analyticsOwner.holder).core.reporter;
                reporter6.report(reporter6.createEventTime(), 1015, new EventTypeD((byte) 11));
                break;
        }
    }
}
