package lt.aldeto.libraries.shape_import_android.geometries;

/**
 * A field: an area given by its rings.
 */
public interface PolygonGeometry<T> extends BasePolygonGeometry<T> {
}
