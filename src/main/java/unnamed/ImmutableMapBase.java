/*
 * Supplies read-only Map behaviour for instances that are really RegularImmutableMap: each method
 * that needs data casts this to that class and reads its entries and size. The entry, key and
 * value views are created on first use and cached in transient fields. Every mutator throws
 * UnsupportedOperationException. Serialization goes through writeReplace to a SerializedForm, and
 * reading this class directly from a stream is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Map, Serializable {
    public transient EntrySetView entrySetView;
    public transient KeySetView keySetView;
    public transient InterleavedPairList valuesView;

    public static FillStyle createEmpty() {
        return new FillStyle((byte) 6, 4);
    }

    /**
     * Rejects a stream that holds this class directly, so instances are restored only through
     * SerializedForm.
     */
    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    public final ImmutableSet entrySet() {
        EntrySetView view = entrySetView;
        if (view == null) {
            RegularImmutableMap map = (RegularImmutableMap) this;
            view = entrySetView = new EntrySetView(map, map.entries, map.size);
        }
        return view;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        // Treats a null from get as absent, so a key mapped to null would read as missing.
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        // Shares the valuesView cache with values(); keySet builds the same kind of list with
        // offset 0, while this one uses 1.
        ImmutableCollection view = valuesView;
        if (view == null) {
            RegularImmutableMap map = (RegularImmutableMap) this;
            view = valuesView = new InterleavedPairList(1, map.size, map.entries);
        }
        return view.contains(value);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Map) {
            Map map = (Map) o;
            // Compares entry sets, so any Map with the same mappings is equal whatever its class.
            return entrySet().equals(map.entrySet());
        }
        return false;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object value = get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public final int hashCode() {
        return HandlerHexUtils.setHashCode(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        return ((RegularImmutableMap) this).size() == 0;
    }

    @Override
    public final Set keySet() {
        KeySetView view = keySetView;
        if (view == null) {
            RegularImmutableMap map = (RegularImmutableMap) this;
            InterleavedPairList keyList = new InterleavedPairList(0, map.size, map.entries);
            view = keySetView = new KeySetView(map, keyList);
        }
        return view;
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map m) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = ((RegularImmutableMap) this).size;
        MapUtils.checkNonNegative(size, "size");
        // Reserves 8 characters per entry and caps the long product at 2^30 so it fits an int; for
        // example, size 3 gives a capacity of 24.
        StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1L << 30));
        sb.append('{');

        BaseIterator iterator = ((EntrySetView) entrySet()).entryIterator();
        // first suppresses the separator before the first entry, giving {a=1, b=2}.
        boolean first = true;

        while (true) {
            EntryIterator entries = (EntryIterator) iterator;
            if (!entries.hasNext()) {
                sb.append('}');
                return sb.toString();
            }

            Map.Entry entry = (Map.Entry) entries.next();
            if (!first) {
                sb.append(", ");
            }

            sb.append(entry.getKey())
                    .append('=')
                    .append(entry.getValue());

            first = false;
        }
    }

    @Override
    public final Collection values() {
        InterleavedPairList view = valuesView;
        if (view == null) {
            RegularImmutableMap map = (RegularImmutableMap) this;
            valuesView = new InterleavedPairList(1, map.size, map.entries);
            view = valuesView;
        }
        return view;
    }

    @Override
    public abstract Object get(Object key);

    public Object writeReplace() {
        return new SerializedForm(this);
    }
}
