/*
 * Drives the main map screen end to end to check what follows once a saved field is selected: its
 * card, deletion, and each tool that switches the map into another state. start unlocks premium,
 * opens ActivityDrawer and saves the field North. tap centres the camera, clicks the map and
 * returns the selection state. tool, option and done then press through the card's more menu,
 * dialogs and the editor's Done. Every action is followed by settle, and results are read back
 * from the view model's field provider or from the state manager's attached state.
 */
package lt.bratero.fieldsareameasure.map.states

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import java.time.Duration
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ComponentFieldEditMoreHandleBinding
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.map.fragment.MainMapFragment
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.activities.ActivityFieldSave
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Saved fields tapped (or framed) on the main map, and the tools of the selected state. */
@RunWith(RobolectricTestRunner::class)
class MeasureSelectedStateTest {

    /**
     * Set by start; every helper reaches the fragment's view model, map and state manager through
     * it.
     */
    private lateinit var map: MainMapFragment
    /**
     * The centre of North (latitudes 54 to 54.001, longitudes 25 to 25.002), used as the camera
     * target and the default tap point.
     */
    private val middle = LatLng(54.0005, 25.001)

    /**
     * Clears the premium purchase set in start so it does not carry into the next test.
     */
    @After
    fun unpaid() = BillingClient.setTestPurchases(emptyList())

    /**
     * Twelve rounds of 40 ms real sleep and 200 ms of main-looper time, about 0.5 s real and 2.4 s
     * simulated, so work finished on other threads can post back and those posts then run.
     */
    private fun settle() = repeat(12) { Thread.sleep(40); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    /**
     * Saves a rectangle 0.001 degrees tall (latitudes 54 to 54.001) between the given longitudes
     * and returns the stored model. The WKT ring lists longitude before latitude and ends on its
     * first point.
     */
    private fun field(name: String, west: Double, east: Double) = map.mViewModel.mRlDbProviderLive.save(RlFieldModel().also {
        it.name = name
        it.coordinates = "POLYGON (($west 54, $east 54, $east 54.001, $west 54.001, $west 54))"
    }) as RlFieldModel

    /**
     * Returns a list of every stored map model with that name, so .single() also asserts there is
     * exactly one.
     */
    private fun stored(name: String) = map.mViewModel.mRlDbProviderLive.getFieldMapModel().filter { it.field.name == name }

    /** The main screen with a paid store (the tools are premium) and the field North in view. */
    private fun start(): RlFieldModel {
        // Sets a purchased premium product before the activity is built, so the premium tools are
        // unlocked from the first screen.
        BillingClient.setTestPurchases(listOf(Purchase(
            """{"productIds":["premium"],"packageName":"lt.bratero.fieldsareameasure","purchaseToken":"t","purchaseState":1,"acknowledged":true}""", "")))
        map = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get().mapFragment!!
        settle()
        // The camera is set before North is saved, so later screen points computed from it fall on
        // the field.
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(middle, 16f))
        return field("North", 25.0, 25.002).also { settle() }
    }

    /**
     * Recentres first so every point is projected with the same camera. Returns null when the tap
     * leaves something other than a MeasureSelectedState attached.
     */
    private fun tap(at: LatLng = middle): MeasureSelectedState? {
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(middle, 16f))
        map.googleMap.performClick(map.googleMap.projection.toScreenLocation(at))
        settle()
        return state as? MeasureSelectedState
    }

    /**
     * Sends one single-pointer event with down time 0 to the map view holder at the point's screen
     * position, then settles.
     */
    private fun touch(action: Int, at: LatLng) {
        val p = map.googleMap.projection.toScreenLocation(at)
        map.mapViewHolder.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, p.x + 1f, p.y + 1f, 0))
        settle()
    }

    /**
     * Selects the field at the point, opens the card's more menu with its expand button, then
     * clicks whichever button pick returns from that menu.
     */
    private fun tool(at: LatLng = middle, pick: (ComponentFieldEditMoreHandleBinding) -> View) {
        val more = tap(at)!!.mMore.binding
        more.expandBtn.performClick()
        settle()
        pick(more).performClick()
        settle()
    }

    /**
     * Clicks row index of the latest MultiOptionalDialog, the picker some tools show before they
     * act.
     */
    private fun option(index: Int) {
        (ShadowDialog.getLatestDialog() as MultiOptionalDialog).mViewBinding.listItemHolder.getChildAt(index).performClick()
        settle()
    }

    /**
     * Read afresh on each use, because the tools replace the attached state.
     */
    private val state get() = map.mMapStatesManager.attachedState()

    /** The attached editor's Done (Save) button. */
    private fun done() {
        state!!.scene.sceneRoot.findViewById<View>(R.id.buttonDone).performClick()
        settle()
    }

    @Test
    fun tappedFieldShowsItsNameAndArea() {
        start()
        val card = tap()!!
        // North is about 111 m by 131 m, roughly 14,560 m², which the card shows as 1.5 ha.
        assertEquals("North", card.fieldName.text.toString())
        assertEquals("1.5 ha", card.fieldPropertiesTab.mViewBinding.area.mViewBinding.message.text.toString())
    }

    @Test
    fun deleteAsksFirstThenRemovesTheField() {
        val north = start()
        val card = tap()!!
        // The first click only opens the yes/no dialog, so the field must still be stored until
        // its Done confirms.
        card.fieldPropertiesTab.mViewBinding.delete.performClick()
        settle()
        assertNotNull(map.mViewModel.mRlDbProviderLive.getField(north.rlLocalId))
        card.mYesNoDialog.mViewBinding.doneButton.performClick()
        settle()
        assertNull(map.mViewModel.mRlDbProviderLive.getField(north.rlLocalId))
        // After the deletion, the map returns to the idle state.
        assertEquals(MapStateType.IDLE_MAP_STATE, state?.getMapStateType())
    }

    /**
     * Shared by the tool tests: premium start, the tool that pick chooses on the middle, an
     * optional follow-up such as a dialog choice, then the state that must now be attached.
     */
    private fun opens(type: MapStateType, then: () -> Unit = {}, pick: (ComponentFieldEditMoreHandleBinding) -> View) {
        start()
        tool(pick = pick)
        then()
        assertEquals(type, state?.getMapStateType())
    }

    @Test
    fun editOpensTheShapeEditor() {
        start()
        tap()!!.fieldPropertiesTab.mViewBinding.editInfo.performClick()
        settle()
        assertEquals(MapStateType.FIELD_EDIT_STATE, state?.getMapStateType())
    }

    @Test
    fun aPinchStartedOnACornerInTheShapeEditorLeavesTheFieldAsItWas() {
        start()
        val whole = stored("North").single().area
        tap()!!.fieldPropertiesTab.mViewBinding.editInfo.performClick()
        settle()
        // The south-east corner of North.
        val corner = map.googleMap.projection.toScreenLocation(LatLng(54.0, 25.002))
        val other = map.googleMap.projection.toScreenLocation(middle)
        // The first finger is on the corner (moved by shift), the second in the middle.
        fun fingers(action: Int, count: Int, shift: Float) {
            // Builds a count-pointer event with ids 0 and 1. take(count) keeps only the corner
            // finger for the single-pointer down and up.
            val coords = listOf(corner.x + 1f + shift to corner.y + 1f + shift, other.x + 1f to other.y + 1f).take(count)
                .map { (x, y) -> MotionEvent.PointerCoords().also { it.x = x; it.y = y } }.toTypedArray()
            map.mapViewHolder.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, count, IntArray(count) { it }, coords, 0, 1f, 1f, 0, 0, 0, 0))
        }
        // The second finger goes down at once, as a pinch does, and both fingers then spread.
        fingers(MotionEvent.ACTION_DOWN, 1, 0f)
        // Pointer index 1 is packed into the action bits, as Android encodes a second finger going
        // down.
        fingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 0f)
        settle()
        fingers(MotionEvent.ACTION_MOVE, 2, 100f)
        settle()
        fingers(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100f)
        fingers(MotionEvent.ACTION_UP, 1, 100f)
        settle()
        done()
        // Within 1 %: the pinch must not drag the corner it started on.
        assertEquals(whole, stored("North").single().area, whole * 0.01)
    }

    @Test
    fun aHoleTappedInTheHoleEditorIsStoredWithTheField() {
        opens(MapStateType.FIELD_HOLE_EDIT_STATE, { option(0) }) { it.cutHole }
        // The hole spans 0.0004 by 0.001 degrees inside North's 0.001 by 0.002, one fifth of its
        // area.
        val whole = stored("North").single().area
        // Finger taps: one on a shape is taken as a map tap 30 dp above the finger.
        listOf(LatLng(54.0009, 25.0005), LatLng(54.0009, 25.0015), LatLng(54.0005, 25.0015), LatLng(54.0005, 25.0005)).forEach { at ->
            val p = map.googleMap.projection.toScreenLocation(at)
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                // Each point is sent 30 dp lower on screen so that the tap lands on the point
                // itself.
                map.mapViewHolder.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, p.x + 1f, p.y + 1f + getPx(30), 0))
            }
            settle()
        }
        done()
        // Two Done presses are needed before the field with its hole is stored.
        done()
        // Removing one fifth leaves 0.8 of the area, checked within 2 %.
        assertEquals(whole * 0.8, stored("North").single().area, whole * 0.02)
    }

    @Test
    fun aLineDrawnInTheSplitStateSplitsTheField() {
        opens(MapStateType.FIELD_SPLIT_UP_STATE) { it.splitField2 }
        val split = state as FieldSplitState
        // Two taps beyond the south and north edges at longitude 25.001 draw a line that cuts
        // North into west and east halves.
        tap(LatLng(53.9995, 25.001))
        tap(LatLng(54.0015, 25.001))
        split.nextButton.performClick()
        settle()
        map.mViewModel.mRlDbProviderLive.getFieldMapModel().let { halves ->
            assertEquals(2, halves.size)
            // Each half is about 14,530 / 2 ≈ 7,265 m², within 50.
            halves.forEach { assertEquals(7265.0, it.area, 50.0) }
        }
    }

    @Test
    fun aFieldMergedWithItsNeighbourBecomesOne() {
        start()
        // East shares North's eastern edge at longitude 25.002.
        field("East", 25.002, 25.004)
        settle()
        tool { it.mergeFields }
        val merge = state as FieldMergeSelectionState
        assertEquals(MapStateType.FIELD_MERGE_SELECT_STATE, merge.getMapStateType())
        // Tapping East adds it to the merge selection.
        tap(LatLng(54.0005, 25.003))
        // Next is pressed twice, then option 0 of the dialog that follows.
        repeat(2) { merge.nextButton.performClick(); settle() }
        option(0)
        // The two rectangles of about 14,530 m² each become one field of about 29,060 m².
        assertEquals(29060.0, map.mViewModel.mRlDbProviderLive.getFieldMapModel().single().area, 100.0)
    }

    /** In the move state: a drag on the map from [from] to [to], then Next, which stores the field. */
    private fun drag(from: LatLng, to: LatLng, up: LatLng = to) {
        // Down, move and up each settle, and Next is then pressed in the move state.
        touch(MotionEvent.ACTION_DOWN, from)
        touch(MotionEvent.ACTION_MOVE, to)
        touch(MotionEvent.ACTION_UP, up)
        (state as FieldMoveState).nextButton.performClick()
        settle()
    }

    @Test
    fun movingTheFieldStoresItsNewPlace() {
        start()
        tool { it.movePolygon }
        drag(middle, LatLng(54.0005, 25.0015))
        // A drag of 0.0005 degrees east moves the western edge from 25.0 to 25.0005.
        assertEquals(25.0005, stored("North").single().boundryCoordinates.minOf { it.longitude }, 0.00005)
    }

    @Test
    fun scalingTheFieldStoresFourTimesTheArea() {
        start()
        val before = stored("North").single().area
        tool { it.movePolygon }
        val corner = LatLng(54.0, 25.002)
        // The target is the corner pushed as far again from the centre: 2·(54.0, 25.002) −
        // (54.0005, 25.001) = (53.9995, 25.003). This doubles the sides and so quadruples the
        // area. The finger is lifted back at the corner, but the expected result still holds.
        drag(corner, LatLng(2 * corner.latitude - middle.latitude, 2 * corner.longitude - middle.longitude), corner)
        assertEquals(4.0, stored("North").single().area / before, 0.2)
    }

    @Test
    fun rotatingTheFieldATurnStoresItTurnedWithTheSameArea() {
        start()
        val before = stored("North").single().area
        tool { it.movePolygon }
        // The rotate handle sits just above the north-east corner; a quarter turn about the centre.
        val handle = LatLng(54.0011, 25.002)
        // Same distance from the middle as the handle, with the heading turned by 90 degrees.
        drag(handle, SphericalUtil.computeOffset(middle, SphericalUtil.computeDistanceBetween(middle, handle), SphericalUtil.computeHeading(middle, handle) + 90))
        val turned = stored("North").single()
        assertEquals(before, turned.area, before * 0.02)
        // 0.002 degrees of longitude (131 m) now run north to south.
        assertEquals(0.00118, turned.boundryCoordinates.let { c -> c.maxOf { it.latitude } - c.minOf { it.latitude } }, 0.00003)
    }

    @Test
    fun duplicateGoesOnToTheSaveScreen() {
        start()
        tool { it.clone }
        (state as FieldMoveState).nextButton.performClick()
        settle()
        // Next on a duplicate opens the save screen, and the original is still the only North
        // stored.
        val next = shadowOf(map.requireActivity()).nextStartedActivity
        assertEquals(ActivityFieldSave::class.java.name, next.component?.className)
        assertEquals(1, stored("North").size)
    }

    @Test
    fun cutToSurroundingsTrimsTheOverlapInTheEditor() {
        start()
        val whole = stored("North").single().area
        // South spans 25.001 to 25.003, overlapping North's eastern half.
        field("South", 25.001, 25.003)
        settle()
        tool { it.expandBtn }
        val more = (state as MeasureSelectedState).mMore.binding
        assertEquals(View.VISIBLE, more.cutToSurroundings.visibility)
        more.cutToSurroundings.performClick()
        settle()
        // The trim is visible in the editor before anything is stored: North keeps 25.0 to 25.001,
        // half its area, within 50 m².
        assertEquals(whole / 2, SphericalUtil.computeArea((state as FieldEditState).mMeasure.boundryCoordinates), 50.0)
        done()
        // Done then stores the trimmed shape.
        assertEquals(whole / 2, stored("North").single().area, 50.0)
    }

    @Test
    fun coordinatesAreCopiedAsDecimalDmsAndUtm() {
        start()
        val clipboard = map.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Options 0, 1 and 2 of the coordinates dialog copy the first vertex as decimal degrees,
        // degrees-minutes-seconds and UTM. Returning to idle after each lets the next tool call
        // select the field again.
        val copied = (0..2).map {
            tool { it.editCoordinates }
            option(it)
            map.mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
            settle()
            clipboard.primaryClip!!.getItemAt(0).text.toString()
        }
        assertEquals(listOf("54.0, 25.0", "54°0'0\"N, 25°0'0\"E"), copied.take(2))
        // Longitude 25° E lies in UTM zone 35. Only the zone and the start of the easting are
        // checked.
        assertTrue(copied[2], copied[2].startsWith("35N 368909"))
    }

    @Test
    fun aFramedRectangleSelectsTheFieldsInIt() {
        (RuntimeEnvironment.getApplication() as FAMApp).preferenceManager.mapLongPressConfig.saveNewValue(7)
        start()
        field("East", 25.01, 25.012)
        settle()
        // Down south-west of North, held for 400 ms of looper time, then dragged north-east. The
        // frame covers North (25.0 to 25.002) but not East (25.01 to 25.012).
        touch(MotionEvent.ACTION_DOWN, LatLng(53.9995, 24.9995))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        touch(MotionEvent.ACTION_MOVE, LatLng(54.0015, 25.0025))
        touch(MotionEvent.ACTION_UP, LatLng(54.0015, 25.0025))
        val multi = state as MultiSelectState
        assertEquals(listOf("North"), multi.selected.map { (it.mMapModel as lt.bratero.fieldsareameasure.map.models.FieldMapModel).field.name })
    }
}
