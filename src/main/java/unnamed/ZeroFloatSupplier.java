/*
 * FloatProducer that always returns 0.0 and holds no state.
 */
package unnamed;

public final class ZeroFloatSupplier implements FloatProducer {

    @Override
    public final float invoke() {
        return 0.0F;
    }
}
