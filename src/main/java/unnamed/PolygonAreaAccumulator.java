/*
 * Accumulates running sums from which a centroid can be computed. Polygons add signed triangle
 * areas and area-weighted vertex sums, lines and rings add length-weighted segment midpoints, and
 * points add a count and a coordinate sum. accumulateGeometry dispatches on geometry type,
 * recurses into collections, and feeds accumulateTriangle and accumulateRing. The ad1 fields are
 * never created here, so a caller must assign them before the first call.
 */
package unnamed;

public final class PolygonAreaAccumulator
{
    public ad1 centroidAccum;
    public ad1 centroidSum;
    public ad1 scratchPoint;
    public ad1 previousPoint;
    public ad1 sumPoint;
    public double area;
    public int pointCount;
    public double totalLength;
    
    public final void accumulateGeometry(final ne3 geometry) {
        if (geometry.H()) {
            return;
        }
        if (geometry instanceof yo6) {
            final ad1 coordinate = geometry.s();
            ++this.pointCount;
            final ad1 sumPoint = this.sumPoint;
            sumPoint.a += coordinate.a;
            final ad1 sumPoint2 = this.sumPoint;
            sumPoint2.b += coordinate.b;
            return;
        }
        if (geometry instanceof qv4) {
            this.accumulateRing(((qv4)geometry).f.c);
            return;
        }
        if (geometry instanceof dq6) {
            final dq6 polygon = (dq6)geometry;
            // The shell's first vertex becomes the fan origin for every triangle of the shell and
            // of each hole. Holes are therefore fanned from that shell vertex, not from their own
            // points.
            final ad1[] shell = polygon.f.f.c;
            if (shell.length > 0) {
                this.previousPoint = shell[0];
            }
            // Shell triangles use the negation of kif.e and holes use kif.e itself. A hole with
            // the same kif.e result as its shell therefore subtracts area.
            final boolean shellOrientation = !kif.e(shell);
            for (int i = 0; i < shell.length - 1; ++i) {
                this.accumulateTriangle(this.previousPoint, shell[i], shell[i + 1], shellOrientation);
            }
            this.accumulateRing(shell);
            int j = 0;
            while (j < polygon.h.length) {
                final ad1[] hole = polygon.h[j].f.c;
                final boolean holeOrientation = kif.e(hole);
                for (int k = 0; k < hole.length - 1; ++k) {
                    this.accumulateTriangle(this.previousPoint, hole[k], hole[k + 1], holeOrientation);
                }
                this.accumulateRing(hole);
                ++j;
            }
            return;
        }
        if (geometry instanceof oe3) {
            final oe3 collection = (oe3)geometry;
            for (int l = 0; l < collection.f.length; ++l) {
                this.accumulateGeometry(collection.f[l]);
            }
        }
    }
    
    public final void accumulateRing(final ad1[] array) {
        double lineLength = 0.0;
        for (int i = 0; i < array.length - 1; ++i) {
            final double distance = array[i].d(array[i + 1]);
            lineLength += distance;
            // Each nonzero segment adds its midpoint weighted by its d value. For (0,0) to (2,0)
            // with d = 2, x grows by 2 and y by 0.
            if (distance != 0.0) {
                final ad1 coordinate = array[i];
                final double x = coordinate.a;
                final ad1 coordinate2 = array[i + 1];
                final double weightedX = (x + coordinate2.a) / 2.0 * distance;
                final ad1 centroidAccum = this.centroidAccum;
                centroidAccum.a += weightedX;
                final ad1 centroidAccum2 = this.centroidAccum;
                centroidAccum2.b += (coordinate.b + coordinate2.b) / 2.0 * distance;
            }
        }
        this.totalLength += lineLength;
        // A ring of zero total length, such as one repeated point, is counted as a single point at
        // its first vertex.
        if (lineLength == 0.0 && array.length > 0) {
            final ad1 first = array[0];
            ++this.pointCount;
            final ad1 sumPoint = this.sumPoint;
            sumPoint.a += first.a;
            final ad1 sumPoint2 = this.sumPoint;
            sumPoint2.b += first.b;
        }
    }
    
    /**
     * cross is twice the signed triangle area. For (0,0), (1,0), (0,1) with positive true, it adds
     * 1 to area and (1, 1) to centroidSum, and centroidSum / (3 * area) = (1/3, 1/3) is that
     * triangle's centroid.
     */
    public final void accumulateTriangle(final ad1 p0, final ad1 p1, final ad1 p2, final boolean positive) {
        double sign;
        if (positive) {
            sign = 1.0;
        }
        else {
            sign = -1.0;
        }
        final ad1 scratchPoint = this.scratchPoint;
        final double sumX = (scratchPoint.a = p0.a + p1.a + p2.a);
        final double sumY = (scratchPoint.b = p0.b + p1.b + p2.b);
        final double cross = (p1.a - p0.a) * (p2.b - p0.b) - (p1.b - p0.b) * (p2.a - p0.a);
        final ad1 centroidSum = this.centroidSum;
        final double signedArea = sign * cross;
        centroidSum.a += sumX * signedArea;
        final ad1 centroidSum2 = this.centroidSum;
        centroidSum2.b += sumY * signedArea;
        this.area += signedArea;
    }
}
