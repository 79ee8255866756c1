/*
 * Turns playback and loading callbacks into timing data on a shared LoadTracker; most callbacks
 * are empty. The active ones stamp elapsedRealtime times on the tracker, add one LoadRecord per
 * request, bump request and pause counters in its TrackerStore and publish the tracker after
 * changes. Locks are taken in the order tracker, then store, then counters, and -1 marks an unset
 * time.
 */
package unnamed;

import android.os.SystemClock;

public final class LoadTimingListener implements
        urd,
        PlaybackListener,
        BufferingListener,
        Releasable,
        SessionListener,
        StreamStateListener
{
    public final ClockSource clock;
    public final LoadTracker tracker;

    public LoadTimingListener(ClockSource timer, LoadTracker tracker) {
        this.clock = timer;
        this.tracker = tracker;
    }

    @Override
    public final void onTrackChanged() {}

    @Override
    public final void onSeekStarted() {}

    @Override
    public final void onLoadingChanged(boolean isLoading) {}

    @Override
    public final void onBufferingStarted(Event eventTime) {
        // Buffering start and buffering end do the same thing: they flush the store's counters
        // under the tracker and store locks and record no timestamp.
        synchronized (tracker.lock) {
            TrackerStore store = tracker.store;
            synchronized (store.lock) {
                store.counters.flush();
            }
        }
    }

    @Override
    public final void onBufferingEnded(Event eventTime) {
        synchronized (tracker.lock) {
            TrackerStore store = tracker.store;
            synchronized (store.lock) {
                store.counters.flush();
            }
        }
    }

    @Override
    public final void onRenderedFirstFrame(Event eventTime) {}

    @Override
    public final void onStateChanged(boolean isLoading) {}

    @Override
    public final void onRequestRecorded() {
        synchronized (tracker.lock) {
            // Requests that arrive while loadStartTime is -1 are dropped and not counted.
            if (tracker.loadStartTime == -1) {
                return;
            }

            LoadRecord record = new LoadRecord(tracker);
            // Each request gets its own record stamped now; onPlayStarted later fills in the
            // endTime of the newest record.
            record.startTime = SystemClock.elapsedRealtime();
            tracker.records.add(record);
            tracker.requestTotal++;

            TrackerStore store = tracker.store;
            synchronized (store.lock) {
                TrackerCounters counters = store.counters;
                synchronized (counters.lock) {
                    counters.requests++;
                }
            }

            // The tracker is published after both the record and the counter are updated, while
            // tracker.lock is still held.
            store.publish(tracker);
        }
    }

    @Override
    public final void onReleased() {}

    @Override
    public final void onPlayStarted() {
        synchronized (tracker.lock) {
            // Only the newest record is closed, and only while its endTime is still -1, so later
            // play starts do not move it.
            if (tracker.loadStartTime != -1 && !tracker.records.isEmpty()) {
                LoadRecord last = (LoadRecord) tracker.records.getLast();
                if (last.endTime == -1) {
                    last.endTime = SystemClock.elapsedRealtime();
                    tracker.store.publish(tracker);
                }
            }
        }
    }

    @Override
    public final void onPlayPaused() {
        synchronized (tracker.lock) {
            // pausedTime keeps only the first pause after a load start. Every pause still
            // increments the counter below, even when no load has started.
            if (tracker.loadStartTime != -1 && tracker.pausedTime == -1) {
                tracker.pausedTime = SystemClock.elapsedRealtime();
                tracker.store.publish(tracker);
            }

            TrackerStore store = tracker.store;
            synchronized (store.lock) {
                TrackerCounters counters = store.counters;
                synchronized (counters.lock) {
                    counters.pauses++;
                }
            }
        }
    }

    @Override
    public final void onStop() {}

    @Override
    public final void onSessionUpdate(Session session, String start, String end) {}

    @Override
    public final void onMediaLoaded(MediaInfo mediaInfo) {}

    @Override
    public final void onLoadStarted(ServiceBinding2 mediaUri) {
        LoadTracker tracker = this.tracker;

        // The timestamp is read before the lock is taken, so it can predate the moment the lock is
        // acquired.
        long now = SystemClock.elapsedRealtime();

        synchronized (tracker.lock) {
            // Each call overwrites loadStartTime, which restarts timing for the requests that
            // follow.
            tracker.loadStartTime = now;
            if (now != -1)
                tracker.store.publish(tracker);
        }
    }

    @Override
    public final void onLoadEnded() {
        synchronized (tracker.lock) {
            // loadEndTime is set only after a load start and, unlike the other updates, is not
            // published.
            if (tracker.loadStartTime != -1) {
                tracker.loadEndTime = SystemClock.elapsedRealtime();
            }
        }
    }

    @Override
    public final void zzf() {}
}
