/*
 * Captures an animator resource as timing and value records for each animator, both keyed by the
 * animator's property name. fromResource inflates the resource and passes the set's child
 * animators, or the single animator wrapped in a list, to fromAnimators, which accepts only
 * ObjectAnimator entries. Specs compare and hash by their timings alone; propertyValues takes no
 * part in equality.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public final class MotionSpec {

    public final g68 timings = new g68(0);

    public final g68 propertyValues = new g68(0);

    /**
     * Returns null when inflation yields null and when any exception is thrown, logging the
     * resource ID in hex; only the set's direct children are taken, not deeper nesting.
     */
    public static MotionSpec fromResource(Context context, int resId) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, resId);
            if (animator instanceof AnimatorSet) {
                return MotionSpec.fromAnimators(((AnimatorSet) animator).getChildAnimations());
            } else if (animator != null) {
                ArrayList<Animator> animators = new ArrayList<>();
                animators.add(animator);
                return MotionSpec.fromAnimators(animators);
            } else {
                return null;
            }
        } catch (Exception exception) {
            StringBuilder message = new StringBuilder();
            message.append("Can't load animation resource ID #0x");
            message.append(Integer.toHexString(resId));
            Log.w("MotionSpec", message.toString(), exception);
            return null;
        }
    }

    /**
     * A single entry that is not an ObjectAnimator discards the whole spec and returns null, even
     * after earlier entries were recorded. An empty list yields an empty spec.
     */
    public static MotionSpec fromAnimators(ArrayList<Animator> arrayList) {
        final MotionSpec motionSpec = new MotionSpec();
        final int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Animator animator = arrayList.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                RealmLog2.e(animator, "Animator must be an ObjectAnimator: ");
                return null;
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String propertyName = objectAnimator.getPropertyName();
            PropertyValuesHolder[] values = objectAnimator.getValues();
            motionSpec.propertyValues.put(propertyName, values);
            // Both records use the property name as key, so the value and timing entries for one
            // animator share a key.
            String timingName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            MotionTiming timing = new MotionTiming();

            // The defaults 0 and 1 are overwritten from the animator below, so the stored repeat
            // settings always come from it.
            timing.repeatCount = 0;
            timing.repeatMode = 1;
            timing.delay = startDelay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(timingName, timing);
            i = i + 1;
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MotionSpec)) {
            return false;
        }
        return this.timings.equals(((MotionSpec) object).timings);
    }

    @Override
    public final int hashCode() {
        return timings.hashCode();
    }

    @Override
    public final String toString() {
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + " timings: " + this.timings + "}\n";
    }
}
