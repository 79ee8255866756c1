/*
 * Chain segment holding SemaphoreConfig.SEGMENT_SIZE atomic slots. When a waiter is cancelled, its
 * slot is first overwritten with SemaphoreConfig.MARKER, and then the segment is marked as having
 * a removed slot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends ChainSegment {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConfig.SEGMENT_SIZE);

    @Override
    public final int getSlotCount() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int i, CoroutineContextHolder coroutineContextHolder) {
        this.slots.set(i, SemaphoreConfig.MARKER);
        markRemoved();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }

    /**
     * All three arguments pass unchanged to ChainSegment.
     */
    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
    }
}
