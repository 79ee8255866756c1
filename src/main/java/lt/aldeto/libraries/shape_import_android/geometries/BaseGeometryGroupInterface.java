package lt.aldeto.libraries.shape_import_android.geometries;

/**
 * A group of measures: its id, name and colour (ARGB, or null for none).
 */
public interface BaseGeometryGroupInterface {

    long getGeometryGroupId();

    String getGeometryGroupName();

    Integer getGeometryGroupColor();
}
