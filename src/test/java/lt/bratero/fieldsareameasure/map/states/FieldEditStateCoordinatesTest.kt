/*
 * Tests FieldEditState's coordinate tools on a real ActivityDrawer under Robolectric. editOrchard
 * builds the activity, saves a small square field to the store and navigates straight into the
 * edit state, then returns that state together with the map fragment. Each test acts through the
 * state's views and dialogs and then reads the editor's boundary coordinates. The idle helper
 * mixes real sleeps with main-looper time, so both background work and posted tasks get to run.
 * close tears the activity down and clears test purchases, since one test installs a paid plan.
 */
package lt.bratero.fieldsareameasure.map.states

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import android.widget.RadioGroup
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.map.fragment.MainMapFragment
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

    /**
     * Created once per test instance; JUnit makes a new instance for each test, so each test gets
     * its own activity controller.
     */
    private val controller = Robolectric.buildActivity(ActivityDrawer::class.java)

    @After
    fun close() {
        // The controller must already be set up, as editOrchard does, for pause, stop and destroy
        // to run in order.
        controller.pause().stop().destroy()
        BillingClient.setTestPurchases(emptyList())
    }

    /**
     * Eight rounds of 50 ms real sleep and 200 ms of looper time, which is about 400 ms of wall
     * clock and 1.6 s of looper time in all.
     */
    private fun idle() = repeat(8) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    private fun editOrchard(): Pair<FieldEditState, MainMapFragment> {
        val fragment = controller.setup().get().mapFragment!!
        idle()
        val db = fragment.mViewModel.mRlDbProviderLive
        // save returns the stored model, and its rlLocalId is what the map model lookup below
        // needs.
        val field = db.save(RlFieldModel().also {
            it.name = "Orchard"
            // WKT lists longitude first: this is a square from 25 to 25.001 east and from 54 to
            // 54.001 north, closed by repeating its first corner.
            it.coordinates = "POLYGON ((25 54, 25.001 54, 25.001 54.001, 25 54.001, 25 54))"
        }) as RlFieldModel
        idle()
        // As the selected field's "edit shape" option does.
        fragment.mMapStatesManager.navigateTo(MapStateType.FIELD_EDIT_STATE, FieldEditState.bundleArguments(db.getFieldMapModel(field.rlLocalId)!!, null))
        idle()
        // The cast fails the test if navigation attached any other state.
        return fragment.mMapStatesManager.attachedState() as FieldEditState to fragment
    }

    @Test
    fun typedCoordinatesMoveThePickedVertex() {
        val (state, fragment) = editOrchard()
        val map = fragment.googleMap
        // A click at the screen point of the north-east corner, 54.001 N and 25.001 E, picks that
        // vertex.
        map.performClick(map.projection.toScreenLocation(LatLng(54.001, 25.001)))
        idle()
        // The enter-location button opens coordinatesEnterDialog for the picked vertex.
        state.mMapUiEnterLocation.performClick()
        idle()
        val dialog = state.coordinatesEnterDialog
        dialog.lat.setText("54.002")
        dialog.lon.setText("25.002")
        dialog.doneButton.performClick()
        idle()
        // The moved corner must appear among the editor's boundary coordinates at exactly 54.002,
        // 25.002.
        assertTrue(state.fieldEditor!!.mMeasure!!.mMapModel!!.boundryCoordinates.contains(LatLng(54.002, 25.002)))
    }

    @Test
    fun aVertexMovedWhileItsFieldChangesInTheStoreCanStillBeUndone() {
        val (state, fragment) = editOrchard()
        val map = fragment.googleMap
        map.performClick(map.projection.toScreenLocation(LatLng(54.001, 25.001)))
        idle()
        state.mMapUiEnterLocation.performClick()
        idle()
        state.coordinatesEnterDialog.lat.setText("54.002")
        state.coordinatesEnterDialog.lon.setText("25.002")
        state.coordinatesEnterDialog.doneButton.performClick()
        idle()
        val db = fragment.mViewModel.mRlDbProviderLive
        // Renaming the stored field while the edit is open makes the store hand a changed field to
        // the open editor.
        db.save(db.getField(state.mMeasure.field.rlLocalId)!!.also { it.name = "Old orchard" })
        idle()
        // ButtonLayout3 in the measuring menu is the undo button, and it must stay enabled after
        // the store change.
        val undo = state.mMeassuringMenu.findViewById<android.view.View>(R.id.ButtonLayout3)
        assertTrue(undo.isEnabled)
        undo.performClick()
        idle()
        val corners = state.fieldEditor!!.mMeasure!!.mMapModel!!.boundryCoordinates
        // Undo must bring back the original corner and drop the typed one.
        assertTrue(corners.contains(LatLng(54.001, 25.001)) && !corners.contains(LatLng(54.002, 25.002)))
    }

    @Test
    fun theFieldsCoordinateListIsEditedInDegreesMinutesSeconds() {
        // The coordinate list is a measurement tool of the paid plan; the store holds a purchase.
        BillingClient.setTestPurchases(listOf(Purchase(
            """{"productIds":["premium"],"packageName":"lt.bratero.fieldsareameasure","purchaseToken":"token-1","purchaseState":1,"acknowledged":true}""", "")))
        // The purchase has to be in place before editOrchard builds the activity.
        val (state, _) = editOrchard()
        state.mMore.findViewById<android.view.View>(R.id.editCoordinates).performClick()
        idle()
        val list = state.mCoordinatesListDialog
        val rows = list.mViewBinding.coordinatesList
        // Tapping the first row opens the list's own coordinatesEnterDialog for that corner.
        rows.getChildAt(0).performClick()
        idle()
        val dialog = list.coordinatesEnterDialog
        // Switching the radio group to degrees brings up the degree, minute and second inputs.
        dialog.findViewById<RadioGroup>(R.id.coordiantes_type)!!.check(R.id.degrees)
        // 54°0'36" is 54 + 36/3600 = 54.01, and 24°59'24" is 24 + 59/60 + 24/3600 = 24.99, which
        // are the values the asserts below expect.
        listOf(dialog.dmsLatDeg to "54", dialog.dmsLatMin to "0", dialog.dmsLatS to "36",
            dialog.dmsLonDeg to "24", dialog.dmsLonMin to "59", dialog.dmsLonS to "24").forEach { it.first.setText(it.second) }
        dialog.doneButton.performClick()
        idle()
        // The list's done button applies the edited list to the field editor.
        list.mViewBinding.doneButton.performClick()
        idle()
        val first = state.fieldEditor!!.mMeasure!!.mMapModel!!.boundryCoordinates.first()
        assertEquals(54.01, first.latitude, 1e-6)
        assertEquals(24.99, first.longitude, 1e-6)
        // The old first corner is gone: four corners, no extra vertex.
        assertEquals(4, state.fieldEditor!!.mMeasure!!.mMapModel!!.boundryCoordinates.distinct().size)
        // Reopened, the list still scans a picture: its progress shows.
        state.mMore.findViewById<android.view.View>(R.id.editCoordinates).performClick()
        idle()
        // The picture-ready listener is called directly with an empty temp file's URI, standing in
        // for a gallery pick.
        state.mChoosePicture.pictureReadyListener!!.onPictureReady(0, java.io.File.createTempFile("scan", ".jpg").toURI().toString())
        idle()
        // The progress tint showing means the reopened list has started a scan.
        assertTrue(list.mViewBinding.coordinatesListProgressTint.isShown)
    }
}
