/*
 * Stateless geometry helpers for the shape optimizers: finding the candidate vertex furthest from
 * a chord, and the smaller angle between two bearings.
 */
package lt.bratero.fieldsareameasure.utils.gps;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import lt.bratero.fieldsareameasure.utils.Mathematics;

public class ShapeOptimizerUtils {
    /**
     * A tie keeps the earlier point, since only a strictly larger distance replaces the best so
     * far; a single candidate is returned without measuring.
     */
    public static LatLng getFurthestPoint(LatLng initial, LatLng last, List<LatLng> points) {
        if(points.size() == 1) {
            return points.get(0);
        }

        double maxDistance = Mathematics.distanceBetweenLineAndPoint(initial, last, points.get(0));
        LatLng tempMax = points.get(0);
        for (int i = 1; i < points.size(); i++) {
            double distance = Mathematics.distanceBetweenLineAndPoint(initial, last, points.get(i));
            if (distance > maxDistance) {
                maxDistance = distance;
                tempMax = points.get(i);
            }
        }
        return tempMax;
    }

    /**
     * Takes the smaller of the two wrapped gaps; e.g. bearings 350 and 10 give 340 and 20, so 20.
     */
    public static double getBearingDifference(double bearing1, double bearing2) {
        double bearing1FitsToOrientation = bearing1 - bearing2;
        double bearing2FitsToOrientation = bearing2 - bearing1;

        if(bearing1FitsToOrientation < 0.0) {
            bearing1FitsToOrientation += 360;
        }

        if(bearing2FitsToOrientation < 0.0) {
            bearing2FitsToOrientation += 360;
        }

        return Math.min(bearing1FitsToOrientation, bearing2FitsToOrientation);
    }
}
