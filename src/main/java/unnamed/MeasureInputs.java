/*
 * Holds the density, layout direction, font family resolver and packed constraints for one
 * measurement. At construction it caches density.a() as densityValue and density.e0() as
 * fontScale, and toString formats constraints through na1.l.
 */
package unnamed;

public final class MeasureInputs {
    public static final SelectorLambda DEFAULT_KEY = new SelectorLambda((byte) 20);
    public final tj5 density;
    public final nm4 layoutDirection;
    public final f63 fontFamilyResolver;
    public final long constraints;
    public final float densityValue;
    public final float fontScale;

    public MeasureInputs(tj5 density, nm4 layoutDirection, f63 fontFamilyResolver, long constraints) {
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = constraints;
        // Both floats are read once here, so later changes inside the density object are not
        // reflected in these fields.
        this.densityValue = density.a();
        this.fontScale = density.e0();
    }

    @Override
    public final String toString() {
        return "MeasureInputs(density=" + this.density + ", densityValue=" + this.densityValue + ", fontScale=" + this.fontScale + ", layoutDirection=" + this.layoutDirection
                + ", fontFamilyResolver=" + this.fontFamilyResolver + ", constraints=" + na1.l(this.constraints) + ")";
    }
}
