/*
 * Holds one process-wide AtomicReference that starts out null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceHolder {
    public static final AtomicReference reference = new AtomicReference(null);
}
