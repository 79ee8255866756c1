/*
 * Builds the request parameter map for a current-place lookup from an optional location and a
 * Wi-Fi scan result. Location, precision and timestamp come from the location and are left null
 * without it. Access points and requested fields are always encoded.
 */
package unnamed;

import android.location.Location;

import java.util.HashMap;
import java.util.Locale;

public final class LocationMetadataParams extends BaseParamsBuilder {
   private final Location location;
   private final ImmutableLists wifiScanResult;

   public LocationMetadataParams(CurrentPlaceRequest request, Location location, ImmutableLists wifiScanResult, Locale clientLocale, String googleApiKey, RequestAuth authParams) {
      super(request, clientLocale, googleApiKey, authParams);
      this.location = location;
      this.wifiScanResult = wifiScanResult;
   }

   @Override
   public final HashMap buildParams() {
      CurrentPlaceRequest request = (CurrentPlaceRequest) getRequest();
      HashMap params = new HashMap<>();
      Location location = this.location;
      int encoderVersion = WifiParamEncoder.ENCODER_VERSION;
      Integer precision = null;
      String formattedLocation;
      if (location == null) {
         formattedLocation = null;
      } else {
         Object[] coordinates = new Object[2];
         double latitude = location.getLatitude();
         double longitude = location.getLongitude();
         Locale locale = Locale.US;
         coordinates[0] = latitude;
         coordinates[1] = longitude;
         formattedLocation = String.format(locale, "", coordinates);
      }
      BaseParamsBuilder.putParam(params, "location", formattedLocation);
      BaseParamsBuilder.putParam(params, "wifiaccesspoints", WifiParamEncoder.encodeAccessPoints(wifiScanResult));
      if (location != null) {
         float accuracy = location.getAccuracy();
         if (location.hasAccuracy() && accuracy > 0.0F) {
            // Accuracy is sent in hundredths, rounded, so 12.5 becomes 1250; missing or
            // non-positive accuracy leaves precision null.
            precision = Math.round(accuracy * 100.0F);
         }
      }
      BaseParamsBuilder.putParam(params, "precision", precision);
      // The timestamp is the location's fix time, or null when there is no location.
      BaseParamsBuilder.putParam(params, "timestamp", location == null ? null : location.getTime());
      // The request must be a CurrentPlaceRequestImpl, because placeFields is read through that
      // cast.
      BaseParamsBuilder.putParam(params, "fields", FieldListEncoder.encodeFields(((CurrentPlaceRequestImpl) request).placeFields));
      return params;
   }
}
