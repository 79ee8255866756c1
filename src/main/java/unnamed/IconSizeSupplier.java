/*
 * Each invoke reads the current value from source and returns a new l72 built from
 * Interpolation.interpolate(24f, 16f, value). variant is stored, but every variant takes the same
 * path and gives the same result.
 */
package unnamed;

public final class IconSizeSupplier implements ValueProducer {

    public final byte variant;
    public final StateReader source;

    public IconSizeSupplier(StateReader source, byte variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new l72(Interpolation.interpolate(24.0f, 16.0f, this.source.invoke()));
            default:
                return new l72(Interpolation.interpolate(24.0f, 16.0f, this.source.invoke()));
        }
    }
}
