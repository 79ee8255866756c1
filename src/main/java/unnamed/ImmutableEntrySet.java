/*
 * Read-only entry set view over an ArrayImmutableMap. Its size is the stored entryCount, and its
 * iteration, array copying and list view all go through an EntryListView built over this set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {
    public final transient ArrayImmutableMap map;
    public final transient Object[] entries;
    public final transient int entryCount;

    public ImmutableEntrySet(ArrayImmutableMap map, Object[] arrobject, int n) {
        this.map = map;
        this.entries = arrobject;
        this.entryCount = n;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return this.asList().listIterator(0);
    }

    @Override
    public final boolean contains(Object object) {
        boolean bl = object instanceof Map.Entry;
        boolean bl2 = false;
        if (bl) {
            Map.Entry entry = (Map.Entry)object;
            Object object2 = entry.getKey();
            Object object3 = entry.getValue();
            // Membership is checked by looking up the key in the map. An entry with a null value
            // is never contained, and a wrong value fails even when the key exists.
            if (object3 != null && object3.equals((Object)this.map.get(object2))) {
                bl2 = true;
            }
        }
        return bl2;
    }

    @Override
    public final Iterator iterator() {
        return this.asList().listIterator(0);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int copyIntoArray(Object[] arrobject, int n) {
        return this.asList().copyIntoArray(arrobject, n);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }

    @Override
    public final ImmutableList3 createAsList() {
        return new EntryListView(this);
    }
}
