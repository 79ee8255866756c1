/*
 * Nodes of a concurrent doubly linked list whose volatile next and prev fields are read and
 * written through Unsafe. The two field offsets are computed once when the class loads. Subclasses
 * decide removal through isRemoved. unlink uses that to skip removed neighbours and join the
 * nearest live predecessor to the nearest live successor. It compare-and-swaps the successor's
 * prev, then writes the predecessor's next.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class AtomicNode {

    public static final int NO_INDEX = 0;
    private volatile Object _next$volatile;
    public static final long NEXT_OFFSET;
    private volatile Object _prev$volatile;
    public static final long PREV_OFFSET;

    public AtomicNode(LinkedSegment prev) {
        this._prev$volatile = prev;
    }

    public final void clearPrev() {
        UnsafeAccess.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    /**
     * Reads next with volatile semantics. The NodeMarkers.CLOSED marker is reported as null, so a
     * closed node looks like the end of the list.
     */
    public final AtomicNode getNext() {
        Object next = UnsafeAccess.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
        if (next == NodeMarkers.CLOSED)
            return null;
        return (AtomicNode) next;
    }

    public abstract boolean isRemoved();

    /**
     * Returns at once when there is no successor, as for the tail node. Otherwise it loops until a
     * link succeeds with both ends still live.
     */
    public final void unlink() {
        if (this.getNext() == null) {
            return;
        }
        retry:
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = PREV_OFFSET;
            // closest predecessor that is not removed
            AtomicNode prev;
            for (prev = (AtomicNode) unsafe.getObjectVolatile(this, offset); prev != null && prev.isRemoved(); prev = (AtomicNode) UnsafeAccess.UNSAFE.getObjectVolatile(prev, offset)) {
            }
            AtomicNode next = this.getNext();
            next.getClass();
            while (true) {
                AtomicNode curr = next;
                // Removed successors are skipped, but the walk stops at the last node even if it
                // is removed, because its next is null.
                if (curr.isRemoved()) {
                    next = curr.getNext();
                    if (next != null) {
                        continue;
                    }
                }
                while (true) {
                    Object expected = UnsafeAccess.UNSAFE.getObjectVolatile(curr, offset);
                    // A successor whose prev is already null keeps null; otherwise it gets the
                    // live predecessor found above.
                    AtomicNode replacement = (AtomicNode) expected == null ? null : prev;
                    Unsafe casUnsafe;
                    // The CAS is retried only while curr's prev still holds expected. If another
                    // thread changed it, the enclosing loop re-reads prev and recomputes the
                    // replacement.
                    do {
                        casUnsafe = UnsafeAccess.UNSAFE;
                        if (casUnsafe.compareAndSwapObject(curr, PREV_OFFSET, expected, replacement)) {
                            if (prev != null) {
                                casUnsafe.putObjectVolatile(prev, NEXT_OFFSET, curr);
                            }
                            // If the successor or the predecessor was removed during the splice,
                            // the search restarts from the retry label instead of returning.
                            if (curr.isRemoved() && curr.getNext() != null || prev != null && prev.isRemoved()) {
                                continue retry;
                            }
                            return;
                        }
                    } while (casUnsafe.getObjectVolatile(curr, offset) == expected);
                }
            }
        }
    }

    // computing access offsets
    static {
        try {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            NEXT_OFFSET = unsafe.objectFieldOffset(AtomicNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafe.objectFieldOffset(AtomicNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable t) {
            // sneakyThrow rethrows the reflection failure without wrapping it or declaring it.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
