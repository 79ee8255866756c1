/*
 * Turns incoming signal states into handler dispatches on an executor and suppresses repeats. Each
 * onSignal call holds the object's lock and reads the global debounce flag. It then swaps the new
 * active value into lastState and queues a SignalDispatch only when the old value differed. A run
 * of identical states therefore produces one dispatch.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class DebouncedSignalListener implements SignalListener {
    /**
     * Holds the last active value seen. It starts null, so the first signal of either kind
     * dispatches.
     */
    public final AtomicReference lastState;
    public final Executor executor;
    public final SignalHandler listener;

    public DebouncedSignalListener(SignalHandler listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
        this.lastState = new AtomicReference();
    }

    @Override
    public final void onSignal(SignalState state) {
        synchronized (this) {
            SignalHandler handler = this.listener;
            // With no handler nothing is recorded, so the next signal is still compared against
            // the older value.
            if (handler != null) {
                ConfigKey debounceEnabled = ConfigKeys.debounceEnabled;
                // When the flag is false the call does nothing, leaving lastState untouched for
                // later signals.
                if ((Boolean) ConfigHolder2.settings.flags.get(debounceEnabled)) {
                    boolean active = state.active;
                    AtomicReference lastState = this.lastState;
                    // Dispatch only when the state differs from the last one seen.
                    if (active) {
                        Boolean value = Boolean.TRUE;
                        if (!value.equals(lastState.getAndSet(value))) {
                            this.executor.execute(new SignalDispatch(handler, (byte) 3));
                        }
                    } else {
                        Boolean value = Boolean.FALSE;
                        if (!value.equals(lastState.getAndSet(value))) {
                            this.executor.execute(new SignalDispatch(handler, (byte) 2));
                        }
                    }
                }
            }
        }
    }
}
