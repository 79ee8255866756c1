/*
 * Wraps a Delegate as a two-argument callback; invoke forwards both arguments to delegate.call and
 * returns Unit2.INSTANCE, and getOwner and getFunction both report that same delegate.
 */
package unnamed;

public final class DelegatingFunction extends FunctionBase implements CombinedCallback {

    public final Delegate delegate;

    public DelegatingFunction(final Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public ReflectionOwner getOwner() {
        return this.delegate;
    }

    @Override
    public Object invoke(final Object param1, final Object param2) {
        // Whatever call produces is discarded.
        this.delegate.call(param1, param2);
        return Unit2.INSTANCE;
    }

    @Override
    public FunctionBaseOwner getFunction() {
        return this.delegate;
    }
}
