/*
 * Default browsing mode that the drawing save path and both selection states switch back to. The
 * constructor hides the four action buttons and shows search. It drops the selected marker and the
 * current measuring, unmarking its shape first, and resets map padding. It then installs the
 * free-mode listeners for marker, map, polygon and polyline clicks. Zoom frames all saved
 * measurements.
 */
package lt.bratero.fieldsareameasure.states.map_states;

import android.view.ViewGroup;
import android.widget.Toast;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.MapClick;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.utils.Camera;
import lt.bratero.fieldsareameasure.utils.ScreenHelper;

public class FreeMapState implements MapState {
    public FreeMapState(){
        Data.getInstance().getMapStatesController().getButton1().setVisible(false);
        Data.getInstance().getMapStatesController().getButton2().setVisible(false);
        Data.getInstance().getMapStatesController().getButton3().setVisible(false);
        Data.getInstance().getMapStatesController().getButton4().setVisible(false);
        Data.getInstance().getMapStatesController().getSearchButton().setVisible(true);
        Data.getInstance().setSelectedMarker(null);
        // Unmarking has to happen before the next line sets the current measuring to null, since
        // after that the shape can no longer be reached.
        if(Data.getInstance().getCurrentMeasuring() != null) Data.getInstance().getCurrentMeasuring().getHelper().getShape().unmarkMeasure();
        Data.getInstance().setCurrentMeasuring(null);
        Data.getInstance().getGoogleMapHelper().setPadding(0,0,0,0);
        if(Data.getInstance().getMap() != null) {
            // Clearing the location listener stops any earlier listener from receiving location
            // changes in free mode.
            Data.getInstance().getMap().setOnMyLocationChangeListener(null);
            Data.getInstance().getMap().setOnMarkerClickListener(MapClick.getFreeModeMarkerClickListener());
            Data.getInstance().getMap().setOnMapClickListener(MapClick.getFreeModeClick());
            Data.getInstance().getMap().setOnPolygonClickListener(MapClick.getFreeModeClickPolygon());
            Data.getInstance().getMap().setOnPolylineClickListener(MapClick.getFreeModeClickPolyline());
        }
        // Here the zoom-out button sits 65dp from the top; GpsDrawingState uses 115dp and
        // MeasureSelectedState 155dp, while the area drawing and search states keep whatever value
        // was left before.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) Data.getInstance().getMapStatesController().getZoomOutButton().getLayoutParams();
        layoutParams.topMargin = ScreenHelper.dpToPx(65.0, App.getContext());
        Data.getInstance().getMapStatesController().getZoomOutButton().setLayoutParams(layoutParams);
        Data.getInstance().getMapStatesController().setBluetoothIconMargin(10, 10, 0, 0);

        Data.getInstance().getMapStatesController().showFloatingActionMenu(true);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void button1() {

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
    public void search() {

    }

    @Override
    public void buttonZoom() {
        // With no measurements, a long toast is shown instead of moving the camera.
        if(Data.getInstance().getMeasurements().size() > 0) {
            Camera.toMeasures(2);
        } else {
            Toast.makeText(App.getContext(), App.getContext().getString(R.string.no_measures_to_show), Toast.LENGTH_LONG).show();
        }
    }
}
