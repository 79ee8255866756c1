/*
 * Returns the same stored provider object on every invoke call.
 */
package unnamed;

public final class ByteCaptureSupplier
        implements ValueProducer {

    public final byte localByteValue;
    public final ReceiverParameter provider;

    public ByteCaptureSupplier(ReceiverParameter supplier, byte byteValue) {
        localByteValue = byteValue;
        provider = supplier;
    }

    @Override
    public final Object invoke() {
        byte captureLocalValue = localByteValue;
        return provider;
    }
}
