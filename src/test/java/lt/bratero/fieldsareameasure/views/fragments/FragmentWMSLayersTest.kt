/*
 * Adds a WMS service through the map screen and reads it back: the idle map state's layers button
 * opens a popup, its WMS entry opens an edit dialog, and Done with a name and link makes a
 * FragmentWMSLayers the activity's pending fragment. A row picked there and saved then shows up
 * among the button's layer items. Work runs on real threads, so each wait pairs real sleeps with
 * main-looper time through idle().
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.os.Looper
import android.view.View
import java.time.Duration
import localserver.LocalServer
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.map.states.IdleMapState
import lt.bratero.fieldsareameasure.map.views.LayersButton
import lt.bratero.fieldsareameasure.map.views.MapLayersListProvider
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.activities.login.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** WMS from the map's layers popup: a service added by URL, its layers picked, and the layers popup lists it. */
@RunWith(RobolectricTestRunner::class)
class FragmentWMSLayersTest {

    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own activity controller;
     * the test sets it up and close() tears it down.
     */
    private val controller = Robolectric.buildActivity(ActivityDrawer::class.java)

    @After
    fun close() { controller.pause().stop().destroy() }

    // The app's flows and the capabilities request run on real background threads.
    private fun idle() = repeat(10) { Thread.sleep(80); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    @Test
    fun serviceAddedByUrlIsListedInTheLayersPopup() {
        LocalServer.start()
        val activity = controller.setup().get()
        idle()
        // The cast fails with ClassCastException if the map has not reached its idle state after
        // the first idle().
        val idleState = activity.mapFragment!!.mMapStatesManager.attachedState() as IdleMapState
        idleState.layersButton.showLayersContextMenu()
        idleState.layersButton.mLayersPopUpWindow!!.map[MapLayersListProvider.MAP_WMS]!!.view.performClick()
        idle()
        val dialog = idleState.mWMSEditDialog
        dialog.mViewBinding.nameEditText.setText("Farm map")
        dialog.mViewBinding.linkEditText.setText("https://wms.example/wms?SERVICE=WMS&REQUEST=GetCapabilities")
        dialog.mViewBinding.doneButton.performClick()
        until { idle(); activity.pendingFragment is FragmentWMSLayers } // once the server has answered
        val layers = activity.pendingFragment as FragmentWMSLayers
        val rows = layers.mBinding.recyclerView
        // getChildAt below needs at least one child; with none, childCount - 1 would be -1.
        until { idle(); rows.childCount > 0 }
        rows.getChildAt(rows.childCount - 1).performClick()
        layers.mBinding.saveButton.performClick()
        until { idle(); idleState.layersButton.layerItems.any { it is LayersButton.WMSLayerItem } } // read back from storage
        idleState.layersButton.showLayersContextMenu()
        val wms = idleState.layersButton.layerItems.filterIsInstance<LayersButton.WMSLayerItem>()
        // Comparing whole lists also fails if the service was stored twice, not only if the name
        // differs.
        assertEquals(listOf("Farm map"), wms.map { it.name })
    }

    @Test
    fun storedServiceSavedAgainKeepsItsName() {
        LocalServer.start()
        val activity = controller.setup().get()
        idle()
        val idleState = activity.mapFragment!!.mMapStatesManager.attachedState() as IdleMapState
        idleState.layersButton.showLayersContextMenu()
        idleState.layersButton.mLayersPopUpWindow!!.map[MapLayersListProvider.MAP_WMS]!!.view.performClick()
        idle()
        val dialog = idleState.mWMSEditDialog
        dialog.mViewBinding.nameEditText.setText("Farm map")
        dialog.mViewBinding.linkEditText.setText("https://wms.example/wms?SERVICE=WMS&REQUEST=GetCapabilities")
        dialog.mViewBinding.doneButton.performClick()
        until { idle(); activity.pendingFragment is FragmentWMSLayers }
        val added = activity.pendingFragment as FragmentWMSLayers
        until { idle(); added.mBinding.recyclerView.childCount > 0 }
        added.mBinding.recyclerView.getChildAt(added.mBinding.recyclerView.childCount - 1).performClick()
        added.mBinding.saveButton.performClick()
        until { idle(); idleState.layersButton.layerItems.any { it is LayersButton.WMSLayerItem } }
        // The stored service opened from its row's edit button, and saved with no change.
        idleState.layersButton.showLayersContextMenu()
        // single() throws if there are zero or several WMS items, so the first part must have left
        // exactly one.
        val stored = idleState.layersButton.layerItems.filterIsInstance<LayersButton.WMSLayerItem>().single()
        idleState.layersButton.mLayersPopUpWindow!!.map[stored.key]!!.view.findViewById<View>(R.id.edit).performClick()
        // The identity check keeps the fragment left from the first save from ending the wait;
        // only a new FragmentWMSLayers opened by the edit button does.
        until { idle(); activity.pendingFragment.let { it is FragmentWMSLayers && it !== added } }
        val layers = activity.pendingFragment as FragmentWMSLayers
        until { idle(); layers.mBinding.recyclerView.childCount > 0 }
        // Save is pressed without tapping a row or editing anything, and the assertion below
        // expects the one stored name to survive it.
        layers.mBinding.saveButton.performClick()
        idle()
        idleState.layersButton.showLayersContextMenu()
        val wms = idleState.layersButton.layerItems.filterIsInstance<LayersButton.WMSLayerItem>()
        assertEquals(listOf("Farm map"), wms.map { it.name })
    }
}
