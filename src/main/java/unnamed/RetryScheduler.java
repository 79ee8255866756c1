/*
 * Detects playback that stops progressing while it should be playing. Each refresh() cancels
 * message 2 when playback is inactive. Otherwise it records a snapshot of window key, group index,
 * index in group and position, and restarts the delayed message whenever that snapshot changed.
 * When nothing changed, it reports a PlaybackFailure through the player holder's owner once the
 * real time elapsed since the last change reaches Integer.MAX_VALUE milliseconds.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class RetryScheduler {
    public final SchedulerContext context;
    public boolean scheduled;
    public long lastElapsedTime;
    public Object lastKey;
    public int lastCount;
    public int lastOffset;
    public long lastPosition;

    public RetryScheduler(SchedulerContext context) {
        this.context = context;
    }

    public final void refresh() {
        final PlayerState2 player = (PlayerState2) context.player;
        final ScheduleHandler handler = (ScheduleHandler) context.handler;
        // Playback counts as active only with playback state 3, play-when-ready set and
        // suppression reason 0.
        if (player.getPlaybackState() != 3 || !player.getPlayWhenReady() || player.getSuppressionReason() != 0) {
            if (scheduled) {
                handler.removeMessages(2);
            }
            // Clearing scheduled makes the next active refresh take a new snapshot instead of
            // comparing against an old one.
            scheduled = false;
            return;
        }
        final TimelineState timeline = player.getTimeline();
        Object windowKey;
        if (timeline.isEmpty()) {
            windowKey = null;
        } else {
            windowKey = timeline.getKey(player.getPeriodIndex());
        }
        int count = player.getGroupIndex();
        int offset = player.getIndexInGroup();
        long position = player.getPosition();
        if (windowKey != null && count == -1) {
            timeline.getPeriod(windowKey, (PeriodInfo) context.period);
            position -= AudioUtil.toMillis(0L);
            count = -1;
        }
        long elapsedTime = SystemClock.elapsedRealtime();
        // Restart the timer whenever the observed state changed; otherwise report once it has run out
        if (!scheduled || !Objects.equals(windowKey, lastKey) || count != lastCount || offset != lastOffset || position != lastPosition) {
            scheduled = true;
            lastElapsedTime = elapsedTime;
            lastKey = windowKey;
            lastCount = count;
            lastOffset = offset;
            lastPosition = position;
            long timeout = 2147483647L;
            // The pending message is removed before it is sent again, so only one stays queued.
            handler.removeMessages(2);
            handler.handler.sendEmptyMessageDelayed(2, timeout);
        } else {
            long diff = elapsedTime - lastElapsedTime;
            if (diff >= 2147483647L) {
                final PlayerHolder playerHolder = (PlayerHolder) context.playerHolder;
                final StallTimeout cause = new StallTimeout(2, Integer.MAX_VALUE);
                playerHolder.owner.onError(new PlaybackFailure(2, cause, 1003));
            }
        }
    }
}
