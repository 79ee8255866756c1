/*
 * Runs one of three snackbar steps, chosen by the action byte. Action 0 raises the snackbar's
 * bottom margin so it clears the controller's inset. Action 1 dismisses it through the controller.
 * Any other value makes it visible and starts its entry animation. Actions 0 and the default read
 * the view from the shared InsetAnimController and do nothing when it is null. The entry animation
 * either fades and scales in together or slides up from below. Its update and end listeners are
 * AnimationUpdateHandler and AnimationEndListener objects that point back to the same controller.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class BottomInsetTask implements Runnable {

    /**
     * Selects the branch in run: 0 applies the inset, 1 dismisses, and every other value animates
     * the view in.
     */
    public final byte action;

    public final InsetAnimController target;

    public BottomInsetTask(InsetAnimController target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        byte action = this.action;
        InsetAnimController target = this.target;
        switch (action) {
            case 0 -> {
                AnimatedSnackbarView snackbar = target.view;
                if (snackbar != null) {
                    WindowManager windowManager = (WindowManager) target.context.getSystemService("window");
                    Rect bounds;
                    // On API 30 and later the bounds come from WindowBoundsCompat. Earlier
                    // versions use the display's real size in a rect whose origin stays at 0,0.
                    if (Build.VERSION.SDK_INT >= 30) {
                        bounds = WindowBoundsCompat.currentBounds(windowManager);
                    }
                    else {
                        Display display = windowManager.getDefaultDisplay();
                        Point size = new Point();
                        display.getRealSize(size);
                        bounds = new Rect();
                        bounds.right = size.x;
                        bounds.bottom = size.y;
                    }
                    int i = bounds.height();
                    int[] location = new int[2];
                    snackbar.getLocationInWindow(location);
                    int i2 = location[1];
                    int height = snackbar.getHeight();
                    // Gap between the view's bottom edge and the bottom of the bounds, with the
                    // current translation added back. Example: bounds height 2000, view top at
                    // 1800, height 150 and translation 0 give 2000 - 1950 = 50 px.
                    int translationY = ((int) snackbar.getTranslationY()) + (i - (height + i2));
                    int i3 = target.inset;
                    // When the gap already covers the inset, the inset is only recorded and the
                    // margin stays as it is.
                    if (translationY >= i3) {
                        target.appliedInset = i3;
                    }
                    else {
                        ViewGroup.LayoutParams layoutParams = snackbar.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            target.appliedInset = target.inset;
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            // The margin grows by the shortfall. With an inset of 80 and a gap of
                            // 50, bottomMargin increases by 30.
                            marginLayoutParams.bottomMargin = (marginLayoutParams.bottomMargin + target.appliedInset) - translationY;
                            // The new margin only takes effect after a layout pass.
                            snackbar.requestLayout();
                        }
                        else {
                            // With other layout param types appliedInset is left unchanged, so
                            // later reads still see the old value.
                            Log.w(InsetAnimController.TAG, "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                        }
                    }
                }
            }
            case 1 -> {
                target.dismiss();
            }
            default -> {
                AnimatedSnackbarView snackbar = target.view;
                if (snackbar != null) {
                    // Visibility is only changed while the view is attached to a parent.
                    if (snackbar.getParent() != null) {
                        snackbar.setVisibility(View.VISIBLE);
                    }
                    // Mode 1 runs alpha 0 to 1 and scale 0.8 to 1 as one AnimatorSet over
                    // target.duration. Handler kinds 0 and 1 receive the two animated values.
                    if (snackbar.getAnimationMode() == 1) {
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0F, 1.0F);
                        ofFloat.setInterpolator(target.fadeInInterpolator);
                        ofFloat.addUpdateListener(new AnimationUpdateHandler(target, (byte) 0));
                        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.8F, 1.0F);
                        ofFloat2.setInterpolator(target.scaleInterpolator);
                        ofFloat2.addUpdateListener(new AnimationUpdateHandler(target, (byte) 1));
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(ofFloat, ofFloat2);
                        animatorSet.setDuration(target.duration);
                        animatorSet.addListener(new AnimationEndListener(target, (byte) 3));
                        animatorSet.start();
                    }
                    else {
                        // The slide starts one view height plus bottom margin below the resting
                        // spot. A 150 px view with a 16 px margin starts at translationY 166.
                        int height2 = snackbar.getHeight();
                        ViewGroup.LayoutParams layoutParams2 = snackbar.getLayoutParams();
                        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                            height2 += ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
                        }
                        // Setting the offset before start keeps the first frame from being drawn
                        // at the resting position.
                        snackbar.setTranslationY((float) height2);
                        ValueAnimator valueAnimator = new ValueAnimator();
                        valueAnimator.setIntValues(height2, 0);
                        valueAnimator.setInterpolator(target.slideInterpolator);
                        // This path runs for target.hideDuration, while the fade and scale path
                        // uses target.duration.
                        valueAnimator.setDuration(target.hideDuration);
                        valueAnimator.addListener(new AnimationEndListener(target, (byte) 1));
                        valueAnimator.addUpdateListener(new AnimationUpdateHandler(target, (byte) 2));
                        valueAnimator.start();
                    }
                }
            }
        }
    }
}
