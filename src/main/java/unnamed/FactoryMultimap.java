/*
 * Multimap stored in a caller-supplied map from keys to value collections, holding a
 * CollectionFactory and a running count in size.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

public final class FactoryMultimap extends MapBasedMultimap implements Serializable {
    public transient int size;
    public final transient Map map;
    public final transient CollectionFactory factory;

    public FactoryMultimap(Map map, CollectionFactory factory) {
        super(0);
        // The map must start empty so the zero count matches its contents.
        Assertions2.checkArgument(map.isEmpty());
        this.map = map;
        this.factory = factory;
    }

    @Override
    public final Collection createCollection() {
        return new CollectionView(this, (byte) 2);
    }

    @Override
    public final Map createAsMap() {
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap.
        return (Map) (this.map instanceof NavigableMap ? new NavigableAsMapView(this, (NavigableMap) this.map) : (this.map instanceof SortedMap ? new SortedAsMapView(this, (SortedMap) this.map) : new AsMapView(this, this.map, (byte) 1)));
    }
    
    /**
     * Empties each value collection before clearing the map, so other references to those
     * collections also read empty, then zeroes the count.
     */
    public final void clearAll() {
        for (Object o : this.map.values()) {
            ((Collection) o).clear();
        }
    
        this.map.clear();
        this.size = 0;
    }
}
