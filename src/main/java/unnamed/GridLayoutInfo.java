/*
 * Adapts the grid presenter's current layout snapshot to the ListState interface, reading it again
 * from the presenter on every call. The index, count, emptiness and visible-count queries forward
 * to single fields or calls. getLastItemOnOrBeforeEndIndex instead estimates how many lines fit in
 * the viewport from the average line size of the laid-out items.
 */
package unnamed;

import java.util.List;

public final class GridLayoutInfo implements ListState {
    public final Presenter presenter;

    public GridLayoutInfo(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final int getFirstIndex() {
        return ((GridItemInfo) ListUtils.first(this.presenter.getLayoutInfo().items)).index;
    }

    @Override
    public final int getItemCount() {
        return this.presenter.getLayoutInfo().span;
    }

    /**
     * Returns 0 with no items, otherwise the viewport's main-axis size divided by the average line
     * size plus spacing, never less than 1. Example: vertical, heights 40 and 60 in row 0 and 50
     * in row 1, spacing 10: the lines measure 60 and 50, the average is 55, lineSize is 65, and a
     * 200 viewport gives 3.
     */
    @Override
    public final int getLastItemOnOrBeforeEndIndex() {
        Presenter presenter = this.presenter;
        if (presenter.getLayoutInfo().items.isEmpty()) {
            return 0;
        }
        LazyMeasuredItem layoutInfo = presenter.getLayoutInfo();
        LayoutOrientation layoutDirection = layoutInfo.layoutDirection;
        LayoutOrientation orientation = LayoutOrientation.Vertical;
        // Packed size holds width in the high 32 bits and height in the low 32 bits
        int viewportSize = (int) (layoutDirection == orientation ? layoutInfo.getPackedSize() & 0xffffffffL : layoutInfo.getPackedSize() >> 32);
        LazyMeasuredItem lineLayoutInfo = presenter.getLayoutInfo();
        List list = lineLayoutInfo.items;
        boolean vertical = lineLayoutInfo.layoutDirection == orientation;
        int lineSize = 0;
        if (!list.isEmpty()) {
            int index = 0;
            int totalSize = 0;
            int lineCount = 0;
            // Sum the largest main-axis size of each line, skipping items without a line
            while (index < list.size()) {
                GridItemInfo item = (GridItemInfo) list.get(index);
                // Lines are grouped by consecutive runs of equal row (vertical) or column, so a
                // line index that reappears later in the list counts as another line.
                int line = vertical ? item.row : item.column;
                if (line == -1) {
                    index++;
                    continue;
                }
                int maxSize = 0;
                for (; index < list.size(); index++) {
                    GridItemInfo lineItem = (GridItemInfo) list.get(index);
                    if ((vertical ? lineItem.row : lineItem.column) != line) {
                        break;
                    }
                    maxSize = Math.max(maxSize, (int) (vertical ? lineItem.size & 0xffffffffL : lineItem.size >> 32));
                }
                totalSize += maxSize;
                lineCount++;
            }
            lineSize = totalSize / lineCount + lineLayoutInfo.spacing;
        }
        if (lineSize != 0) {
            int visibleLines = viewportSize / lineSize;
            if (visibleLines >= 1) {
                return visibleLines;
            }
        }
        return 1;
    }

    @Override
    public final int getVisibleCount() {
        return this.presenter.getVisibleCount();
    }

    @Override
    public final boolean isEmpty() {
        return this.presenter.getLayoutInfo().items.isEmpty();
    }
}
