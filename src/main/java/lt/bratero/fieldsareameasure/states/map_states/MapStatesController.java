/*
 * Holds the map screen's toolbar menu items, zoom-out view, Bluetooth icon and floating action
 * menu, and records which map state is active. Switching state through setCurrentState first
 * re-enables every map layer. It then disables some layers according to the new state and the
 * current measurement's type, and finally turns measuring on or off in the drawer activity. The
 * remaining members are accessors and small view helpers for the icon's margins and the menu's
 * visibility.
 */
package lt.bratero.fieldsareameasure.states.map_states;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.Layers;
import lt.bratero.fieldsareameasure.utils.Animations;
import lt.bratero.fieldsareameasure.utils.ScreenHelper;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;
import lt.bratero.fieldsareameasure.views.components.AdvFAM;
import lt.bratero.fieldsareameasure.views.fragments.FragmentMapStatesBase;

public class MapStatesController {
    private MenuItem button1, button2, button3, button4, searchButton;
    private View zoomOutButton;
    private ImageButton bluetoothIcon;
    private MapState state;
    private AdvFAM floatingActionsMenu;

    public MapStatesController(MenuItem button1, MenuItem button2, MenuItem button3, MenuItem button4, MenuItem searchButton, View zoomOutButton, ImageButton bluetoothIcon, AdvFAM floatingActionsMenu) {
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.searchButton = searchButton;
        this.zoomOutButton = zoomOutButton;
        this.bluetoothIcon = bluetoothIcon;
        this.floatingActionsMenu = floatingActionsMenu;
    }

    public MenuItem getButton1() {
        return button1;
    }

    public MenuItem getButton2() {
        return button2;
    }

    public MenuItem getButton3() {
        return button3;
    }

    public MenuItem getButton4() {
        return button4;
    }

    public MapState getCurrentState() {
        return state;
    }

    public MenuItem getSearchButton() {
        return searchButton;
    }

    public View getZoomOutButton() {
        return zoomOutButton;
    }

    /**
     * Arguments are in dp; each is converted to pixels with the app context before being written.
     * setLayoutParams is called again so the view applies the changed margins. The cast requires
     * the icon's layout params to be margin params.
     */
    public void setBluetoothIconMargin(int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bluetoothIcon.getLayoutParams();
        params.topMargin = ScreenHelper.dpToPx(top, App.getContext());
        params.bottomMargin = ScreenHelper.dpToPx(bottom, App.getContext());
        params.leftMargin = ScreenHelper.dpToPx(left, App.getContext());
        params.rightMargin = ScreenHelper.dpToPx(right, App.getContext());
        bluetoothIcon.setLayoutParams(params);
    }

    public void setCurrentState(MapState currentState) {
        // Layers may be null; then all layer toggling is skipped, but the measuring switch and the
        // state assignment below still run.
        Layers l = FragmentMapStatesBase.getMapLayers();
        if (l != null) {
            // All four layers are reset to enabled first so flags from the previous state don't
            // carry over, since the checks below only ever set enable flags to false.
            l.groupsEnabled(true);
            l.areasEnabled(true);
            l.distenceEnabled(true);
            l.poisEnabled(true);

            if (currentState instanceof AreaDrawingState) {
                l.groupsEnabled(false);
            }
            if (currentState instanceof DistanceDrawingState) {
                l.groupsEnabled(false);
            }
            if (currentState instanceof PoiPlacingState) {
                l.groupsEnabled(false);
            }
            if (currentState instanceof GpsDrawingState) {
                l.groupsEnabled(false);
            }

            // Example: with a selected measurement of type 2, areas and groups are disabled while
            // distance and POI layers stay enabled. A type other than 1, 2 or 4 disables only
            // groups.
            if (currentState instanceof MeasureSelectedState && Data.getInstance().getCurrentMeasuring() != null) {
                // Disable the layer matching the selected measurement's type
                switch (Data.getInstance().getCurrentMeasuring().getType()) {
                    case 2:
                        l.areasEnabled(false);
                        break;
                    case 1:
                        l.distenceEnabled(false);
                        break;
                    case 4:
                        l.poisEnabled( false);
                        break;
                }
                l.groupsEnabled(false);
            }

            // The POI layer is made visible here even though its enable flag is turned off on the
            // next line.
            if (currentState instanceof PoiSelectedState && Data.getInstance().getCurrentMeasuring() != null) {
                l.setLayerVisibility("pois_layer", true);
                l.poisEnabled(false);
                l.groupsEnabled(false);
            }
        }

        // Free-map and the selection states turn measuring off and make measurements clickable;
        // every other state removes the search marker and turns measuring on. The cast requires
        // App's context to be an ActivityDrawer.
        if (currentState instanceof FreeMapState || currentState instanceof MeasureSelectedState || currentState instanceof PoiSelectedState || currentState instanceof SearchPoiSelectedState){
            ((ActivityDrawer)App.getContext()).setMeasuringDisabled();
            Data.getInstance().setMeasurementClickable(true);
        } else {
            Data.getInstance().deleteSearchMarker();
            ((ActivityDrawer)App.getContext()).setMeasuringEnabled();
        }
        // The state is stored last, so getCurrentState still returns the previous state while the
        // layer and activity calls above run.
        this.state = currentState;
    }

    /**
     * Showing always sets VISIBLE and plays the slide-up animation, even when the menu is already
     * shown. Hiding happens only from VISIBLE, so a hidden menu is never animated down again.
     */
    public void showFloatingActionMenu(boolean show) {
        if (show) {
            floatingActionsMenu.setVisibility(View.VISIBLE);
            Animations.bottomUp(App.getContext(), floatingActionsMenu);
        } else if (floatingActionsMenu.getVisibility() != View.GONE && floatingActionsMenu.getVisibility() != View.INVISIBLE) {
            floatingActionsMenu.setVisibility(View.GONE);
            Animations.bottomDown(App.getContext(), floatingActionsMenu);
        }
    }
}
