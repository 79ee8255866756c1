package lt.aldeto.libraries.shape_import_android.geometries;

import java.util.Date;

/**
 * A recorded point of a track and the time it was recorded.
 */
public interface TrackPointInterface<T> {

    Date getTrackDate();

    T getTrackPoint();
}
