/*
 * Applies the pending-intent background start mode to a wrapped ActivityOptions, choosing the
 * platform call by SDK level.
 */
package unnamed;

import android.app.ActivityOptions;
import android.os.Build;

/**
 * Wraps {@link ActivityOptions} to allow handling of different Android versions.
 */
public final class ActivityOptionsWrapper extends z1h
{
    public final ActivityOptions activityOptions;

    public ActivityOptionsWrapper(ActivityOptions activityOptions) {
        this.activityOptions = activityOptions;
    }


    /** See {@link ActivityOptions#setPendingIntentBackgroundActivityStartMode} */
    public final ActivityOptionsWrapper withBackgroundActivityStartMode(
            int state)
    {
        // API 34 and up take the mode as is; API 33 only has an allowed flag, so any mode other
        // than MODE_BACKGROUND_ACTIVITY_START_DENIED becomes true; below 33 nothing is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        {
            activityOptions.setPendingIntentBackgroundActivityStartMode(state);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            activityOptions.setPendingIntentBackgroundActivityLaunchAllowed(
                    state != ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_DENIED);
        }

        return this;
    }
}
