/*
 * Listens for ad state changes and resumes. Once, it sends an event with code 9 to the registered
 * listeners, provided the REPORT_IMPRESSION flag is on and the state's entry has version 3. The
 * compareAndSet on notified limits the dispatch to one per tracker, even when several state
 * changes or resumes arrive, possibly from different threads.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImpressionTracker extends AdapterLoader implements Releasable, AdEventListener {

    public final AdConfiguration state;
    public final ServiceBinding2 config;
    public final AtomicBoolean notified;

    public ImpressionTracker(Set listeners, AdConfiguration state, ServiceBinding2 config) {
        super(listeners);
        this.notified = new AtomicBoolean();
        this.state = state;
        this.config = config;
    }

    @Override
    public final void onStateChanged() {
        int b = this.state.status;
        // Only statuses 2, 4, 5, 6 and 7 lead to reportIfNeeded here; onResume handles status 1 on
        // its own.
        if (b != 2 && b != 5 && b != 4 && b != 6 && b != 7) {
            return;
        }
        reportIfNeeded();
    }

    public final void reportIfNeeded() {
        ConfigKey configKey = ConfigKeys.REPORT_IMPRESSION;
        if (((Boolean) ConfigHolder2.INSTANCE.flags.get(configKey)).booleanValue()) {
            ParcelableEntry entry = this.state.entry;
            // Only notify once per tracker
            if (entry != null && entry.version == 3 && this.notified.compareAndSet(false, true)) {
                dispatchToListeners(new ListenerEvent(entry, (byte) 9));
            }
        }
    }

    @Override
    public final void onResume() {
        if (this.state.status == 1) reportIfNeeded();
    }
}
