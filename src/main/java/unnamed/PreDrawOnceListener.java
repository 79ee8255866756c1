/*
 * Runs an action once, just before the next draw of a view, then unregisters itself from both the
 * view tree observer and the view's attach-state listeners. attach registers it for both
 * callbacks, and a detach before any draw removes it without running the action. The stored
 * observer is refreshed on attach because a view's observer can change, and each removal falls
 * back to the view's current observer when the stored one is no longer alive.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawOnceListener implements
        ViewTreeObserver.OnPreDrawListener,
        View.OnAttachStateChangeListener {
    public final View anchor;
    public ViewTreeObserver observer;
    public final Runnable action;

    public static void attach(View target, Runnable action) {
        if (target != null) {
            PreDrawOnceListener listener = new PreDrawOnceListener(target, action);
            target.getViewTreeObserver().addOnPreDrawListener(listener);
            target.addOnAttachStateChangeListener(listener);
        } else {
            Logger2.reportNull("view == null");
        }
    }
    public PreDrawOnceListener(View view, Runnable action) {
        this.anchor = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        observer = v.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        anchor.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final boolean onPreDraw() {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        anchor.removeOnAttachStateChangeListener(this);

        action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
