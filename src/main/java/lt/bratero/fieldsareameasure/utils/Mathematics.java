/*
 * Gives static entry points for distances, bearings, midpoints and offset points between LatLng
 * values. Every call except getMidPoint goes to one shared CCalcs instance; getMidPoint uses the
 * Maps utility library.
 */
package lt.bratero.fieldsareameasure.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

/**
 * Static geometry helpers on map coordinates (metres and degrees), as the measurement code calls them.
 */
public class Mathematics {
    /**
     * Created once with the class and shared by every call.
     */
    private static final CCalcs calcs = new CCalcs();

    public static double distanceBetween(LatLng p1, LatLng p2) {
        return calcs.distanceBetween(p1, p2);
    }

    public static double lineSegmentBearing(LatLng a, LatLng b) {
        return calcs.lineSegmentBearing(a, b);
    }

    public static double distanceBetweenLineAndPoint(LatLng l1, LatLng l2, LatLng p) {
        return calcs.distanceBetweenLineAndPoint(l1, l2, p);
    }

    public static LatLng getMidPoint(LatLng a, LatLng b) {
        // Fraction 0.5 gives the point halfway along the great-circle path from a to b.
        return SphericalUtil.interpolate(a, b, 0.5);
    }

    public static LatLng pointByBearingAndOffset(LatLng p, double bearing, double distance, double bearingShift) {
        // The arguments are passed on in the same order.
        return calcs.linePointByBearingAndDistance(p, bearing, distance, bearingShift);
    }
}
