/*
 * Singleton consumer that asks each received Subscription2 for Long.MAX_VALUE items.
 */
package unnamed;

public enum UnboundedRequester implements Consumer2 {
    INSTANCE;

    @Override
    public final void accept(Object subscription) {
        ((Subscription2) subscription).request(Long.MAX_VALUE);
    }
}
