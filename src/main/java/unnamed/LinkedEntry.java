/*
 * Read-only map entry pairing a key with a StoredValue, plus before and after references to
 * neighbouring entries; neither link is read or written within this class.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {

    public LinkedEntry before;
    public LinkedEntry after;
    public final Object key;
    public final StoredValue value;

    public LinkedEntry(Object key, StoredValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof LinkedEntry) {
            LinkedEntry that = (LinkedEntry) other;
            // Only another LinkedEntry can be equal. Key and value are dereferenced directly, so
            // both must be non-null; hashCode needs the same.
            if (this.key.equals(that.key) && this.value.equals(that.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int thisKeyHashCode = this.key.hashCode();
        int thisValueHashCode = this.value.hashCode();
        // XOR of the key and value hash codes, the combination that Map.Entry specifies.
        return thisKeyHashCode ^ thisValueHashCode;
    }

    @Override
    public final Object setValue(Object object) {
        // Entries are read-only; any setValue call throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
