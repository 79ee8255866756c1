/*
 * Holds the current map state and applies its side effects whenever a new state is assigned. The
 * setter first re-enables every map layer and then turns off the layers that clash with the
 * incoming state. It next switches measuring on or off on the ActivityDrawer reached through
 * App.getContext(), updates the Data singleton, and stores the state last. The remaining methods
 * animate the floating action menu in and out and set the Bluetooth icon's margins in dp.
 */
package lt.bratero.fieldsareameasure.states.map_states

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import lt.bratero.fieldsareameasure.App
import lt.bratero.fieldsareameasure.Data
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.utils.Animations
import lt.bratero.fieldsareameasure.utils.ScreenHelper
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.components.AdvFAM
import lt.bratero.fieldsareameasure.views.fragments.FragmentMapStatesBase

class MapStatesController(val button1: MenuItem, val button2: MenuItem,
                          val button3: MenuItem, val button4: MenuItem, val searchButton: MenuItem,
                          val zoomOutButton: View, private val bluetoothIcon: ImageButton, private val floatingActionsMenu: AdvFAM,
                          val myLocationButton: View
) {
    /**
     * Backing field for currentState, which reads it directly and only writes it after all side
     * effects have run.
     */
    private var state: MapState? = null

   var currentState: MapState?
       get() = state
       set(s) {
       // If getMapLayers returns null, every layer toggle is skipped, but the measuring switch and
       // the state assignment below still happen.
       val mapLayers = FragmentMapStatesBase.getMapLayers()
        if (mapLayers != null) {
            // All four toggles are reset to enabled first, so layers turned off by the previous
            // state come back and only the new state's conflicts are turned off again.
            mapLayers.groupsEnabled(true)
            mapLayers.areasEnabled(true)
            mapLayers.distenceEnabled(true)
            mapLayers.poisEnabled(true)
            if (s is AreaDrawingState) {
                mapLayers.groupsEnabled(false)
            }
            if (s is DistanceDrawingState) {
                mapLayers.groupsEnabled(false)
            }
            if (s is PoiPlacingState) {
                mapLayers.groupsEnabled(false)
            }
            if (s is GpsDrawingState) {
                mapLayers.groupsEnabled(false)
            }
            // The type of the selected measurement decides which layer is turned off. For example,
            // a selected AREA turns off areas and groups while distances and POIs stay enabled,
            // and any other type turns off only groups.
            if (s is MeasureSelectedState) {
                if (Data.getInstance().currentMeasuring != null) {
                    val type = Data.getInstance().currentMeasuring.type
                    when (type) {
                        ShapeType.AREA -> {
                            mapLayers.areasEnabled(false)
                        }
                        ShapeType.DISTANCE -> {
                            mapLayers.distenceEnabled(false)
                        }
                        ShapeType.POI -> {
                            mapLayers.poisEnabled(false)
                        }
                        else -> {
                        }
                    }
                    mapLayers.groupsEnabled(false)
                }
            }
            if (s is PoiSelectedState) {
                if (Data.getInstance().currentMeasuring != null) {
                    // The POI layer is forced visible while POI interaction and groups are turned
                    // off.
                    mapLayers.setLayerVisibility("pois_layer", true)
                    mapLayers.poisEnabled(false)
                    mapLayers.groupsEnabled(false)
                }
            }
        }
        // These four viewing states turn measuring off and make measurements clickable. Every
        // other state, including null, removes the search marker and turns measuring on.
        if (s is FreeMapState || s is MeasureSelectedState || s is PoiSelectedState || s is SearchPoiSelectedState) {
            (App.getContext() as ActivityDrawer).setMeasuringDisabled()
            Data.getInstance().setMeasurementClickable(true)
        } else {
            Data.getInstance().deleteSearchMarker()
            (App.getContext() as ActivityDrawer).setMeasuringEnabled()
        }
        // The state is stored last, so currentState still returns the previous state while the
        // side effects above run.
        state = s
    }

    fun showFloatingActionMenu(show: Boolean) {
        if (show) {
            floatingActionsMenu.visibility = View.VISIBLE
            Animations.bottomUp(App.getContext(), floatingActionsMenu)
        } else {
            // Hiding returns early when the menu is already GONE or INVISIBLE, so bottomDown never
            // replays on a hidden menu. Showing has no such check and replays bottomUp on every
            // call.
            if (floatingActionsMenu.visibility == View.GONE || floatingActionsMenu.visibility == View.INVISIBLE) {
                return
            }
            floatingActionsMenu.visibility = View.GONE
            Animations.bottomDown(App.getContext(), floatingActionsMenu)
        }
    }

    fun setBluetoothIconMargin(left: Int, top: Int, right: Int, bot: Int) {
        // All four arguments are in dp and are converted to pixels. The cast requires the icon's
        // parent to supply MarginLayoutParams, and assigning params back applies the new margins.
        val params = bluetoothIcon.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = ScreenHelper.dpToPx(top, App.getContext())
        params.bottomMargin = ScreenHelper.dpToPx(bot, App.getContext())
        params.leftMargin = ScreenHelper.dpToPx(left, App.getContext())
        params.rightMargin = ScreenHelper.dpToPx(right, App.getContext())
        bluetoothIcon.layoutParams = params
    }
}
