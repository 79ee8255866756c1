package lt.aldeto.libraries.shape_import_android.geometries;

/**
 * A measure that can be imported, exported or shared: its id, name, description and group. The
 * subtypes add the coordinates, in the caller's coordinate class T.
 */
public interface BaseGeometryInterface<T> {

    long getGeometryId();

    String getGeometryName();

    String getGeometryDescription();

    /**
     * The group the measure belongs to, or null.
     */
    BaseGeometryGroupInterface getGeometryGroup();
}
