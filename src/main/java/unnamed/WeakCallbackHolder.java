/*
 * Holds its callback target only weakly, so the target can be collected, alongside a mutable
 * priority and an enabled flag that starts false.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackHolder {
    public final WeakReference ref;
    public int priority;
    public boolean enabled;

    public WeakCallbackHolder(int priority, CallbackTarget callbackRef) {
        this.ref = new WeakReference<>(callbackRef);
        this.priority = priority;
    }
}
