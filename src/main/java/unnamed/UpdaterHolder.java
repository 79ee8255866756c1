/*
 * Shares two static field updaters on UpdaterTarget, one for a Set reference and one for an int,
 * for lock-free compare-and-set updates.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class UpdaterHolder extends UpdaterSupport {
    public static final AtomicReferenceFieldUpdater setUpdater = AtomicReferenceFieldUpdater.newUpdater(UpdaterTarget.class, Set.class, "");
    public static final AtomicIntegerFieldUpdater countUpdater = AtomicIntegerFieldUpdater.newUpdater(UpdaterTarget.class, "");
}
