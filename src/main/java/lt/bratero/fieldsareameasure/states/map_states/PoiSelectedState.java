/*
 * Handles a saved point of interest that the user has selected on the map. The constructor builds
 * its GUI, marks the shape, and configures edit, share, delete and navigate buttons. It also
 * shifts the zoom-out button and Bluetooth icon and sets free-mode marker clicks. Each button
 * works on the poiModel given at construction, and zoom and navigation use its first coordinate.
 * Back hides the selected marker's info window and returns to FreeMapState. Edit does the same
 * return when the stored record fails validation, and then resynchronises the UI with the
 * database.
 */
package lt.bratero.fieldsareameasure.states.map_states;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import lt.aldeto.libraries.shape_import_android.models.share.ShareableMeasureInterface;
import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.MapClick;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.analytics.GAnalytics;
import lt.bratero.fieldsareameasure.db.RlDbProvider;
import lt.bratero.fieldsareameasure.db.UiDbMeasuresSynchronizer;
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.dialogs.MeasuresDialogs;
import lt.bratero.fieldsareameasure.dialogs.ModeSelectDialog;
import lt.bratero.fieldsareameasure.gui.GuiFactory;
import lt.bratero.fieldsareameasure.utils.Camera;
import lt.bratero.fieldsareameasure.utils.ScreenHelper;

public class PoiSelectedState implements MapState {

    /**
     * The selected POI. All four buttons and zoom act on it, and it is never replaced for the life
     * of this state.
     */
    private MeasurementModelInterface poiModel;
    private GAnalytics analytics = new GAnalytics();
    /**
     * Assigned in the constructor only after the GUI has been built and the measure marked.
     */
    private Data data;

    public PoiSelectedState(MeasurementModelInterface poiModel) {
        this.poiModel = poiModel;
        // The GUI is built from the model before the buttons are set, because later steps such as
        // clearGuiWithMeasure rely on that GUI.
        new GuiFactory().buildGui(3, poiModel);

        FirebaseAnalytics.INSTANCE.sendMapItemSelected();
        poiModel.getHelper().getShape().markMeasure();

        data = Data.getInstance();

        data.getMapStatesController().getButton1().setVisible(true);
        data.getMapStatesController().getButton1().setIcon(R.drawable.ic_edit_white_24dp);
        data.getMapStatesController().getButton2().setVisible(true);
        data.getMapStatesController().getButton2().setIcon(R.drawable.ic_share_white_24dp);
        data.getMapStatesController().getButton3().setVisible(true);
        data.getMapStatesController().getButton3().setIcon(R.drawable.ic_delete_white_24dp);
        data.getMapStatesController().getButton4().setVisible(true);
        data.getMapStatesController().getButton4().setIcon(R.drawable.ic_navigation_white_24dp);

        data.getMapStatesController().getSearchButton().setVisible(false);

        data.getMapStatesController().setBluetoothIconMargin(10, 10, 0, 0);

        data.getMapStatesController().showFloatingActionMenu(false);
        // The zoom-out button is pushed down to 62 + 93 = 155 dp, converted to pixels for this
        // screen.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) data.getMapStatesController().getZoomOutButton().getLayoutParams();
        params.topMargin = ScreenHelper.dpToPx(62 + 93, App.getContext());
        data.getMapStatesController().getZoomOutButton().setLayoutParams(params);

        data.getMapStatesController().setBluetoothIconMargin(10, 100, 0, 0);

        if (data.getMap() != null) {
            // Marker taps use the free-mode handler again, so tapping another marker can change
            // the selection.
            data.getMap().setOnMarkerClickListener(MapClick.getFreeModeMarkerClickListener());
        }
    }

    @Override
    public void button1() {
        FirebaseAnalytics.INSTANCE.sendMapItemEditClick();
        // When the backing Realm record does not validate, editing is refused. The selection is
        // cleared, the map returns to free mode, and a synchronisation with an empty callback
        // brings the UI back in line with the database.
        if (RlDbProvider.INSTANCE.validateObject((FamSynchronizableModelInterface) poiModel.getRealmModel())) {
            MeasuresDialogs.choosePoiEditMode(poiModel);
        } else {
            Data.getInstance().getGui().clearGuiWithMeasure();
            Data.getInstance().getMapStatesController().setCurrentState(new FreeMapState());
            UiDbMeasuresSynchronizer.Companion.startSyhnchrizer(new Handler(), false, false, () -> {
            });
        }
    }

    @Override
    public void button2() {
        FirebaseAnalytics.INSTANCE.sendMapItemShare();
        List<ShareableMeasureInterface> measures = new ArrayList<>();
        List<Pair<Object, Long>> typeAndIds = new ArrayList<>();
        // The single selected POI is shared as a one-element list.
        measures.add(poiModel);
        typeAndIds.add(new Pair<>(poiModel.getType(), poiModel.getId()));
        Data.getInstance().share(measures);
        onShareClick();
    }

    @Override
    public void button3() {
        FirebaseAnalytics.INSTANCE.sendMapItemDelete();
        // Deletion, including any confirmation, is handed entirely to ModeSelectDialog.
        ModeSelectDialog.INSTANCE.deletePoi(poiModel);
    }

    @Override
    public void button4() {
        try {
            // Builds a view intent for directions to the first stored coordinate, formatted as
            // "latitude,longitude". If no activity can handle it, the catch below shows a toast
            // instead of crashing.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=" + ((LatLng) poiModel.getCoordinateList().get(0)).latitude + "," + ((LatLng) poiModel.getCoordinateList().get(0)).longitude));
            App.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(App.getContext(), R.string.error_google_map_not_exist, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The info window is hidden before the state changes, so it does not stay open in free
        // mode.
        if (Data.getInstance().getSelectedMarker() != null) {
            Data.getInstance().getSelectedMarker().hideInfoWindow();
        }
        Data.getInstance().getMapStatesController().setCurrentState(new FreeMapState());
    }

    @Override
    public void buttonZoom() {
        // Requires a non-empty coordinate list, because it always zooms to index 0.
        Camera.toPoint(data.getMap(), (LatLng) poiModel.getCoordinateList().get(0), 2);
    }

    @Override
    public void search() {

    }


    /**
     * Each helper sends one Google Analytics event under the "Map Screen" category, with a null
     * label and value.
     */
    private void onShareClick() {
        analytics.sendEvent("Map Screen", "Share Click", null, null);
    }

    private void onShowProDialog() {
        analytics.sendEvent("Map Screen", "Show Share Pro Ad Dialog", null, null);
    }

    private void onOpenLoginProApp() {
        analytics.sendEvent("Map Screen", "Login Pro Share Open", null, null);
    }

    private void onBuyProApp() {
        analytics.sendEvent("Map Screen", "Buy Pro Share", null, null);
    }
}
