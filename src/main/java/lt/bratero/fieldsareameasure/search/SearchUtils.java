/*
 * Looks up a place's coordinates by place ID through the Places client, requesting only the
 * LAT_LNG field. The result is reported through onReverseGeocodingResult, and the same callback
 * gets null if the fetch fails. onGeocodingResult is not called here.
 */
package lt.bratero.fieldsareameasure.search;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Collections;
import java.util.List;

public class SearchUtils {
    private static final String TAG = "SearchUtils";

    public interface OnGeocodingResultListener {
        void onGeocodingResult(String result);
        void onReverseGeocodingResult(LatLng result);
    }

    public static void getPlace(final String placeId, PlacesClient placesClient, final OnGeocodingResultListener listener) {
        final List<Place.Field> placeFields = Collections.singletonList(Place.Field.LAT_LNG);
        final FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).build();
        placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
            @Override
            public void onSuccess(FetchPlaceResponse response) {
                // Passes on whatever the response holds for LAT_LNG.
                listener.onReverseGeocodingResult(response.getPlace().getLatLng());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // The exception is not passed on; callers see only a null result.
                listener.onReverseGeocodingResult(null);
            }
        });
    }
}
