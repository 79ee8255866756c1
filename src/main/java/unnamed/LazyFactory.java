/*
 * Produces a value on demand for an OwnerType. Kind 0 wraps the owner in a new LazyHolder, and any
 * other kind calls owner.compute() again on every invoke.
 */
package unnamed;

public final class LazyFactory implements ValueProducer {
    public final byte kind;
    public final OwnerType owner;

    public LazyFactory(OwnerType ownerType, byte b) {
        this.kind = b;
        this.owner = ownerType;
    }

    @Override
    public final Object invoke() {
        OwnerType ownerType = this.owner;
        switch (this.kind) {
            case 0:
                return new LazyHolder(ownerType);
            default:
                return ownerType.compute();
        }
    }
}
