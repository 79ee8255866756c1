package lt.bratero.fieldsareameasure.map.states

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Coordinates in a field's edit state: a picked vertex moved to typed coordinates, and the field's coordinate list. */
@RunWith(RobolectricTestRunner::class)
class FieldEditStateCoordinatesTest {

    private val controller = Robolectric.buildActivity(ActivityDrawer::class.java)

    @After
    fun close() { controller.pause().stop().destroy() }

    private fun idle() = repeat(8) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    @Test
    fun typedCoordinatesMoveThePickedVertex() {
        val fragment = controller.setup().get().mapFragment!!
        idle()
        val db = fragment.mViewModel.mRlDbProviderLive
        val field = db.save(RlFieldModel().also {
            it.name = "Orchard"
            it.coordinates = "POLYGON ((25 54, 25.001 54, 25.001 54.001, 25 54.001, 25 54))"
        }) as RlFieldModel
        idle()
        // As the selected field's "edit shape" option does.
        fragment.mMapStatesManager.navigateTo(MapStateType.FIELD_EDIT_STATE, FieldEditState.bundleArguments(db.getFieldMapModel(field.rlLocalId)!!, null))
        idle()
        val state = fragment.mMapStatesManager.attachedState() as FieldEditState
        val map = fragment.googleMap
        map.performClick(map.projection.toScreenLocation(LatLng(54.001, 25.001)))
        idle()
        state.mMapUiEnterLocation.performClick()
        idle()
        val dialog = state.coordinatesEnterDialog
        dialog.lat.setText("54.002")
        dialog.lon.setText("25.002")
        dialog.doneButton.performClick()
        idle()
        val corners = state.fieldEditor!!.mMeasure!!.mMapModel!!.boundryCoordinates
        assertTrue(corners.contains(LatLng(54.002, 25.002)))
    }
}
