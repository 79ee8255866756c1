/*
 * Pairs a lock object fixed at construction with a mutable counter and a scheduled future, both
 * left for package code to set.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTaskHolder {
    final Object lock;
    int count;
    ScheduledFuture timeoutFuture;

    public ScheduledTaskHolder(Object lock) {
        this.lock = lock;
    }
}
