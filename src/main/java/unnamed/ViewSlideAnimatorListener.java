/*
 * Listener for a view's slide animation that tells its host when the move is done. Cancelling
 * resets only the translated axes. Ending detaches the listener, notifies the host, drops the item
 * from moveAnimations and then lets the host check whether it can finish.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewSlideAnimatorListener extends AnimatorListenerAdapter {
    public final AnimationHost host;
    public final AnimatedItem item;
    public final int shiftX;
    public final View view;
    public final int shiftY;
    public final ViewPropertyAnimator animator;

    public ViewSlideAnimatorListener(AnimationHost animationHost, AnimatedItem animatedItem, int shiftX, View view, int shiftY, ViewPropertyAnimator animator) {
        super();
        this.host = animationHost;
        this.item = animatedItem;
        this.shiftX = shiftX;
        this.view = view;
        this.shiftY = shiftY;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        int translationX = this.shiftX;
        View view = this.view;
        // Only the axes that were shifted are reset; for example, shiftX 0 with shiftY 40 resets
        // only Y.
        if (translationX != 0) {
            view.setTranslationX(0.0f);
        }

        if (this.shiftY != 0) {
            view.setTranslationY(0.0f);
        }

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Detached first so that this listener does not fire again if the animator is reused. With
        // Android animators, onAnimationEnd also runs after a cancel, so this cleanup happens in
        // both cases.
        this.animator.setListener(null);
        AnimationHost animationHost = this.host;
        AnimatedItem animatedItem = this.item;

        animationHost.onMoveFinished(animatedItem);

        // Item stopped animating
        animationHost.moveAnimations.remove(animatedItem);

        // Called after the removal, so finishIfIdle runs with this item already out of
        // moveAnimations.
        animationHost.finishIfIdle();

    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
