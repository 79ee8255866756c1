/*
 * Implements the PriceMapper operations on waiter nodes and future state with five
 * AtomicReferenceFieldUpdater instances supplied by the caller. Plain field writes use lazySet,
 * while the three compare-and-set operations go through CasHelper.compareAndSet with the updater
 * for the matching field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceUpdaters extends PriceMapper {
    /**
     * Each updater must target the matching reference field of the object passed in. A raw updater
     * given an object of the wrong class fails at call time with a ClassCastException.
     */
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater nextCasUpdater;
    public final AtomicReferenceFieldUpdater resultCasUpdater;
    public final AtomicReferenceFieldUpdater valueCasUpdater;

    public AtomicReferenceUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater nextCasUpdater, AtomicReferenceFieldUpdater resultCasUpdater, AtomicReferenceFieldUpdater valueCasUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.nextCasUpdater = nextCasUpdater;
        this.resultCasUpdater = resultCasUpdater;
        this.valueCasUpdater = valueCasUpdater;
    }

    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        // lazySet is an ordered store that skips a full volatile write, so other threads may see
        // the new next link somewhat later.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casResult(FutureState future, ResultEntry expected, ResultEntry update) {
        // The outcome depends only on the result field still holding expected; the other fields
        // are untouched.
        return CasHelper.compareAndSet(this.resultCasUpdater, future, expected, update);
    }

    @Override
    public final boolean casValue(FutureState future, Object expected, Object update) {
        return CasHelper.compareAndSet(this.valueCasUpdater, future, expected, update);
    }

    @Override
    public final boolean casNext(FutureState future, WaiterNode expected, WaiterNode update) {
        return CasHelper.compareAndSet(this.nextCasUpdater, future, expected, update);
    }
}
