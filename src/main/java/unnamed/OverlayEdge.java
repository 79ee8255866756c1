/*
 * Directed half-edge of an overlay graph whose endpoints come from the ends of a shared point
 * array, chosen by direction. Each edge is paired with sym, its opposite, and next links it into
 * the ring of edges at a vertex; insert splices into that ring. compareDirection orders edges by
 * half-plane and then by angle. The flag fields record visits and result membership, and link
 * copies the points into a coordinate list in travel direction.
 */
package unnamed;

public final class OverlayEdge {
    public Coordinate orig;
    public Coordinate dest;
    public EdgeRing edgeRing;
    public OverlayEdge nextResult;
    public OverlayEdge nextMin;
    public boolean isVisited;
    public boolean isResultArea;
    public boolean isResultLine;
    public MeasureRequest label;
    public EdgeDepth depth;
    public boolean isForward;
    public OverlayEdge sym;
    public Coordinate[] pts;
    public OverlayEdge next;

    public static OverlayEdge create(Coordinate[] pts, MeasureRequest label, boolean isForward) {
        Coordinate orig;
        Coordinate dest;
        if (isForward) {
            orig = pts[0];
            dest = pts[1];
        } else {
            // Travelling backwards, orig is the last point and dest the second to last; with 4
            // points these are pts[3] and pts[2].
            int last = pts.length;
            orig = pts[last - 1];
            dest = pts[last - 2];
        }
        OverlayEdge edge = new OverlayEdge();
        edge.orig = orig;
        edge.isResultArea = false;
        edge.isResultLine = false;
        edge.isVisited = false;
        edge.dest = dest;
        edge.isForward = isForward;
        edge.pts = pts;
        edge.label = label;
        return edge;
    }

    public final void link(CoordinateList coordinateList) {
        int limit;
        // When the list is empty, the first coordinate in travel direction is left out; otherwise
        // all are added. A forward edge of 3 points on an empty list adds pts[1] and pts[2].
        int skip = coordinateList.size() > 0 ? 1 : 0;
        if (this.isForward) {
            limit = this.pts.length;
            for (int i = skip ^ 1; i < limit; i++) coordinateList.add(this.pts[i], false);
        } else {
            // Walks from the end toward index 0; an empty list starts one position lower, at
            // length-2.
            limit = this.pts.length - 2 + skip;
            while (limit >= 0) coordinateList.add(this.pts[limit--], false);
        }
    }

    public final int compareDirection(Object o) {
        OverlayEdge e = (OverlayEdge) o;
        double dx0 = this.dest.x - this.orig.x;
        double dy0 = this.dest.y - this.orig.y;
        double dx1 = e.dest.x - e.orig.x;
        double dy1 = e.dest.y - e.orig.y;
        // Identical direction vectors compare as equal before any quadrant work.
        if (dx0 == dx1 && dy0 == dy1) return 0;
        int quad0 = Quadrant.halfPlane(dx0, dy0);
        int quad1 = Quadrant.halfPlane(dx1, dy1);
        if (quad0 > quad1) return 1;
        if (quad0 < quad1) return -1;
        // Same half-plane: the angle comparator decides relative to the other edge's direction.
        return AngleComparator.compareAngles(e.orig, e.dest, this.dest);
    }

    public final void insert(OverlayEdge edge) {
        Coordinate a = this.orig;
        Coordinate b = edge.orig;
        // Only edges that share this origin may be spliced; otherwise a CodedError is thrown
        // naming both points.
        if (!b.equals(a)) {
            throw new CodedError((byte) 1, "Expected " + a + " but encountered " + b);
        }

        // Links edge right after this one in the origin ring; both this.sym and edge.sym must
        // already be set.
        OverlayEdge oldNext = this.sym.next;
        this.sym.next = edge;
        edge.sym.next = oldNext;
    }


    @Override
    public final String toString() {
        Coordinate orig = this.orig;
        // The end point shown is sym's origin; the middle point appears only for edges with more
        // than two points.
        Coordinate dest = this.sym.orig;
        Coordinate[] pts = this.pts;
        String path;
        if (pts.length > 2) {
            path = ", " + CacheSizeConfig.formatCoordinate(this.dest);
        } else {
            path = "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("OE( ").append(CacheSizeConfig.formatCoordinate(orig));
        sb.append(path);
        sb.append(" .. ").append(CacheSizeConfig.formatCoordinate(dest));
        sb.append(" ) ").append(this.label.describe(this.isForward));
        // resA wins over resL when both flags are set.
        sb.append(this.isResultArea ? " resA" : (this.isResultLine ? " resL" : ""));
        sb.append(" / Sym: ").append(this.sym.label.describe(this.sym.isForward));
        sb.append(this.sym.isResultArea ? " resA" : (this.sym.isResultLine ? " resL" : ""));
        return sb.toString();
    }

}
