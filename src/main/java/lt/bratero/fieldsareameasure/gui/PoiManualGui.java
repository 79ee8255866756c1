/*
 * Puts the map into manual point-of-interest placement and later returns it to free-mode handling.
 * setGui drops any selected marker and routes map taps to the POI placing listener and marker taps
 * to the drawing listener. It turns off polygon and polyline taps, installs an info window that
 * shows latitude and longitude, resets the add/delete state and slides in a coordinates bar.
 * clearGui slides the bar out and reinstalls the free-mode listeners and the POI window adapter.
 * clearGuiWithMeasure also removes the current shape and the selected marker. setGui must run
 * before either clear method, because they use the context, root view and bar that it stores.
 */
package lt.bratero.fieldsareameasure.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.MapClick;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.controllers.PoiController;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.states.add_delete_states.AddDeleteStatesController;
import lt.bratero.fieldsareameasure.utils.Animations;
import lt.bratero.fieldsareameasure.utils.Drawing;
import lt.bratero.fieldsareameasure.views.components.CoordinatesBar;

public class PoiManualGui implements Gui {
    private Context context;
    private View calculationsBar;
    private FrameLayout rootView;
    private LayoutInflater inflater;
    @Override
    public void setGui(Context context, FrameLayout rootView, MeasurementModelInterface measurementModel) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.rootView = rootView;
        // A marker left selected by the previous mode is hidden, deselected and then cleared from
        // Data, so taps in this mode never act on a stale selection.
        if(Data.getInstance().getSelectedMarker() != null){
            if (Data.getInstance().getSelectedMarker().isInfoWindowShown()) {
                Data.getInstance().getSelectedMarker().hideInfoWindow();
            }
            Drawing.deselectMarker();
            Data.getInstance().setSelectedMarker(null);
        }
        Data.getInstance().getMap().setOnMarkerClickListener(MapClick.getDrawingMarkerClickListener());
        Data.getInstance().getMap().setOnMapClickListener(PoiController.INSTANCE.getPoiPlacingListener());
        // Null listeners turn off polygon and polyline taps while a point is being placed.
        Data.getInstance().getMap().setOnPolygonClickListener(null);
        Data.getInstance().getMap().setOnPolylineClickListener(null);
        // getInfoWindow always returns a full custom view, so the Maps API never falls back to
        // getInfoContents, which returns null.
        Data.getInstance().getMap().setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter()
        {
            @Override
            public View getInfoWindow(Marker marker) {
                // The view is inflated fresh on each call with no parent. Each label is the
                // localized caption, then ": ", then the raw double, for example "<latitude
                // label>: 54.6872".
                View v = inflater.inflate(R.layout.marker_info_windows,null);
                LatLng position = marker.getPosition();
                TextView tvLat = (TextView) v.findViewById(R.id.tv_lat);
                TextView tvLng = (TextView) v.findViewById(R.id.tv_lng);
                tvLat.setText(context.getString(R.string.map_latitude_label) + ": " + position.latitude);
                tvLng.setText(context.getString(R.string.map_longitude_label) + ": " + position.longitude);
                return v;
            }
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        // Replaces the shared add/delete state with a new controller built with a null argument.
        Data.getInstance().setAddDeleteState(new AddDeleteStatesController(null));

        addCoordinatesBar();
    }

    @Override
    public void clearGuiWithMeasure() {
        // clearGui runs first, so the bar and listeners are reset even if removing the shape below
        // throws. That removal expects getCurrentMeasuring to be non-null.
        clearGui();
        Data.getInstance().getCurrentMeasuring().getHelper().getShape().remove();
        if(Data.getInstance().getSelectedMarker() != null){
            Data.getInstance().getSelectedMarker().remove();
            Data.getInstance().setSelectedMarker(null);
        }
    }

    @Override
    public void clearGui() {
        // The slide-up animation is started before the bar is detached from rootView.
        Animations.topUp(context, calculationsBar);
        rootView.removeView(calculationsBar);

        // When the map is already gone, only the bar is removed and no listeners are touched.
        if(Data.getInstance().getMap() != null) {
            Data.getInstance().getMap().setOnMapClickListener(MapClick.getFreeModeClick());
            Data.getInstance().getMap().setOnPolygonClickListener(MapClick.getFreeModeClickPolygon());
            Data.getInstance().getMap().setOnPolylineClickListener(MapClick.getFreeModeClickPolyline());
            Data.getInstance().getMap().setInfoWindowAdapter(PoiController.INSTANCE.getPoiWindowAdapter());
        }
    }

    @Override
    public int getType() {
        // Fixed type code for this GUI; SearchPoiSelectedGui returns 7.
        return 4;
    }

    /**
     * Inflates the bar, attaches it to rootView and slides it down. If the current measuring
     * already holds coordinates, the first one is shown. An empty list leaves the bar as inflated.
     * getCurrentMeasuring must be non-null here.
     */
    private void addCoordinatesBar(){
        calculationsBar = inflater.inflate(R.layout.poi_coordinates_bar, null);
        rootView.addView(calculationsBar);
        Animations.topDown(context, calculationsBar);
        CoordinatesBar coordinatesBar = CoordinatesBar.getInstance(true);
        if(Data.getInstance().getCurrentMeasuring().getHelper().getCoordinateList().size() > 0) {
            LatLng poiCoordinate = Data.getInstance().getCurrentMeasuring().getHelper().getCoordinateList().get(0);
            coordinatesBar.setCoordinates(poiCoordinate.latitude, poiCoordinate.longitude);
        }
    }
}
