/*
 * Produces a value on demand from its owner, chosen by kind: 0 creates a new value, 1 reads the
 * owner's current state, any other kind returns the fallback.
 */
package unnamed;

public final class DeferredValue implements ActionFunction
{
    public final byte kind;
    public final ValueProvider owner;

    public DeferredValue(final ValueProvider owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return this.owner.getFallback();
            }
            case 1: {
                return this.owner.getState().current;
            }
            case 0: {
                return this.owner.createValue();
            }
        }
    }
}
