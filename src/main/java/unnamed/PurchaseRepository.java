/*
 * Holds a flag fixed at construction, an atomic reference that starts empty, and a float state
 * that starts at 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class PurchaseRepository {
    public final boolean enabled;
    public final AtomicReference current;
    public final FloatState progress;

    public PurchaseRepository(boolean enabled) {
        this.enabled = enabled;
        this.current = new AtomicReference(null);
        this.progress = new FloatState(0.0F);
    }
}
