/*
 * Declares queries for an element's minimum and maximum intrinsic width and height; the width
 * queries also take the layout direction.
 */
package unnamed;

public interface IntrinsicMeasurable {
    int getMaxIntrinsicHeight(DensityHolder density);

    int getMaxIntrinsicWidth(DensityHolder density, LayoutDirection layoutDirection);

    int getMinIntrinsicHeight(DensityHolder density);

    int getMinIntrinsicWidth(DensityHolder density, LayoutDirection layoutDirection);
}
