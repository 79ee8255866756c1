/*
 * Mode for a place marker chosen from search. The constructor builds the GUI and shows copy, clear
 * and navigate buttons. The handlers act on the search marker captured when the state is created.
 * Clear deletes that marker and back hides the selected marker's info window, and both then switch
 * to FreeMapState.
 */
package lt.bratero.fieldsareameasure.states.map_states;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.maps.model.Marker;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.MapClick;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.analytics.GAnalytics;
import lt.bratero.fieldsareameasure.gui.GuiFactory;
import lt.bratero.fieldsareameasure.utils.Camera;
import lt.bratero.fieldsareameasure.utils.Utils;

public class SearchPoiSelectedState implements MapState {
    /**
     * Read once at construction, so later changes to the search marker in Data are not seen by
     * this state.
     */
    private Marker marker = Data.getInstance().getSearchMarker();
    private Data d;
    private GAnalytics analytics = new GAnalytics();

    public SearchPoiSelectedState(){
        // The GUI is built with no measurement.
        new GuiFactory().buildGui(7, null);
        FirebaseAnalytics.INSTANCE.sendMapItemSelected();
        d = Data.getInstance();
        // Button 1 is hidden here, and button1() does nothing.
        d.getMapStatesController().getButton1().setVisible(false);
        d.getMapStatesController().getButton2().setVisible(true);
        d.getMapStatesController().getButton2().setIcon(R.drawable.ic_content_copy_white_24dp);
        d.getMapStatesController().getButton3().setVisible(true);
        d.getMapStatesController().getButton3().setIcon(R.drawable.ic_clear_white_24dp);
        d.getMapStatesController().getButton4().setVisible(true);

        d.getMapStatesController().getButton4().setIcon(R.drawable.ic_navigation_white_24dp);
        d.getMapStatesController().getSearchButton().setVisible(false);
        d.getMapStatesController().setBluetoothIconMargin(10, 10, 0, 0);
        if(d.getMap() != null) {
            d.getMap().setOnMarkerClickListener(MapClick.getFreeModeMarkerClickListener());
            // Padding reserves 20 at the bottom only, unlike the 50/50 used while drawing.
            d.getGoogleMapHelper().setPadding(0, 0, 0, 20);
        }
        d.getMapStatesController().showFloatingActionMenu(false);
    }

    @Override
    public void button1() {

    }

    @Override
    public void button2() {
        ClipboardManager clipboard = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text is the marker title followed by latitude and longitude in
        // parentheses, each passed through Utils.round with 6, in the form Title (lat, lng).
        String title = marker.getTitle() + " (" + Utils.round(marker.getPosition().latitude,6) + ", " + Utils.round(marker.getPosition().longitude,6) + ")";
        ClipData clip = ClipData.newPlainText("label", title);

        // If the clipboard service is unavailable, nothing is copied and no toast appears.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(App.getContext(), R.string.toast_copied_to_clipboard, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void button3() {
        // The marker is deleted before FreeMapState is built; that constructor then clears the
        // selected marker.
        Data.getInstance().deleteSearchMarker();
        Data.getInstance().getGui().clearGui();
        Data.getInstance().getMapStatesController().setCurrentState(new FreeMapState());
    }

    @Override
    public void button4() {
        try {
            // Opens directions to the marker's position; if no app can handle it, a short toast is
            // shown.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=" + marker.getPosition().latitude + "," + marker.getPosition().longitude));
            App.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(App.getContext(), R.string.error_google_map_not_exist, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The info window is hidden first, because FreeMapState's constructor sets the selected
        // marker to null.
        Data.getInstance().getSelectedMarker().hideInfoWindow();
        Data.getInstance().getMapStatesController().setCurrentState(new FreeMapState());
    }

    @Override
    public void buttonZoom() {
        // Centers the camera on the captured marker's position.
        Camera.toPoint(d.getMap(),marker.getPosition(), 2);
    }

    @Override
    public void search() {
    }

    /**
     * These helpers record Map Screen events in the tracker, each sending one fixed action label.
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
