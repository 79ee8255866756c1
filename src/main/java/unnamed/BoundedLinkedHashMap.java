/*
 * A LinkedHashMap capped at 100 entries: once an insert raises the size to 101, the eldest entry
 * is evicted.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedLinkedHashMap extends LinkedHashMap {
    // Not meant to be used; always throws.
    private BoundedLinkedHashMap() {
        throw null;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return this.size() > 100;
    }

    public BoundedLinkedHashMap(int i) {}
}
