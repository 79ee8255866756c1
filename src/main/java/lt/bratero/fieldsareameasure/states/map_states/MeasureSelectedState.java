/*
 * Mode for a selected saved measurement. The constructor builds its info GUI, marks the shape on
 * the map and sets the four buttons to edit, share, delete and navigate. Each handler then works
 * on the current measuring in Data. Back unmarks the shape, clears the GUI and switches to
 * FreeMapState; edit falls back in a similar way when the stored record is no longer valid.
 */
package lt.bratero.fieldsareameasure.states.map_states;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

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
import lt.bratero.fieldsareameasure.gui.GuiFactory;
import lt.bratero.fieldsareameasure.utils.Camera;
import lt.bratero.fieldsareameasure.utils.ScreenHelper;

public class MeasureSelectedState implements MapState {
    /**
     * Cached Data singleton, set in the constructor after the GUI is built.
     */
    private Data d;
    
    /**
     * Tracker used only for the share click event.
     */
    private GAnalytics analytics = new GAnalytics();
    public MeasureSelectedState(MeasurementModelInterface measurement){
        new GuiFactory().buildGui(3, measurement);
        measurement.getHelper().getShape().markMeasure();
        FirebaseAnalytics.INSTANCE.sendMapItemSelected();

        d = Data.getInstance();
        d.getMapStatesController().getButton1().setVisible(true);
        d.getMapStatesController().getButton1().setIcon(R.drawable.ic_edit_white_24dp);
        d.getMapStatesController().getButton2().setVisible(true);
        d.getMapStatesController().getButton2().setIcon(R.drawable.ic_share_white_24dp);
        d.getMapStatesController().getButton3().setVisible(true);
        d.getMapStatesController().getButton3().setIcon(R.drawable.ic_delete_white_24dp);
        d.getMapStatesController().getButton4().setVisible(true);
        d.getMapStatesController().getButton4().setIcon(R.drawable.ic_navigation_white_24dp);
        d.getMapStatesController().getSearchButton().setVisible(false);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) d.getMapStatesController().getZoomOutButton().getLayoutParams();
        // Zoom-out moves to 155dp from the top in this mode.
        layoutParams.topMargin = ScreenHelper.dpToPx(155.0, App.getContext());
        d.getMapStatesController().getZoomOutButton().setLayoutParams(layoutParams);
        d.getMapStatesController().setBluetoothIconMargin(10, 100, 0, 0);
        if(d.getMap() != null) {
            // Marker taps keep the same free-mode listener used in FreeMapState.
            d.getMap().setOnMarkerClickListener(MapClick.getFreeModeMarkerClickListener());
        }
        d.getMapStatesController().showFloatingActionMenu(false);
    }

    @Override
    public void button1() {
        FirebaseAnalytics.INSTANCE.sendMapItemEditClick();
        // The Realm model is checked first. If it is no longer valid, the GUI and measure are
        // cleared, the map returns to free mode and a UI/database sync starts with a no-op
        // callback; the edit-mode chooser is not opened.
        if(!RlDbProvider.INSTANCE.validateObject((FamSynchronizableModelInterface) Data.getInstance().getCurrentMeasuring().getRealmModel())){
            Data.getInstance().getGui().clearGuiWithMeasure();
            Data.getInstance().getMapStatesController().setCurrentState(new FreeMapState());
            UiDbMeasuresSynchronizer.Companion.startSyhnchrizer(new Handler(), false, false, () -> null);
        } else {
            MeasuresDialogs.chooseEditMode(Data.getInstance().getCurrentMeasuring());
        }
    }

    @Override
    public void button2() {
        FirebaseAnalytics.INSTANCE.sendMapItemShare();
        // The share call takes a list, so the single measurement is wrapped in a one-element list.
        List<ShareableMeasureInterface> l = new ArrayList<>();
        l.add(d.getCurrentMeasuring());
        Data.getInstance().share(l);
        // The share is also recorded in the tracker under Map Screen / Share Click.
        onShareClick();
    }

    @Override
    public void button3() {
        FirebaseAnalytics.INSTANCE.sendMapItemDelete();
        // Deletion goes through a confirmation dialog; nothing is removed here directly.
        MeasuresDialogs.deleteMeasureConfirm();
    }

    @Override
    public void button4() {
        try {
            MeasurementModelInterface m = Data.getInstance().getCurrentMeasuring();
            // Navigation targets the measurement's first coordinate, passed as a daddr query. If
            // no app can handle the view intent, a short toast is shown.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=" + m.getCoordinateList().get(0).latitude + "," + m.getCoordinateList().get(0).longitude));
            App.getContext().startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(App.getContext(), R.string.error_google_map_not_exist, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Unmarking is done while the current measuring is still set, because FreeMapState's
        // constructor sets it to null.
        Data.getInstance().getCurrentMeasuring().getHelper().getShape().unmarkMeasure();
        Data.getInstance().getGui().clearGui();
        Data.getInstance().getMapStatesController().setCurrentState(new FreeMapState());
    }

    @Override
    public void buttonZoom() {
        // Frames all points of the selected shape.
        Camera.toMeasure(d.getMap(),d.getCurrentMeasuring().getHelper().getShape().getPoints(), 2);
    }

    @Override
    public void search() {

    }

    private void onShareClick() {
        analytics.sendEvent("Map Screen", "Share Click", null, null);
    }



}
