/*
 * Insertion-ordered map that can be frozen: clear, put, putAll and remove first check the mutable
 * flag, and put and putAll reject null keys and values. EMPTY is a shared frozen instance, and
 * copy always returns a mutable map. equals and hashCode compare byte[] values by content, so two
 * maps holding equal arrays are equal and hash alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableMap extends LinkedHashMap {

    public static final FreezableMap EMPTY = new FreezableMap();

    static {
        FreezableMap freezableMap = EMPTY;
        // Freezes the shared empty instance so no caller can add to it.
        freezableMap.mutable = false;
    }

    public boolean mutable;

    public FreezableMap() {
        mutable = true;
    }

    /**
     * mutable is left at its default of false here, so a map built this way starts frozen; copy
     * sets the flag afterwards.
     */
    public FreezableMap(Map m) {
        super(m);
    }

    // content hash for byte[], plain hash for everything else
    public static int valueHash(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int hash = HashUtil.hash(bytes.length, 0, bytes, bytes.length);

            // A content hash of 0 is replaced by 1, so a byte[] value never hashes to 0.
            if (hash == 0) {
                hash = 1;
            }
            return hash;
        }

        if (obj instanceof ByteArrayMarker) {
            // Values marked ByteArrayMarker are not hashed; this call is made instead, and the 0
            // after it is returned only if the call comes back.
            Logger2.throwUnsupported();
            return 0;
        }

        return obj.hashCode();
    }

    public final FreezableMap copy() {
        FreezableMap result;
        // Either branch yields a mutable map; an empty source gets a fresh map instead of a copy.
        if (isEmpty()) {
            result = new FreezableMap();
        } else {
            result = new FreezableMap(this);
            result.mutable = true;  // make mutable
        }
        return result;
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
    public final Set entrySet() {
        // An empty map returns the shared empty set instead of its own entry set.
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        } else {
            return super.entrySet();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Map)) {
            return false;
        }

        Map m = (Map) other;

        if (this == m) {
            return true;
        }

        if (size() != m.size()) {
            return false;
        }

        // Values are never null because put and putAll reject nulls, so value1.equals cannot throw
        // here.
        for (Object entry : entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (!m.containsKey(e.getKey())) {
                return false;
            }

            Object value1 = e.getValue();
            Object value2 = m.get(e.getKey());

            // byte[] special handling.
            if (value1 instanceof byte[] && value2 instanceof byte[]) {
                if (!Arrays.equals((byte[]) value1, (byte[]) value2)) {
                    return false;
                }
                continue;
            }

            if (!value1.equals(value2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;

        for (Object entryObj : entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            int keyHash = valueHash(entry.getKey());
            int valHash = valueHash(entry.getValue());
            // Summing key^value per entry makes the hash independent of insertion order, matching
            // equals.
            hash += keyHash ^ valHash;
        }
        return hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        key.getClass(); // null-check
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map otherMap) {
        checkMutable();
        // Every entry is checked before any is inserted, so a null key or value anywhere leaves
        // this map unchanged.
        for (Object entryKey : otherMap.keySet()) {
            entryKey.getClass() ; // null-check
            otherMap.get(entryKey).getClass(); // null-check
        }
        super.putAll(otherMap);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}
