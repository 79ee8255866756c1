/*
 * Maps a JTS Coordinate to an integer measure defined by each implementation.
 */
package unnamed;

import org.locationtech.jts.geom.Coordinate;

public interface SizeMeasurer {
    int measure(Coordinate coordinate);
}
