/*
 * Exposes DelegateBase2 through a public final class whose constructor only passes the Request up.
 */
package unnamed;

public final class DelegateWrapper extends DelegateBase2 {

    public DelegateWrapper(Request request) {
        super(request);
    }
}
