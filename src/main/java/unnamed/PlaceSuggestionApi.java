/*
 * A callback-based contract for fetching place suggestions near a LatLng for a query string, and
 * details for a place id.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface PlaceSuggestionApi{
   public void getSuggestions(LatLng location,String query,Function2 callback);
   public void getPlaceDetails(String placeId,Function1 callback);
}
