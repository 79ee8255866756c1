/*
 * Lays out all children in one box sized to its content. Children whose parent data is a
 * BoolWrapper with a true flag are measured first, and the last of them fixes the size reported in
 * the lookahead pass. All other children are then measured with the same constraints. Outside
 * lookahead the box takes the largest anchorX and the largest anchorY among all children, and that
 * size is published, packed into a long, through stateHolder.stateFlow. Intrinsic queries return
 * the largest child value, or 0 when there are no children.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicyImpl implements Alignment3 {
    /**
     * Receives the measured size after every measure pass that is not a lookahead pass.
     */
    public final ForwardingProvider stateHolder;

    public MeasurePolicyImpl(ForwardingProvider stateHolder) {
        this.stateHolder = stateHolder;
    }

    /**
     * Largest child max intrinsic width at the given height; 0 for an empty list.
     */
    @Override
    public final int maxIntrinsicWidth(MeasureScope measureScope, List list, int height) {
        Integer max;
        if (list.isEmpty()) {
            max = null;
        } else {
            max = ((Measurable) list.get(0)).maxIntrinsicWidth(height);
            int lastIndex = list.size() - 1;
            for (int index = 1; index <= lastIndex; index++) {
                Integer value = ((Measurable) list.get(index)).maxIntrinsicWidth(height);
                if (value.compareTo(max) > 0) {
                    max = value;
                }
            }
        }
        return max != null ? max : 0;
    }

    @Override
    public final MeasureResult measure(MeasureResultScope measureResultScope, List list, long constraints) {
        int width;
        int height;
        int size = list.size();
        LayoutAnimator[] placeables = new LayoutAnimator[size];
        int size2 = list.size();
        long lookaheadSize = 0;
        // Children flagged through their parent data are measured first; the last one gives the lookahead size
        for (int index = 0; index < size2; index++) {
            Measurable measurable = (Measurable) list.get(index);
            Object parentData = measurable.getParentData();
            BoolWrapper layoutModifierCo = parentData instanceof BoolWrapper ? (BoolWrapper) parentData : null;
            if (layoutModifierCo != null) {
                if ((Boolean) layoutModifierCo.flag.getValue()) {
                    LayoutAnimator placeable = measurable.measure(constraints);
                    // Packs anchorX into the high 32 bits and anchorY into the low 32 bits:
                    // anchorX 200 and anchorY 100 give 200 << 32 | 100, from which >> 32 recovers
                    // 200 and the low mask recovers 100. A later flagged child overwrites an
                    // earlier one.
                    long rawValue = ((long) placeable.anchorX) << 32;
                    long rawValue2 = ((long) placeable.anchorY) & 4294967295L;
                    placeables[index] = placeable;
                    lookaheadSize = (rawValue2 & 4294967295L) | (rawValue & -4294967296L);
                }
            }
        }
        int size3 = list.size();
        for (int index = 0; index < size3; index++) {
            Measurable measurable2 = (Measurable) list.get(index);
            // Skips children measured in the first pass, so each child is measured exactly once.
            if (placeables[index] == null) {
                placeables[index] = measurable2.measure(constraints);
            }
        }
        if (measureResultScope.isLookingAhead()) {
            // Lookahead width comes only from the last flagged child; with none flagged
            // lookaheadSize stays 0 and the width is 0.
            width = (int) (lookaheadSize >> 32);
        } else {
            // Scans for the child with the largest anchorX; ties keep the earlier child, and an
            // empty list leaves widest null and the width 0.
            LayoutAnimator widest = null;
            if (size != 0) {
                widest = placeables[0];
                int maxWidth = widest != null ? widest.anchorX : 0;
                for (int index = 1; index < size; index++) {
                    LayoutAnimator candidate = placeables[index];
                    int candidateWidth = candidate != null ? candidate.anchorX : 0;
                    if (maxWidth < candidateWidth) {
                        widest = candidate;
                        maxWidth = candidateWidth;
                    }
                }
            }
            width = widest != null ? widest.anchorX : 0;
        }
        if (measureResultScope.isLookingAhead()) {
            // Keeping the low 32 bits and casting back to int restores the original anchorY,
            // negative values included.
            height = (int) (lookaheadSize & 4294967295L);
        } else {
            LayoutAnimator tallest = null;
            if (size != 0) {
                tallest = placeables[0];
                int maxHeight = tallest != null ? tallest.anchorY : 0;
                for (int index = 1; index < size; index++) {
                    LayoutAnimator candidate = placeables[index];
                    int candidateHeight = candidate != null ? candidate.anchorY : 0;
                    if (maxHeight < candidateHeight) {
                        tallest = candidate;
                        maxHeight = candidateHeight;
                    }
                }
            }
            height = tallest != null ? tallest.anchorY : 0;
        }
        if (!measureResultScope.isLookingAhead()) {
            // Publishes the size only outside lookahead, packed the same way as lookaheadSize, so
            // lookahead passes never overwrite the measured size.
            this.stateHolder.stateFlow.setValue(new Floats((((long) width) << 32) | (((long) height) & 4294967295L)));
        }
        // By now every slot of placeables is filled; the array goes to layout through
        // MeasureLambda together with the final width and height.
        MeasureLambda lambda = new MeasureLambda(placeables, this, width, height);
        return measureResultScope.layout(width, height, EmptyLayout.INSTANCE, lambda);
    }

    @Override
    public final int maxIntrinsicHeight(MeasureScope measureScope, List list, int width) {
        Integer max;
        if (list.isEmpty()) {
            max = null;
        } else {
            max = ((Measurable) list.get(0)).maxIntrinsicHeight(width);
            int lastIndex = list.size() - 1;
            for (int index = 1; index <= lastIndex; index++) {
                Integer value = ((Measurable) list.get(index)).maxIntrinsicHeight(width);
                if (value.compareTo(max) > 0) {
                    max = value;
                }
            }
        }
        return max != null ? max : 0;
    }

    /**
     * Like the other intrinsics this takes the largest child value, so even the minimum width is
     * the widest child's minimum.
     */
    @Override
    public final int minIntrinsicWidth(MeasureScope measureScope, List list, int height) {
        Integer max;
        if (list.isEmpty()) {
            max = null;
        } else {
            max = ((Measurable) list.get(0)).minIntrinsicWidth(height);
            int lastIndex = list.size() - 1;
            for (int index = 1; index <= lastIndex; index++) {
                Integer value = ((Measurable) list.get(index)).minIntrinsicWidth(height);
                if (value.compareTo(max) > 0) {
                    max = value;
                }
            }
        }
        return max != null ? max : 0;
    }

    @Override
    public final int minIntrinsicHeight(MeasureScope measureScope, List list, int width) {
        Integer max;
        if (list.isEmpty()) {
            max = null;
        } else {
            max = ((Measurable) list.get(0)).minIntrinsicHeight(width);
            int lastIndex = list.size() - 1;
            for (int index = 1; index <= lastIndex; index++) {
                Integer value = ((Measurable) list.get(index)).minIntrinsicHeight(width);
                if (value.compareTo(max) > 0) {
                    max = value;
                }
            }
        }
        return max != null ? max : 0;
    }
}
