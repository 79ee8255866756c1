/*
 * Hands a LinkedHashMap to the map-backed base and returns that same map object as its built
 * value.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapWrapper extends MapBackedBase
        implements ValueBuilder {

    public LinkedMapWrapper(LinkedHashMap map) {
        super(map);
    }

    @Override
    public final Object buildValue() {
        return map;
    }
}
