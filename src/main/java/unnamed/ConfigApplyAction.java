/*
 * Stores the new value into the holder, then copies the listener, handler, callback and both flags
 * onto the project list.
 */
package unnamed;

public final class ConfigApplyAction implements ActionFunction {

    public final StateHolder2 holder;
    public final StateValue value;
    public final ProjectList state;
    public final ListenerRef listener;
    public final HandlerRef handler;
    public final DensityHolder callback;
    public final boolean clearCache;
    public final boolean keepSubscription;

    public ConfigApplyAction(StateHolder2 holder, StateValue value, ProjectList state,
                             ListenerRef listener, HandlerRef handler, ConfigSource configSource,
                             DensityHolder callback, boolean clearCache, boolean keepSubscription) {
        this.holder = holder;
        this.value = value;
        this.state = state;
        this.listener = listener;
        this.handler = handler;
        this.callback = callback;
        this.clearCache = clearCache;
        this.keepSubscription = keepSubscription;
    }

    @Override
    public Object invoke() {
        holder.value = value;
        var stream = state;
        boolean clear = this.clearCache;
        // Only when the cache is kept is a pending deferred on the fetcher's subscription
        // cancelled, and it is then cleared so a repeat call finds nothing to cancel; a null
        // subscription or deferred is skipped.
        if (!clear) {
            var ts = stream.fetcher.subscription;
            if (ts != null) {
                var deferred = ts.pendingDeferred;
                if (deferred != null) {
                    deferred.cancel(null);
                    ts.pendingDeferred = null;
                }
            }
        }
        stream.listener = listener;
        stream.handler = handler;
        stream.callback = callback;
        stream.clearCache = clear;
        stream.keepSubscription = keepSubscription;
        return Unit2.INSTANCE;
    }
}
