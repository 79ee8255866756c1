/*
 * List iterator over a WrappedCollection's delegate list that checks for modification before each
 * operation and keeps the owning multimap's total size in step with insertions. Apart from the
 * extra bookkeeping in add, each method checks first and then forwards to the delegate iterator.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends AbstractWrappedIterator implements ListIterator {
    public final WrappedCollection owner;

    public WrappedListIterator(WrappedCollection collection, int i) {
        // The delegate starts at index i, so the first call to next returns element i.
        super(collection, ((List) collection.delegate).listIterator(i), (byte) 0);
        this.owner = collection;
    }

    @Override // java.util.ListIterator
    public final void add(Object next) {
        WrappedCollection wrappedCollection = this.owner;
        // Emptiness is read before inserting, so adding the first element to an empty collection
        // triggers onFirstElementAdded exactly once.
        boolean isEmpty = wrappedCollection.isEmpty();
        checkModification();
        ((ListIterator) this.delegateIterator).add(next);
        ((FactoryMultimap) wrappedCollection.multimap).totalSize++;
        if (isEmpty) {
            wrappedCollection.onFirstElementAdded();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        checkModification();
        return ((ListIterator) this.delegateIterator).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        checkModification();
        return ((ListIterator) this.delegateIterator).nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        checkModification();
        return ((ListIterator) this.delegateIterator).previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        checkModification();
        return ((ListIterator) this.delegateIterator).previousIndex();
    }

    @Override // java.util.ListIterator
    public final void set(Object next) {
        checkModification();
        ((ListIterator) this.delegateIterator).set(next);
    }

    /**
     * Uses the superclass constructor that takes no start index.
     */
    public WrappedListIterator(WrappedCollection collection) {
        super(collection, (byte) 0);
        this.owner = collection;
    }
}
