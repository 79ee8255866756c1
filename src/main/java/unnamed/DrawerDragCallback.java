/*
 * Drives the horizontal dragging of one drawer of a DrawerLayout through ViewDragHelper callbacks.
 * It decides which child may be captured and clamps the child's left edge between fully hidden and
 * fully shown. Each move becomes an on-screen fraction for the layout, and on release the drawer
 * settles open or closed by velocity or by the half-way mark. When the helper reports state 0, a
 * drawer that ended fully open or fully closed has its open flag flipped, and listeners and
 * accessibility are informed. The dragHelper field must be assigned before onViewDragStateChanged,
 * onViewReleased or onEdgeTouched run, since each of them dereferences it.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Drag callback for one edge of a {@link DrawerLayout}. Touching the edge schedules a
 * delayed peek of the drawer.
 */
public final class DrawerDragCallback extends ViewDragHelperCallback {

    /** Enclosing drawer layout. */
    public final DrawerLayout drawerLayout;

    /** Runnable posted to peek the drawer. */
    public final PeekRunnable peekRunnable;

    /** Absolute gravity of the edge this callback handles. */
    public final byte edgeGravity;

    /** Drag helper that drives this callback; assigned after construction. */
    public ViewDragHelper dragHelper;

    /**
     * The gravity is narrowed to a byte, so it must fit in a byte; Gravity.LEFT and Gravity.RIGHT
     * both do.
     */
    public DrawerDragCallback(DrawerLayout drawerLayout, int edgeGravity) {
        this.drawerLayout = drawerLayout;
        this.peekRunnable = new PeekRunnable(this, (byte) 6);
        this.edgeGravity = (byte) edgeGravity;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A child is captured only if it is a drawer, sits on this callback's edge and has lock
        // mode 0; a drawer on the opposite edge is left to the other callback.
        return DrawerLayout.isDrawerView(child)
                && drawerLayout.checkDrawerViewAbsoluteGravity(child, edgeGravity)
                && drawerLayout.getDrawerLockMode(child) == 0;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        ViewDragHelper helper = dragHelper;
        View capturedView = helper.capturedView;
        DrawerLayout drawerLayout = this.drawerLayout;

        byte leftLockMode = drawerLayout.leftDrawerInfo.lockMode;
        byte rightLockMode = drawerLayout.rightDrawerInfo.lockMode;

        // Derives one layout-wide state from both edges' lockMode fields: 1 outranks 2, and 2
        // outranks 0. For example, left 2 and right 1 gives 1.
        int newState;
        if (leftLockMode == 1 || rightLockMode == 1) {
            newState = 1;
        } else if (leftLockMode == 2 || rightLockMode == 2) {
            newState = 2;
        } else {
            newState = 0;
        }

        // Open/closed bookkeeping runs only once the helper reports state 0 with a view still
        // captured, and only at the exact fractions 0 or 1; a drawer left part-way changes
        // nothing.
        if (capturedView != null && state == 0) {
            float onScreen = ((LayoutParams) capturedView.getLayoutParams()).onScreen;
            if (onScreen == 0f) {
                LayoutParams lp = (LayoutParams) capturedView.getLayoutParams();
                // Bit 1 of openState records that the drawer was already reported open, so a
                // repeated idle report while closed does not notify listeners twice.
                if ((lp.openState & 1) == 1) {
                    // Drawer has fully closed
                    lp.openState = 0;
                    DrawerLayout dl = this.drawerLayout;
                    if (dl.drawerListeners != null) {
                        // Listeners are walked from last to first. Each must be a
                        // DrawerListenerAdapter, or the cast throws, and its isOpen value is
                        // pushed to false.
                        for (int i = dl.drawerListeners.size() - 1; i >= 0; i--) {
                            DrawerListenerAdapter adapter =
                                    (DrawerListenerAdapter) dl.drawerListeners.get(i);
                            adapter.getClass();
                            adapter.drawerState.isOpen.setValue(Boolean.FALSE);
                        }
                    }
                    dl.notifyDrawerStateChanged(capturedView, false);
                    dl.updateChildrenAccessibility(capturedView);
                    // On close the window-state event comes from the root view, while on open it
                    // comes from the layout itself; either is sent only while the layout has
                    // window focus.
                    if (dl.hasWindowFocus()) {
                        View rootView = dl.getRootView();
                        if (rootView != null) {
                            rootView.sendAccessibilityEvent(
                                    AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                        }
                    }
                }
            } else if (onScreen == 1f) {
                LayoutParams lp = (LayoutParams) capturedView.getLayoutParams();
                if ((lp.openState & 1) == 0) {
                    // Drawer has fully opened
                    lp.openState = 1;
                    DrawerLayout dl = this.drawerLayout;
                    if (dl.drawerListeners != null) {
                        for (int i = dl.drawerListeners.size() - 1; i >= 0; i--) {
                            DrawerListenerAdapter adapter =
                                    (DrawerListenerAdapter) dl.drawerListeners.get(i);
                            adapter.getClass();
                            adapter.drawerState.isOpen.setValue(Boolean.TRUE);
                        }
                    }
                    dl.notifyDrawerStateChanged(capturedView, true);
                    dl.updateChildrenAccessibility(capturedView);
                    if (dl.hasWindowFocus()) {
                        dl.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                    }
                }
            }
        }

        // drawerState is written only when the derived value differs, so repeated callbacks with
        // the same lock modes leave it untouched.
        if (newState != drawerLayout.drawerState) {
            drawerLayout.drawerState = newState;
            if (drawerLayout.drawerListeners != null) {
                for (int i = drawerLayout.drawerListeners.size() - 1; i >= 0; i--) {
                    ((DrawerListener) drawerLayout.drawerListeners.get(i)).getClass();
                }
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        int childWidth = changedView.getWidth();
        float offset;
        // The offset is the visible share of the drawer. For a left drawer 300 wide at left -150,
        // (300 - 150) / 300 = 0.5. For a right drawer 300 wide in a 1080-wide layout at left 930,
        // (1080 - 930) / 300 = 0.5.
        if (drawerLayout.checkDrawerViewAbsoluteGravity(changedView, Gravity.LEFT)) {
            offset = (float) (childWidth + left) / (float) childWidth;
        } else {
            offset = (float) (drawerLayout.getWidth() - left) / (float) childWidth;
        }
        drawerLayout.setDrawerViewOffset(changedView, offset);
        // A fully hidden drawer becomes INVISIBLE and any visible sliver keeps it VISIBLE;
        // invalidate then redraws the layout, including anything drawn from the offset.
        changedView.setVisibility(offset == 0f ? View.INVISIBLE : View.VISIBLE);
        drawerLayout.invalidate();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        ((LayoutParams) capturedChild.getLayoutParams()).isPeeking = false;

        // Capturing this drawer closes the drawer on the opposite edge, so the two are not dragged
        // open together.
        int otherDrawer = (edgeGravity == Gravity.LEFT) ? Gravity.RIGHT : Gravity.LEFT;

        View otherDrawerView = drawerLayout.findDrawerWithGravity(otherDrawer);
        if (otherDrawerView != null) {
            drawerLayout.closeDrawer(otherDrawerView);
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        float onScreen = ((LayoutParams) releasedChild.getLayoutParams()).onScreen;
        int offset = releasedChild.getWidth();

        int left;
        if (drawerLayout.checkDrawerViewAbsoluteGravity(releasedChild, Gravity.LEFT)) {
            // A left drawer settles open at 0 when flung rightward, or when released still with
            // more than half shown; otherwise it settles at -width. For example, width 300,
            // velocity 0 and 0.6 shown gives 0.
            left = (xvel > 0f || (xvel == 0f && onScreen > 0.5f)) ? 0 : -offset;
        } else {
            int width = drawerLayout.getWidth();
            // A right drawer mirrors this: a leftward fling or more than half shown settles at
            // layoutWidth - width, and anything else settles at layoutWidth, just off-screen.
            left = (xvel < 0f || (xvel == 0f && onScreen > 0.5f)) ? (width - offset) : width;
        }

        // The top is kept, so settling moves the drawer only horizontally; invalidate keeps frames
        // coming while the helper animates.
        dragHelper.settleCapturedViewAt(left, releasedChild.getTop());
        drawerLayout.invalidate();
    }

    @Override
    public final void onEdgeTouched(int edgeFlags, int pointerId) {
        // Bit 1 of edgeFlags picks the left drawer; any other edge picks the right drawer.
        boolean isLeftEdge = (edgeFlags & 1) == 1;

        View toCapture = drawerLayout.findDrawerWithGravity(
                isLeftEdge ? Gravity.LEFT : Gravity.RIGHT);

        // A missing drawer or a nonzero lock mode ignores the edge touch instead of capturing.
        if (toCapture != null
                && drawerLayout.getDrawerLockMode(toCapture) == 0) {
            dragHelper.captureChildView(toCapture, pointerId);
        }
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // Non-drawer children report a range of 0, and a drawer's range is its full width.
        return DrawerLayout.isDrawerView(child) ? child.getWidth() : 0;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        if (drawerLayout.checkDrawerViewAbsoluteGravity(child, Gravity.LEFT)) {
            // A left drawer's left edge stays within [-width, 0]. For width 300, a left of 50
            // becomes 0 and -400 becomes -300.
            return Math.max(-child.getWidth(), Math.min(left, 0));
        } else {
            int width = drawerLayout.getWidth();
            // A right drawer's left edge stays within [layoutWidth - width, layoutWidth]. For a
            // layout 1080 wide and a drawer 300 wide, that is 780 to 1080.
            return Math.max(width - child.getWidth(), Math.min(left, width));
        }
    }

    @Override
    public final void peekDrawer() {
        // The peek runs 160 ms later on the layout's message queue, not at once.
        drawerLayout.postDelayed(peekRunnable, 160L);
    }
}
