/*
 * Runs the map while the user places a point-of-interest marker by hand, either for a new POI or
 * to move an existing one. Marker clicks go to the drawing listener, and the placed marker is the
 * first point of the current measuring's shape. Save takes that point and, depending on the
 * measuring's id, either stores it in place and returns to FreeMapState, or opens ActivitySavePoi
 * so the user can describe a new POI. Zoom reads the same first point.
 */
package lt.bratero.fieldsareameasure.states.map_states;

import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.Layers;
import lt.bratero.fieldsareameasure.MapClick;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.dialogs.MeasuresDialogs;
import lt.bratero.fieldsareameasure.utils.Camera;
import lt.bratero.fieldsareameasure.utils.Drawing;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;
import lt.bratero.fieldsareameasure.views.activities.ActivitySavePoi;
import lt.bratero.fieldsareameasure.views.fragments.FragmentMap;

public class PoiPlacingState implements MapState {

    private Data data = Data.getInstance();

    public PoiPlacingState(){
        // The buttons are the same as in the GPS variant: only clear and save are visible.
        data.getMapStatesController().getButton1().setVisible(true);
        data.getMapStatesController().getButton1().setIcon(R.drawable.ic_clear_white_24dp);
        data.getMapStatesController().getButton2().setVisible(false);
        data.getMapStatesController().getButton2().setIcon(R.drawable.ic_share_white_24dp);
        data.getMapStatesController().getButton3().setVisible(true);
        data.getMapStatesController().getButton3().setIcon(R.drawable.ic_save_white_24dp);
        data.getMapStatesController().getButton4().setVisible(false);
        data.getMapStatesController().getSearchButton().setVisible(false);

        if (data.getMap() != null) {
            // Uses the drawing listener so that markers can be picked and dragged while placing.
            data.getMap().setOnMarkerClickListener(MapClick.getDrawingMarkerClickListener());
            data.getGoogleMapHelper().setPadding(0,50,0,50);
        }

        data.getMapStatesController().showFloatingActionMenu(false);
    }

    @Override
    public void button1() {
        FirebaseAnalytics.INSTANCE.sendMapDrawClose("poi");
        onBackPressed();
    }

    @Override
    public void button2() {

    }

    @Override
    public void button3() {
        // Any drag in progress is ended and the marker deselected before the point is read, so the
        // position read is the final one.
        if (data.getMarkerMovingFacade().isDragging()) {
            data.getMarkerMovingFacade().endDraging();
        }
        Drawing.deselectMarker();
        // A missing measuring or an empty shape means nothing was placed, so the toast below is
        // shown instead of saving.
        if (data.getCurrentMeasuring() != null && !data.getCurrentMeasuring().getHelper().getShape().getPoints().isEmpty()) {
            LatLng latLng = (LatLng) data.getCurrentMeasuring().getHelper().getShape().getPoints().get(0);
            // A non-negative id marks an existing POI. For example, with points [(54.6, 25.3)] and
            // id 12, the coordinate list becomes exactly that single point and is saved in place.
            // With id -1 the save activity opens instead.
            if (data.getCurrentMeasuring().getId() > -1) {
                ArrayList<LatLng> coords = new ArrayList<>();
                coords.add(latLng);
                data.getCurrentMeasuring().getHelper().setCoordinateList(coords);
                data.getCurrentMeasuring().getHelper().save();

                // The drawing GUI is removed before the state changes.
                data.getGui().clearGui();

                // Turns the POI layer on if the user had hidden it, so the saved point is visible.
                // If the map fragment has no layers object, this step is skipped.
                if (!Layers.getVisibility(App.getContext(), "pois_layer")) {
                    Layers layers = FragmentMap.getMapLayers();
                    if (layers != null) {
                        layers.setLayerVisibility("pois_layer", true);
                    }
                }
                data.getMapStatesController().setCurrentState(new FreeMapState());
            } else {
                FirebaseAnalytics.INSTANCE.sendMapDrawSave("poi");
                // Only new POIs get this save event. Edits saved in place above are not logged
                // here.
                ActivitySavePoi.startForResult((ActivityDrawer) App.getContext(), 4, -1L, latLng);
            }
        } else {
            Toast.makeText(App.getContext(), R.string.poi_not_placed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void button4() {

    }

    @Override
    public void buttonZoom() {
        // With no current measuring the zoom is silently ignored, but an empty shape shows the
        // toast.
        if (data.getCurrentMeasuring() != null) {
            if (data.getCurrentMeasuring().getHelper().getShape().getPoints().size() > 0) {
                Camera.toPoint(data.getMap(), (LatLng) data.getCurrentMeasuring().getHelper().getShape().getPoints().get(0), 2);

            } else {
                Toast.makeText(App.getContext(), R.string.poi_not_placed, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        MeasuresDialogs.endMeasuring();
    }

    @Override
    public void search() {

    }
}
