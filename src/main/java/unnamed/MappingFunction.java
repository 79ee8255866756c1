/*
 * Adapts a ValueConverter to ValueFunction: each input is cast to Sample, and its value is
 * converted with the threshold and inverted flag fixed at construction.
 */
package unnamed;

public final class MappingFunction implements ValueFunction {
    public final ValueConverter converter;
    public final double threshold;
    public final boolean inverted;

    public MappingFunction(ValueConverter converter, double threshold, boolean inverted) {
        this.converter = converter;
        this.threshold = threshold;
        this.inverted = inverted;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-Sample argument fails here with ClassCastException.
        Sample sample = (Sample) obj;
        ValueConverter converter = this.converter;
        // Throws NullPointerException before convert if the converter is null.
        converter.getClass();
        return converter.convert(sample.value, this.threshold, this.inverted);
    }
}
