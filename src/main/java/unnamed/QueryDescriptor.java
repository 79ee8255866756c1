/*
 * Builds a query shape from an ordered list of entries. getKeyPath joins each entry's ring outline
 * points into one cached coordinate array, getQuery turns that array into a polygon through
 * geometryFactory, and toString formats the same path.
 */
package unnamed;

import java.util.ArrayList;

public final class QueryDescriptor {

    public SortOrder sortOrder;
    public boolean ascending;
    public boolean distinct;

    public ArrayList<QueryEntry> entries;
    /**
     * 几何工厂实例
     */
    public GeometryFactory geometryFactory;
    public ArrayList sortKeys;
    public Coordinate[] keyPath;
    public Ring query;

    public final Coordinate[] getKeyPath() {
        if (keyPath == null) {
            CoordinateCollector coordinateCollector = new CoordinateCollector();
            for (QueryEntry entry : entries) {
                Coordinate[] coordinates = entry.segment.ring.outline.points;
                // Unreversed entries contribute their points last to first: outline [A, B, C] adds
                // C, B, A, while a reversed entry adds A, B, C.
                if (!entry.reversed) {
                    for (int i = coordinates.length - 1; i >= 0; i--) {
                        Coordinate coord = coordinates[i];
                        coordinateCollector.add(coord,false);
                    }
                } else {
                    for (int i = 0; i < coordinates.length; i++) {
                        Coordinate coord = coordinates[i];
                        coordinateCollector.add(coord,false);
                    }
                }
            }
            keyPath = coordinateCollector.toArray();
        }
        return keyPath;
    }

    public final Ring getQuery() {
        if (query != null) {
            return query;
        }
        getKeyPath();
        try {
            // Any exception from createPolygon leaves query null, so a later call tries again with
            // the cached keyPath.
            query = geometryFactory.createPolygon(keyPath);
        }catch (Exception ignored){}
        return query;
    }

    @Override
    public final String toString() {
        return CacheSizeConfig.format(new SegmentList(getKeyPath()));
    }
}
