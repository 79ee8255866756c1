/*
 * A map entry that sorts by its key and checks with its owner before any value change. equals and
 * hashCode follow the Map.Entry contract, so it equals any entry with the same key and value,
 * whatever its class.
 */
package unnamed;

import java.util.Map;

public final class SimpleEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public final ListOwner owner;
    public Object value;

    public SimpleEntry(ListOwner listOwner, Comparable comparable, Object obj) {
        this.owner = listOwner;
        this.key = comparable;
        this.value = obj;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // Assumes the other object is a SimpleEntry with a comparable key; another type throws
        // ClassCastException, and a null key here throws NullPointerException.
        return this.key.compareTo(((SimpleEntry) obj).key);
    }

    @Override // java.util.Map.Entry
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // Null keys and values compare equal only to null.
            if ((this.key == null ? entry.getKey() == null : this.key.equals(entry.getKey())) && (this.value == null ? entry.getValue() == null : this.value.equals(entry.getValue()))) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public int hashCode() {
        // XOR of the key and value hashes, each treated as 0 when null, as Map.Entry requires.
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value != null ? this.value.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object obj) {
        // The owner check runs before the write, so if it throws, the old value stays.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // Capacity is sized exactly for key, "=" and value; a key "a" and value "1" give 3
        // characters, "a=1".
        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 1 + valueOf2.length());
        return StringBuilders.joinPair(stringBuilder, valueOf, "=", valueOf2);
    }
}
