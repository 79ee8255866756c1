/*
 * Queue backed by a LinkedList, where add keeps type-3 PriorityItem entries in sorted order among
 * themselves and appends every other item. All other queue and collection operations delegate
 * straight to the list, including offer and addAll, so items entered through them are not
 * reordered. The head of the queue is the list's first element.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Queue;

public final class PriorityQueueWrapper extends FlowUtilsKt implements Queue, Collection {
    public final LinkedList delegate = new LinkedList();

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }

    @Override
    public boolean add(Object element) {
        // Every element passed to add must be a PriorityItem, or this cast throws
        // ClassCastException.
        PriorityItem newItem = (PriorityItem) element;

        if (newItem.type == 3) {
            // Type-3 items stay ordered by descending score, then by ascending sequence.
            ListIterator iter = delegate.listIterator(0);
            while (iter.hasNext()) {
                PriorityItem existing = (PriorityItem) iter.next();

                if (existing.type != 3) {
                    continue;
                }

                // A swap happens only when the existing item has a lower score, or an equal score
                // with a larger sequence; equal score and sequence leave the new item behind it.
                if (!(existing.score < newItem.score) && (existing.score != newItem.score || existing.sequence() <= newItem.sequence())) {
                    continue;
                }

                iter.set(newItem);
                newItem = existing;
            }

            // The last carried item goes at the tail; it is either the new item or the
            // lowest-ranked entry it displaced.
            delegate.add(newItem);
        } else {
            delegate.add(newItem);
        }
        // Always reports a change, since both branches insert exactly one element.
        return true;
    }

    @Override
    public boolean remove(Object element) {
        return delegate.remove(element);
    }

    @Override
    public boolean containsAll(Collection elements) {
        return delegate.containsAll(elements);
    }

    @Override
    public boolean addAll(Collection elements) {
        return delegate.addAll(elements);
    }

    @Override
    public boolean removeAll(Collection elements) {
        return delegate.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        return delegate.retainAll(elements);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean offer(Object element) {

        return delegate.offer(element);
    }

    @Override
    public Object remove() {
        return delegate.remove();
    }

    @Override
    public Object poll() {
        return delegate.poll();
    }

    @Override
    public Object element() {
        return delegate.element();
    }

    @Override
    public Object peek() {
        return delegate.peek();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public Object[] toArray() {
        return delegate.toArray();
    }

    @Override
    public Object[] toArray(Object[] elements) {
        return delegate.toArray(elements);
    }

    @Override
    public Object getDelegate() {
        // Returns the backing list itself, so changes made through it bypass the ordering that add
        // applies.
        return delegate;
    }
}
