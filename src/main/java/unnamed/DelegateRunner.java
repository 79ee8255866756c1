/*
 * Adapts a ListenerWrapper to Runnable: the delegate must be non-null at construction, and each
 * run calls its dispatch.
 */
package unnamed;

import java.util.Objects;

public final class DelegateRunner implements Runnable {

    final ListenerWrapper delegate;

    public DelegateRunner(ListenerWrapper delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        this.delegate.dispatch();
    }
}
