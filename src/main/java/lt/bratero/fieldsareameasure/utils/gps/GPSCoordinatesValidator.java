package lt.bratero.fieldsareameasure.utils.gps;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.utils.Mathematics;

/**
 * Class checks is incoming new gps location is valid
 * So does not contain all locations that are updated by GoogleApi to be handled
 * This reduces number of vertexes by excluding the ones that are near each other,
 * so make shape path looks more simple
 *
 */

public class GPSCoordinatesValidator {
    private List<OnValidatorLocationUpdateListener> activeListeners = new ArrayList<>();
    /**
     * Holds the last accepted location, not the last one received, so slow drift builds up until
     * the track is more than 1.0 from the last accepted point.
     */
    private Location previousLocation = null;

    public void addValidatorLocationUpdateListener(OnValidatorLocationUpdateListener onValidatorLocationUpdateListener) {
        activeListeners.add(onValidatorLocationUpdateListener);
    }

    public void removeValidatorLocationUpdateListener(OnValidatorLocationUpdateListener onValidatorLocationUpdateListener) {
        activeListeners.remove(onValidatorLocationUpdateListener);
    }

    /**
     * Resets to initial state : ready to get first location update.
     */
    public void reset(){
        previousLocation = null;
    }

    public void removeAllValidatorLocationUpdateListeners() {
        activeListeners.clear();
    }

    private void onLocationIsValid(Location location) {
        // Stored before listeners run, so a listener that feeds a location back in is compared
        // against this one.
        previousLocation = location;

        for(int i = 0; i < activeListeners.size(); i++) {
            activeListeners.get(i).onLocationUpdate(location);
        }
    }

    public void onLocationUpdate(Location location) {
        if(location == null) {
            return;
        }

        // The first location after construction or reset is always accepted.
        if(previousLocation == null) {
            onLocationIsValid(location);
        } else {
            //If distance from previous location is greater than 1 meter it is valid
            LatLng currentPoint = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng previousPoint = new LatLng(previousLocation.getLatitude(), previousLocation.getLongitude());
            double dist = Mathematics.distanceBetween(currentPoint, previousPoint);
            // Strictly greater: a distance of exactly 1.0 is dropped.
            if(dist > 1.0) {
                onLocationIsValid(location);
            }
        }
    }
}
