/*
 * Holds one ServiceFactory3 delegate, set once at construction.
 */
package unnamed;

public final class ScopeHolder2 {
    public final ServiceFactory3 delegate;

    public ScopeHolder2(ServiceFactory3 delegate) {
        this.delegate = delegate;
    }
}
