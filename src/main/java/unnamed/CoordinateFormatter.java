/*
 * Turns a LatLng into latitude, longitude and altitude strings according to an integer format
 * code. Format 1 and unknown codes print decimal degrees rounded to six places, 2 uses hemisphere
 * formatting, 3 formats both axes in degree form and splits the joined text at the comma, 4 uses
 * UTM, and 5 projects through the optional runtime projector. Both render methods follow the same
 * switch, so a change to one format needs a matching change in the other. Altitude is always "0".
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import lt.aldeto.libraries.shape_import_android.adapters.CoordinateRenderer;

/**
 * Renderer for coordinate fields.
 *
 * @param format Represents the coordinate format.
 * @param runtimeProjector A runtime projector used for converting coordinates.
 */
public final class CoordinateFormatter implements CoordinateRenderer {
   public final int format;
   public final ProjectionWrapper runtimeProjector;

   public CoordinateFormatter(int format, ProjectionWrapper runtimeProjector) {
      super();
      this.format = format;
      this.runtimeProjector = runtimeProjector;
   }

   @Override
   public String renderCoordinateLat(Object coordinate) {
      // The coordinate must be a LatLng, or the cast throws ClassCastException.
      LatLng position = (LatLng) coordinate;
      double longitude = position.longitude;
      double latitude = position.latitude;
      switch (format) {
         case 1:
        	 return String.valueOf(DatabaseMigrationHelper.roundHalfUp(latitude, 6));
         case 2:
        	 return HemisphereFormatter.formatCoordinate(latitude, true);
         case 3:
        	 // Both axes are formatted and joined with ", ", and the trimmed part before the first
        	 // comma is kept, so the latitude text must not contain a comma of its own.
        	 String latitudeText = DegreeFormatter.format(latitude, true);
        	 String longitudeText = DegreeFormatter.format(longitude, false);
        	 String combined = (new StringBuilder(latitudeText)).append(", ").append(longitudeText).toString();
        	 return StringUtils.trim(StringUtils.substringBefore(combined, ",")).toString();
         case 4:
        	 // The latitude field gets the zone and band followed by the northing rounded to one
        	 // decimal, while the longitude field gets only the easting.
        	 UtmCoordinates utm = CommonUtils.toUtmCoordinates(latitude, longitude);
        	 return utm.zone + utm.band + " " + DatabaseMigrationHelper.roundHalfUp(utm.northing, 1);
         case 5:
        	 ProjectionWrapper projector = runtimeProjector;
        	 if (projector != null) {
        		 // The projected y is used for latitude. Geographic projections keep six decimals;
        		 // others are cast to int, which truncates toward zero, so 1234.9 gives 1234.
        		 double projected = ((Number) projector.project(position).y).doubleValue();
        		 String text;
        		 if (ObjectEquality.areEqual(projector.projection.isGeographic(), Boolean.TRUE)) {
        			 text = String.valueOf(DatabaseMigrationHelper.roundHalfUp(projected, 6));
        		 } else {
        			 text = String.valueOf((int) projected);
        		 }
        		 if (text != null) {
        			 return text;
        		 }
        	 }

        	 // Without a projector the field is empty.
        	 return "";
         default:
        	 return String.valueOf(DatabaseMigrationHelper.roundHalfUp(latitude, 6));
      }
   }

   @Override
   public String renderCoordinateLon(Object coordinate) {
      LatLng position = (LatLng) coordinate;
      double latitude = position.latitude;
      double longitude = position.longitude;
      switch (format) {
         case 1:
        	 return String.valueOf(DatabaseMigrationHelper.roundHalfUp(longitude, 6));
         case 2:
        	 return HemisphereFormatter.formatCoordinate(longitude, false);
         case 3:
        	 String latitudeText = DegreeFormatter.format(latitude, true);
        	 String longitudeText = DegreeFormatter.format(longitude, false);
        	 String combined = (new StringBuilder(latitudeText)).append(", ").append(longitudeText).toString();
        	 // Keeps the text after the first comma, so the same joined string yields the
        	 // longitude part.
        	 return StringUtils.trim(StringUtils.substringAfter(combined, ",")).toString();
         case 4:
        	 return String.valueOf(DatabaseMigrationHelper.roundHalfUp(CommonUtils.toUtmCoordinates(latitude, longitude).easting, 1));
         case 5:
        	 ProjectionWrapper projector = runtimeProjector;
        	 if (projector != null) {
        		 // Longitude uses the projected x with the same rounding rules as latitude.
        		 double projected = ((Number) projector.project(position).x).doubleValue();
        		 String text;
        		 if (ObjectEquality.areEqual(projector.projection.isGeographic(), Boolean.TRUE)) {
        			 text = String.valueOf(DatabaseMigrationHelper.roundHalfUp(projected, 6));
        		 } else {
        			 text = String.valueOf((int) projected);
        		 }
        		 if (text != null) {
        			 return text;
        		 }
        	 }

        	 return "";
         default:
        	 return String.valueOf(DatabaseMigrationHelper.roundHalfUp(longitude, 6));
      }
   }

   @Override
   public String renderCoordinateAlt(Object coordinate) {
      // Altitude is not taken from the coordinate.
      return "0";
   }
}
