/*
 * Runs the map while the user saves a point of interest at the device's current GPS position. The
 * constructor sets the toolbar to clear and save, hides the other buttons, and zooms to the
 * current fix. Save and zoom both read the location from the active PoiGpsGui, so that GUI must be
 * in place before either is used. Clearing and back both end the measurement through
 * MeasuresDialogs.
 */
package lt.bratero.fieldsareameasure.states.map_states;

import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.dialogs.MeasuresDialogs;
import lt.bratero.fieldsareameasure.gui.PoiGpsGui;
import lt.bratero.fieldsareameasure.utils.Camera;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;
import lt.bratero.fieldsareameasure.views.activities.ActivitySavePoi;

public class PoiGpsState implements MapState{

    /**
     * The singleton is read once, when the state is created, and used by the constructor and
     * buttonZoom.
     */
    private Data data = Data.getInstance();

    public PoiGpsState(){

        // Only the clear (button1) and save (button3) buttons end up visible.
        data.getMapStatesController().getButton1().setVisible(true);
        data.getMapStatesController().getButton1().setIcon(R.drawable.ic_clear_white_24dp);
        data.getMapStatesController().getButton2().setVisible(false);
        data.getMapStatesController().getButton2().setIcon(R.drawable.ic_share_white_24dp);
        data.getMapStatesController().getButton3().setVisible(true);
        data.getMapStatesController().getButton3().setIcon(R.drawable.ic_save_white_24dp);
        data.getMapStatesController().getButton4().setVisible(false);
        data.getMapStatesController().getSearchButton().setVisible(false);


        // The map can still be null here, so the listener and padding steps are skipped until it
        // exists.
        if (data.getMap() != null) {
            // Drops the marker click handler left by the previous state.
            data.getMap().setOnMarkerClickListener(null);
            data.getGoogleMapHelper().setPadding(0,50,0,20);
        }

        data.getMapStatesController().showFloatingActionMenu(false);
        // Centres the camera on the current fix as soon as the state is entered, or shows a toast
        // if there is no fix yet.
        buttonZoom();
    }


    @Override
    public void button1() {
        // Closing is logged, then handled by the same path as the back key.
        FirebaseAnalytics.INSTANCE.sendMapDrawClose("gps_poi");
        onBackPressed();
    }

    @Override
    public void button2() {
    }

    @Override
    public void button3() {

        // If the active GUI is not a PoiGpsGui, nothing happens and the user gets no message.
        if (Data.getInstance().getGui() != null && Data.getInstance().getGui() instanceof PoiGpsGui) {
            Location location = ((PoiGpsGui) Data.getInstance().getGui()).getLocation();
            if (location == null){
                Toast.makeText(App.getContext(), R.string.position_not_found, Toast.LENGTH_LONG).show();
            } else {
                // The cast requires App.getContext() to be the ActivityDrawer at the time of the
                // call, because the result comes back to that activity.
                ActivitySavePoi.startForResult((ActivityDrawer) App.getContext(), 4, -1L, new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }

    }

    @Override
    public void button4() {

    }

    @Override
    public void buttonZoom() {
        // Uses the same location source and the same no-fix toast as button3.
        if (Data.getInstance().getGui() != null && Data.getInstance().getGui() instanceof PoiGpsGui) {
            Location location = ((PoiGpsGui) Data.getInstance().getGui()).getLocation();
            if (location == null){
                Toast.makeText(App.getContext(), R.string.position_not_found, Toast.LENGTH_LONG).show();
            } else {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                Camera.toPoint(data.getMap(), latLng, 2);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Both back and clear (button1) end up in this one dialog.
        MeasuresDialogs.endMeasuring();
    }

    @Override
    public void search() {

    }
}
