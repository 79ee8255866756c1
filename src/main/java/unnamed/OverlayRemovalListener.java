/*
 * Keeps a view in the scene root's overlay only while its animation runs. A forward animation end,
 * or a transition cancel while the view is still attached, clears the tag on tagView, removes the
 * view and clears overlayAttached. Pausing drops the view from the overlay and resuming puts it
 * back. Starting in reverse re-adds the view and records it in tagView's tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class OverlayRemovalListener extends AnimatorListenerAdapter implements TransitionListener {
    public final AnimatorHost transitionHost;
    /**
     * Starts true, so a transition cancel before any animation callback still removes the view.
     */
    public boolean overlayAttached = true;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View tagView;

    public OverlayRemovalListener(AnimatorHost transitionHost, ViewGroup viewGroup, View view, View tagView) {
        this.transitionHost = transitionHost;
        this.sceneRoot = viewGroup;
        this.overlayView = view;
        this.tagView = tagView;
    }

    @Override
    public final void onTransitionCancel(Transition2 transition) {
        if (this.overlayAttached) {
            removeOverlayView();
        }
    }

    @Override
    public final void onTransitionEnd(Transition2 transition) {
        // Only detaches this listener; removing the view on a normal end is left to the animation
        // callbacks.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void onTransitionStart(Transition2 transition) {
    }

    public final void removeOverlayView() {
        this.tagView.setTag(R.id.overlay_added_tag, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayAttached = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        removeOverlayView();
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        // A reverse run that ends leaves the view in place; only forward ends remove it.
        if (!isReverse) {
            removeOverlayView();
        }
    }

    @Override
    public final void onAnimationPause(Animator animation) {
        // Pause removes only the view and leaves overlayAttached and the tag unchanged, so resume
        // can restore it.
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animation) {
        View view = this.overlayView;
        // The view is re-added only when it has no parent; if it already has one, the host is
        // cancelled instead.
        if (view.getParent() == null) {
            OverlayUtils.addOverlayView(this.sceneRoot, view);
        } else {
            this.transitionHost.cancel();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        if (isReverse) {
            this.tagView.setTag(R.id.overlay_added_tag, this.overlayView);
            OverlayUtils.addOverlayView(this.sceneRoot, this.overlayView);
            this.overlayAttached = true;
        }
    }
}
