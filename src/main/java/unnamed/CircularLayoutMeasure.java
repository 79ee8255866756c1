/*
 * Places pre-measured children for a layout. An optional header goes at the origin, the list items
 * are spaced around a circle centred in the maximum constraint size, and an optional footer is
 * centred in the full size. All inputs are captured at construction and read each time invoke runs
 * with a placement scope.
 */
package unnamed;

import java.util.ArrayList;

public final class CircularLayoutMeasure implements Callback1 {
    public final MeasuredItem header;
    public final ArrayList items;
    public final MeasuredItem footer;
    public final long sizeConstraints;
    public final float radius;
    public final float angleStep;

    public CircularLayoutMeasure(MeasuredItem header, ArrayList items, MeasuredItem footer,
                                  long sizeConstraints, float radius, float angleStep) {
        this.header = header;
        this.items = items;
        this.footer = footer;
        this.sizeConstraints = sizeConstraints;
        this.radius = radius;
        this.angleStep = angleStep;
    }

    @Override
    public final Object invoke(Object arg) {
        PlaceScope scope = (PlaceScope) arg;
        MeasuredItem headerItem = this.header;
        if (headerItem != null)
            PlaceScope.place(scope, headerItem, 0, 0);

        int itemIndex = 0;
        int count = items.size();
        while (itemIndex < count) {
            MeasuredItem item = (MeasuredItem) items.get(itemIndex);

            int xCenter = ConstraintsUtil.maxWidth(sizeConstraints) / 2 - item.width / 2;
            int yCenter = ConstraintsUtil.maxHeight(sizeConstraints) / 2 - item.height / 2;

            double radiusLocal = radius;
            // Subtracting π/2 puts index 0 at the top of the circle, and each next item moves on
            // by angleStep radians. Example: max width 400, item width 40 and radius 100 give
            // xCenter 180. For index 0 the angle is -π/2, so x = 180 and y = yCenter - 100.
            double angleRadius = angleStep * itemIndex - Math.PI / 2;

            double x = Math.cos(angleRadius) * radiusLocal + xCenter;
            double y = Math.sin(angleRadius) * radiusLocal + yCenter;

            PlaceScope.place(scope, item,
                    MathUtil.roundToInt(x),
                    MathUtil.roundToInt(y));
            itemIndex++;
        }

        MeasuredItem footerItem = this.footer;
        if (footerItem != null) {
            int xCenter = (ConstraintsUtil.fullWidth(sizeConstraints) - footerItem.width) / 2;
            int yCenter = (ConstraintsUtil.fullHeight(sizeConstraints) - footerItem.height) / 2;
            PlaceScope.place(scope, footerItem, xCenter, yCenter);
        }

        return Unit2.INSTANCE;
    }
}
