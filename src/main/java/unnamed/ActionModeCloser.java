/*
 * Wraps an ActionBarContextView as a cancellable close task. The cancelled flag is shared by the
 * three calls: start clears it after calling ActionBarContextView.a, and cancel sets it. run acts
 * on the view only if no cancel came after the latest start.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeCloser implements CloseTask {
    public final ActionBarContextView actionBarView;
    public boolean cancelled;
    /**
     * Passed unchanged to ActionBarContextView.b in run; nothing in this class assigns it, so it
     * stays 0 unless a caller sets it.
     */
    public byte animationType;

    public ActionModeCloser(ActionBarContextView actionBarView) {
        this.actionBarView = actionBarView;
        this.cancelled = false;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final void start() {
        ActionBarContextView.a(this.actionBarView);
        this.cancelled = false;
    }

    @Override
    public final void run() {
        // A cancel between start and run makes run do nothing, and the flag stays set until the
        // next start.
        if (!this.cancelled) {
            ActionBarContextView view = this.actionBarView;
            view.h = null;
            ActionBarContextView.b(view, this.animationType);
        }
    }

}
