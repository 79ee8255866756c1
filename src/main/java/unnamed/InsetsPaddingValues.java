/*
 * Turns an insets source into padding values. Each side is read from the source using the stored
 * density and converted to dp by that same density; left and right also take a layout direction.
 * Nothing is cached, so every call reflects what the source reports at that moment.
 */
package unnamed;

public final class InsetsPaddingValues implements PaddingProvider {
    public final InsetsSource insets;
    public final DensityScale density;

    public InsetsPaddingValues(InsetsSource insetsSource, DensityScale densityScale) {
        this.insets = insetsSource;
        this.density = densityScale;
    }

    @Override
    public final float calculateTopPadding() {
        InsetsSource insetsSource = this.insets;
        DensityScale densityScale = this.density;
        return densityScale.toDp(insetsSource.getTop(densityScale));
    }

    @Override
    public final float calculateLeftPadding(LayoutDirection layoutDirection) {
        // The direction is passed through to the source, which decides the pixel value for this
        // edge.
        InsetsSource insetsSource = this.insets;
        DensityScale densityScale = this.density;
        return densityScale.toDp(insetsSource.getLeft(densityScale, layoutDirection));
    }

    @Override
    public final float calculateRightPadding(LayoutDirection layoutDirection) {
        InsetsSource insetsSource = this.insets;
        DensityScale densityScale = this.density;
        return densityScale.toDp(insetsSource.getRight(densityScale, layoutDirection));
    }

    @Override
    public final float calculateBottomPadding() {
        InsetsSource insetsSource = this.insets;
        DensityScale densityScale = this.density;
        return densityScale.toDp(insetsSource.getBottom(densityScale));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsPaddingValues)) {
            return false;
        }
        InsetsPaddingValues insetsPaddingValues = (InsetsPaddingValues) other;
        if (ObjectEquality.areEqual(this.insets, insetsPaddingValues.insets) && ObjectEquality.areEqual(this.density, insetsPaddingValues.density)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both fields, with insets weighted by 31, matching the fields equals compares.
        return this.density.hashCode() + (this.insets.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InsetsPaddingValues(insets=" + this.insets + ", density=" + this.density + ')';
    }
}
