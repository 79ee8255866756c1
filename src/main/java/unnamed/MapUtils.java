/*
 * Gathers map and view helpers: an argument check, view alpha access, and a spherical
 * destination-point calculation. The alpha getter and setter first try ViewAlphaCompat and drop
 * back to the View methods once a NoSuchMethodError shows that path fails. That choice lives in
 * the static viewAlphaSupported flag, which the static block sets to true and which, once cleared,
 * stays cleared for every instance.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Field;

public abstract class MapUtils {
   public static final ComposableLambda2 DEFAULT_OPTIONS;
   /**
    * One-way switch: set in the static block and only ever cleared after a NoSuchMethodError.
    */
   public static boolean viewAlphaSupported;
   public static Field alphaField;
   public static boolean alphaFieldChecked;

   public static void checkNonNegative(int value, String name) {
      if (value < 0) {
         // For example, checkNonNegative(-1, "count") throws "count cannot be negative but was:
         // -1".
         String message = name + " cannot be negative but was: " + value;
         throw new IllegalArgumentException(message);
      }
   }

   public float getViewAlpha(View view) {
      if (viewAlphaSupported) {
         try {
            return ViewAlphaCompat.getAlpha(view);
         } catch (NoSuchMethodError e) {
            // Clearing the flag makes later calls skip the compat path; this call falls through to
            // view.getAlpha below.
            viewAlphaSupported = false;
         }
      }

      return view.getAlpha();
   }

   public void setViewAlpha(View view, float alpha) {
      if (viewAlphaSupported) {
         try {
            ViewAlphaCompat.setAlpha(view, alpha);
            return;
         } catch (NoSuchMethodError e) {
            viewAlphaSupported = false;
         }
      }

      view.setAlpha(alpha);
   }

   // Point reached from the origin along the given bearing (degrees) over a fixed angular distance
   // of 0.07848061528802386 radians on the sphere.
   public static LatLng destinationPoint(LatLng origin, double bearing) {
      // Degrees to radians, for example a bearing of 90 becomes pi/2.
      double bearingRad = (bearing + 0.0) * 3.141592653589793 / 180.0;
      double latRad = origin.latitude * 3.141592653589793 / 180.0;
      double lngRad = origin.longitude * 3.141592653589793 / 180.0;
      double sinLat = Math.sin(latRad);
      double cosDistSinLat = Math.cos(0.07848061528802386) * sinLat;
      double cosLat = Math.cos(latRad);
      double sinDistCosLat = Math.sin(0.07848061528802386) * cosLat;
      // Destination latitude from asin(sin lat times cos d plus cos lat times sin d times cos
      // bearing), with d the fixed angular distance.
      double destLat = Math.asin(Math.cos(bearingRad) * sinDistCosLat + cosDistSinLat);
      double sinBearing = Math.sin(bearingRad);
      double sinDistSinBearing = Math.sin(0.07848061528802386) * sinBearing;
      // Numerator of the atan2 that gives the longitude offset: cos lat times sin d times sin
      // bearing.
      double y = Math.cos(latRad) * sinDistSinBearing;
      double cosDist = Math.cos(0.07848061528802386);
      double sinLatAgain = Math.sin(latRad);
      // normalise the longitude into [-pi, pi)
      double destLng = (Math.atan2(y, cosDist - Math.sin(destLat) * sinLatAgain) + lngRad + 9.42477796076938) % 6.283185307179586
            - 3.141592653589793;
      // For origin (0, 0) and bearing 0: destLat is asin(sin d), about 0.0785 rad, and the atan2
      // gives 0, so the result is about (4.50, 0) in degrees.
      return new LatLng(destLat * 180.0 / 3.141592653589793, destLng * 180.0 / 3.141592653589793);
   }

   static {
      // Starts true so the first alpha call tries the compat path.
      viewAlphaSupported = true;
      ComposableLambdaBody body = new ComposableLambdaBody((byte)9);
      DEFAULT_OPTIONS = new ComposableLambda2(-1443416831, false, body);
   }
}
