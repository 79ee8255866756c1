/*
 * Collects navigation entries and one route, each stored as a LatLongPair of a path and an
 * optional ArgumentMap built from the NamedArgument values passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavGraphBuilder {
    public final String name;
    public final ArrayList entries;
    public LatLongPair route;

    /**
     * Only the second string is kept, as name; the route starts as an empty path with no arguments
     * until setRouteFrom or setRoute replaces it.
     */
    public NavGraphBuilder(GraphProvider nodeProvider, String str, String str2) {
        this.name = str2;
        this.entries = new ArrayList<>();
        this.route = new LatLongPair("", null);
    }

    public final void setRouteFrom(GraphDestination destination) {
        this.route = new LatLongPair(destination.route, null);
    }

    public final void addEntry(String path, NamedArgument... mNamedArguments) {
        ArgumentMap arguments;
        // No arguments store a null ArgumentMap rather than an empty one; otherwise pairs enter a
        // LinkedHashMap in argument order, and a repeated key keeps its first position but takes
        // the later value.
        if (mNamedArguments.length != 0) {
            iy argumentPairs = new iy(new u(mNamedArguments, (byte) 12), (byte) 1);
            int capacity = yf5.p(a01.d(argumentPairs, 10));
            // The derived capacity is raised to at least 16, e.g. 4 becomes 16 while 20 stays 20.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
            Iterator iterator = argumentPairs.iterator();
            while (true) {
                kb2 pairIterator = (kb2) iterator;
                if (!pairIterator.b.hasNext()) {
                    break;
                }
                hz3 pair = (hz3) pairIterator.next();
                map.put(pair.a, (NamedArgument) pair.b);
            }
            arguments = new ArgumentMap(map);
        } else {
            arguments = null;
        }
        this.entries.add(new LatLongPair(path, arguments));
    }

    /**
     * Unlike addEntry, an empty argument list still yields an ArgumentMap, here around an empty
     * map.
     */
    public final void setRoute(String route, NamedArgument... mNamedArguments) {
        iy argumentPairs = new iy(new u(mNamedArguments, (byte) 12), (byte) 1);
        int capacity = yf5.p(a01.d(argumentPairs, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        Iterator iterator = argumentPairs.iterator();
        while (true) {
            kb2 pairIterator = (kb2) iterator;
            if (!pairIterator.b.hasNext()) {
                break;
            }
            hz3 pair = (hz3) pairIterator.next();
            map.put(pair.a, (NamedArgument) pair.b);
        }
        ArgumentMap arguments = new ArgumentMap(map);
        this.route = new LatLongPair(route, arguments);
    }
}
