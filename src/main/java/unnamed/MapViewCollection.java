/*
 * Presents a CountryMap as a live collection: kind 0 treats elements as Map.Entry pairs, and any
 * other kind treats them as keys. Reads and removals go straight to the map, so changes through
 * this view show in the map and the reverse. Adding is never supported. Every removing call runs
 * the map's ensureMutable before changing anything.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapViewCollection extends BaseCollection {

    /**
     * 0 selects the entry view; every other value behaves as the key view.
     */
    public final byte kind;
    public final CountryMap map;

    public MapViewCollection(CountryMap source, byte viewType) {
        super(0);
        CountryMap map = source;
        this.kind = viewType;
        this.map = map;
    }

    @Override
    public final int size() {
        CountryMap map = this.map;
        int n = map.n;
        return n;
    }

    @Override
    public final boolean add(Object element) {
        switch (this.kind) {
            case 0:
                // A null entry fails the getClass check, and a non-entry fails the cast, before
                // the unsupported-operation throw is reached.
                Map.Entry entry = (Map.Entry) element;
                entry.getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        byte viewType = this.kind;
        // A null collection fails here in both views.
        elements.getClass();
        switch (viewType) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        // Both views clear the whole map.
        switch (this.kind) {
            case 0: {
                CountryMap map = this.map;
                map.clear();
                return;
            }
            default: {
                CountryMap map = this.map;
                map.clear();
                return;
            }
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0: {
                // In the entry view a match needs the key present and an equal value. With the map
                // holding LT to 1, the entry (LT, 1) is found, (LT, 2) is not, and a bare LT
                // string gives false.
                boolean isMapEntry = element instanceof Map.Entry;
                if (!isMapEntry) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) element;
                CountryMap map = this.map;
                Object key = entry.getKey();
                int index = map.indexOf(key);
                if (index >= 0) {
                    CountryMap outerMap = this.map;
                    Object[] mapValues = outerMap.values;
                    mapValues.getClass();
                    Object currentValue = mapValues[index];
                    Object entryValue = entry.getValue();
                    return ObjectEquality.equal(currentValue, entryValue);
                }
                return false;
            }
            default: {
                CountryMap map = this.map;
                // The key view asks the map directly.
                return map.containsKey(element);
            }
        }
    }

    @Override
    public boolean containsAll(Collection elements) {
        switch (this.kind) {
            case 0:
                elements.getClass();
                CountryMap map = this.map;
                // Entry containment is checked by the map itself, while the key view falls back to
                // the inherited check.
                return map.containsAllEntries(elements);
            default:
                return super.containsAll(elements);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0: {
                CountryMap map = this.map;
                return map.isEmpty();
            }
            default: {
                CountryMap map = this.map;
                return map.isEmpty();
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                CountryMap map = this.map;
                // The iterator mode passed on mirrors the view: 0 for entries, 1 for keys.
                return new CountryIterator(map, (byte) 0);
            }
            default: {
                CountryMap map = this.map;
                return new CountryIterator(map, (byte) 1);
            }
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.kind) {
            case 0: {
                boolean isMapEntry = element instanceof Map.Entry;
                if (!isMapEntry) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) element;
                CountryMap map = this.map;
                // ensureMutable runs before the lookup, so its check applies even when the entry
                // would not be removed.
                map.ensureMutable();
                CountryMap map2 = this.map;
                Object key = entry.getKey();
                int index = map2.indexOf(key);
                if (index >= 0) {
                    CountryMap map3 = this.map;
                    Object[] mapValues = map3.values;
                    mapValues.getClass();
                    Object currentValue = mapValues[index];
                    Object entryValue = entry.getValue();
                    boolean isEqual = ObjectEquality.equal(currentValue, entryValue);
                    // An entry whose key exists but whose value differs is left in place and
                    // reports false.
                    if (isEqual) {
                        CountryMap outerMap = this.map;
                        outerMap.removeAt(index);
                        return true;
                    }
                }
                return false;
            }
            default: {
                CountryMap map = this.map;
                map.ensureMutable();
                CountryMap map2 = this.map;
                int index = map2.indexOf(element);
                // An absent key reports false and leaves the map unchanged.
                if (index < 0) {
                    return false;
                }
                CountryMap outerMap = this.map;
                outerMap.removeAt(index);
                return true;
            }
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        switch (this.kind) {
            case 0: {
                CountryMap map = this.map;
                // Bulk removal checks mutability once, then hands off to the inherited removeAll.
                map.ensureMutable();
                return super.removeAll(elements);
            }
            default: {
                CountryMap map = this.map;
                map.ensureMutable();
                return super.removeAll(elements);
            }
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        switch (this.kind) {
            case 0: {
                CountryMap map = this.map;
                // Same order as removeAll: the mutability check comes first, then the inherited
                // retainAll.
                map.ensureMutable();
                return super.retainAll(elements);
            }
            default: {
                CountryMap map = this.map;
                map.ensureMutable();
                return super.retainAll(elements);
            }
        }
    }
}
