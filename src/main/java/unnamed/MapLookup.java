/*
 * Resolves descriptors by key from a map; groupIndex is ignored, and a missing key yields null.
 */
package unnamed;

import java.util.Map;

public final class MapLookup implements EntryLookup {

    public final Map entries;

    public MapLookup(Map entries) {
        this.entries = entries;
    }

    @Override
    public Descriptor lookup(int groupIndex, String key) {
        return (Descriptor) entries.get(key);
    }

}
