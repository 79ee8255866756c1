/*
 * Coordinator layout behavior that first lets the parent lay out the child, then records the
 * child's resulting top and left in a helper created on first use, and applies offsets measured
 * against those recorded values.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends ViewBehavior {
    public ActivityResultData offsetHelper;

    @Override
    public boolean layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        onLayoutChild(parent, child, layoutDirection);
        // The helper is created once, around the first child laid out, and reused on every later
        // layout pass.
        if (this.offsetHelper == null) {
            this.offsetHelper = new ActivityResultData(child);
        }
        View view = (View) this.offsetHelper.view;
        this.offsetHelper.top = view.getTop();
        this.offsetHelper.left = view.getLeft();

        ActivityResultData helper = this.offsetHelper;
        View view2 = (View) helper.view;
        // Top and left were recorded just above, so both offsets come out as zero: a recorded top
        // of 40 gives 0 - (40 - 40) = 0, leaving the view where layout put it.
        int y = 0 - (view2.getTop() - helper.top);
        WeakHashMap tracker = OverlayUtils.CACHE;
        view2.offsetTopAndBottom(y);
        view2.offsetLeftAndRight(0 - (view2.getLeft() - helper.left));

        return true;
    }

    public void onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.p(child, layoutDirection);
    }
}
