/*
 * Holds an axis-aligned rectangle as four inclusive bounds and tests points, segments and other
 * rectangles against it. The state in which maxX is below minX marks an empty envelope. The
 * no-argument constructor and a collapsing expandBy both produce it, every instance test returns
 * false for it, and the expand methods replace it with real bounds. init sorts each pair of
 * values, so callers may pass corners in any order. The static helpers test points and segment
 * boxes without building an envelope.
 */
package unnamed;

import java.io.Serializable;

public final class Envelope implements Comparable, Serializable {
    /**
     * All containment and overlap tests below treat these bounds as inclusive.
     */
    public double maxX;
    public double maxY;
    public double minX;
    public double minY;

    /**
     * Copies the four bounds as they are, so an empty source gives an empty copy.
     */
    public Envelope(Envelope envelope) {
        this.minX = envelope.minX;
        this.maxX = envelope.maxX;
        this.minY = envelope.minY;
        this.maxY = envelope.maxY;
    }

    public Envelope() {
        // With minX 0 and maxX -1, isNull is true, so this builds an empty envelope that the first
        // expandToInclude call replaces.
        this.minX = 0.0d;
        this.maxX = -1.0d;
        this.minY = 0.0d;
        this.maxY = -1.0d;
    }

    /**
     * The two corners may be given in any order because init sorts each axis.
     */
    public Envelope(Coordinate coordinate, Coordinate coordinate2) {
        init(coordinate.x, coordinate2.x, coordinate.y, coordinate2.y);
    }

    // Leaves all bounds at zero; callers set them with init.
    public Envelope(int i) {
    }

    /**
     * Sorts each axis pair; for example init(5, 2, 1, 3) gives minX 2, maxX 5, minY 1, maxY 3, and
     * equal values give a zero-width side.
     */
    public final void init(double d, double d2, double d3, double d4) {
        if (d < d2) {
            this.minX = d;
            this.maxX = d2;
        } else {
            this.minX = d2;
            this.maxX = d;
        }
        if (d3 < d4) {
            this.minY = d3;
            this.maxY = d4;
            return;
        }
        this.minY = d4;
        this.maxY = d3;
    }

    // Whether the third point lies in the box spanned by the first two.
    public static boolean isWithinBounds(Coordinate coordinate, Coordinate coordinate2, Coordinate coordinate3) {
        double d = coordinate3.x;
        double d2 = coordinate.x;
        double d3 = coordinate2.x;
        // Both axes are tested inclusively; with corners (0,0) and (4,2), the point (4,1) lies on
        // the edge and returns true.
        if (d >= (d2 < d3 ? d2 : d3) && d <= (d2 > d3 ? d2 : d3)) {
            double d4 = coordinate3.y;
            double d5 = coordinate.y;
            double d6 = coordinate2.y;
            if (d4 >= (d5 < d6 ? d5 : d6)) {
                if (d4 <= (d5 > d6 ? d5 : d6)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Tests whether the boxes spanned by two segments overlap, with touching edges counted:
     * (0,0)-(2,2) and (2,1)-(5,5) share x=2 and return true.
     */
    public static boolean boundsIntersect(Coordinate coordinate, Coordinate coordinate2, Coordinate coordinate3, Coordinate coordinate4) {
        double min = Math.min(coordinate3.x, coordinate4.x);
        double max = Math.max(coordinate3.x, coordinate4.x);
        double min2 = Math.min(coordinate.x, coordinate2.x);
        double max2 = Math.max(coordinate.x, coordinate2.x);
        if (min2 > max || max2 < min) {
            return false;
        }
        double min3 = Math.min(coordinate3.y, coordinate4.y);
        double max3 = Math.max(coordinate3.y, coordinate4.y);
        double min4 = Math.min(coordinate.y, coordinate2.y);
        double max4 = Math.max(coordinate.y, coordinate2.y);
        if (min4 > max3 || max4 < min3) {
            return false;
        }
        return true;
    }

    /**
     * Gives the same inclusive result as containsPoint, and an empty envelope covers nothing.
     */
    public final boolean coversPoint(Coordinate coordinate) {
        double d = coordinate.x;
        double d2 = coordinate.y;
        if (!isNull()) {
            if (d > this.maxX || d < this.minX || d2 > this.maxY || d2 < this.minY) {
                return false;
            }
            return true;
        }
        return false;
    }

    // Whether the bounding box of the segment overlaps this envelope.
    public final boolean intersectsSegment(Coordinate coordinate, Coordinate coordinate2) {
        if (isNull()) {
            return false;
        }
        double d = coordinate.x;
        double d2 = coordinate2.x;
        // An axis is rejected only when the segment's range lies wholly outside it, so a segment
        // that merely touches an edge still intersects.
        if ((d < d2 ? d : d2) > this.maxX) {
            return false;
        }
        if ((d > d2 ? d : d2) < this.minX) {
            return false;
        }
        double d3 = coordinate.y;
        double d4 = coordinate2.y;
        if ((d3 < d4 ? d3 : d4) > this.maxY) {
            return false;
        }
        return !((d3 > d4 ? d3 : d4) < this.minY);
    }

    /**
     * Returns false if either envelope is empty; equal bounds pass, so a non-empty envelope
     * contains itself.
     */
    public final boolean containsEnvelope(Envelope envelope) {
        if (isNull()) {
            return false;
        }
        return !envelope.isNull() && envelope.minX >= this.minX && envelope.maxX <= this.maxX && envelope.minY >= this.minY && envelope.maxY <= this.maxY;
    }

    public final boolean containsPoint(Coordinate coordinate) {
        double d = coordinate.x;
        double d2 = coordinate.y;
        return !isNull() && d >= this.minX && d <= this.maxX && d2 >= this.minY && d2 <= this.maxY;
    }

    /**
     * Grows each side by d on X and d2 on Y, and negative values shrink it; an empty envelope is
     * left unchanged.
     */
    public final void expandBy(double d, double d2) {
        if (isNull()) {
            return;
        }
        double d3 = this.minX - d;
        this.minX = d3;
        double d4 = this.maxX + d;
        this.maxX = d4;
        double d5 = this.minY - d2;
        this.minY = d5;
        double d6 = this.maxY + d2;
        this.maxY = d6;
        // A shrink that crosses the bounds empties the envelope: with X from 0 to 2 and d = -1.5,
        // minX becomes 1.5 and maxX 0.5, so all four bounds reset.
        if (d3 > d4 || d5 > d6) {
            this.minX = 0.0d;
            this.maxX = -1.0d;
            this.minY = 0.0d;
            this.maxY = -1.0d;
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // A non-Envelope argument throws ClassCastException; empty envelopes equal each other and
        // sort before any non-empty one.
        Envelope envelope = (Envelope) obj;
        if (isNull()) {
            return envelope.isNull() ? 0 : -1;
        } else if (envelope.isNull()) {
            return 1;
        } else {
            // Non-empty envelopes compare by minX, then minY, then maxX, then maxY, and return 0
            // only when all four match.
            double d = this.minX;
            double d2 = envelope.minX;
            if (d < d2) {
                return -1;
            }
            if (d > d2) {
                return 1;
            }
            double d3 = this.minY;
            double d4 = envelope.minY;
            if (d3 < d4) {
                return -1;
            }
            if (d3 > d4) {
                return 1;
            }
            double d5 = this.maxX;
            double d6 = envelope.maxX;
            if (d5 < d6) {
                return -1;
            }
            if (d5 > d6) {
                return 1;
            }
            double d7 = this.maxY;
            double d8 = envelope.maxY;
            if (d7 < d8) {
                return -1;
            }
            return d7 > d8 ? 1 : 0;
        }
    }

    public final void expandToIncludePoint(double d, double d2) {
        // An empty envelope becomes the single point (d, d2), with zero width and height.
        if (isNull()) {
            this.minX = d;
            this.maxX = d;
            this.minY = d2;
            this.maxY = d2;
            return;
        }
        if (d < this.minX) {
            this.minX = d;
        }
        if (d > this.maxX) {
            this.maxX = d;
        }
        if (d2 < this.minY) {
            this.minY = d2;
        }
        if (d2 > this.maxY) {
            this.maxY = d2;
        }
    }

    public final void expandToIncludeEnvelope(Envelope envelope) {
        // Adding an empty envelope changes nothing, and adding to an empty one copies the other's
        // bounds.
        if (envelope.isNull()) {
            return;
        }
        if (isNull()) {
            this.minX = envelope.minX;
            this.maxX = envelope.maxX;
            this.minY = envelope.minY;
            this.maxY = envelope.maxY;
            return;
        }
        double d2 = envelope.minX;
        if (d2 < this.minX) {
            this.minX = d2;
        }
        double d3 = envelope.maxX;
        if (d3 > this.maxX) {
            this.maxX = d3;
        }
        double d4 = envelope.minY;
        if (d4 < this.minY) {
            this.minY = d4;
        }
        double d5 = envelope.maxY;
        if (d5 > this.maxY) {
            this.maxY = d5;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Envelope)) {
            return false;
        }
        Envelope envelope = (Envelope) obj;
        // Two empty envelopes are equal whatever bounds they store.
        if (isNull()) {
            return envelope.isNull();
        }
        return this.maxX == envelope.maxX && this.maxY == envelope.maxY && this.minX == envelope.minX && this.minY == envelope.minY;
    }

    /**
     * Returns 0 for an empty envelope, and also for a single-point one.
     */
    public final double getHeight() {
        if (isNull()) {
            return 0.0d;
        }
        return this.maxY - this.minY;
    }

    public final double getWidth() {
        if (isNull()) {
            return 0.0d;
        }
        return this.maxX - this.minX;
    }

    @Override
    public final int hashCode() {
        // Folds the four bounds in with multiplier 37, starting from the seed 629, which equals 17
        // × 37.
        int hashDouble = (Coordinate.hashDouble(this.minX) + 629) * 37;
        int hashDouble2 = (Coordinate.hashDouble(this.maxX) + hashDouble) * 37;
        int hashDouble3 = (Coordinate.hashDouble(this.minY) + hashDouble2) * 37;
        return Coordinate.hashDouble(this.maxY) + hashDouble3;
    }

    public final Envelope intersection(Envelope envelope) {
        // Empty or non-overlapping inputs give a new empty envelope.
        if (isNull() || envelope.isNull() || !intersects(envelope)) {
            return new Envelope();
        }
        // Takes the larger min and the smaller max on each axis: [0,4]×[0,4] with [2,6]×[1,3]
        // gives [2,4]×[1,3].
        double d = this.minX;
        double d2 = envelope.minX;
        if (!(d > d2)) {
            d = d2;
        }
        double d3 = this.minY;
        double d4 = envelope.minY;
        if (!(d3 > d4)) {
            d3 = d4;
        }
        double d5 = this.maxX;
        double d6 = envelope.maxX;
        if (!(d5 < d6)) {
            d5 = d6;
        }
        double d7 = this.maxY;
        double d8 = envelope.maxY;
        if (!(d7 < d8)) {
            d7 = d8;
        }
        Envelope envelope2 = new Envelope(0);
        envelope2.init(d, d5, d3, d7);
        return envelope2;
    }

    public final boolean intersects(Envelope envelope) {
        // Every comparison is strict, so boxes that only touch along an edge or corner still
        // intersect.
        return !isNull() && !envelope.isNull() && !(envelope.minX > this.maxX) && !(envelope.maxX < this.minX) && !(envelope.minY > this.maxY) && !(envelope.maxY < this.minY);
    }

    // An envelope with maxX below minX holds no points.
    public final boolean isNull() {
        return this.maxX < this.minX;
    }

    @Override
    public final String toString() {
        // Formats as Env[minX : maxX, minY : maxY].
        StringBuilder sb = new StringBuilder("Env[");
        sb.append(this.minX);
        sb.append(" : ");
        sb.append(this.maxX);
        sb.append(", ");
        sb.append(this.minY);
        sb.append(" : ");
        sb.append(this.maxY);
        sb.append("]");
        return sb.toString();
    }
}
