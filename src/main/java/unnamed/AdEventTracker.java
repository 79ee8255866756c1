/*
 * Routes prepare, trigger, completion and track events to two callbacks and a session update,
 * choosing by the integer mode in the configuration. Three atomic flags let each outcome happen at
 * most once per tracker: firedNavigate guards the primary callback, firedEnd the secondary one,
 * and firedPlay the session update. The event that fires the primary callback depends on mode:
 * completion in mode 4, an active track event in mode 1, and a trigger in any other mode.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fires each callback at most once, depending on the configured mode.
 */
public final class AdEventTracker implements TriggerListener, EventListener, CompletionListener {
    public final AtomicBoolean firedNavigate = new AtomicBoolean();
    public final AtomicBoolean firedPlay = new AtomicBoolean();
    public final AtomicBoolean firedEnd = new AtomicBoolean();
    public final AdConfiguration state;
    public final PrimaryAction primaryCallback;
    public final SetWrapper session;
    public final SecondaryAction secondaryCallback;

    public AdEventTracker(AdConfiguration state,
        PrimaryAction primaryCallback,
        SetWrapper session,
        SecondaryAction secondaryCallback) {
        this.state = state;
        this.primaryCallback = primaryCallback;
        this.session = session;
        this.secondaryCallback = secondaryCallback;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onComplete() {
        if (state.mode == 4) {
            if (this.firedNavigate.compareAndSet(false, true)) {
                primaryCallback.fire();
            }
        }
    }

    @Override
    public synchronized void onTrigger() {
        int mode = this.state.mode;
        if (mode != 1 && mode != 4) {
            // compareAndSet flips the flag a single time, so later triggers cannot call the
            // primary callback again.
            if (this.firedNavigate.compareAndSet(false, true)) {
                primaryCallback.fire();
            }
        }
    }

    @Override
    public void onEvent(TrackEvent track) {
        int adPluginType = this.state.mode;
        if (adPluginType == 1) {
            if (track.active) {
                if (this.firedNavigate.compareAndSet(false, true)) {
                    primaryCallback.fire();
                }
            }
        } else if (adPluginType == 4) {
            if (track.active) {
                if (this.firedEnd.compareAndSet(false, true)) {
                    secondaryCallback.fire();
                }
            }
        }

        // This runs in every mode: the first active track event updates the session while holding
        // the session's monitor, and inactive events change nothing here.
        if (track.active) {
            if (this.firedPlay.compareAndSet(false, true)) {
                StateOwner owner = this.session;
                synchronized (owner) {
                    owner.update(EmptyMarker2.EMPTY);
                }
            }
        }

    }
}
