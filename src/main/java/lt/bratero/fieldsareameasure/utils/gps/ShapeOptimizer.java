package lt.bratero.fieldsareameasure.utils.gps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.utils.Mathematics;
import lt.bratero.fieldsareameasure.utils.MapUtils;

/**
 * This class should be used to reduce points in the area shape.
 *
 */
public class ShapeOptimizer {
    /**
     * Reduces points in shape by removing those that are are to near each other.
     *
     * @param list initial polygon, which is drawn by using real-time GPS, thus contains many very near points.
     * @return optimized list of coded points.
     */
    public static List<LatLng> pointsReductionByMinimumDistance(List<LatLng> list) {
        double minDist = 0.0025;
        // Changes and returns the given list, so it must be mutable. Only indexes up to size-3 can
        // be removed, so the last two points always stay.
        for (int i = 0; i < list.size() - 2; i++) {
            double dist = Mathematics.distanceBetween(list.get(i), list.get(i + 1));
            if (dist < minDist) {
                // Drops the earlier point of a close pair and re-tests the same index, so a
                // cluster collapses to its last point.
                list.remove(i);
                i--;
            }
        }
        return list;
    }

    /**
     * Reduces points in shape by eliminating vertexes which doesn't give much difference in outlining of figure. Difference is counted by its area in meter squares.
     *
     * @param list initial polygon, which is drawn by using real-time GPS, thus contains many very near points.
     * @return optimized list of coded points.
     */
    @Deprecated
    public static List<LatLng> pointsReductionBySubAreas(List<LatLng> list) {
        for (int i = 0; i < list.size() - 3; i++) {

            double x1 = MapUtils.havX(MapUtils.deg2rad(list.get(i).latitude), MapUtils.deg2rad(list.get(i).longitude));
            double x2 = MapUtils.havX(MapUtils.deg2rad(list.get(i + 1).latitude), MapUtils.deg2rad(list.get(i + 1).longitude));
            double x3 = MapUtils.havX(MapUtils.deg2rad(list.get(i + 2).latitude), MapUtils.deg2rad(list.get(i + 2).longitude));

            double y1 = MapUtils.havY(MapUtils.deg2rad(list.get(i).latitude), MapUtils.deg2rad(list.get(i).longitude));
            double y2 = MapUtils.havY(MapUtils.deg2rad(list.get(i + 1).latitude), MapUtils.deg2rad(list.get(i + 1).longitude));
            double y3 = MapUtils.havY(MapUtils.deg2rad(list.get(i + 2).latitude), MapUtils.deg2rad(list.get(i + 2).longitude));

            // Signed area of the triangle formed by points i, i+1 and i+2 (shoelace formula).
            double subArea = (x1 * (y2 - y3) + x2 * (y3 - y1) + x3 * (y1 - y2)) / 2;

            double thresholdTemp = Mathematics.distanceBetween(list.get(i), list.get(i + 2));

            // The tolerance scales with the span. If points i and i+2 are 40 apart, the middle
            // point is removed when |area| < 10.
            if (subArea > -0.25 * thresholdTemp && subArea < 0.25 * thresholdTemp) {
                list.remove(i + 1);
                i--;
            }
        }
        return list;
    }

    /**
     * Reduces points using all methods that are implemented
     *
     * @param list initial polygon, which is drawn by using real-time GPS, thus contains many very near points.
     * @return optimized list of coded points.
     */
    public static List<LatLng> pointsReductionFull(List<LatLng> list, double bearingDif, double distance, int maxConsequentialError) {
        // Near-duplicates go first, because bearings of very short segments are unstable.
        list = pointsReductionByMinimumDistance(list);
        list = pointsReductionByLineBearingDifference(list, bearingDif, distance, maxConsequentialError);
        return list;
    }

    /**
     * Checks 3 independent vertexes at a time. If middle point of this 3 is not changing the bearing much - it is removed. Next step - will take 3 points : 1 old previous point and 2 new.
     *
     * @param list initial polygon, which is drawn by using real-time GPS, thus contains many very near points.
     * @param maxConsequentialRemoves maximum number of points removed in a row.
     * @return optimized list of coded points.
     */
    public static List<LatLng> pointsReductionByLineBearingDifference(List<LatLng> list, double maximumBearingDiff, double maxDist, int maxConsequentialRemoves) {
        // Works on the given list in place. The last two points are never removed.
        List<LatLng> deletedVertexesWithCurrent = new ArrayList<>();
        double bearingDiff;
        double distance;
        for (int i = 0; i < list.size() - 3; i++) {
            // At the cap, continue keeps point i+1 and restarts the count, so the next window
            // starts at i+1.
            if(deletedVertexesWithCurrent.size() >= maxConsequentialRemoves) {
                deletedVertexesWithCurrent.clear();
                continue;
            }
            // Checked on every pass, so reduction stops once the list shrinks to 10 points. Lists
            // of 10 or fewer come back unchanged.
            if (list.size() <= 10) return list;

            bearingDiff = ShapeOptimizerUtils.getBearingDifference(Mathematics.lineSegmentBearing(list.get(i), list.get(i+1)), Mathematics.lineSegmentBearing(list.get(i+1), list.get(i+2)));

            if(bearingDiff >= maximumBearingDiff) {
                deletedVertexesWithCurrent.clear();
                continue;
            } else {

                deletedVertexesWithCurrent.add(list.get(i+1));
                LatLng furthestPoint = ShapeOptimizerUtils.getFurthestPoint(list.get(i), list.get(i+2), deletedVertexesWithCurrent);
                distance = Mathematics.distanceBetweenLineAndPoint(list.get(i), list.get(i+2), furthestPoint);
                if (distance < maxDist) {
                    // Holding i in place keeps list.get(i) as the start while the following point
                    // becomes the new middle.
                    list.remove(i+1);
                    i--;//This helps check few removes in a row
                } else {
                    deletedVertexesWithCurrent.clear();
                }
            }
        }
        return list;
    }
}
