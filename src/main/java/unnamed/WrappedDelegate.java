/*
 * Delegate whose getDelegate returns a ComputedValueHolder built from the given function, while
 * the base receives a DefaultValueProvider.
 */
package unnamed;

public final class WrappedDelegate extends DelegateBase {
    public final ComputedValueHolder delegate;

    public WrappedDelegate(Function1 f) {
        super(new DefaultValueProvider((byte) 7));
        this.delegate = new ComputedValueHolder(f);
    }

    @Override
    public final Delegate getDelegate() {
        return this.delegate;
    }
}
