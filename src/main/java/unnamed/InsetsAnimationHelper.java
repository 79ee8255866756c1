/*
 * Carries window-insets animation events down a view hierarchy by hand. Each view's callback is
 * found through its tag_window_insets_animation_callback tag. The prepare, start, progress and end
 * dispatchers invoke that callback and then recurse into ViewGroup children; prepare, progress and
 * end stop at any callback whose dispatchMode is 0. The static interpolators and CallbackTag are
 * built once at class load and shared.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.List;

import lt.aldeto.libraries.map.R;

public final class InsetsAnimationHelper extends AnimationCompatBase {

    public final static CallbackTag defaultCallbackTag;
    public final static DecelerateInterpolator decelerateInterpolator;
    public final static AccelerateInterpolator accelerateInterpolator;
    public final static PathInterpolator overshootInterpolator;

    static {
        // Both control points have x = 0 and the first has y = 1.1, so the curve climbs slightly
        // above 1.0 before ending at 1.0.
        overshootInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
        defaultCallbackTag = new CallbackTag((byte)0);
        // A factor of 1.5 makes the easing stronger than the default factor of 1.0; the accelerate
        // interpolator below uses the same factor.
        decelerateInterpolator = new DecelerateInterpolator(1.5f);
        accelerateInterpolator = new AccelerateInterpolator(1.5f);
    }
    
    public InsetsAnimationHelper(final int n, final Interpolator interpolator, final long n2) {
        super(n, interpolator, n2);
    }

    public static final void dispatchPrepare(View instance, final InsetsAnimation animation) {
        final AnimationCallback animationCallback = getAnimationCallback(instance);
        if (animationCallback != null) {
            animationCallback.onPrepare(animation);
            // dispatchMode 0 means this callback handles the event for its subtree, so children
            // are not visited.
            if (animationCallback.dispatchMode == 0) {
                return;
            }
        }
        if (instance instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)instance;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                dispatchPrepare(viewGroup.getChildAt(i), animation);
            }
        }
    }

    /**
     * b turns true once an ancestor with dispatchMode 0 has started. Descendants below it still
     * get the insets stored but receive no onStart.
     */
    public static final void dispatchStart(final View view, final InsetsAnimation insetsAnimation, final InsetsState insets, boolean b) {
        final AnimationCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            animationCallback.insets = insets;
            if (!b) {
                animationCallback.onStart(insetsAnimation);
                b = (animationCallback.dispatchMode == 0);
            }
        }
        // Unlike the other dispatchers, start always descends, so every callback in the tree ends
        // up holding the insets state.
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                dispatchStart(viewGroup.getChildAt(i), insetsAnimation, insets, b);
            }
        }
    }

    public static final void dispatchProgress(final View view, InsetsState onProgress, final List list) {
        final AnimationCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            // Children receive the state returned by this callback, so a callback can replace the
            // state for its whole subtree.
            onProgress = animationCallback.onProgress(onProgress, list);
            if (animationCallback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                dispatchProgress(viewGroup.getChildAt(i), onProgress, list);
            }
        }
    }

    public static final void dispatchEnd(final View view, final InsetsAnimation insetsAnimation, final ObfuscatedKeyset obfuscatedKeyset) {
        final AnimationCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            animationCallback.onEnd(insetsAnimation, obfuscatedKeyset);
            if (animationCallback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                dispatchEnd(viewGroup.getChildAt(i), insetsAnimation, obfuscatedKeyset);
            }
        }
    }
    
    public static final WindowInsets dispatchApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        // When the view carries a tag_on_apply_window_listener tag, the insets are returned
        // untouched and onApplyWindowInsets is not called.
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return windowInsets;
        }
        return view.onApplyWindowInsets(windowInsets);
    }
    
    public static AnimationCallback getAnimationCallback(final View view) {
        final Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        // Only a CallbackHolder tag counts; a missing tag or a tag of any other type gives null,
        // and dispatch then just descends.
        if (tag instanceof CallbackHolder) {
            return ((CallbackHolder) tag).callback;
        }
        return null;
    }
}
