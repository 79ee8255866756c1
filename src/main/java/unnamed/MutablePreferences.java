/*
 * Holds preference values keyed by ShareRequest in an insertion-ordered map, with writes blocked
 * once an atomic guard flag is set. putValue removes the key on null, stores sets and byte arrays
 * as defensive copies, and stores other values unchanged. equals and hashCode treat byte arrays by
 * content, and toMap returns an unmodifiable snapshot with byte arrays copied again, so callers
 * never share the stored arrays.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences {

    public final LinkedHashMap map;
    /**
     * Wraps the AtomicBoolean that ensureMutable reads before every write.
     */
    public final ChangeHolder mutationGuard;

    public MutablePreferences(LinkedHashMap preferences, boolean mutable) {
        map = preferences;
        mutationGuard = new ChangeHolder(mutable);
    }

    public MutablePreferences(boolean mutable) {
        this(new LinkedHashMap(), mutable);
    }

    // throws once the guard flag is set
    public final void ensureMutable() {
        if (!((AtomicBoolean) mutationGuard.value).get()) {
            return;
        }
        FlowHelper.throwIllegalState("Do mutate preferences once returned to DataStore.");
    }

    @SuppressWarnings("unchecked")
    public final void set(ShareRequest key, Object value) {
        // Rejects a null key before delegating; putValue repeats the check.
        key.getClass();
        putValue(key, value);
    }

    public final void putValue(ShareRequest key, Object value) {
        key.getClass();
        ensureMutable();
        LinkedHashMap storedMap = this.map;
        // A null value means removal, so a stored null never appears in the map.
        if (value == null) {
            ensureMutable();
            storedMap.remove(key);
        } else if (value instanceof Set) {
            // The set is copied and wrapped as unmodifiable, so later changes to the caller's set
            // do not reach the stored value.
            Set withCopy = Collections.unmodifiableSet(
                ListUtils.toSet((Iterable) (Set) value)
            );
            withCopy.getClass();
            storedMap.put(key, withCopy);
        } else if (value instanceof byte[]) {
            // Byte arrays are copied for the same reason.
            storedMap.put(key, Arrays.copyOf((byte[]) value, ((byte[]) value).length));
        } else {
            storedMap.put(key, value);
        }
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (otherObj instanceof MutablePreferences) {
            LinkedHashMap m = ((MutablePreferences) otherObj).map;
            LinkedHashMap m2 = this.map;
            // Identical backing maps are equal without comparing entries.
            if (m == m2) {
                return true;
            }

            if (m.size() != m2.size()) {
                return false;
            }

            if (!m.isEmpty()) {
                for (Object entry : m.entrySet()) {
                    Object value2 = m2.get(((Map.Entry) entry).getKey());
                    // Stored values are never null, so a null lookup means the key is absent here
                    // and the maps differ.
                    if (value2 == null) {
                        return false;
                    }

                    Object value1 = ((Map.Entry) entry).getValue();
                    boolean areEqual;
                    if (value1 instanceof byte[]) {
                        // Arrays are compared by content; a byte[] against any other type is
                        // unequal.
                        areEqual = value2 instanceof byte[] && Arrays.equals((byte[]) value1, (byte[]) value2);
                    } else {
                        areEqual = ObjectEquality.areEqual(value1, value2);
                    }
                    if (!areEqual) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 0;
        // Only values are hashed, and byte arrays by content; keys do not contribute, which stays
        // consistent with equals.
        for (Object entry : map.entrySet()) {
            Object value = ((Map.Entry) entry).getValue();
            if (value instanceof byte[]) {
                h += Arrays.hashCode((byte[]) value);
            } else {
                h += value.hashCode();
            }
        }
        return h;
    }

    @Override
    public final String toString() {
        // Renders the entries one per line, separated by commas and enclosed in braces.
        return ListUtils.joinToString$default(
            (Iterable) map.entrySet(), ",\n", "{\n", "\n}",
            DispatchFunction3.transform, 24
        );
    }

    public final Map toMap() {
        Iterable iterable = (Iterable) map.entrySet();
        // The capacity is derived from the entry count and never set below 16.
        int capacity = CollectionUtils2.mapCapacity(CollectionUtils.collectionSizeOrDefault(
                iterable,
                10));
        int iCoerceAtLeast = capacity < 16 ? 16 : capacity;
        Map resultMap = new LinkedHashMap(iCoerceAtLeast);

        for (Object mapEntryObj : iterable) {
            Map.Entry mapEntry = (Map.Entry) mapEntryObj;

            LatLongPair pair;
            Object value = mapEntry.getValue();

            if (value instanceof byte[]) {
                byte[] rawArray = (byte[]) value;
                int size = rawArray.length;

                // Copies each array so the returned map cannot be used to change stored bytes.
                byte[] copy = Arrays.copyOf(rawArray, size);
                pair = new LatLongPair(mapEntry.getKey(), copy);
            } else {

                pair = new LatLongPair(mapEntry.getKey(), mapEntry.getValue());
            }
            resultMap.put(pair.first, pair.second);
        }
        // The snapshot is unmodifiable; later writes to this object do not change it.
        Map resultMapUnmodifiable = Collections.unmodifiableMap(resultMap);
        resultMapUnmodifiable.getClass();
        return resultMapUnmodifiable;
    }
}
