/*
 * Delivers a listener callback at most once per guard. run claims the guard's dispatched flag
 * under its lock, then outside the lock hands a ListenerCall, wrapping this task and the listener,
 * to the host owner's executor.
 */
package unnamed;

public final class DispatchTask4 implements Runnable {
    final DispatchGuard guard;
    final DispatchListener listener;
    final DispatchHost host;

    public DispatchTask4(DispatchHost host, DispatchGuard guard, DispatchListener listener) {
        this.guard = guard;
        this.listener = listener;
        this.host = host;
    }

    @Override
    public final void run() {
        DispatchGuard guard = this.guard;

        // Dispatch at most once
        synchronized (guard.lock) {
            if (guard.dispatched) {
                return;
            }
            guard.dispatched = true;
        }

        DispatchHost host = this.host;
        DispatchListener listener = this.listener;

        ListenerCall wrapper = new ListenerCall(this, listener);
        host.owner.getExecutor().execute(wrapper);
    }
}
