/*
 * GPS drawing mode: the constructor turns button 1 into a clear button and hides the other actions
 * and search. It also removes the map, polygon, polyline and marker click listeners, so map taps
 * do nothing in this mode. Clear and back both go to the end-measuring dialog.
 */
package lt.bratero.fieldsareameasure.states.map_states;

import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.dialogs.MeasuresDialogs;
import lt.bratero.fieldsareameasure.utils.Camera;
import lt.bratero.fieldsareameasure.utils.ScreenHelper;

public class GpsDrawingState implements MapState {
    private Data d;
    public GpsDrawingState(){
        this.d = Data.getInstance();
        // Only the icon is set here; button 1 keeps the visibility the previous state gave it.
        d.getMapStatesController().getButton1().setIcon(R.drawable.ic_clear_white_24dp);
        d.getMapStatesController().getButton2().setVisible(false);
        d.getMapStatesController().getButton3().setVisible(false);
        d.getMapStatesController().getButton4().setVisible(false);
        d.getMapStatesController().getSearchButton().setVisible(false);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) d.getMapStatesController().getZoomOutButton().getLayoutParams();
        // Zoom-out moves to 115dp from the top in this mode.
        layoutParams.topMargin = ScreenHelper.dpToPx(115.0, App.getContext());
        d.getMapStatesController().getZoomOutButton().setLayoutParams(layoutParams);
        d.getMapStatesController().setBluetoothIconMargin(10, 50, 0, 0);
        // Listeners and padding change only when the map exists.
        if(d.getMap() != null) {
            d.getMap().setOnMapClickListener(null);
            d.getMap().setOnPolygonClickListener(null);
            d.getMap().setOnPolylineClickListener(null);
            d.getMap().setOnMarkerClickListener(null);
            d.getGoogleMapHelper().setPadding(0, 50, 0, 50);
        }
        d.getMapStatesController().showFloatingActionMenu(false);
    }

    @Override
    public void button1() {
        // Unlike back, this path also logs a close event tagged gps_draw.
        FirebaseAnalytics.INSTANCE.sendMapDrawClose("gps_draw");
        MeasuresDialogs.endMeasuring();
    }

    @Override
    public void button2() {

    }

    @Override
    public void button3() {

    }

    @Override
    public void button4() {

    }

    @Override
    public void buttonZoom() {
        // Zoom happens only when the shape has points; an empty list leaves the camera where it
        // is.
        List<LatLng> l =  d.getCurrentMeasuring().getHelper().getShape().getPoints();
        if(l.size() > 0) {
            Camera.toMeasure(d.getMap(), l, 2);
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
