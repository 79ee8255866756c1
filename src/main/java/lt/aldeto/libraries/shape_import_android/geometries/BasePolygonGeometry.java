package lt.aldeto.libraries.shape_import_android.geometries;

import java.util.List;

/**
 * An area given as rings of points: the first ring is the outer boundary, the others are holes.
 */
public interface BasePolygonGeometry<T> extends BaseGeometryInterface<T> {

    List<List<T>> getPolygonGeometryCoordinates();
}
