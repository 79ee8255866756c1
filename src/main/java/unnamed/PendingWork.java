/*
 * Holds a lock object, a flag that starts false and an empty pending list; a null owner makes the
 * constructor throw.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingWork {
    public final Object monitor;
    public boolean flagged;
    public final ArrayList pending;
    public PendingWork(WorkOwner owner, final CompletionFlag flag) {
        super();
        owner.getClass();

        this.monitor = new Object();
        this.pending = new ArrayList();
    }
}
