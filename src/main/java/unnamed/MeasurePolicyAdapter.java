/*
 * A measure policy with two modes, chosen by kind. Kind 0 sets the host's layout direction and
 * returns an empty zero-size layout. Any other kind places unmarked children at rectangles from a
 * supplier and measures children marked with LayoutIdMarker as inline contents. The result fills
 * the incoming constraints and hands both groups to one PlacementLayout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MeasurePolicyAdapter implements Alignment3 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public MeasurePolicyAdapter(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final MeasureResult measure(MeasureResultScope measureScope, List measurables, long constraints) {
        switch (kind) {
            case 0: {
                ((ViewHost) first).setParentLayoutDirection((LayoutDirection) second);
                EmptyLayout emptyLayout = EmptyLayout.INSTANCE;
                return measureScope.layout(0, 0, emptyLayout, CompositionKind.EMPTY);
            }
        }
        // Children without a LayoutIdMarker are collected here, in input order, for rectangle
        // placement.
        ArrayList measurables2 = new ArrayList();
        Iterator iterator = measurables.iterator();
        while (true) {
            boolean hasNext = true;
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (((Measurable) next).getParentData() instanceof LayoutIdMarker) {
                hasNext = false;
            }
            if (hasNext) {
                measurables2.add(next);
            }
        }
        // Entry i of the rectangle list pairs with the i-th unmarked child. A null entry still
        // advances index, so later pairs stay aligned, and the list must not be longer than the
        // unmarked children. A null list leaves placementContents null.
        List list = (List) ((ValueProducer) second).invoke();
        ArrayList placementContents = null;
        if (list != null) {
            placementContents = new ArrayList();
            int index = 0;
            for (Object obj : list) {
                // Example: left 10.4, top 20.6, right 110.9 and bottom 70 measure with width
                // floor(100.5)=100 and height floor(49.4)=49. The position packs 10 in the high 32
                // bits and 21 in the low bits; the mask stops a negative top from filling the high
                // bits.
                LatLongPair pair = obj != null ? new LatLongPair(((Measurable) measurables2.get(index)).measure(ConstraintFactory.create(
                        0, (int) Math.floor(((Rect2) obj).right - ((Rect2) obj).left), 0, (int) Math.floor(((Rect2) obj).bottom - ((Rect2) obj).top), 5)), new PackedValue(((long) Math.round(((Rect2) obj).left) << 32) | (Math.round(((Rect2) obj).top) & 0xFFFFFFFFL))) : null;
                index++;
                if (pair != null) {
                    placementContents.add(pair);
                }
            }
        }
        ArrayList measurables3 = new ArrayList();
        Iterator iterator2 = measurables.iterator();
        while (true) {
            boolean hasNext = true;
            if (!iterator2.hasNext()) {
                break;
            }
            Object next = iterator2.next();
            if (!(((Measurable) next).getParentData() instanceof LayoutIdMarker)) {
                hasNext = false;
            }
            if (hasNext) {
                measurables3.add(next);
            }
        }
        ArrayList measureLayout = InlineTextKt.measureInlineContents(measurables3, (ValueProducer) first);
        return measureScope.layout(Constraints.width(constraints), Constraints.height(constraints), EmptyLayout.INSTANCE, new PlacementLayout(placementContents, measureLayout, (byte) 20));
    }
}
