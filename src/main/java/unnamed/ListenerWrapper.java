/*
 * Source that wraps each subscriber in a WrappedSubscriber tied to this wrapper. On completion it
 * also notifies its completion listener.
 */
package unnamed;

public final class ListenerWrapper extends SourceBase {
    private final ListenerHandle listener;

    public ListenerWrapper(UpstreamSource source, CompletionListener listener) {
        super(source);
        this.listener = listener;
    }

    @Override
    public final void subscribe(EventSubscriber subscriber) {
        super.subscribe(new WrappedSubscriber(this, subscriber));
    }

    @Override
    public final void complete() {
        // The base completion runs before the listener is notified.
        super.complete();
        ((CompletionListener) this.listener).notifyComplete();
    }

    public final ListenerHandle getListener() {
        return this.listener;
    }
}
