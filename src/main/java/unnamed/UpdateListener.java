/*
 * Result listener that ignores the TaskResult it receives and, for each result, asks the registry
 * to dispatch its stored error callback.
 */
package unnamed;

public final class UpdateListener implements ResultListener {
    private final CallbackRegistry registry;
    private final ErrorCallback callback;

    public UpdateListener(CallbackRegistry registry, ErrorCallback callback) {
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public final void onResult(TaskResult result) {
        this.registry.dispatch(this.callback);
    }
}
