/*
 * Iterates a map one entry ahead of the caller, returning entries, keys or values depending on
 * mode. It supports removal through the backing map, guarded by a modification count. nextEntry is
 * what the next call returns, and currentEntry is the entry last returned, which remove uses.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapIterator implements Iterator, MutableIteratorMarker {
    public final BackingMap map;
    public final Iterator entries;
    public Map.Entry currentEntry;
    public Map.Entry nextEntry;
    public int modCount;
    public final byte mode;

    public MapIterator(BackingMap map, Iterator it, byte mode) {
        this.mode = mode;
        this.map = map;
        this.entries = it;
        this.modCount = map.state().modCount;
        // Primes nextEntry so hasNext is correct before the first next call; an empty source
        // leaves it null.
        advance();
    }

    public final void advance() {
        Map.Entry next;
        this.currentEntry = this.nextEntry;
        Iterator it = this.entries;
        if (it.hasNext()) {
            next = (Map.Entry) it.next();
        } else {
            next = null;
        }
        this.nextEntry = next;
    }

    @Override
    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    @Override
    public final Object next() {
        // Mode 0 advances first and wraps the entry now in currentEntry in a WriteThroughEntry
        // holding this iterator. Mode 1 returns keys and any other mode returns values, reading
        // nextEntry before advancing.
        switch (this.mode) {
            case 0:
                advance();
                Map.Entry currentEntry = this.currentEntry;
                if (currentEntry == null) {
                    Unreachable.noSuchElement();
                    return null;
                }
                return new WriteThroughEntry(this);
            case 1:
                Map.Entry currentEntry2 = this.nextEntry;
                if (currentEntry2 == null) {
                    Unreachable.noSuchElement();
                    return null;
                }
                advance();
                return currentEntry2.getKey();
            default:
                Map.Entry currentEntry3 = this.nextEntry;
                if (currentEntry3 == null) {
                    Unreachable.noSuchElement();
                    return null;
                }
                advance();
                return currentEntry3.getValue();
        }
    }

    @Override
    public final void remove() {
        BackingMap backingMap = this.map;
        // modCount is re-read after the removal so this iterator's own change is not later taken
        // as a concurrent one. Clearing currentEntry makes a second remove without a next call
        // fail.
        if (backingMap.state().modCount == this.modCount) {
            Map.Entry currentEntry = this.currentEntry;
            if (currentEntry != null) {
                backingMap.remove(currentEntry.getKey());
                this.currentEntry = null;
                this.modCount = backingMap.state().modCount;
                return;
            }
            Unreachable.noSuchElement();
            return;
        }
        Assertions.concurrentModification();
    }
}
