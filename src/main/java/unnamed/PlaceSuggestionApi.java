package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface PlaceSuggestionApi{
   public void getSuggestions(LatLng location,String query,lb3 callback);
   public void getPlaceDetails(String placeId,ab3 callback);
}
