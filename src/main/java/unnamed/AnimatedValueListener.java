/*
 * Applies each frame of a ValueAnimator to one of four kinds of target, chosen by the type byte
 * given at construction. Each branch casts the target to its own class, so the caller must pair
 * the type code with a matching target and an animator of the matching value type, or the cast
 * fails at runtime.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects how the animated value is applied to the target
    public final byte type;
    public final Object target;

    public AnimatedValueListener(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        byte type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                float value = (float) animation.getAnimatedValue();
                ShapeBackgroundDrawable drawable = ((BottomSheetBehavior) target).j;
                // The write and redraw are skipped when there is no drawable or when the value is
                // unchanged, so repeated equal frames cost nothing.
                if (drawable != null && drawable.b.i != value) {
                    drawable.b.i = value;
                    drawable.h = true;
                    drawable.k = true;
                    drawable.invalidateSelf();
                }
                return;
            case 1:
                // The animated float is scaled to an alpha of 0 to 255 and truncated, so a value
                // of 0.5 gives (int) 127.5 = 127.
                int alpha = (int) (255f * (float) animation.getAnimatedValue());
                FadingLayers holder = (FadingLayers) target;
                holder.c.setAlpha(alpha);
                holder.d.setAlpha(alpha);
                holder.s.invalidate();
                return;
            // This branch expects an integer animator and scrolls only horizontally, with y kept
            // at 0.
            case 2:
                ((TabLayout) target).scrollTo((int) animation.getAnimatedValue(), 0);
                return;
            // Every type code other than 0, 1 and 2 lands here, and it expects a float animator.
            default:
                ((TextInputLayout) target).Z0.m((float) animation.getAnimatedValue());
                return;
        }
    }
}
