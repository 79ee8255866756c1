/*
 * Tracks request activity with three EventCounters: one counts updates, one counts successes and
 * one counts failures. markUpdated also stamps lastUpdateTime from the injected TimeProvider. Each
 * method works on its own, so they need no particular call order.
 */
package unnamed;

public final class RequestMetrics {
    private final EventCounter updateTimer = EventCounters.create();
    private final EventCounter successTimer = EventCounters.create();
    private final EventCounter failureTimer = EventCounters.create();
    /**
     * Volatile, so a thread reading it sees the latest time written by markUpdated.
     */
    private volatile long lastUpdateTime;

    private final TimeProvider clock;

    public RequestMetrics(TimeProvider clock) {
        this.clock = clock;
    }

    public final void markUpdated() {
        updateTimer.increment();
        this.lastUpdateTime = this.clock.currentTime();
    }

    /**
     * Each call increments exactly one counter: successTimer when isSuccess is true, failureTimer
     * when it is false.
     */
    public final void recordResult(boolean isSuccess) {
        if (isSuccess) {
            this.successTimer.increment();
        } else {
            this.failureTimer.increment();
        }
    }
}
