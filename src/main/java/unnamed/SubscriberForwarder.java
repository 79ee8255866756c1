/*
 * Forwards signals from a Disposable-based upstream to a downstream. onSubscribe stores the
 * upstream and then hands this object to the downstream as its subscription, which is how a later
 * cancel can reach the upstream.
 */
package unnamed;

public final class SubscriberForwarder implements Subscriber, Subscription2 {
    public final Downstream downstream;
    public Disposable upstream;

    public SubscriberForwarder(Downstream downstream) {
        this.downstream = downstream;
    }

    /**
     * Needs onSubscribe to have run first, since upstream stays null until then.
     */
    @Override
    public final void cancel() {
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        this.downstream.onNext(value);
    }

    @Override
    public final void onSubscribe(Disposable upstream) {
        this.upstream = upstream;
        this.downstream.onSubscribe(this);
    }

    /**
     * Does nothing, so demand is not passed upstream.
     */
    @Override
    public final void request(long count) {
    }
}
