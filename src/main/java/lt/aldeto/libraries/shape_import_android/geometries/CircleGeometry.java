package lt.aldeto.libraries.shape_import_android.geometries;

/**
 * A circular field: its centre and radius in metres, and the rings that outline it, so formats
 * without circles write it as a polygon.
 */
public interface CircleGeometry<T> extends BasePolygonGeometry<T> {

    T getCircleGeometryCenter();

    Double getCircleGeometryRadius();
}
