/*
 * Static factories that each build a new anonymous Google Maps click listener for drawing or free
 * mode, and the map, polygon and polyline listeners do nothing with the click. Every marker
 * listener returns true, which tells the map the tap was handled, so the map's default marker
 * behaviour of centring the camera and opening the info window does not run.
 */
package lt.bratero.fieldsareameasure;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

public class MapClick {
    /**
     * The caller installs the returned listener on a GoogleMap, and no reference is kept here, so
     * each call yields a distinct instance.
     */
    public static GoogleMap.OnMapClickListener getDrawClick() {
        return new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }
        };
    }

    public static GoogleMap.OnMapClickListener getFreeModeClick() {
        return new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }
        };
    }

    public static GoogleMap.OnPolygonClickListener getFreeModeClickPolygon() {
        return new GoogleMap.OnPolygonClickListener() {
            @Override
            public void onPolygonClick(Polygon polygon) {

            }
        };
    }

    public static GoogleMap.OnPolylineClickListener getFreeModeClickPolyline() {
        return new GoogleMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline polyline) {

            }
        };
    }

    public static GoogleMap.OnMarkerClickListener getDrawingMarkerClickListener() {
        return new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        };
    }

    public static GoogleMap.OnMarkerClickListener getFreeModeMarkerClickListener() {
        return new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        };
    }

    /**
     * Behaves the same as the other two marker listeners and fits wherever marker taps must simply
     * be swallowed.
     */
    public static GoogleMap.OnMarkerClickListener getDummyClickListener() {
        return new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        };
    }
}
