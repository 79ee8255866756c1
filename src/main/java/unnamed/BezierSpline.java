/*
 * Describes one segment of a vertex sequence, from coordinate index to index+1, around a given
 * point, and decides whether that point counts as inside the segment.
 */
package unnamed;

public final class BezierSpline extends SplineBase {
   public boolean closed;
   public byte kind;
   public int startIndex;
   public int endIndex;
   public Geometry paint;



   /**
    * When the point sits on the start vertex, previous steps back one vertex. At index 0 a closed
    * sequence wraps to the second-to-last coordinate (with 5 coordinates, coordinate 3), and an
    * open one yields null.
    */
   public final SegmentInfo segmentAt(int index, Coordinate coordinatePoint) {
      Coordinate[] vertexCoords = this.coordinates;
      boolean contains = coordinatePoint.sameAs(vertexCoords[index]);
      int wrapIndex = 1;
      boolean contains3 = contains || coordinatePoint.sameAs(vertexCoords[index + 1]);
      Coordinate previous = vertexCoords[index];
      if (previous.sameAs(coordinatePoint)) {
         if (index > 0) {
            previous = vertexCoords[index - 1];
         } else if (isClosed()) {
            int before = index - 1;
            previous = vertexCoords[before < 0 ? vertexCoords.length - 2 : before];
         } else {
            previous = null;
         }
      }

      // When the point sits on the end vertex, next moves one vertex further. Past the end, a
      // closed sequence wraps to coordinate 1 (5 coordinates, index 3: index 5 is out of range, so
      // 1), and an open one yields null.
      Coordinate next = vertexCoords[index + 1];
      if (next.sameAs(coordinatePoint)) {
         Coordinate afterNext = null;
         if (index < vertexCoords.length - 2) {
            afterNext = vertexCoords[index + 2];
         } else if (isClosed()) {
            int after = index + 2;
            afterNext = vertexCoords[after <= vertexCoords.length - 1 ? after : wrapIndex];
         }

         next = afterNext;
      }

      return new SegmentInfo(closed, kind, startIndex, endIndex, paint, contains3, previous, coordinatePoint, next);
   }

   public final boolean isInside(int index, Coordinate coordinatePoint) {
      Coordinate[] coordinates = this.coordinates;
      if (coordinatePoint.sameAs(coordinates[index])) {
         return true;
      }

      // A point on the end vertex is accepted only for the last segment of an open sequence; a
      // point on the start vertex is always accepted.
      if (coordinatePoint.sameAs(coordinates[index + 1])) {
         boolean isLastSegment = index == coordinates.length - 2;
         return !isClosed() && isLastSegment;
      }

      return true;
   }

   public BezierSpline(Coordinate[] coordinates, Object o) {
      super(coordinates, o);
   }
}
