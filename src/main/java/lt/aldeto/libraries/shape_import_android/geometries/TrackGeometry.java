package lt.aldeto.libraries.shape_import_android.geometries;

import java.util.List;

/**
 * A recorded track: its segments, each a list of timed points.
 */
public interface TrackGeometry<T> extends BaseGeometryInterface<T> {

    List<List<TrackPointInterface<T>>> getGeometryTrackPoints();
}
