/*
 * Wraps a ResponseInfoParcel as an IndexedMessage that carries the given id and the parcel's
 * message, and keeps the parcel itself for callers.
 */
package unnamed;

public final class DescriptorWrapper extends IndexedMessage {
    public final ResponseInfoParcel descriptor;
    
    public DescriptorWrapper(int id, ResponseInfoParcel descriptor) {
        super(id, descriptor.message);
        this.descriptor = descriptor;
    }
}
