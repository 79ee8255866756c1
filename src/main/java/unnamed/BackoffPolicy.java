/*
 * Implements exponential backoff with ±20% jitter. increaseBackoff draws a jittered delay from the
 * current delay and schedules nextRetryTime that far ahead. It then doubles the current delay up
 * to maxDelay, counts the attempt and, when a config flag is on, reports the new state to the
 * listener. shouldRetry is true only after the attempts exceed the larger of threshold and a
 * configured minimum, and the delay has reached its cap. A negative configured minimum turns
 * shouldRetry off entirely. reset returns to the initial delay, and every method except the
 * constructor locks on the instance.
 */
package unnamed;

import java.util.Random;

public final class BackoffPolicy {
    public long currentDelay;
    public long threshold;
    public long nextRetryTime;
    public final Random random;
    public final long initialDelay;
    public final TaskRunner2 listener;
    public long attempts;
    public final TimeSource clock;
    public final long maxDelay;

    public synchronized long nextJitteredDelay () {
        double delay = (double) this.currentDelay;
        // With currentDelay 1000, lowerBound is 800 and the upper bound is 1200, giving 401
        // possible values. The result is therefore uniform in [800, 1200].
        long lowerBound = (long) (delay - 0.2D * delay);
        double upperDelay = (double) this.currentDelay;
        return lowerBound + (long) (this.random.nextDouble() * (double) ((long) (upperDelay + 0.2D * upperDelay) - lowerBound + 1L));
    }

    public synchronized void increaseBackoff () {
        long delay = this.nextJitteredDelay();
        TimeSource timeSource = this.clock;
        ((DefaultProvider) timeSource).getClass();
        long now = System.currentTimeMillis();
        this.nextRetryTime = now + delay;
        double current = (double) this.currentDelay;
        // The current delay doubles on each call, for example from 1000 to 2000. The next line
        // then caps it, so with maxDelay 1500 it becomes 1500.
        delay = (long) (current + current);
        this.currentDelay = Math.min(delay, this.maxDelay);
        ++this.attempts;
        ConfigKey key = ConfigKeys.BACKOFF_REPORTING;
        ConfigHolder2 holder = ConfigHolder2.INSTANCE;
        // The report is sent after the delay and attempt count have been updated, so the listener
        // sees the values that apply to the next attempt.
        if ((Boolean) holder.registry.get(key)) {
            now = System.currentTimeMillis();
            TaskRunner2 backoffListener = this.listener;
            long attemptCount = this.attempts;
            long nextDelay = this.currentDelay;
            long attemptThreshold = this.threshold;
            backoffListener.recordBackoff(now, attemptCount, nextDelay, attemptThreshold, this.maxDelay);
        }
    }

    public synchronized void reset () {
        this.currentDelay = this.initialDelay;
        this.attempts = 0L;
        this.nextRetryTime = 0L;
    }

    public BackoffPolicy (long initialDelay, long maxDelay, TimeSource clock, TaskRunner2 listener) {
        this.threshold = 5L;
        this.nextRetryTime = 0L;
        this.random = new Random();
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.listener = listener;
        this.clock = clock;
        this.attempts = 0L;
        // reset overwrites currentDelay with initialDelay and clears the retry state, so a new
        // policy starts at its initial delay.
        this.reset();
    }

    public boolean shouldRetry () {
        synchronized (this) {
            ConfigKey key = ConfigKeys.MIN_RETRY_ATTEMPTS;
            ConfigHolder2 holder = ConfigHolder2.INSTANCE;
            int configured = (Integer) holder.registry.get(key);
            boolean result = false;
            // A negative configured minimum returns false at once, whatever the attempt count or
            // delay.
            if (configured < 0) {
                return false;
            } else {
                long attemptCount = this.attempts;
                long limit = this.threshold;
                configured = (Integer) holder.registry.get(key);
                limit = Math.max(limit, (long) configured);
                // Example: threshold 5 and configured 3 give a limit of 5. After 6 attempts with
                // currentDelay at maxDelay the result is true; after exactly 5 attempts it is
                // false.
                if (attemptCount > limit && this.currentDelay >= this.maxDelay) {
                    result = true;
                }

                return result;
            }
        }
    }
}
