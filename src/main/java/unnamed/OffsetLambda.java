/*
 * Placement callback for a scrollable child, with a horizontal form (variant 0) and a vertical
 * form (any other variant). Each form reads the child's extent along the scroll axis and lets the
 * node place it using the current state size and layout direction. It then places the child
 * shifted back by the scroll offset.
 */
package unnamed;

public final class OffsetLambda implements OneArgFunction {
    public final byte variant;
    public final ProductQueryClient node;
    public final int index;
    public final LayoutAnimator placeable;
    public final MeasureResultScope scope;

    public OffsetLambda(ProductQueryClient productQueryClient, int i, LayoutAnimator layoutAnimator, MeasureResultScope measureResultScope, byte variant) {
        this.variant = variant;
        this.node = productQueryClient;
        this.index = i;
        this.placeable = layoutAnimator;
        this.scope = measureResultScope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Placement placement = (Placement) obj;
                int width = this.placeable.width;
                ProductQueryClient productQueryClient = this.node;
                long size = productQueryClient.state.current().size;
                LayoutDir layoutDirection = this.scope.getLayoutDirection();
                productQueryClient.placeChild(placement, this.index, width, size, layoutDirection);
                // Negating the offset moves content opposite to the scroll: an offset of 30 places
                // the child at x = -30.
                Placement.placeRelative(placement, this.placeable, -productQueryClient.scrollState.offset.getValue(), 0);
                return Unit2.INSTANCE;
            }
            default: {
                Placement placement2 = (Placement) obj;
                int height = this.placeable.height;
                ProductQueryClient productQueryClient2 = this.node;
                long size2 = productQueryClient2.state.current().size;
                LayoutDir layoutDirection2 = this.scope.getLayoutDirection();
                productQueryClient2.placeChild(placement2, this.index, height, size2, layoutDirection2);
                // Same shift on the vertical axis, using height instead of width.
                Placement.placeRelative(placement2, this.placeable, 0, -productQueryClient2.scrollState.offset.getValue());
                return Unit2.INSTANCE;
            }
        }
    }
}
