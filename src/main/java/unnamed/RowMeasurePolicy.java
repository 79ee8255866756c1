/*
 * Measures and places children in a horizontal row. measure splits the packed constraints and
 * hands them to RowMeasure.measureRow, together with this policy and the arrangement's spacing
 * rounded to pixels. layoutRow produces a layout whose RowPlacer positions the measured children.
 * The four intrinsic methods size the row from the children's own intrinsics. Children with weight
 * 0 use their own size, children with positive weight share leftover width in proportion to
 * weight, and negative weights are ignored.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements Alignment3, LayoutPolicy {
    public final Arrangeable horizontalArrangement;
    public final HorizontalAlignment verticalAlignment;

    public RowMeasurePolicy(Arrangeable arrangeable, HorizontalAlignment horizontalAlignment) {
        this.horizontalArrangement = arrangeable;
        this.verticalAlignment = horizontalAlignment;
    }

    @Override
    public final int anchorXOf(LayoutAnimator layoutAnimator) {
        return layoutAnimator.anchorX;
    }

    @Override
    public final int anchorYOf(LayoutAnimator layoutAnimator) {
        return layoutAnimator.anchorY;
    }

    @Override
    public final long packConstraints(boolean z, int i, int i2, int i3) {
        if (!z) {
            return ConstraintFactory.create(i, i2, 0, i3);
        }
        return PointEditorComposables.packSizesReversed(i, i2, 0, i3);
    }

    @Override
    public final void placeChildren(int i, int[] iArr, int[] iArr2, MeasureResultScope measureResultScope) {
        // The arrangement receives the total size i, the child sizes iArr, the output array iArr2
        // and the scope's layout direction.
        this.horizontalArrangement.arrange(measureResultScope, i, iArr, measureResultScope.getLayoutDirection(), iArr2);
    }

    @Override
    public final MeasureResult measure(MeasureResultScope measureResultScope, List list, long j) {
        // A fresh LayoutAnimator array sized to the children is passed, along with the full range
        // 0 to list.size().
        return RowMeasure.measureRow(this, Constraints.minWidth(j), Constraints.maxWidth(j), Constraints.minHeight(j), Constraints.maxHeight(j), measureResultScope.roundToPx(this.horizontalArrangement.spacing()), measureResultScope, list, new LayoutAnimator[list.size()], 0, list.size(), null, 0);
    }

    @Override
    public final MeasureResult layoutRow(LayoutAnimator[] layoutAnimatorArr, MeasureResultScope measureResultScope, int[] iArr, int i, int i2, int[] iArr2, int i3, int i4, int i5) {
        // Only i and i2 are used, as the layout's width and height. The other size arguments are
        // not read here.
        return measureResultScope.layout(i, i2, EmptyLayout.EMPTY, new RowPlacer(layoutAnimatorArr, this, i2, iArr));
    }

    /**
     * Returns the tallest child's max intrinsic height. Unweighted children are measured first at
     * their own capped width, then weighted children are measured at their share of what is left.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List list, int width) {
        int spacing = scope.roundToPx(this.horizontalArrangement.spacing());
        // An empty row has no gaps, so every intrinsic method returns 0 for it.
        if (list.isEmpty()) {
            return 0;
        }
        // Gaps between children are charged first and capped at width. Each unweighted child is
        // then capped at what is left, so usedWidth never exceeds width.
        int usedWidth = Math.min((list.size() - 1) * spacing, width);
        int size = list.size();
        int crossSize = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(index);
            float weight = WeightReader.getWeight(WeightReader.getParentData(child));
            if (weight == 0.0f) {
                // An unbounded width stays unbounded instead of having usedWidth subtracted from
                // Integer.MAX_VALUE.
                int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedWidth;
                int childWidth = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedWidth += childWidth;
                crossSize = Math.max(crossSize, child.maxIntrinsicHeight(childWidth));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        // Width available to one unit of weight
        int weightUnitSpace;
        // With no weighted children the unit is never used. With unbounded width, each weighted
        // child is measured unbounded.
        if (totalWeight == 0.0f) {
            weightUnitSpace = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            // Example: width 300, spacing 10, one unweighted child of max width 100, and weights 1
            // and 2. usedWidth goes from 20 to 120, and the leftover 180 over total weight 3 gives
            // 60, so the weighted children are measured at widths 60 and 120.
            weightUnitSpace = Math.round(Math.max(width - usedWidth, 0) / totalWeight);
        }
        int size2 = list.size();
        for (int index = 0; index < size2; index++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(index);
            float weight = WeightReader.getWeight(WeightReader.getParentData(child));
            if (weight > 0.0f) {
                crossSize = Math.max(crossSize, child.maxIntrinsicHeight(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
        int spacing = scope.roundToPx(this.horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int weightUnitSize = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0f;
        // Each weighted child needs width/weight per unit of weight. The row takes the largest
        // such unit, so every weighted child gets at least its intrinsic width.
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(index);
            float weight = WeightReader.getWeight(WeightReader.getParentData(child));
            int childWidth = child.maxIntrinsicWidth(height);
            if (weight == 0.0f) {
                fixedSpace += childWidth;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                weightUnitSize = Math.max(weightUnitSize, Math.round(childWidth / weight));
            }
        }
        // Example: one unweighted child of width 50, weighted children of 40 at weight 1 and 100
        // at weight 2, spacing 10. The unit is max(40, 50) = 50, content is 50·3 + 50 = 200, and
        // the two gaps bring the result to 220.
        int contentWidth = Math.round(weightUnitSize * totalWeight) + fixedSpace;
        return (list.size() - 1) * spacing + contentWidth;
    }

    /**
     * Uses the same two-pass split as maxIntrinsicHeight, but measures minimum intrinsic heights.
     * Unweighted children still take their max intrinsic width.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List list, int width) {
        int spacing = scope.roundToPx(this.horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int usedWidth = Math.min((list.size() - 1) * spacing, width);
        int size = list.size();
        int crossSize = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(index);
            float weight = WeightReader.getWeight(WeightReader.getParentData(child));
            if (weight == 0.0f) {
                int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedWidth;
                int childWidth = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedWidth += childWidth;
                crossSize = Math.max(crossSize, child.minIntrinsicHeight(childWidth));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        // Width available to one unit of weight
        int weightUnitSpace;
        if (totalWeight == 0.0f) {
            weightUnitSpace = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            weightUnitSpace = Math.round(Math.max(width - usedWidth, 0) / totalWeight);
        }
        int size2 = list.size();
        for (int index = 0; index < size2; index++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(index);
            float weight = WeightReader.getWeight(WeightReader.getParentData(child));
            if (weight > 0.0f) {
                crossSize = Math.max(crossSize, child.minIntrinsicHeight(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    /**
     * Works like maxIntrinsicWidth, but built from each child's minimum intrinsic width.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
        int spacing = scope.roundToPx(this.horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int weightUnitSize = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(index);
            float weight = WeightReader.getWeight(WeightReader.getParentData(child));
            int childWidth = child.minIntrinsicWidth(height);
            if (weight == 0.0f) {
                fixedSpace += childWidth;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                weightUnitSize = Math.max(weightUnitSize, Math.round(childWidth / weight));
            }
        }
        int contentWidth = Math.round(weightUnitSize * totalWeight) + fixedSpace;
        return (list.size() - 1) * spacing + contentWidth;
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RowMeasurePolicy)) {
                return false;
            }
            RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy) obj;
            if (!this.horizontalArrangement.equals(rowMeasurePolicy.horizontalArrangement) || !Intrinsics.areEqual(this.verticalAlignment, rowMeasurePolicy.verticalAlignment)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.verticalAlignment.bias) + (this.horizontalArrangement.hashCode() * 31);
    }
}
