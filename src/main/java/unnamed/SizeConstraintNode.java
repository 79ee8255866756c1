/*
 * A layout modifier node that bounds its child between optional minimum and maximum widths and
 * heights, where NaN means a bound is not set. computeConstraints turns the four float bounds into
 * pixel constraints. measure either merges them with the incoming constraints through
 * enforceConstraints or, with enforceIncoming false, fills each unset bound from the incoming
 * side. The four intrinsic methods use the same pixel constraints to short-circuit fixed sizes and
 * to clamp the child's answers.
 */
package unnamed;

public final class SizeConstraintNode extends ModifierNode implements LayoutModifier {

    /**
     * Chooses between the two merge rules in measure, and decides whether intrinsic calls clamp
     * their cross-axis argument.
     */
    public boolean enforceIncoming;
    public float maxHeight;
    public float maxWidth;
    public float minHeight;
    public float minWidth;

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        long constraints = computeConstraints(scope);
        // A fixed height answers at once without asking the child.
        if (ConstraintValues.hasFixedHeight(constraints)) {
            return ConstraintValues.getMaxHeight(constraints);
        }
        boolean enforce = enforceIncoming;
        // Only when not enforcing incoming constraints is the given size clamped with
        // constrainWidth before the child sees it. The child's answer is always clamped to the
        // node's height range.
        int input = !enforce ? ConstraintFactory.constrainWidth(height, constraints) : height;
        int measured = measurable.minIntrinsicHeight(input);
        return ConstraintFactory.constrainHeight(measured, constraints);
    }

    @Override
    public final MeasureResult measure(MeasureResultScope receiver, Measurable measurable, long incoming) {
        long base = computeConstraints(receiver);
        long constraints;
        boolean enforce = enforceIncoming;
        if (enforce) {
            constraints = ConstraintFactory.enforceConstraints(incoming, base);
        } else {
            // Unspecified bounds fall back to the incoming constraints, clamped to the node's own
            int minWidthValue;
            // A set minimum comes from base. An unset one takes the incoming minimum but never
            // exceeds the node's maximum, so with maxWidth at 100px and an incoming minimum of 150
            // the result is 100.
            if (!Float.isNaN(minWidth)) {
                minWidthValue = ConstraintValues.getMinWidth(base);
            } else {
                minWidthValue = ConstraintValues.getMinWidth(incoming);
                int baseMaxWidth = ConstraintValues.getMaxWidth(base);
                if (minWidthValue > baseMaxWidth) {
                    minWidthValue = baseMaxWidth;
                }
            }

            int maxWidthValue;
            // Likewise, an unset maximum takes the incoming value but never falls below the node's
            // minimum.
            if (!Float.isNaN(maxWidth)) {
                maxWidthValue = ConstraintValues.getMaxWidth(base);
            } else {
                maxWidthValue = ConstraintValues.getMaxWidth(incoming);
                int baseMinWidth = ConstraintValues.getMinWidth(base);
                if (maxWidthValue < baseMinWidth) {
                    maxWidthValue = baseMinWidth;
                }
            }

            int minHeightValue;
            // Heights follow the same two rules as widths.
            if (!Float.isNaN(minHeight)) {
                minHeightValue = ConstraintValues.getMinHeight(base);
            } else {
                minHeightValue = ConstraintValues.getMinHeight(incoming);
                int baseMaxHeight = ConstraintValues.getMaxHeight(base);
                if (minHeightValue > baseMaxHeight) {
                    minHeightValue = baseMaxHeight;
                }
            }

            int maxHeightValue;
            if (!Float.isNaN(maxHeight)) {
                maxHeightValue = ConstraintValues.getMaxHeight(base);
            } else {
                maxHeightValue = ConstraintValues.getMaxHeight(incoming);
                int baseMinHeight = ConstraintValues.getMinHeight(base);
                if (maxHeightValue < baseMinHeight) {
                    maxHeightValue = baseMinHeight;
                }
            }

            constraints = ConstraintFactory.create(
                    minWidthValue,
                    maxWidthValue,
                    minHeightValue,
                    maxHeightValue
            );
        }

        // The child is measured once with the merged constraints, and this node takes the child's
        // anchorX and anchorY as its own size.
        LayoutAnimator placeable = measurable.measure(constraints);

        int width = placeable.anchorX;
        int height = placeable.anchorY;
        // Placement is left to the callback, which holds the measured child.
        LayoutClickHandler callback = new LayoutClickHandler(placeable, (byte) 11);
        return receiver.layout(width, height, EmptyLayout.EMPTY_ALIGNMENTS, callback);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        long constraints = computeConstraints(scope);
        // Same shortcut as minIntrinsicHeight, but on the width axis with the height argument
        // clamped by constrainHeight.
        if (ConstraintValues.hasFixedWidth(constraints)) {
            return ConstraintValues.getMaxWidth(constraints);
        }
        boolean enforce = enforceIncoming;
        int input = !enforce ? ConstraintFactory.constrainHeight(height, constraints) : height;
        int measured = measurable.maxIntrinsicWidth(input);
        return ConstraintFactory.constrainWidth(measured, constraints);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        long constraints = computeConstraints(scope);
        if (ConstraintValues.hasFixedWidth(constraints)) {
            return ConstraintValues.getMaxWidth(constraints);
        }
        boolean enforce = enforceIncoming;
        int input = !enforce ? ConstraintFactory.constrainHeight(height, constraints) : height;
        int measured = measurable.minIntrinsicWidth(input);
        return ConstraintFactory.constrainWidth(measured, constraints);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        long constraints = computeConstraints(scope);
        if (ConstraintValues.hasFixedHeight(constraints)) {
            return ConstraintValues.getMaxHeight(constraints);
        }
        boolean enforce = enforceIncoming;
        int input = !enforce ? ConstraintFactory.constrainWidth(height, constraints) : height;
        int measured = measurable.maxIntrinsicHeight(input);
        return ConstraintFactory.constrainHeight(measured, constraints);
    }

    public final long computeConstraints(MeasureResultScope scope) {
        int max;
        // A NaN maximum becomes Integer.MAX_VALUE, meaning no limit; a set one is rounded to
        // pixels and floored at 0.
        boolean nanW = Float.isNaN(maxWidth);
        if (!nanW) {
            max = scope.roundToPx(maxWidth);
            if (max < 0) max = 0;
        } else {
            max = Integer.MAX_VALUE;
        }

        int max1;
        boolean nanH = Float.isNaN(maxHeight);
        if (!nanH) {
            max1 = scope.roundToPx(maxHeight);
            if (max1 < 0) max1 = 0;
        } else {
            max1 = Integer.MAX_VALUE;
        }

        int min;
        boolean nanMinW = Float.isNaN(minWidth);
        if (!nanMinW) {
            // A set minimum is floored at 0 and capped at the maximum, and if it ends up at
            // MAX_VALUE it drops to 0 instead. With minWidth at 120px and maxWidth at 80px the
            // minimum becomes 80. With maxWidth unset and a minWidth that rounds to MAX_VALUE, it
            // becomes 0.
            min = scope.roundToPx(minWidth);
            if (min < 0) min = 0;
            if (min > max) min = max;
            if (min == Integer.MAX_VALUE) min = 0;
        } else {
            min = 0;
        }

        int min1;
        boolean nanMinH = Float.isNaN(minHeight);
        if (!nanMinH) {
            min1 = scope.roundToPx(minHeight);
            if (min1 < 0) min1 = 0;
            if (min1 > max1) min1 = max1;
            if (min1 == Integer.MAX_VALUE) min1 = 0;
        } else {
            min1 = 0;
        }

        return ConstraintFactory.create(min, max, min1, max1);
    }
}
