/*
 * One-element list that, on every get, builds a new immutable entry from two adjacent slots of
 * backingMap.f.
 */
package unnamed;

import java.util.AbstractMap;

public final class SingleMapEntryList extends uvg {
    public final kch backingMap;

    public SingleMapEntryList(kch map) {
        super();
        this.backingMap = map;
    }

    @Override
    public final Object get(int i) {
        scg.d(i, 1);
        Object[] entries = (Object[]) this.backingMap.f;
        // Keys and values are stored interleaved
        i <<= 1;
        final Object key = entries[i];
        // getClass throws a NullPointerException on a null key or value, so get never returns an
        // entry with a null part; index 0 reads slots 0 and 1.
        key.getClass();
        final Object value = entries[i | 0x1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return 1;
    }
}
