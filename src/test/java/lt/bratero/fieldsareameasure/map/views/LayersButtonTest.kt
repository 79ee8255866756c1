/*
 * Builds a LayersButton in a bare activity and gives it map-type items in one radio group; the
 * second test also adds an item in a check group. Each test opens the popup and clicks the
 * satellite row. The listener's record and the items' currentlySelected flags then show that the
 * choice moved to satellite alone, was reported once, and left the check-group item untouched.
 */
package lt.bratero.fieldsareameasure.map.views

import android.app.Application
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import lt.bratero.fieldsareameasure.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The layers button: picking another map type in its popup selects it alone and reports it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayersButtonTest {

    @Test
    fun choosingSatelliteSelectsItAloneAndReportsIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = LayersButton(activity)
        activity.setContentView(button)
        // Both map types share this one radio group.
        val types = LayersButton.LayerRadioGroup(MapLayersListProvider.MAP_TYPES_RADIO_GROUP, false)
        button.setLayersList(listOf(MapLayersListProvider.MAP_TYPE_NORMAL, MapLayersListProvider.MAP_TYPE_SATELLITE).map {
            // Key and label are the same string here, and only normal starts selected.
            LayersButton.LayerItem(types, it, it, Color.GRAY, Color.BLUE, R.drawable.ict_map_satellite, it == MapLayersListProvider.MAP_TYPE_NORMAL)
        })
        val changes = mutableListOf<Pair<String, Boolean>>()
        button.layerSelectChangeListener = object : LayersButton.OnLayerSelectionChangeListener {
            override fun layerVisibilityChangedByUser(item: LayersButton.LayerItem, visible: Boolean) {
                changes.add(item.key to visible)
            }
        }
        button.showLayersContextMenu()
        // The popup keeps its rows in a map keyed by layer key.
        button.mLayersPopUpWindow!!.map[MapLayersListProvider.MAP_TYPE_SATELLITE]!!.view.performClick()
        // Only the newly chosen item is reported; normal being cleared produces no callback.
        assertEquals(listOf(MapLayersListProvider.MAP_TYPE_SATELLITE to true), changes)
        assertEquals(listOf(false, true), button.layerItems.map { it.currentlySelected })
    }

    @Test
    fun choosingAMapTypeLeavesTheCheckedLayersAsTheyWere() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = LayersButton(activity)
        activity.setContentView(button)
        val types = LayersButton.LayerRadioGroup(MapLayersListProvider.MAP_TYPES_RADIO_GROUP, false)
        // A check group separate from the map-type radio group.
        val shown = LayersButton.LayerCheckGroup(MapLayersListProvider.MAP_TYPES_CHECK_BOX_GROUP)
        button.setLayersList(listOf(
            LayersButton.LayerItem(types, MapLayersListProvider.MAP_TYPE_NORMAL, "Normal", Color.GRAY, Color.BLUE, R.drawable.ict_map_satellite, true),
            LayersButton.LayerItem(types, MapLayersListProvider.MAP_TYPE_SATELLITE, "Satellite", Color.GRAY, Color.BLUE, R.drawable.ict_map_satellite, false),
            LayersButton.LayerItem(shown, "fields", "Fields", Color.GRAY, Color.BLUE, R.drawable.ict_map_satellite, false)))
        button.showLayersContextMenu()
        button.mLayersPopUpWindow!!.map[MapLayersListProvider.MAP_TYPE_SATELLITE]!!.view.performClick()
        // Satellite replaces normal, while the unselected Fields item stays unselected.
        assertEquals(listOf(false, true, false), button.layerItems.map { it.currentlySelected })
    }
}
