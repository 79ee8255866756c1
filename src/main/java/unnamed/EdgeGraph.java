/*
 * Holds an edge as a coordinate array with its topology, and records where segment intersections
 * fall along it. updateDistances turns each intersection point into a distance along one segment
 * and inserts it, with a vertex index, into the node map held by treeIndex. The constructor links
 * that index back to this edge. equals accepts two edges whose points match in the same or
 * reversed order, and hashCode uses the length and the two end points, ordered so that both
 * directions hash alike.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.TreeMap;

public final class EdgeGraph extends Graph {

  public EdgeChain chain;

  public final Coordinate[] points;

  public final SceneBackStack treeIndex;
  public boolean valid;
  public final DistanceMatrix distanceMatrix;
  public int lastPosition;

  public EdgeGraph(Coordinate[] pts, GridTopology newTopology) {
    SceneBackStack intersections = new SceneBackStack();
    intersections.nodeMap = new TreeMap<>();
    intersections.edge = this;
    treeIndex = intersections;
    valid = true;
    DistanceMatrix matrix = new DistanceMatrix((byte) 9, false);
    matrix.data = (int[][]) Array.newInstance(int.class, 2, 3);
    // Every entry starts out unset.
    for (int i = 0; i < 2; i++) {
      for (int j = 0; j < 3; j++) {
        ((int[][]) matrix.data)[i][j] = -1;
      }
    }
    distanceMatrix = matrix;
    lastPosition = 0;
    points = pts;
    topology = newTopology;
  }

  /**
   * Raises entries of the constraint matrix and never lowers them. The cell addressed by indices
   * (0,0) and (1,0) becomes at least 1. When the topology has an extended range, the cells for
   * (0,1) with (1,1) and (0,2) with (1,2) become at least 2. A pair is skipped when either index
   * is negative.
   */
  public static void applyConstraints(GridTopology topolgy, BoundsTable constraintMatrix) {
    int[][] mat = constraintMatrix.matrix;
    // raise the entries at valid indices to their minimum values
    int idx00 = topolgy.getIndex(0, 0);
    int idx10 = topolgy.getIndex(1, 0);
    if (idx00 >= 0 && idx10 >= 0) {
      if (mat[idx00][idx10] < 1) mat[idx00][idx10] = 1;
    }
    if (topolgy.hasExtendedRange()) {
      int idx01 = topolgy.getIndex(0, 1);
      int idx11 = topolgy.getIndex(1, 1);
      if (idx01 >= 0 && idx11 >= 0) {
        if (mat[idx01][idx11] < 2) mat[idx01][idx11] = 2;
      }
      int idx02 = topolgy.getIndex(0, 2);
      int idx12 = topolgy.getIndex(1, 2);
      if (idx02 >= 0 && idx12 >= 0) {
        if (mat[idx02][idx12] < 2) mat[idx02][idx12] = 2;
      }
    }
  }

  /**
   * For each intersection on the given segment, inserts a copy of the point with its distance from
   * the segment start, measured on the segment's dominant axis.
   */
  public final void updateDistances(SegmentIntersector li, int pvIndex, int segmentIndex) {
    for (int i = 0; i < li.intersectionCount; i++) {
      Coordinate[] intersectionPoints = (Coordinate[]) li.intersectionPoints;
      Coordinate nextDist = new Coordinate(intersectionPoints[i]);
      Coordinate intPt = intersectionPoints[i];

      double dist;
      Coordinate[] segment = ((Coordinate[][]) li.segmentEnds)[segmentIndex];
      Coordinate p0 = segment[0];
      Coordinate p1 = segment[1];
      double dx = Math.abs(p1.x - p0.x);
      double dy = Math.abs(p1.y - p0.y);

      if (intPt.equals(p0)) {
        dist = 0.0;
      } else if (intPt.equals(p1)) {
        // A hit on the end point gets the full extent on the dominant axis; for example, p0 (0,0)
        // and p1 (4,2) give 4.
        dist = dx > dy ? dx : dy;
      } else {
        double pdx = Math.abs(intPt.x - p0.x);
        double pdy = Math.abs(intPt.y - p0.y);
        // Interior points use their offset on the dominant axis; with the same segment, the point
        // (2,1) gives 2.
        dist = dx > dy ? pdx : pdy;

        // If the offset on the dominant axis is zero but the point is not p0, the larger of the
        // two offsets is used, so the distance stays nonzero.
        if (dist == 0.0 && !intPt.equals(p0)) {
          dist = Math.max(pdx, pdy);
        }
      }
      // Only the start point may have distance zero; any other point with zero fails this check.
      Guards.requireTrue("Bad distance calculation", dist != 0.0 || intPt.equals(p0));

      // A point that coincides with the next vertex is recorded at that vertex with distance 0.
      // Otherwise it stays on pvIndex with the computed distance.
      int vertexIndex = pvIndex + 1;
      if (vertexIndex < points.length && nextDist.equals2D(points[vertexIndex])) {
        dist = 0.0;
      } else {
        vertexIndex = pvIndex;
      }

      treeIndex.insert(nextDist, vertexIndex, dist);
    }
  }

  /**
   * Compares in one order only, unlike equals, which also accepts the reversed sequence.
   */
  public final boolean hasSamePoints(EdgeGraph other) {
    if (points.length != other.points.length) {
      return false;
    }
    for (int i = 0; i < points.length; i++) {
      if (!points[i].equals2D(other.points[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof EdgeGraph)) {
      return false;
    }
    EdgeGraph other = (EdgeGraph) o;
    Coordinate[] pts = other.points;
    if (points.length != pts.length) {
      return false;
    }
    boolean isEqualFwd = true;
    boolean isEqualRev = true;

    int posR = points.length;

    for (int i = 0; i < points.length; i++) {
      if (!points[i].equals2D(pts[i])) {
        isEqualFwd = false;
      }
      // posR walks back from the last point, so the same pass also compares against the other edge
      // reversed.
      if (!points[i].equals2D(pts[--posR])) {
        isEqualRev = false;
      }

      // Returns as soon as both orders have failed; for example, A-B-C still matches C-B-A through
      // the reverse flag.
      if (!isEqualFwd && !isEqualRev) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = points.length + 31;
    if (points.length > 0) {
      Coordinate min = points[0];
      Coordinate max = points[points.length - 1];
      // Swaps the ends when compareTo returns exactly 1, so an edge and its reverse feed the same
      // end points in the same order.
      if (min.compareTo(max) == 1) {
        min = points[points.length - 1];
        max = points[0];
      }
      result = 31 * result + min.hashCode();
      result = 31 * result + max.hashCode();
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder buf = new StringBuilder();
    buf.append("edge " + null + ": ");
    buf.append("LINESTRING (");
    for (int i = 0; i < points.length; i++) {
      if (i > 0) {
        buf.append(",");
      }
      buf.append(points[i].x + " " + points[i].y);
    }
    buf.append(")  " + topology + " " + lastPosition);
    return buf.toString();
  }
}
