/*
 * Animates views' height, alpha, padding and image drawable. collapse and expand run a view
 * Animation that rewrites the view's layout-params height on every frame and then requests a new
 * layout. The overloads that take only an interpolator derive the duration from the height change
 * in dp, while the overloads with a duration use it as given. fadeIn and fadeOut animate alpha
 * from its current value with a ValueAnimator, and the one-argument versions just pass a
 * DecelerateInterpolator.
 */
package lt.bratero.aldeto_utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

public class AnimUtils
{

    private static final String TAG = "AnimUtils";

    public static void collapse(final View v) {
        collapse(v, new DecelerateInterpolator());
    }

    public static void expand(final View v) {
        expand(v, new DecelerateInterpolator());
    }

    public static void fadeIn(final View v) {
        fadeIn(v, new DecelerateInterpolator());
    }

    public static void fadeOut(final View v) {
        fadeOut(v, new DecelerateInterpolator());
    }

    /**
     * Milliseconds of animation per dp of height change in the auto-timed collapse and expand, so
     * a 150 dp change runs 300 ms.
     */
    private static final int MULTIPLIER = 2;

    public static void collapse(final View v, final Interpolator interpolator) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame arrives with interpolatedTime 1, and instead of setting height 0
                // the view is made GONE, which takes it out of layout.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Height falls linearly with the interpolated time: 300 px at t = 0.25 becomes
                    // 300 - 75 = 225.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };


        a.setInterpolator(interpolator);

        // Pixels become dp, are truncated, then doubled: 300 px at density 2.0 gives 150 dp and
        // 300 ms. An unmeasured view or one under 1 dp gives 0, so nothing starts and the view
        // stays visible.
        int duration = (int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density) * MULTIPLIER;
        if (duration > 0) {
            a.setDuration(duration);
            v.startAnimation(a);
        }
    }

    public static void expand(final View v, final Interpolator interpolator) {

        // Measures the natural height at the parent's current width with unbounded height; the
        // parent must be a View and already laid out, or the width used is 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int offset = v.getHeight();
        final int targetHeight = v.getMeasuredHeight();
        // The start height is never 0: a view with no height on screen starts at 1 px, while a
        // partly shown view continues from its current height.
        v.getLayoutParams().height = offset == 0 ? 1 : offset;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height goes back to WRAP_CONTENT, so the view follows
                // later content changes instead of staying at the measured target.
                if (interpolatedTime == 1)
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                else if (targetHeight > v.getLayoutParams().height) {
                    // Grows linearly from offset toward targetHeight, so offset 0 and target 200
                    // give 100 at t = 0.5; once the height reaches the target, frames leave it
                    // alone until the last one.
                    v.getLayoutParams().height = offset + (int) ((targetHeight - offset) * interpolatedTime);
                }
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setInterpolator(interpolator);

        // Timed on the remaining distance only; if the view is already at or past its natural
        // height the duration is at most 0, nothing starts, and the view is left visible at its
        // fixed start height rather than WRAP_CONTENT.
        int duration = (int) ((targetHeight - offset) / v.getContext().getResources().getDisplayMetrics().density) * MULTIPLIER;
        if (duration > 0)  {
            a.setDuration(duration);
            v.setAnimation(a);
            v.startAnimation(a);
        }
    }

    /**
     * Makes the view clickable and visible, then raises alpha from its current value to 1, so a
     * half-faded view continues from where it is; below Honeycomb the view is only made visible.
     */
    public static void fadeIn(final View view, Interpolator interpolator) {
        view.setClickable(true);
        view.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator va = ValueAnimator.ofFloat(view.getAlpha(), 1f);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    view.setAlpha(alpha);
                }
            });
            va.setInterpolator(interpolator);
            va.start();
        }
    }

    /**
     * Makes the view unclickable and lowers alpha to 0. On Honeycomb and later the view stays
     * VISIBLE and just becomes transparent, while on older versions it is set GONE at once.
     */
    public static void fadeOut(final View view, Interpolator interpolator) {
        view.setClickable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator va = ValueAnimator.ofFloat(view.getAlpha(), 0);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    view.setAlpha(alpha);
                }
            });
            va.setInterpolator(interpolator);
            va.start();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same frame logic as the auto-timed collapse, but the caller's duration is used as is and the
     * animation starts even when the view has no height.
     */
    public static void collapse(final View v, int duration, Interpolator interpolator) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setInterpolator(interpolator);

        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * Same as the auto-timed expand with the caller's duration; it starts even with nothing to
     * grow, and the last frame still switches the height to WRAP_CONTENT.
     */
    public static void expand(final View v, int duration, Interpolator interpolator) {

        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int offset = v.getHeight();
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = offset == 0 ? 1 : offset;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1)
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                else if (targetHeight > v.getLayoutParams().height) {
                    v.getLayoutParams().height = offset + (int) ((targetHeight - offset) * interpolatedTime);
                }
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setInterpolator(interpolator);

        a.setDuration(duration);
        v.setAnimation(a);
        v.startAnimation(a);
    }

    /**
     * Animates all four paddings from their current pixel values to targets given in dp, converted
     * with ScreenHelper.dpToPx and the view's context. Each frame interpolates linearly and
     * truncates, so a top going from 10 px to 40 px is 25 px at value 0.5; the run lasts 200 ms.
     */
    public static void setPadding(final View view, float left, float top, float right, float bottom) {
        final int orgTopPx = view.getPaddingTop();
        final int orgBottomPx = view.getPaddingBottom();
        final int orgLeftPx = view.getPaddingLeft();
        final int orgRightPx = view.getPaddingRight();

        final Context context = view.getContext();
        final int tarTopPx = ScreenHelper.dpToPx(top, context);
        final int tarBottomPx = ScreenHelper.dpToPx(bottom, context);
        final int tarLeftPx = ScreenHelper.dpToPx(left, context);
        final int tarRightPx = ScreenHelper.dpToPx(right, context);

        ValueAnimator animation = ValueAnimator.ofFloat(0, 1);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                int paddingLeft = (int) (orgLeftPx + ((tarLeftPx - orgLeftPx) * value));
                int paddingTop = (int) (orgTopPx + ((tarTopPx - orgTopPx) * value));
                int paddingRight = (int) (orgRightPx + ((tarRightPx - orgRightPx) * value));
                int paddingBottom = (int) (orgBottomPx + ((tarBottomPx - orgBottomPx) * value));

                view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
        });
        animation.setDuration(200);
        animation.start();
    }

    public static void transitionImageView(ImageView imgView, Drawable newImage) {
        // An ImageView with no drawable fades in from a transparent layer.
        Drawable current = imgView.getDrawable() != null ? imgView.getDrawable() : new ColorDrawable(Color.TRANSPARENT);
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{current, newImage});

        // With cross-fade on, the old layer fades out while the new one fades in, instead of the
        // new one being drawn over the old.
        transitionDrawable.setCrossFadeEnabled(true);
        imgView.setImageDrawable(transitionDrawable);
        // Runs for 90% of the shared fade time: 250 × 0.9 = 225 ms.
        transitionDrawable.startTransition((int) (Cons.ANIMATION_FADE_TIME * 0.9));
    }
}
