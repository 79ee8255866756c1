/*
 * An insertion-ordered map that can be frozen: clear, put, putAll and remove each call
 * checkMutable first, which calls Logger2.throwUnsupported when the mutable flag is false. The
 * no-argument constructor starts the map mutable. The copying constructor leaves the flag at its
 * default of false, so mutableCopy sets it afterwards, and the static block freezes EMPTY.
 * Equality and hashing compare byte[] values by content rather than by identity, so two maps
 * holding equal arrays compare equal and hash alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {

    public static final ImmutableLinkedMap EMPTY = new ImmutableLinkedMap();

    /**
     * Maps built by the copying constructor start with this flag false, because nothing in that
     * path sets it.
     */
    public boolean mutable;

    static {
        // EMPTY was built by the no-argument constructor, which set the flag to true, so it has to
        // be frozen here.
        EMPTY.mutable = false;
    }

    public ImmutableLinkedMap(Map<?, ?> m) {
        super(m);
    }

    public ImmutableLinkedMap() {
        mutable = true;
    }

    /**
     * Byte arrays are hashed by content through HashUtil over their full length, and a zero result
     * is mapped to 1. Other values use their own hashCode. UnhashableValue instances go to
     * Logger2.throwUnsupported. A null obj fails with a NullPointerException at the hashCode call.
     */
    public static int valueHashCode(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            int result = HashUtil.hash(length, 0, bytes, length);
            return result == 0 ? 1 : result;
        } else if (!(obj instanceof UnhashableValue)) {
            return obj.hashCode();
        } else {
            Logger2.throwUnsupported();
            return 0;
        }
    }

    /**
     * An empty source returns a fresh mutable map directly. Otherwise the copy keeps the insertion
     * order but starts frozen, so the flag is set after it is built.
     */
    public ImmutableLinkedMap mutableCopy() {
        if (isEmpty()) {
            return new ImmutableLinkedMap();
        }
        ImmutableLinkedMap copy = new ImmutableLinkedMap(this);
        copy.mutable = true;
        return copy;
    }

    public final void checkMutable() {
        if (!mutable) {
            Logger2.throwUnsupported();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set<Map.Entry> entrySet() {
        // An empty map returns the shared empty set instead of its own entry view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map<?, ?> thatMap = (Map<?, ?>) obj;

        if (this == thatMap) {
            return true;
        }
        if (size() != thatMap.size()) {
            return false;
        }

        // Because the sizes match, it is enough to check that each key of this map is present in
        // the other map with an equal value. Pairs of byte arrays are compared with Arrays.equals.
        for (Map.Entry entry : entrySet()) {
            if (!thatMap.containsKey(entry.getKey())) {
                return false;
            }
            Object thisVal = entry.getValue();
            Object thatVal = thatMap.get(entry.getKey());
            if (thisVal instanceof byte[] && thatVal instanceof byte[]) {
                if (!Arrays.equals((byte[]) thisVal, (byte[]) thatVal)) {
                    return false;
                }
            } else if (!thisVal.equals(thatVal)) {
                return false;
            };
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        for (Map.Entry entry : entrySet()) {
            // Sums the key hash XOR the value hash over all entries, so the order of the entries
            // does not change the result.
            result += valueHashCode(entry.getKey()) ^ valueHashCode(entry.getValue());
        }
        return result;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        // The getClass calls throw a NullPointerException for a null key or value before anything
        // is stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value of the argument is checked for null before any entry is copied, so a
        // null leaves this map unchanged.
        for (Object key : map.keySet()) {
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }
}
