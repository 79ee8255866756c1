/*
 * Snackbar-style bar that picks a host view, inflates its content layout, and fits how long it
 * stays shown to accessibility settings. make builds the bar over the chosen parent. setAction
 * records hasAction, which getAccessibleDuration feeds into the timeout. refreshManagerTimeout
 * passes that duration to the shared ServiceThree queue under its lock.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class CustomSnackbar extends InsetAnimController {
    /**
     * Two theme attributes; both must resolve for the second content layout to be inflated.
     */
    public static final int[] STYLE_ATTRS = {2130969925, 2130969928};
    public final AccessibilityManager accessibilityManager;
    public boolean hasAction;

    public CustomSnackbar(Context context, ViewGroup viewGroup,
                          SnackbarContentLayout snackbarContentLayout, SnackbarContentLayout snackbarContentLayout2) {
        super(context, viewGroup, snackbarContentLayout, snackbarContentLayout2);
        this.accessibilityManager = (AccessibilityManager) viewGroup.getContext().getSystemService("accessibility");
    }

    public static CustomSnackbar make(View view, CharSequence charSequence,
                                             int duration) {
        ViewGroup coordinatorLayout = null;
        View targetParent = view;
        // Walks up from view. A CoordinatorLayout, or the FrameLayout with android.R.id.content,
        // ends the search at once. Any other FrameLayout is kept as a fallback until a higher one
        // replaces it. The walk stops when a parent is not a View.
        while (true) {
            if (targetParent instanceof CoordinatorLayout) {
                coordinatorLayout = (ViewGroup) targetParent;
                break;
            }
            if (targetParent instanceof FrameLayout) {
                if (targetParent.getId() == android.R.id.content) {
                    coordinatorLayout = (ViewGroup) targetParent;
                    break;
                } else {
                    // Nearest frame so far, used if no better parent turns up.
                    coordinatorLayout = (ViewGroup) targetParent;
                }
            }
            if (targetParent != null) {
                ViewParent parent = targetParent.getParent();
                targetParent = parent instanceof View ? (View) parent : null;
            }
            if (targetParent == null) {
                break;
            }
        }
        if (coordinatorLayout != null) {
            Context context = coordinatorLayout.getContext();
            LayoutInflater from = LayoutInflater.from(context);
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(STYLE_ATTRS);
            // getResourceId gives -1 for an attribute the theme does not set; if either is
            // missing, the first layout is used.
            int resourceId = obtainStyledAttributes.getResourceId(0, -1);
            int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
            obtainStyledAttributes.recycle();
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) from
                    .inflate(resourceId == -1 || resourceId2 == -1 ?
                            2131624001 : 2131624067, coordinatorLayout, false);
            CustomSnackbar customSnackbar = new CustomSnackbar(context, coordinatorLayout,
                    snackbarContentLayout, snackbarContentLayout);
            ((SnackbarContentLayout) customSnackbar.view.getChildAt(0)).getMessageView().setText(charSequence);
            customSnackbar.duration = duration;
            return customSnackbar;
        }
        // Reached only when no CoordinatorLayout or FrameLayout lies on the path to the root; the
        // method then returns null.
        RealmLog2.fail("No suitable parent found from the given view. Please provide a valid view.");
        return null;
    }

    public final int getAccessibleDuration() {
        int i = this.duration;
        // -2 is returned unchanged, with no accessibility adjustment.
        if (i == -2) {
            return -2;
        }
        int i2 = Build.VERSION.SDK_INT;
        boolean z = this.hasAction;
        AccessibilityManager accessibilityManager = this.accessibilityManager;
        // From API 29 the system recommends the timeout. The flags always include icons and text
        // (1|2) and add controls (4) when an action is set.
        if (i2 >= 29) {
            return accessibilityManager.getRecommendedTimeoutMillis(i, (z ? 4 : 0) | 3);
        }
        // Before API 29, an action under touch exploration turns the duration into -2; otherwise
        // the duration is used as set.
        if (z && accessibilityManager.isTouchExplorationEnabled()) {
            return -2;
        }
        return i;
    }

    public final void setAction(CharSequence charSequence, View.OnClickListener onClickListener) {
        Button actionView = ((SnackbarContentLayout) this.view.getChildAt(0)).getActionView();
        // An empty text or a null listener clears the action. Otherwise the click is wrapped in a
        // ClickForwarder with this bar.
        if (TextUtils.isEmpty(charSequence) || onClickListener == null) {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            this.hasAction = false;
        } else {
            this.hasAction = true;
            actionView.setVisibility(0);
            actionView.setText(charSequence);
            actionView.setOnClickListener(new ClickForwarder(this, onClickListener, (byte) 2));
        }
    }

    public final void refreshManagerTimeout() {
        ServiceThree s = ServiceThree.getInstance();
        int accessibleDuration = getAccessibleDuration();
        TimeoutCallback callback = this.managerCallback;
        synchronized (s.lock) {
            // If this bar is showing, its new duration replaces the old one. Pending handler
            // messages for it are dropped before the timeout restarts, so the old deadline is not
            // kept.
            if (s.isCurrent(callback)) {
                ((WeakCallbackHolder) s.current).priority = accessibleDuration;
                ((Handler) s.handler).removeCallbacksAndMessages((WeakCallbackHolder) s.current);
                s.startTimeout((WeakCallbackHolder) s.current);
            } else {
                // Otherwise the bar becomes the queued next entry. Its duration is updated if it
                // is already queued; any other queued entry is replaced.
                WeakCallbackHolder next = (WeakCallbackHolder) s.next;
                boolean matches = next != null && next.ref.get() == callback;
                if (matches) {
                    ((WeakCallbackHolder) s.next).priority = accessibleDuration;
                } else {
                    s.next = new WeakCallbackHolder(accessibleDuration, callback);
                }
                WeakCallbackHolder current = (WeakCallbackHolder) s.current;
                // With nothing showing, or when cancel(current, 4) returns false, current is
                // cleared and the next entry is shown at once.
                if (current == null || !s.cancel(current, 4)) {
                    s.current = null;
                    s.showNextLocked();
                }
            }
        }
    }
}
