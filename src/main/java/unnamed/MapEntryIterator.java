/*
 * Flattens a map whose values are ValueList objects into one key-value entry per value, walking
 * the map's entries in list order and each value list in its own order. For example, a to [1, 2]
 * and b to [3] yields (a, 1), (a, 2), (b, 3). The inner iterator starts empty, so the first next
 * call loads the first map entry.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

public final class MapEntryIterator extends BaseIterator {
    public final EntryListIterator entries;
    public Object currentKey = null;
    public BaseIterator currentIterator = EmptyIterators.EMPTY;

    public MapEntryIterator(SourceMap sourceMap) {
        super((byte) 9);
        this.entries = sourceMap.map.entrySet().asList().listIterator(0);
    }

    @Override
    public final boolean hasNext() {
        // More items remain while the current value list has any left or further map entries are
        // still waiting.
        return this.currentIterator.hasNext() || this.entries.hasNext();
    }

    @Override
    public final Object next() {
        // Only when the current list is used up does next move to the following map entry and
        // record its key.
        if (!this.currentIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entries.next();
            this.currentKey = entry.getKey();
            this.currentIterator = ((ValueList) entry.getValue()).iterator();
        }
        Object key = this.currentKey;
        // A null key makes next throw instead of returning an entry.
        Objects.requireNonNull(key);
        Object value = this.currentIterator.next();
        // Each result is a new immutable entry, so callers cannot change the map through it.
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }
}
