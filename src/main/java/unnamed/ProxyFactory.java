/*
 * a lets next build the call for method and options, then wraps the result in a ced that also
 * holds this object. getDelegate exposes the held jkc.
 */
package unnamed;

public final class ProxyFactory implements rfc {
    private final jkc delegate;

    public ProxyFactory(jkc delegate) {
        this.delegate = delegate;
    }

    public final jkc getDelegate() {
        return this.delegate;
    }

    @Override
    public final pfc a(pkc method, efc options, gfc next) {
        return new ced(this, next.e(method, options));
    }
}
