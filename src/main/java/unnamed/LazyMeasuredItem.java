/*
 * Wraps a measured Mappable together with the list layout state it was measured with, forwarding
 * size, alignment lines, rulers and dispose to that delegate. copyWithOffset tries to reuse the
 * measurement after a small scroll. It checks that the shifted index stays in range and that the
 * shift fits inside the room the first and last items leave. It then moves every scrollable item's
 * packed position by the delta in place and returns a new wrapper sharing the same items list. A
 * null result means the shift can't be applied this way.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class LazyMeasuredItem implements Mappable {
    public final int afterContentOffset;
    public final int beforeContentOffset;
    public final LazyListConfig config;
    public final float mainAxisSize;
    public final CoroutineScope2 alignment;
    public final DensityHolder crossAxisAlignment;
    public final int crossAxisSize;
    public final boolean canScroll;
    public final UnaryFunction afterContentPadding;
    public final UnaryFunction beforeContentPadding;
    public final Mappable delegate;
    public final Orientation layoutDirection;
    public final int placeholderCount;
    public final float spacing;
    public final int span;
    public final boolean reverseLayout;
    public final int index;
    public final int lane;
    public final List items;

    public LazyMeasuredItem(LazyListConfig config,
                            int index,
                            boolean canScroll,
                            float mainAxisSize,
                            Mappable delegate,
                            float spacing,
                            boolean reverseLayout,
                            CoroutineScope2 alignment,
                            DensityHolder crossAxisAlignment,
                            int crossAxisSize,
                            UnaryFunction beforeContentPadding,
                            UnaryFunction afterContentPadding,
                            List items,
                            int beforeContentOffset,
                            int afterContentOffset,
                            int span,
                            Orientation layoutDirection,
                            int placeholderCount,
                            int lane) {
        this.config = config;
        this.index = index;
        this.canScroll = canScroll;
        this.mainAxisSize = mainAxisSize;
        this.delegate = delegate;
        this.spacing = spacing;
        this.reverseLayout = reverseLayout;
        this.alignment = alignment;
        this.crossAxisAlignment = crossAxisAlignment;
        this.crossAxisSize = crossAxisSize;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.items = items;
        this.beforeContentOffset = beforeContentOffset;
        this.afterContentOffset = afterContentOffset;
        this.span = span;
        this.layoutDirection = layoutDirection;
        this.placeholderCount = placeholderCount;
        this.lane = lane;
    }

    @Override
    public final void dispose() {
        this.delegate.dispose();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final UnaryFunction getRulers() {
        return this.delegate.getRulers();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    /**
     * Returns null when layout is reversed, there are no items, config is null, index minus offset
     * falls outside [0, itemCount), or the first or last item is non-scrollable. Otherwise the
     * items are mutated in place, so this instance sees the shifted positions too.
     */
    public final LazyMeasuredItem copyWithOffset(int offset, boolean settleEndOfLayout) {
        if (this.reverseLayout) {
            return null;
        }

        List items = this.items;

        if (items.isEmpty()) {
            return null;
        }

        LazyListConfig config = this.config;

        if (config == null) {
            return null;
        }

        int viewportSize = config.itemCount;

        // For example, index 5 with offset 2 gives 2, which is accepted when itemCount is above 2.
        int translatedIndex = this.index - offset;

        if (translatedIndex < 0 || translatedIndex >= viewportSize) {
            return null;
        }

        LazyItem firstItem = (LazyItem) ListUtils.first(items);
        LazyItem lastItem = (LazyItem) ListUtils.last(items);

        if (firstItem.nonScrollable || lastItem.nonScrollable) {
            return null;
        }

        int afterContentOffset = this.afterContentOffset;
        int beforeContentOffset = this.beforeContentOffset;

        Orientation layoutDirection = this.layoutDirection;

        // For a negative offset, the room is the smaller of each end item's main-axis offset plus
        // its size with spacing, minus the matching content offset. With the first item at 20,
        // size 30 and before offset 0, that is 50; with the last at 200, size 30 and after offset
        // 100, it is 130. The room is 50, so offset -40 passes and -50 returns null.
        if (offset < 0) {
            int overscroll =
                    (Math.min(
                            CrashReporter2.getMainAxisOffset(firstItem, layoutDirection) + firstItem.mainAxisSizeWithSpacing - beforeContentOffset,
                            CrashReporter2.getMainAxisOffset(lastItem, layoutDirection) + lastItem.mainAxisSizeWithSpacing - afterContentOffset));

            if (overscroll <= -offset) return null;

        } else {
            // For zero or positive offsets, the room is the smaller of each content offset minus
            // its end item's main-axis offset. It must strictly exceed the offset, so even an
            // offset of 0 needs positive room.
            int overscroll = (Math.min(
                    beforeContentOffset - CrashReporter2.getMainAxisOffset(firstItem, layoutDirection),
                    afterContentOffset - CrashReporter2.getMainAxisOffset(lastItem, layoutDirection)));

            if (overscroll <= offset) return null;
        }

        int itemsCount = items.size();
        for (int index = 0; index < itemsCount; index++) {
            LazyItem entry = (LazyItem) items.get(index);
            entry.getClass();

            if (!entry.nonScrollable) {
                // Add the delta to the main-axis half of the packed offset.
                long positionComponents = entry.offset;
                int mainAxisOffset = CrashReporter2.getMainAxisOffset(entry, layoutDirection);
                // Example: with 5 in the high half and 10 in the low half, offset 3 first gives
                // low 13. If the main-axis reading still shows the old value, the main axis lives
                // in the high half, and the value is rebuilt from the original as high 8, low 10.
                entry.offset = ((long) (int) (positionComponents >> 32)) << 32 |
                        (((int) (positionComponents & 0xFFFFFFFFL)) + offset) & 0xFFFFFFFFL;
                if (offset != 0 && CrashReporter2.getMainAxisOffset(entry, layoutDirection) == mainAxisOffset) {
                    // The main axis is the high half, so shift that instead.
                    entry.offset = ((long) (((int) (positionComponents >> 32)) + offset)) << 32 |
                            (positionComponents & 0xFFFFFFFFL);
                }

                // Each placeable's animation is updated after the move, keyed by the entry's key.
                if (settleEndOfLayout) {
                    int placeableElementsCount = entry.placeables.size();
                    for (int placeableIndex = 0; placeableIndex < placeableElementsCount; placeableIndex++) {
                        entry.animations.update(placeableIndex, entry.key);
                    }
                }
            }
        }

        // A positive offset marks the result as scrollable even if this instance was not.
        boolean newCanScrollForward = this.canScroll || (offset > 0);

        float mainAxisSize = (float) offset;

        return new LazyMeasuredItem(config,
                translatedIndex,
                newCanScrollForward,
                mainAxisSize,
                delegate,
                spacing,
                reverseLayout,
                alignment,
                crossAxisAlignment,
                crossAxisSize,
                beforeContentPadding,
                afterContentPadding,
                items,
                beforeContentOffset,
                afterContentOffset,
                span,
                layoutDirection,
                placeholderCount,
                lane);
    }

    public final long getPackedSize() {
        Mappable delegate = this.delegate;
        // Width sits in the high 32 bits and height in the low 32; width 100 and height 40 give
        // (100 << 32) | 40.
        return ((long) delegate.getWidth() << 32) | (delegate.getHeight() & 0xFFFFFFFFL);
    }
}
