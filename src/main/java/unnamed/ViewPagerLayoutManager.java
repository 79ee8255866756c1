/*
 * Linear layout manager tied to a pager. D0 reserves extra layout space from the pager's page size
 * and offscreen page limit. W fills a node's item info with the view's position, placed by
 * orientation, and n0 returns false for every call.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerLayoutManager extends LinearLayoutManager {

    public final ViewPager2 viewPager;

    public ViewPagerLayoutManager(ViewPager2 viewPager2) {
        super(1);
        this.viewPager = viewPager2;
    }

    @Override
    public final void D0(LayoutState state, int[] iArr) {
        ViewPager2 viewPager2 = this.viewPager;
        int i = viewPager2.getOffscreenPageLimit();
        // A limit of -1 keeps the parent's extra-space rule.
        if (i == -1) {
            super.D0(state, iArr);
            return;
        }
        // Both array slots get the same amount; example: page size 1000 and limit 2 put 2000 in
        // each.
        int pageSize = viewPager2.getPageSize() * i;
        iArr[0] = pageSize;
        iArr[1] = pageSize;
    }

    @Override
    public final void V(ViewRecycler recycler, LayoutState state, NodeInfoCompat nodeInfoCompat) {
        super.V(recycler, state, nodeInfoCompat);
        this.viewPager.B.getClass();
    }

    @Override
    public final void W(ViewRecycler recycler, LayoutState state, View view, NodeInfoCompat nodeInfoCompat) {
        ViewPager2 viewPager2 = (ViewPager2) this.viewPager.B.f;
        // Orientation 1 puts the position in the row and 0 in the column; the other stays 0.
        int row = viewPager2.getOrientation() == 1 ? LayoutManagerSupport.positionOf(view) : 0;
        int column = viewPager2.getOrientation() == 0 ? LayoutManagerSupport.positionOf(view) : 0;
        nodeInfoCompat.setItemInfo(ResultCollector.obtain(row, 1, column, false, 1));
    }

    @Override
    public final boolean i0(ViewRecycler recycler, LayoutState state, int i, Bundle bundle) {
        this.viewPager.B.getClass();
        return super.i0(recycler, state, i, bundle);
    }

    @Override
    public final boolean n0(RecyclerView recyclerView, View view, Rect rect, boolean z, boolean z2) {
        return false;
    }
}
