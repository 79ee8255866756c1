/*
 * Static helpers that animate views: alpha fades, a cross-fade of an ImageView's drawable, height
 * expand and collapse, and padding changes. Fades and padding use ValueAnimator update listeners
 * that write each frame's value back to the view. Expand and collapse subclass Animation and
 * rewrite the layout params height in applyTransformation, followed by requestLayout. Overloads
 * without an interpolator use a DecelerateInterpolator. Expand and collapse without a duration
 * derive one from the height change in dp, so speed stays constant across screen densities.
 */
package lt.bratero.fieldsareameasure.utils.aldeto_utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

public class AnimUtils {
    private static final String TAG = "AnimUtils";
    /**
     * Milliseconds per dp of height change for the automatic-duration expand and collapse, so
     * 100dp of movement takes 200ms.
     */
    private static final int MULTIPLIER = 2;

    public static void fadeOut(View view) {
        fadeOut(view, new DecelerateInterpolator());
    }

    /**
     * Animates from the current alpha rather than from 1, so a half-faded view continues smoothly.
     * Clicks are disabled before the fade starts. Visibility is never changed, so the faded view
     * still takes up layout space.
     */
    public static void fadeOut(final View view, Interpolator interp){
        view.setClickable(false);
        final ValueAnimator fadeAnim = ValueAnimator.ofFloat(view.getAlpha(), 0);
        fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                float val = (float) updatedAnimation.getAnimatedValue();
                view.setAlpha(val);
            }
        });
        fadeAnim.setInterpolator(interp);
        fadeAnim.start();
    }

    /**
     * Cross-fades from the current drawable to newLogo over 225ms. A transparent ColorDrawable is
     * used as the first layer when the view has none, because TransitionDrawable needs both
     * layers.
     */
    public static void transitionImageView(ImageView imageView, Drawable newLogo){
        Drawable[] layers = new Drawable[2];
        layers[0] = imageView.getDrawable() != null ? imageView.getDrawable() : new ColorDrawable(Color.TRANSPARENT);
        layers[1] = newLogo;

        TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
        // Without cross-fade the first layer stays fully drawn underneath, so the old image would
        // show through any transparent parts of newLogo.
        transitionDrawable.setCrossFadeEnabled(true);
        imageView.setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(225);
    }

    public static void fadeIn(final View view) {
        fadeIn(view, new DecelerateInterpolator());
    }

    /**
     * Sets VISIBLE and clickable before animating, so a GONE view at alpha 0 first appears
     * invisible and then fades up from its current alpha to 1.
     */
    public static void fadeIn(final View view, Interpolator interpolator) {
        view.setClickable(true);
        view.setVisibility(View.VISIBLE);

        ValueAnimator fadeAnim = ValueAnimator.ofFloat(view.getAlpha(), 1);
        fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                float val = (float) updatedAnimation.getAnimatedValue();
                view.setAlpha(val);
            }
        });
        fadeAnim.setInterpolator(interpolator);
        fadeAnim.start();
    }

    public static void expand(final View v) {
        expand(v, new DecelerateInterpolator());
    }

    /**
     * Measures the view at the parent's exact width with unbounded height to get its natural
     * height, then grows the layout height from the current height to that target. Example:
     * density 2, current 0px, target 200px gives heightDif 200, which is 100dp, times MULTIPLIER
     * gives 200ms. The parent must already be laid out, or its width of 0 gives a wrong
     * measurement.
     */
    public static void expand(final View v, Interpolator interpolator) {
        final int initialHeight = v.getHeight();
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Pins the layout height to the starting size before the view becomes visible, so the
        // first frame does not show it at full height. A starting height of 0 is raised to 1px.
        v.getLayoutParams().height = initialHeight == 0 ? 1 : initialHeight;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the fixed height is swapped for WRAP_CONTENT, so later
                // content changes resize the view normally.
                if(interpolatedTime == 1){
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else { // Ensure overlapping interpolations don't change height
                    // Height only ever grows here. If the params already reach targetHeight, for
                    // example after another expand, the frame leaves them untouched.
                    if (targetHeight > v.getLayoutParams().height) {
                        v.getLayoutParams().height = initialHeight + (int) ((targetHeight - initialHeight) * interpolatedTime);
                    }
                }
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setInterpolator(interpolator);
        final int heightDif = targetHeight - initialHeight;
        // The dp value is cast to int before multiplying, so fractions are dropped. A shrink or a
        // change under 1dp gives a duration of 0 or less. In that case nothing is animated, and
        // the view stays visible at the pinned starting height.
        long durationDp = ((int)(heightDif / v.getContext().getResources().getDisplayMetrics().density) * MULTIPLIER);
        if(durationDp > 0){
            a.setDuration(durationDp);
            v.setAnimation(a);
            v.startAnimation(a);
        }
    }

    public static void collapse(final View v) {
        collapse(v, new DecelerateInterpolator());
    }

    public static void collapse(final View v, Interpolator interpolator) {
        // Starts from the last measured height and shrinks linearly toward 0. On the final frame
        // the view is set GONE instead of getting a 0 height, so the params keep the small height
        // from the frame before.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setInterpolator(interpolator);
        // Collapse speed of 0.5dp/ms
        long durationDp = ((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density) * MULTIPLIER);
        // A measured height under 1dp, including a view that was never measured, gives a zero
        // duration. Such a view is neither animated nor hidden.
        if(durationDp > 0){
            a.setDuration(durationDp);
            v.startAnimation(a);
        }
    }

    /**
     * Same as the automatic expand, but the caller's duration in milliseconds is used
     * unconditionally. The animation therefore starts even when the height does not change, and
     * ends by setting WRAP_CONTENT.
     */
    public static void expand(final View v, int duration, Interpolator interpolator) {
        final int initialHeight = v.getHeight();
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = initialHeight == 0 ? 1 : initialHeight;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }else{
                    if (targetHeight > v.getLayoutParams().height) {
                        v.getLayoutParams().height = initialHeight + (int) ((targetHeight - initialHeight) * interpolatedTime);
                    }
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
     * Fixed-duration collapse. The animation always starts, so even a view with measured height 0
     * ends up GONE.
     */
    public static void collapse(final View v, int duration, Interpolator interpolator) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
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
     * Converts each target padding from dp to px, then interpolates every side linearly from its
     * current pixel padding over 200ms. Example: top goes from 10px to 20dp at density 2 (40px),
     * so at val 0.5 it is 10 + 0.5 * 30 = 25px. Results are truncated to int.
     */
    public static void setPadding(final View view, final float leftDp, final float topDp, final float rightDp, final float bottomDp){
        final int orgTopPx = view.getPaddingTop();
        final int orgBottomPx = view.getPaddingBottom();
        final int orgLeftPx = view.getPaddingLeft();
        final int orgRightPx = view.getPaddingRight();

        Context ctx = view.getContext();

        final int tarTopPx = ScreenHelper.dpToPx(topDp, ctx);
        final int tarBottomPx = ScreenHelper.dpToPx(bottomDp, ctx);
        final int tarLeftPx = ScreenHelper.dpToPx(leftDp, ctx);
        final int tarRightPx = ScreenHelper.dpToPx(rightDp, ctx);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();

                int newLeftPx = (int) (orgLeftPx + val * (tarLeftPx - orgLeftPx));
                int newTopPx = (int) (orgTopPx + val * (tarTopPx - orgTopPx));
                int newRightPx = (int) (orgRightPx + val * (tarRightPx - orgRightPx));
                int newBottomPx = (int) (orgBottomPx + val * (tarBottomPx - orgBottomPx));
                view.setPadding(newLeftPx, newTopPx, newRightPx, newBottomPx);
            }
        });

        valueAnimator.setDuration(200);
        valueAnimator.start();
    }
}
