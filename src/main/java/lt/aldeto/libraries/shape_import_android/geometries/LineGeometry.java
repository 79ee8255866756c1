package lt.aldeto.libraries.shape_import_android.geometries;

import java.util.List;

/**
 * An open line of points in order, such as a measured distance.
 */
public interface LineGeometry<T> extends BaseGeometryInterface<T> {

    List<T> getLineGeometryCoordinates();
}
