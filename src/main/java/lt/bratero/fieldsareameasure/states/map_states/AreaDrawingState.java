/*
 * Manual area drawing mode for the map screen. The constructor sets up the toolbar as clear and
 * save, with share hidden, sends marker taps to the drawing listener and hides the floating menu.
 * The handlers then end, save or zoom the current measuring held in Data. Any marker drag in
 * progress is ended before the measuring is ended or saved.
 */
package lt.bratero.fieldsareameasure.states.map_states;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.Layers;
import lt.bratero.fieldsareameasure.MapClick;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.dialogs.ErrorDialogs;
import lt.bratero.fieldsareameasure.dialogs.MeasuresDialogs;
import lt.bratero.fieldsareameasure.utils.Camera;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;
import lt.bratero.fieldsareameasure.views.activities.ActivityFieldSave;
import lt.bratero.fieldsareameasure.views.fragments.FragmentMap;

public class AreaDrawingState implements MapState {
    /**
     * Cached Data singleton, used by every handler in this state.
     */
    private Data d;

    public AreaDrawingState(){
        this.d = Data.getInstance();

        d.getMapStatesController().getButton1().setVisible(true);
        d.getMapStatesController().getButton1().setIcon(R.drawable.ic_clear_white_24dp);

        d.getMapStatesController().getButton2().setVisible(false);
        // Share gets its icon set but stays hidden while drawing.
        d.getMapStatesController().getButton2().setIcon(R.drawable.ic_share_white_24dp);

        d.getMapStatesController().getButton3().setVisible(true);
        d.getMapStatesController().getButton3().setIcon(R.drawable.ic_save_white_24dp);

        d.getMapStatesController().getButton4().setVisible(false);

        d.getMapStatesController().getSearchButton().setVisible(false);

        d.getMapStatesController().setBluetoothIconMargin(10, 50, 0, 0);

        // The listener and padding are applied only when the map exists; the button setup above
        // runs either way.
        if(d.getMap() != null) {
            d.getMap().setOnMarkerClickListener(MapClick.getDrawingMarkerClickListener());
            d.getGoogleMapHelper().setPadding(0, 50, 0, 50);
        }

        d.getMapStatesController().showFloatingActionMenu(false);

        App.stateChanged("manual_measuring_started", App.getContext());
    }

    @Override
    public void onBackPressed() {
        if(d.getMarkerMovingFacade().isDragging()){
            d.getMarkerMovingFacade().endDraging();
        }
        MeasuresDialogs.endMeasuring();
    }

    @Override
    public void button1() {
        FirebaseAnalytics.INSTANCE.sendMapDrawClose("area");
        if(d.getMarkerMovingFacade().isDragging()){
            d.getMarkerMovingFacade().endDraging();
        }
        MeasuresDialogs.endMeasuring();
    }

    /**
     * Share is hidden in this state, and this handler does nothing.
     */
    @Override
    public void button2() {

    }

    @Override
    public void button3() {
        if(d.getMarkerMovingFacade().isDragging()){
            d.getMarkerMovingFacade().endDraging();
        }
        // An id above -1 with at least four points saves in place, clears the GUI and returns to
        // FreeMapState. At least four points with any other id opens ActivityFieldSave with
        // request code 2. Fewer points shows the not-enough-points dialog; for example, three
        // points always gives the dialog.
        if(d.getCurrentMeasuring().getId() > -1 && d.getCurrentMeasuring().getHelper().getShape().getPoints().size() > 3){
            d.getCurrentMeasuring().getHelper().save();
            d.getGui().clearGui();
            //If layers are hidden show measures
            if(!Layers.getVisibility(App.getContext(), "areas_layer")){
                // The layers object may be null, in which case layer visibility is left unchanged.
                Layers l = FragmentMap.getMapLayers();
                if(l != null) l.setLayerVisibility("areas_layer", true);
            }
            d.getMapStatesController().setCurrentState(new FreeMapState());
        } else {
            if(d.getCurrentMeasuring().getHelper().getShape().getPoints().size() > 3) {
                FirebaseAnalytics.INSTANCE.sendMapDrawSave("area");
                Intent i = new Intent(App.getContext(), ActivityFieldSave.class);
                ((ActivityDrawer) App.getContext()).startActivityForResult(i, 2);
            } else {
                ErrorDialogs.notEnoughPoints(App.getContext());
            }
        }
    }

    @Override
    public void button4() {

    }

    @Override
    public void search() {

    }

    @Override
    public void buttonZoom() {
        // Empty shapes are skipped, so the camera moves only when at least one point exists.
        List<LatLng> l = d.getCurrentMeasuring().getHelper().getShape().getPoints();
        if(l.size() > 0) {
            Camera.toMeasure(d.getMap(), l, 2);
        }
    }
}
