package lt.bratero.fieldsareameasure.utils.gps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.utils.Mathematics;

/**
 * This realization of ShapeOptimizer is specially designed for real - time processing of GPS - signals. It can be easely included to
 * algorithm to eliminate extra vertexes on fly.
 *
 */
public class RealTimeShapeOptimizer {
    /**
     * Points removed since the last kept point, plus the current middle once it passes the bearing
     * test. Its size is the count of removals in a row.
     */
    private List<LatLng> deletedVertexesWithCurrent = new ArrayList<>();
    private double bearingTolerance;
    private double distanceTolerance;
    private int maxConsequentialRemoves;

    public static final int DEFAULT_MAX_CONSEQUENTIAL_REMOVES = 25;

    /**
     * Run state carries over between calls, so one instance should serve one point sequence fed in
     * order.
     */
    public RealTimeShapeOptimizer(double bearingTolerance, double distanceTolerance) {
        this.maxConsequentialRemoves = DEFAULT_MAX_CONSEQUENTIAL_REMOVES;
        this.bearingTolerance = bearingTolerance;
        this.distanceTolerance = distanceTolerance;
    }

    public RealTimeShapeOptimizer(double bearingTolerance, double distanceTolerance, int maxConsequentialRemoves) {
        this.bearingTolerance = bearingTolerance;
        this.distanceTolerance = distanceTolerance;
        this.maxConsequentialRemoves = maxConsequentialRemoves;
    }

    /**
     * Call this method to check and determine should the middle point {@code middle} be removed from list. It is quite similar to code in {@code pointsReductionByLineBearingDifference(List<LatLng>...)} method of ShapeOptimizer.
     *
     * @param start line segment start
     * @param middle point to check
     * @param end line segment end
     * @return returns true if point {@code middle} is near line that is formed by start and end and maybe should be removed. False otherwise.
     */
    public boolean checkThreeLastPoints(LatLng start, LatLng middle, LatLng end) {
        //If maximal consequential count of points are removed sent current without any check.
        if (deletedVertexesWithCurrent.size() >= maxConsequentialRemoves) {
            // Reaching the cap keeps this middle and restarts the count. At most
            // maxConsequentialRemoves calls in a row return true, and 0 or less makes every call
            // return false.
            deletedVertexesWithCurrent.clear();
            return false;
        }

        double bearingDiff = ShapeOptimizerUtils.getBearingDifference(Mathematics.lineSegmentBearing(start, middle), Mathematics.lineSegmentBearing(middle, end));

        //If bearing difference is big, it means that the two line segments are trending in other directions and therefore the middle point shouldn't be removed.
        if (bearingDiff >= bearingTolerance) {
            deletedVertexesWithCurrent.clear();
            return false;
        }

        deletedVertexesWithCurrent.add(middle);
        // Every point removed in this run is re-tested against the new start–end line, so many
        // small bends cannot add up to a large deviation unnoticed.
        LatLng furthestPoint = ShapeOptimizerUtils.getFurthestPoint(start, end, deletedVertexesWithCurrent);
        double distance = Mathematics.distanceBetweenLineAndPoint(start, end, furthestPoint);

        //If furthest point is not too far from line which connects first and last, then points should be reduced to line by removing middle one.
        if (distance < distanceTolerance) {
            return true;
        }

        //points aren't removed, flush into empty list for future checks
        deletedVertexesWithCurrent.clear();
        return false;
    }
}
