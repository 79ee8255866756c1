/*
 * Immutable map point feature holding an id, a summary and a coordinate, returned through the
 * Feature and PointFeature getters. Equality, hashing and toString are all value-based over those
 * three fields.
 */
package unnamed;

import com.aldeto.geocommons.LatLong;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.feature.PointFeature;

public final class MarkerPoint implements Feature, PointFeature {
   public final String markerId;
   public final String markerSummary;
   public final LatLong markerCoordinate;

   public MarkerPoint(String markerId, String markerSummary, LatLong markerCoordinate) {
      super();
      this.markerId = markerId;
      this.markerSummary = markerSummary;
      this.markerCoordinate = markerCoordinate;
   }

   @Override
   public String getId() {
      return this.markerId;
   }

   @Override
   public String getSummary() {
      return this.markerSummary;
   }

   @Override
   public LatLong getCoordinate() {
      return this.markerCoordinate;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (!(object instanceof MarkerPoint)) {
         return false;
      }

      MarkerPoint other = (MarkerPoint) object;
      // Calls equals on this object's fields, so all three must be non-null here, and all three
      // must match for the points to be equal.
      return this.markerId.equals(other.markerId)
            && this.markerSummary.equals(other.markerSummary)
            && this.markerCoordinate.equals(other.markerCoordinate);
   }

   @Override
   public int hashCode() {
      // Combines the hashes with multiplier 31: with id hash 1, summary hash 2 and coordinate hash
      // 3 the result is (1 * 31 + 2) * 31 + 3 = 1026.
      int result = (this.markerId.hashCode() * 31 + this.markerSummary.hashCode()) * 31;
      return this.markerCoordinate.hashCode() + result;
   }

   @Override
   public String toString() {
      // Produces text such as MarkerPoint(id=a, summary=b, coordinate=...), with the coordinate in
      // its own toString form.
      return new StringBuilder("MarkerPoint(id=").append(this.markerId).append(", summary=").append(this.markerSummary).append(", coordinate=")
            .append(this.markerCoordinate).append(")").toString();
   }
}
