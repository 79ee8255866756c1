/*
 * Runs when a hedged attempt is due. Under the call's lock it either finds the scheduled hedge
 * cancelled, or it adds the new substream to the call state and decides whether another hedge may
 * follow. Outside the lock it acts on that decision. A cancelled hedge starts and then cancels its
 * substream. Otherwise it may schedule a follow-up HedgeTask after the policy's delay and then
 * hands the substream to the call, keeping stream and scheduler work out of the synchronized
 * block.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class HedgeRunnable implements Runnable {
    final ChannelContext retryListener;
    final HedgeTask hedgingContext;

    public HedgeRunnable(HedgeTask newHedge, ChannelContext retryListener) {
        this.retryListener = retryListener;
        this.hedgingContext = newHedge;
    }

    @Override
    public final void run() {
        boolean newHedgeCanceled;
        ScheduledHedge scheduledHedge;
        HedgeTask hedgingContext = this.hedgingContext;
        HedgingCall channel = hedgingContext.call;
        synchronized (channel.getLock()) {
            // A hedge cancelled while waiting never adds its substream to the call state.
            if (hedgingContext.scheduledHedge.cancelled) {
                newHedgeCanceled = true;
                scheduledHedge = null;
            } else {
                channel.setState(channel.getState().withSubstream(this.retryListener));
                HedgingThrottle throttle;
                // Another hedge is scheduled only while hedging is possible and the throttle, if any, is above its threshold.
                if (channel.canHedge(channel.getState()) && (channel.getThrottle() == null || (throttle = channel.getThrottle()).tokenCount.get() > throttle.threshold)) {
                    scheduledHedge = new ScheduledHedge(channel.getLock());
                    channel.setScheduledHedge(scheduledHedge);
                } else {
                    // When no further hedge is allowed, the state is rebuilt with every field
                    // copied and only the hedging-frozen flag set to true. A state that is already
                    // frozen is kept as is.
                    CallState retryPolicy = channel.getState();
                    if (!retryPolicy.hedgingFrozen) {
                        List buffer = retryPolicy.buffer;
                        Collection drainedSubstreams = retryPolicy.drainedSubstreams;
                        Collection activeSubstreams = retryPolicy.activeSubstreams;
                        ChannelContext winningSubstream = retryPolicy.winningSubstream;
                        boolean cancelled = retryPolicy.cancelled;
                        boolean passThrough = retryPolicy.passThrough;
                        int hedgingAttemptCount = retryPolicy.hedgingAttemptCount;
                        retryPolicy = new CallState(buffer, drainedSubstreams, activeSubstreams, winningSubstream, cancelled, passThrough, true, hedgingAttemptCount);
                    }
                    channel.setState(retryPolicy);

                    // Clearing the scheduled hedge records that no hedge is pending.
                    channel.setScheduledHedge(null);
                    scheduledHedge = null;
                }
                newHedgeCanceled = false;
            }
        }
        if (newHedgeCanceled) {
            // The unneeded substream is started with a listener, then cancelled with CANCELLED; it
            // is never passed to handleSubstream.
            this.retryListener.clientStream.start(new SubstreamListener(hedgingContext.call, this.retryListener));
            this.retryListener.clientStream.cancel(SettingsMessage6.CANCELLED.withDescription("Unneeded hedging"));
            return;
        }
        if (scheduledHedge != null) {
            // The next hedge fires after the policy's delayNanos, and its future is kept in
            // scheduledHedge so a later cancellation can reach it.
            scheduledHedge.setFuture(hedgingContext.call.getScheduler().schedule(new HedgeTask(hedgingContext.call, scheduledHedge), hedgingContext.call.getHedgingPolicy().delayNanos, TimeUnit.NANOSECONDS));
        }
        hedgingContext.call.handleSubstream(this.retryListener);
    }
}
