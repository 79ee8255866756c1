/*
 * Live key-set view of a multimap whose backing map holds one collection of values per key.
 * Lookups, equality, hashing, emptiness and size all defer to the backing map. Iteration wraps the
 * map's entry iterator in an AbstractWrappedIterator, and removal also lowers the multimap's
 * shared size counter by the number of values dropped.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MultimapKeySet extends KeySetBase {
    public final ModCountHolder multimap;
    public final Map map;

    public MultimapKeySet(ModCountHolder multimap, Map map) {
        super((byte) 1);
        this.multimap = multimap;
        // getClass() makes a null map fail with NullPointerException at construction rather than
        // on first use.
        map.getClass();
        this.map = map;
    }

    @Override
    public final void clear() {
        // Each entry is removed through the wrapping iterator, so every removal goes through the
        // wrapper instead of the map being cleared directly.
        Iterator it = iterator();
        AbstractWrappedIterator wrappedIterator = (AbstractWrappedIterator) it;
        while (wrappedIterator.hasNext()) {
            wrappedIterator.next();
            wrappedIterator.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new AbstractWrappedIterator(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        // Returns true only when the key held at least one value. A key mapped to three values
        // lowers the multimap size by 3 and returns true. A key mapped to an empty collection is
        // still removed, but returns false.
        Collection collection = (Collection) this.map.remove(obj);
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            this.multimap.size -= size;
            if (size > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
