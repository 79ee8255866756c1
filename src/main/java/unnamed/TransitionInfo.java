package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

/**
 * Holds the view, name, window and animator tracked for a running transition.
 */
public final class TransitionInfo {
    public String transitionName;
    public v39 transitionCompat;
    public View view;
    public Animator animator;
    public i49 transitionHelper;
    public WindowId windowId;
}
