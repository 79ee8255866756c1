/*
 * Holds one disposable subscription obtained from a factory: subscribe() stores the factory's
 * handle, and unsubscribe() disposes it and clears the field.
 */
package unnamed;

public final class SubscriptionHolder implements SubscriptionLifecycle {
    public final SubscriptionFactory invoker;
    public SubscriptionHandle subscription;

    public SubscriptionHolder(SubscriptionFactory invoker) {
        this.invoker = invoker;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void unsubscribe() {
        // Nothing is disposed when nothing was subscribed; clearing afterwards prevents disposing
        // the same handle twice.
        SubscriptionHandle subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
        }
        this.subscription = null;
    }

    @Override
    public final void subscribe() {
        this.subscription = (SubscriptionHandle) this.invoker.invoke(Constants2.DEFAULT);
    }
}
