/*
 * Acts as a multi-purpose holder whose untyped fields change meaning with how it was built. Built
 * with kind 2, computeIntersection stores two segments in intersectionPointsRaw0, up to two result
 * points in intersectionPointsRaw1 and their count in numIntersections; hasIntersection, isProper,
 * intersectsSegment and toString then read those fields. The list and map constructors set kind 0
 * and keep a count, a byte array, a case-insensitive map and an unmodifiable entry list. As a
 * SegmentPairVisitor, processIntersections expects a kind-2 instance in intersectionPointsRaw0 and
 * records its findings in this object's own fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class SegmentIntersector implements SegmentPairVisitor
{
    /**
     * Selects the field layout: 2 for segment intersection, 0 from the list and map constructors.
     */
    public byte kind;
    public Object intersectionPointsRaw0;
    public Object intersectionPointsRaw1;
    /**
     * In kind 2 it may hold a CoordinateAdjuster applied to proper intersection points, though the
     * byte constructor leaves it null; processIntersections stores a touch coordinate here.
     */
    public Object nodeEntries;
    public int numIntersections;
    public boolean includeProper;
    
    public SegmentIntersector(final byte kind) {
        this.kind = kind;
        // Only kind 2 allocates the segment and point arrays that computeIntersection and toString
        // cast to; any other kind leaves these fields null.
        switch (kind) {
            case 2: {
                this.intersectionPointsRaw0 = new Coordinate[2][2];
                final Coordinate[] points = new Coordinate[2];
                this.intersectionPointsRaw1 = points;
                this.nodeEntries = null;
                points[0] = new Coordinate();
                points[1] = new Coordinate();
                this.numIntersections = 0;
                break;
            }
        }
    }
    
    /**
     * Keys are compared case-insensitively, so a later entry with the same name in another case
     * replaces the value while the first spelling stays: "A"=1 then "a"=2 gives one key "A" with
     * value 2. A null list gives null, and an empty list gives the shared immutable empty map.
     */
    private static Map toMap(final List list) {
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return Collections.EMPTY_MAP;
        }
        final TreeMap m = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (final HeaderEntry entry : (List<HeaderEntry>) list) {
            m.put(entry.name, entry.value);
        }
        return m;
    }
    
    /**
     * Builds one HeaderEntry per map entry in the map's iteration order; null and empty input
     * mirror toMap, and the keys and values must be Strings to pass the casts.
     */
    private static List toEntryList(final Map map) {
        if (map == null) {
            return null;
        }
        if (map.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        final ArrayList list = new ArrayList(map.size());
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            list.add(new HeaderEntry((String)entry.getKey(), (String)entry.getValue()));
        }
        return list;
    }
    
    public SegmentIntersector(final byte[] array, final Map map) {
        // Derives the entry list from the map and passes 200 as the count and false as the flag.
        this(200, array, map, toEntryList(map), false);
    }
    
    /**
     * Wraps the list unmodifiable so it cannot be changed through this field; the map is stored as
     * given.
     */
    public SegmentIntersector(final int numIntersections, final byte[] intersectionPointsRaw0, final Map map, final List nodeEntries, final boolean includeProper) {
        this.kind = 0;
        this.numIntersections = numIntersections;
        this.intersectionPointsRaw0 = intersectionPointsRaw0;
        this.intersectionPointsRaw1 = map;
        if (nodeEntries == null) {
            this.nodeEntries = null;
        }
        else {
            this.nodeEntries = Collections.unmodifiableList(nodeEntries);
        }
        this.includeProper = includeProper;
    }
    
    public SegmentIntersector(final int n, final byte[] array, final boolean b, final List list) {
        // Derives the map from the list, so both views hold the same entries; note the flag and
        // list arguments come in a different order here than in the main constructor.
        this(n, array, toMap(list), list, b);
    }
    
    /**
     * Works on a copy so the caller's coordinate keeps its z; a NaN value leaves the copy's z
     * untouched, and CornerPoint or SmoothPoint copies also keep theirs.
     */
    public static Coordinate withZ(final Coordinate coordinate, final double n) {
        final Coordinate b = coordinate.copy();
        if (!Double.isNaN(n) && !(b instanceof CornerPoint) && !(b instanceof SmoothPoint)) {
            b.setZ(n);
        }
        return b;
    }
    
    /**
     * Fallback point: the endpoint of either segment nearest to the other segment. Strict
     * comparisons mean ties keep the earlier candidate in the order coordinate, coordinate2,
     * coordinate3, coordinate4.
     */
    public static Coordinate nearestEndpoint(final Coordinate coordinate, final Coordinate coordinate2, final Coordinate coordinate3, final Coordinate coordinate4) {
        Coordinate coordinate5 = coordinate;
        double n = GeometryUtils.distancePointToSegment(coordinate, coordinate3, coordinate4);
        final double n2 = GeometryUtils.distancePointToSegment(coordinate2, coordinate3, coordinate4);
        if (n2 < n) {
            coordinate5 = coordinate2;
            n = n2;
        }
        final double n3 = GeometryUtils.distancePointToSegment(coordinate3, coordinate, coordinate2);
        if (n3 < n) {
            coordinate5 = coordinate3;
            n = n3;
        }
        return GeometryUtils.distancePointToSegment(coordinate4, coordinate, coordinate2) < n ? coordinate4 : coordinate5;
    }
    
    /**
     * The first coordinate's z unless it is NaN, then the second's, which may itself be NaN.
     */
    public static double zOrFallback(final Coordinate coordinate, final Coordinate coordinate2) {
        final double i = coordinate.getZ();
        return Double.isNaN(i) ? coordinate2.getZ() : i;
    }
    
    /**
     * Keeps a known z and only estimates a missing one from the segment's ends.
     */
    public static double zOrInterpolate(final Coordinate coordinate, final Coordinate coordinate2, final Coordinate coordinate3) {
        final double i = coordinate.getZ();
        return Double.isNaN(i) ? interpolateZ(coordinate, coordinate2, coordinate3) : i;
    }
    
    /**
     * Example: ends (0,0) with z 10 and (4,0) with z 20, point (1,0): ratio sqrt(1/16) = 0.25,
     * result 10 + 10 * 0.25 = 12.5. A NaN end yields the other end's z.
     */
    public static double interpolateZ(final Coordinate coordinate, final Coordinate coordinate2, final Coordinate coordinate3) {
        final double i = coordinate2.getZ();
        final double i2 = coordinate3.getZ();
        if (Double.isNaN(i)) {
            return i2;
        }
        if (Double.isNaN(i2)) {
            return i;
        }
        if (coordinate.equals2D(coordinate2)) {
            return i;
        }
        if (coordinate.equals2D(coordinate3)) {
            return i2;
        }
        final double n = i2 - i;
        if (n == 0.0) {
            return i;
        }
        final double n2 = coordinate3.x - coordinate2.x;
        final double n3 = coordinate3.y - coordinate2.y;
        final double n4 = coordinate.x - coordinate2.x;
        final double n5 = coordinate.y - coordinate2.y;
        // The ratio is a distance from coordinate2, not a projection onto the segment, so a point
        // off the line still gets a value from its plain distance.
        return i + n * Math.sqrt((n4 * n4 + n5 * n5) / (n2 * n2 + n3 * n3));
    }
    
    public void computeIntersection(final Coordinate coordinate, final Coordinate coordinate2, final Coordinate coordinate3, final Coordinate coordinate4) {
        // The line and point arrays are reused on every call, so earlier results are overwritten.
        final Coordinate[][] lines = (Coordinate[][])this.intersectionPointsRaw0;
        int count = 0;
        lines[0][0] = coordinate;
        lines[0][1] = coordinate2;
        lines[1][0] = coordinate3;
        lines[1][1] = coordinate4;
        final Coordinate[] points = (Coordinate[])this.intersectionPointsRaw1;
        // Reset first so a proper flag from the previous pair does not carry over to this one.
        this.includeProper = false;
        // Disjoint bounding boxes cannot intersect, and count stays 0.
        if (Envelope.boundsIntersect(coordinate, coordinate2, coordinate3, coordinate4)) {
            final int h = PrecisePredicates.orientationIndex(coordinate, coordinate2, coordinate3);
            final int h2 = PrecisePredicates.orientationIndex(coordinate, coordinate2, coordinate4);
            // Both ends of the second segment strictly on the same side of the first (both
            // positive or both negative) rule out an intersection.
            if ((h <= 0 || h2 <= 0) && (h >= 0 || h2 >= 0)) {
                final int h3 = PrecisePredicates.orientationIndex(coordinate3, coordinate4, coordinate);
                final int h4 = PrecisePredicates.orientationIndex(coordinate3, coordinate4, coordinate2);
                // The same side test with the segment roles swapped.
                if ((h3 <= 0 || h4 <= 0) && (h3 >= 0 || h4 >= 0)) {
                    // All four orientations zero means the segments are collinear; the overlap
                    // ends are taken from whichever endpoints lie inside the other segment's box.
                    if (h == 0 && h2 == 0 && h3 == 0 && h4 == 0) {
                        final boolean withinBounds = Envelope.isWithinBounds(coordinate, coordinate2, coordinate3);
                        final boolean withinBounds2 = Envelope.isWithinBounds(coordinate, coordinate2, coordinate4);
                        final boolean withinBounds3 = Envelope.isWithinBounds(coordinate3, coordinate4, coordinate);
                        final boolean withinBounds4 = Envelope.isWithinBounds(coordinate3, coordinate4, coordinate2);
                        // The second segment lies within the first, so the overlap is the second
                        // segment.
                        if (withinBounds && withinBounds2) {
                            points[0] = withZ(coordinate3, zOrInterpolate(coordinate3, coordinate, coordinate2));
                            points[1] = withZ(coordinate4, zOrInterpolate(coordinate4, coordinate, coordinate2));
                            count = 2;
                        }
                        else if (withinBounds3 && withinBounds4) {
                            points[0] = withZ(coordinate, zOrInterpolate(coordinate, coordinate3, coordinate4));
                            points[1] = withZ(coordinate2, zOrInterpolate(coordinate2, coordinate3, coordinate4));
                            count = 2;
                        }
                        else if (withinBounds && withinBounds3) {
                            points[0] = withZ(coordinate3, zOrInterpolate(coordinate3, coordinate, coordinate2));
                            points[1] = withZ(coordinate, zOrInterpolate(coordinate, coordinate3, coordinate4));
                            count = (coordinate3.equals(coordinate) && !withinBounds2 && !withinBounds4) ? 1 : 2;
                        }
                        else if (withinBounds && withinBounds4) {
                            points[0] = withZ(coordinate3, zOrInterpolate(coordinate3, coordinate, coordinate2));
                            points[1] = withZ(coordinate2, zOrInterpolate(coordinate2, coordinate3, coordinate4));
                            count = (coordinate3.equals(coordinate2) && !withinBounds2 && !withinBounds3) ? 1 : 2;
                        }
                        else if (withinBounds2 && withinBounds3) {
                            points[0] = withZ(coordinate4, zOrInterpolate(coordinate4, coordinate, coordinate2));
                            points[1] = withZ(coordinate, zOrInterpolate(coordinate, coordinate3, coordinate4));
                            count = (coordinate4.equals(coordinate) && !withinBounds && !withinBounds4) ? 1 : 2;
                        }
                        else if (withinBounds2 && withinBounds4) {
                            points[0] = withZ(coordinate4, zOrInterpolate(coordinate4, coordinate, coordinate2));
                            points[1] = withZ(coordinate2, zOrInterpolate(coordinate2, coordinate3, coordinate4));
                            count = (coordinate4.equals(coordinate2) && !withinBounds && !withinBounds3) ? 1 : 2;
                        }
                    }
                    else {
                        Coordinate coordinate5 = coordinate;
                        double n;
                        // No endpoint lies on the other segment's line, so the crossing is
                        // interior to both and counts as proper.
                        if (h != 0 && h2 != 0 && h3 != 0 && h4 != 0) {
                            this.includeProper = true;
                            coordinate5 = PrecisePredicates.intersection(coordinate, coordinate2, coordinate3, coordinate4);
                            if (coordinate5 == null) {
                                coordinate5 = nearestEndpoint(coordinate, coordinate2, coordinate3, coordinate4);
                            }
                            final Envelope envelope = new Envelope(lines[0][0], lines[0][1]);
                            final Envelope envelope2 = new Envelope(lines[1][0], lines[1][1]);
                            // Guards against a computed point that falls outside either segment's
                            // box through rounding, replacing it with the nearest endpoint.
                            if (!envelope.containsPoint(coordinate5) || !envelope2.containsPoint(coordinate5)) {
                                coordinate5 = nearestEndpoint(coordinate, coordinate2, coordinate3, coordinate4).copy();
                            }
                            final CoordinateAdjuster adjuster = (CoordinateAdjuster)this.nodeEntries;
                            if (adjuster != null) {
                                adjuster.adjust(coordinate5);
                            }
                            // Z is averaged from both segments when both are known, otherwise
                            // whichever is known is used.
                            n = interpolateZ(coordinate5, coordinate, coordinate2);
                            final double interpolateZ2 = interpolateZ(coordinate5, coordinate3, coordinate4);
                            if (Double.isNaN(n)) {
                                n = interpolateZ2;
                            }
                            else if (!Double.isNaN(interpolateZ2)) {
                                n = (n + interpolateZ2) / 2.0;
                            }
                        }
                        else {
                            // An endpoint touches the other segment: shared endpoints are checked
                            // first, then an endpoint lying on the other segment's interior, and
                            // coordinate5 defaults to coordinate.
                            this.includeProper = false;
                            if (coordinate.equals2D(coordinate3)) {
                                n = zOrFallback(coordinate, coordinate3);
                            }
                            else if (coordinate.equals2D(coordinate4)) {
                                n = zOrFallback(coordinate, coordinate4);
                            }
                            else if (coordinate2.equals2D(coordinate3)) {
                                n = zOrFallback(coordinate2, coordinate3);
                                coordinate5 = coordinate2;
                            }
                            else if (coordinate2.equals2D(coordinate4)) {
                                n = zOrFallback(coordinate2, coordinate4);
                                coordinate5 = coordinate2;
                            }
                            else if (h == 0) {
                                n = zOrInterpolate(coordinate3, coordinate, coordinate2);
                                coordinate5 = coordinate3;
                            }
                            else if (h2 == 0) {
                                n = zOrInterpolate(coordinate4, coordinate, coordinate2);
                                coordinate5 = coordinate4;
                            }
                            else if (h3 == 0) {
                                n = zOrInterpolate(coordinate, coordinate3, coordinate4);
                            }
                            else if (h4 != 0) {
                                coordinate5 = null;
                                n = Double.NaN;
                            }
                            else {
                                n = zOrInterpolate(coordinate2, coordinate3, coordinate4);
                                coordinate5 = coordinate2;
                            }
                        }
                        // A non-collinear intersection always yields a single point.
                        points[0] = withZ(coordinate5, n);
                        count = 1;
                    }
                }
            }
        }
        // The count is written last; callers read it and the points after this call.
        this.numIntersections = count;
    }
    
    public boolean hasIntersection() {
        return this.numIntersections != 0;
    }
    
    /**
     * n is 0 or 1 and picks a segment; the result is true when any intersection point differs in
     * 2D from both of that segment's endpoints, meaning it lies in its interior.
     */
    public boolean intersectsSegment(final int n) {
        final Coordinate[][] lines = (Coordinate[][])this.intersectionPointsRaw0;
        final Coordinate[] points = (Coordinate[])this.intersectionPointsRaw1;
        for (int i = 0; i < this.numIntersections; ++i) {
            if (!points[i].equals2D(lines[n][0]) && !points[i].equals2D(lines[n][1])) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * The proper flag only counts together with a found intersection.
     */
    public boolean isProper() {
        return this.hasIntersection() && this.includeProper;
    }
    
    @Override
    public boolean isDone() {
        return this.numIntersections >= 0 || this.includeProper;
    }
    
    @Override
    public void processIntersections(final SegmentChain segments, final int n, final SegmentChain otherSegments, final int n2) {
        // Each pair overwrites this inner intersector's results, and its first point is copied out
        // at the end.
        final SegmentIntersector segmentIntersector = (SegmentIntersector)this.intersectionPointsRaw0;
        // A segment is not compared with itself.
        if (segments == otherSegments && n == n2) {
            return;
        }
        Coordinate a = segments.getCoordinate(n);
        Coordinate a2 = segments.getCoordinate(n + 1);
        Coordinate a3 = otherSegments.getCoordinate(n2);
        final Coordinate a4 = otherSegments.getCoordinate(n2 + 1);
        segmentIntersector.computeIntersection(a, a2, a3, a4);
        final Coordinate[] array = (Coordinate[])segmentIntersector.intersectionPointsRaw1;
        // A code of -1 records nothing, 5 is kept for proper crossings, collinear overlaps and
        // chains passing through, and 6 marks a non-adjacent touch within one chain.
        int code;
        if (!segmentIntersector.hasIntersection()) {
            code = -1;
        }
        else {
            final boolean sameChain = segments == otherSegments;
            code = 5;
            analysis: {
                // Proper crossings and two-point overlaps skip the analysis and keep code 5.
                if (!segmentIntersector.isProper() && segmentIntersector.numIntersections < 2) {
                    final Coordinate coordinate = array[0];
                    if (sameChain) {
                        // neighbouring segments of the same chain meet at their shared vertex
                        final int abs = Math.abs(n2 - n);
                        // The abs >= size-2 test also skips the first against the last segment:
                        // with 5 coordinates, n=0 and n2=3 gives 3 >= 3.
                        if (abs <= 1 || abs >= segments.size() - 2) {
                            code = -1;
                            break analysis;
                        }
                    }
                    if (sameChain) {
                        code = 6;
                    }
                    else if (!coordinate.equals2D(a2) && !coordinate.equals2D(a4)) {
                        // At a start vertex the previous vertex is used so the edges on both sides
                        // of the touch are compared; index 0 wraps to size-2.
                        if (coordinate.equals2D(a)) {
                            final int n5 = n - 1;
                            a = segments.getCoordinate((n5 < 0) ? (segments.size() - 2) : n5);
                        }
                        if (coordinate.equals2D(a3)) {
                            final int n6 = n2 - 1;
                            a3 = otherSegments.getCoordinate((n6 < 0) ? (otherSegments.size() - 2) : n6);
                        }
                        // Swaps a and a2 when isAngleGreater is false, so the side tests below see
                        // the two edges in a fixed order.
                        if (!NodeTopology.isAngleGreater(coordinate, a, a2)) {
                            final Coordinate swap = a2;
                            a2 = a;
                            a = swap;
                        }
                        final int compare = NodeTopology.compareAngle(coordinate, a3, a2);
                        int side;
                        // side is 1 when compareAngle puts a3 above a2 and below a, -1 otherwise,
                        // and 0 when either comparison ties.
                        if (compare != 0) {
                            final int compare2 = NodeTopology.compareAngle(coordinate, a3, a);
                            if (compare2 != 0) {
                                side = (compare > 0 && compare2 < 0) ? 1 : -1;
                            }
                            else {
                                side = 0;
                            }
                        }
                        else {
                            side = 0;
                        }
                        if (side != 0) {
                            final int compare3 = NodeTopology.compareAngle(coordinate, a4, a2);
                            int side2;
                            if (compare3 != 0) {
                                final int compare4 = NodeTopology.compareAngle(coordinate, a4, a);
                                if (compare4 != 0) {
                                    side2 = (compare3 > 0 && compare4 < 0) ? 1 : -1;
                                }
                                else {
                                    side2 = 0;
                                }
                            }
                            else {
                                side2 = 0;
                            }
                            // Ends of the other segment on opposite sides mean the other chain
                            // passes through this vertex, so code 5 is kept.
                            if (side2 != 0 && side != side2) {
                                break analysis;
                            }
                        }
                        // Otherwise this is a touch. For chains whose data nodes share a parent,
                        // each node's children map, keyed by the other node's depth, may hold an
                        // earlier touch point.
                        final GraphNode2 graphNode2 = (GraphNode2)segments.getData();
                        final GraphNode2 graphNode3 = (GraphNode2)otherSegments.getData();
                        if (graphNode2 != null && graphNode3 != null && graphNode2.parent == graphNode3.parent) {
                            final HashMap children = graphNode2.children;
                            SessionHolder sessionHolder;
                            boolean sameTouch;
                            if (children != null && (sessionHolder = (SessionHolder)children.get(graphNode3.depth)) != null) {
                                sameTouch = sessionHolder.token.equals2D(coordinate);
                            }
                            else {
                                sameTouch = true;
                            }
                            // When neither side holds a different earlier point, the touch is
                            // stored in both nodes and nothing is reported.
                            if (sameTouch) {
                                final HashMap children2 = graphNode3.children;
                                SessionHolder sessionHolder2;
                                boolean sameTouch2;
                                if (children2 != null && (sessionHolder2 = (SessionHolder)children2.get(graphNode2.depth)) != null) {
                                    sameTouch2 = sessionHolder2.token.equals2D(coordinate);
                                }
                                else {
                                    sameTouch2 = true;
                                }
                                if (sameTouch2) {
                                    graphNode2.putEntry(graphNode3, coordinate);
                                    graphNode3.putEntry(graphNode2, coordinate);
                                    code = -1;
                                    break analysis;
                                }
                            }
                            // A different earlier touch point sets the flag on this visitor and
                            // keeps the coordinate in nodeEntries.
                            if (!sameChain) {
                                this.includeProper = true;
                                this.nodeEntries = coordinate;
                            }
                            code = -1;
                        }
                        else {
                            code = -1;
                        }
                    }
                    else {
                        code = -1;
                    }
                }
            }
        }
        // Only results other than -1 overwrite this visitor's count and point, so it keeps the
        // last reported pair.
        if (code != -1) {
            this.numIntersections = code;
            this.intersectionPointsRaw1 = array[0];
        }
    }
    
    @Override
    public String toString() {
        // Only kind 2 has its own text form; other kinds fall back to Object's.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 2: {
                final Coordinate[][] lines = (Coordinate[][])this.intersectionPointsRaw0;
                final StringBuilder sb = new StringBuilder(GeometryText.toLineString(lines[0][0], lines[0][1]));
                sb.append(" - ");
                sb.append(GeometryText.toLineString(lines[1][0], lines[1][1]));
                final StringBuilder sb2 = new StringBuilder();
                if (this.hasIntersection()) {
                    // An intersection that is not proper is labelled endpoint, and two points add
                    // collinear.
                    if (!this.includeProper) {
                        sb2.append(" endpoint");
                    }
                }
                if (this.includeProper) {
                    sb2.append(" proper");
                }
                if (this.numIntersections == 2) {
                    sb2.append(" collinear");
                }
                sb.append(sb2.toString());
                return sb.toString();
            }
        }
    }
}
