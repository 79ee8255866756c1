package lt.aldeto.libraries.shape_import_android.geometries;

/**
 * A single point, such as a point of interest.
 */
public interface PointGeometry<T> extends BaseGeometryInterface<T> {

    T getPointGeometryCoordinates();
}
