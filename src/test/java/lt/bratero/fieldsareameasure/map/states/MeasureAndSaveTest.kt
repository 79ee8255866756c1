/*
 * Runs the main map's measuring flows on a real ActivityDrawer under Robolectric and checks each
 * result in the store. It covers fields made by taps, freehand stroke, circle and GPS walk,
 * distances by hand and by GPS, and points of interest, each one finished on its save screen. open
 * writes the preferences the map reads, grants location and notification permissions, builds the
 * activity and centres the camera at 54 N 25 E, zoom 17. tap, touch and walk feed input in;
 * saveScreen and save act out the save activity and hand its result back. clearTask resets the
 * static StartedTaskInfo and the test purchases after each test.
 */
package lt.bratero.fieldsareameasure.map.states

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.maps.android.SphericalUtil
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.dialogs.CreateMeasureTypeDialog
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.map.fragment.MainMapFragment
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.service.MapTaskService
import lt.bratero.fieldsareameasure.map.service.StartedTaskInfo
import lt.bratero.fieldsareameasure.views.activities.ActivityDistanceSave
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.activities.ActivityFieldSave
import lt.bratero.fieldsareameasure.views.activities.ActivitySavePoi
import lt.bratero.fieldsareameasure.views.activities.OpenAppAdActivity
import lt.bratero.fieldsareameasure.views.components.DatePickerView
import lt.aldeto.libraries.unitslibrary.Units
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Measuring on the main map from its own buttons and long press, then naming the measure on its save screen, which stores it. */
@RunWith(RobolectricTestRunner::class)
class MeasureAndSaveTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var drawer: ActivityDrawer
    private lateinit var map: MainMapFragment
    /**
     * Read through the states manager on each access, so it follows the map once open has run.
     */
    private val googleMap get() = map.mMapStatesManager.map

    @After
    fun clearTask() {
        // sStartedTaskInfo is static, so a recording left by one test would otherwise be seen by
        // the next.
        StartedTaskInfo.sStartedTaskInfo = null
        BillingClient.setTestPurchases(emptyList())
    }

    /** Opens the main screen with the long press set to [longPress] (1 field GPS, 3 distance GPS, 5 point at GPS). */
    private fun open(longPress: Int = 0, areaUnit: String = "") {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        // commit rather than apply, so the values are stored before the activity reads them; an
        // empty areaUnit puts null, which removes the stored unit set.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("mapLongPressConfig", longPress)
            .putStringSet("area_unit_v2", if (areaUnit.isEmpty()) null else setOf(areaUnit)).commit()
        drawer = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        map = drawer.mapFragment!!
        settle()
        // Zoom 17 over one fixed spot makes the pixel taps below land on the same small area in
        // every test.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(54.0, 25.0), 17f))
    }

    /** Lets the main loop, the state transitions and the background collectors run. */
    private fun settle() = repeat(5) {
        // Five rounds, each of 200 ms of looper time and 20 ms of real sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }

    /**
     * Null when no state is attached.
     */
    private fun state() = map.mMapStatesManager.attachedState()?.getMapStateType()

    private fun click(id: Int) {
        // Views are looked up in the attached state's scene root, so the id must belong to the
        // current state's layout.
        map.mMapStatesManager.attachedState()!!.scene.sceneRoot.findViewById<View>(id).performClick()
        settle()
    }

    private fun text(id: Int) = map.mMapStatesManager.attachedState()!!.scene.sceneRoot.findViewById<TextView>(id).text.toString()

    /** The live area once the updater, which works it out at most twice a second, has shown the latest shape. */
    private fun areaShown(): String {
        // 700 ms is longer than the updater's half-second period, so at least one update covers
        // the latest change.
        Thread.sleep(700)
        settle()
        return text(R.id.areaValue)
    }

    private fun tap(x: Int, y: Int): LatLng {
        googleMap.performClick(Point(x, y))
        settle()
        // Returns the projection of the tapped pixel, which is the point the map was given.
        return googleMap.projection.fromScreenLocation(Point(x, y))
    }

    private fun touch(action: Int, x: Int, y: Int) {
        // Down time, event time and meta state are all 0, and the event goes to the map view
        // holder rather than to the map.
        map.mapViewHolder.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x.toFloat(), y.toFloat(), 0))
        settle()
    }

    /**
     * The settle after the down advances the looper by a second before the up is sent.
     */
    private fun longPress(x: Int, y: Int) {
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
    }

    /** GPS fixes as the device's location manager reports them; the recorder service runs when a record state started it. */
    private fun walk(points: List<LatLng>) {
        // Drains the queue of started services and starts MapTaskService with only the last
        // intent; when none was started, nothing runs.
        generateSequence { shadowOf(app).nextStartedService }.lastOrNull()?.let { Robolectric.buildService(MapTaskService::class.java, it).create().startCommand(0, 1) }
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Fix i gets the time 60 000 × (i + 1) ms, so 60 000 and 120 000 for the first two, with
        // elapsedRealtimeNanos giving the same instant in nanoseconds and an accuracy of 3 m.
        for ((i, p) in points.withIndex()) {
            // A minute apart, so the device's location manager passes each fix on.
            manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = p.latitude; longitude = p.longitude; time = 60_000L * (i + 1); elapsedRealtimeNanos = time * 1_000_000; accuracy = 3f })
            settle()
        }
    }

    /** Opens the save screen that the map launched and names the measure; returns it unsaved. */
    private fun <T : Activity> saveScreen(screen: Class<T>, nameField: Int, name: String = "Measured"): T {
        // Started activities are read until one is not OpenAppAdActivity; first throws if the
        // queue runs out.
        val started = generateSequence { shadowOf(drawer).nextStartedActivityForResult }.first { it.intent.component?.className != OpenAppAdActivity::class.java.name }
        assertEquals(screen.name, started.intent.component?.className)
        // Built from the map's own intent, so the save screen sees the extras the map sent.
        val activity = Robolectric.buildActivity(screen, started.intent).setup().get()
        activity.findViewById<EditText>(nameField).setText(name)
        return activity
    }

    /** Saves on the save screen, hands its result back to the map unless [back] is false, and returns the store. */
    private fun save(activity: Activity, back: Boolean = true): RlDbProviderLive {
        shadowOf(activity).clickMenuItem(R.id.bar_save)
        // RESULT_OK confirms that the screen accepted the save.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The map receives the save screen's result intent as if that screen had returned; with
        // back false, the map is not told.
        if (back) shadowOf(drawer).receiveResult(activity.intent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        settle()
        return map.mViewModel.mRlDbProviderLive
    }

    /**
     * Searches this view and then its children depth first for the first TextView whose text is
     * exactly t, and returns null if there is none.
     */
    private fun View.withText(t: String): View? = if (this is TextView && text.toString() == t) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    /** A photo of 400 by 300 from the gallery, picked among the options the add-photo button offers. */
    private fun pickPhoto(screen: Activity) {
        screen.findViewById<View>(R.id.addPhoto).performClick()
        // The gallery option is found by its label in the latest dialog, but the label itself may
        // sit inside a clickable parent.
        var option = ShadowDialog.getLatestDialog().window!!.decorView.withText(app.getString(R.string.g_gallery_btn))!!
        // Walks up the parents until it reaches a view with a click listener, which is the one
        // that handles the choice.
        while (!option.hasOnClickListeners()) option = option.parent as View
        option.performClick()
        settle()
        // FileProvider keeps the roots of the first app data folder it saw in this JVM; each test has its own folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val photo = java.io.File(app.cacheDir, "photo.png").also { f ->
            f.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The photo's file URI answers the gallery intent that the option started.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    private fun savedField(): FieldMapModel {
        val store = save(saveScreen(ActivityFieldSave::class.java, R.id.measure_name))
        // single fails unless exactly one field named "Measured" is stored.
        val field = store.getFieldMapModel().single { it.field.name == "Measured" }
        // The saved field must also be drawn on the map, as a polygon overlay tagged with its
        // FieldMapModel.
        assertTrue(googleMap.overlays.any { (it as? Polygon)?.let { p -> (p.tag as? FieldMapModel)?.field?.name } == "Measured" })
        return field
    }

    @Test
    fun fieldTappedWithUndoRedoIsSavedWithNameGroupAndDate() {
        // Hectares are chosen so the area text ends in " ha".
        open(areaUnit = Units.getInstance().HECTARES.id)
        click(R.id.createFieldBtn)
        assertEquals(MapStateType.FIELD_EDIT_STATE, state())
        // Four taps 200 px apart form a square, and the returned points are the map positions of
        // those pixels.
        val corners = listOf(tap(100, 100), tap(300, 100), tap(300, 300), tap(100, 300))
        val square = areaShown()
        // ButtonLayout3 undoes the last corner and leaves a triangle with a different area;
        // ButtonLayout4 redoes it.
        click(R.id.ButtonLayout3)
        assertTrue(areaShown() != square)
        click(R.id.ButtonLayout4)
        assertEquals(square, areaShown())
        assertTrue(square.endsWith(" ha"))
        click(R.id.buttonDone)

        val screen = saveScreen(ActivityFieldSave::class.java, R.id.measure_name)
        // Stored while the save screen is open, so the group picker's result can name it by
        // rlLocalId.
        val group = map.mViewModel.mRlDbProviderLive.save(RlGroupModel().also { it.name = "North" }) as RlGroupModel
        screen.findViewById<View>(R.id.selected_group_Layout).performClick()
        val select = shadowOf(screen).nextStartedActivityForResult
        // The group comes back under "extraGroupId" in the picker's result.
        shadowOf(screen).receiveResult(select.intent, Activity.RESULT_OK, Intent().putExtra("extraGroupId", group.rlLocalId))
        // Month 4 is May, since Calendar months start at 0.
        screen.findViewById<DatePickerView>(R.id.datePickerView).onDateSet(null, 2024, 4, 17)
        pickPhoto(screen)
        val store = save(screen)
        val field = store.getFieldMapModel().single { it.field.name == "Measured" }
        // The latest toast text serves as the assertion message, so a failed photo save shows why
        // it failed.
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, store.getFieldPictures(field.field).size)
        // The stored area must be within 1 m² of the area of the tapped corners.
        assertEquals(SphericalUtil.computeArea(corners), field.area, 1.0)
        assertEquals("North", field.field.groupModel?.name)
        // Date.year counts from 1900, so 2024 reads as 124.
        assertEquals(2024 - 1900, java.util.Date(field.field.itemCreationDate!!).year)
    }

    @Test
    fun areaUnitNoLongerKnownFallsBackToSquareMetres() {
        // "old-unit" is not the id of any known unit.
        open(areaUnit = "old-unit")
        click(R.id.createFieldBtn)
        // Three taps, enough for an area to show.
        listOf(tap(100, 100), tap(300, 100), tap(300, 300))
        assertTrue(areaShown().endsWith(" m²"))
    }

    @Test
    fun theAddButtonsChoicesStartAMeasure() {
        open()
        click(R.id.addField)
        // The add button's dialog is the latest one shown, and the cast fails if it is of another
        // kind.
        val choices = ShadowDialog.getLatestDialog() as CreateMeasureTypeDialog
        choices.startDistance.performClick()
        settle()
        assertEquals(MapStateType.DISTANCE_EDIT_STATE, state())
    }

    @Test
    fun fieldDrawnByFreehandStrokeIsSaved() {
        open()
        click(R.id.createFieldBtn)
        touch(MotionEvent.ACTION_DOWN, 100, 100)
        // The stroke passes through three more corners and lifts at the last one, tracing a
        // square.
        for ((x, y) in listOf(300 to 100, 300 to 300, 100 to 300)) touch(MotionEvent.ACTION_MOVE, x, y)
        touch(MotionEvent.ACTION_UP, 100, 300)
        click(R.id.buttonDone)
        // Any positive area shows the stroke became a stored polygon.
        assertTrue(savedField().area > 0)
    }

    @Test
    fun circleFromCentreAndRadiusIsSaved() {
        open()
        click(R.id.createFieldBtn)
        val centre = tap(200, 200)
        // The edge tap, 100 px east of the centre, sets the radius.
        val edge = tap(300, 200)
        click(R.id.mapUiMakeCircle)
        assertEquals(MapStateType.FIELD_CIRCLE_EDIT_STATE, state())
        click(R.id.buttonDone)
        // r is the distance between the two taps, and the area must be within 1% of π r².
        val r = SphericalUtil.computeDistanceBetween(centre, edge)
        assertEquals(Math.PI * r * r, savedField().area, Math.PI * r * r * 0.01)
    }

    @Test
    fun circleCutToItsSurroundingsIsSavedCut() {
        // Cut to surroundings is a tool of the paid plan; the store holds a purchase.
        BillingClient.setTestPurchases(listOf(Purchase(
            """{"productIds":["premium"],"packageName":"lt.bratero.fieldsareameasure","purchaseToken":"t","purchaseState":1,"acknowledged":true}""", "")))
        open()
        click(R.id.createFieldBtn)
        val centre = tap(200, 200)
        val r = SphericalUtil.computeDistanceBetween(centre, tap(300, 200))
        click(R.id.mapUiMakeCircle)
        // A stored field over the circle's western half.
        val (n, s) = listOf(0.0, 180.0).map { SphericalUtil.computeOffset(centre, 2 * r, it).latitude }
        // The west edge is 2r west (270°) and the east edge is the centre's meridian, so the box
        // covers exactly the circle's western half.
        val (w, e) = SphericalUtil.computeOffset(centre, 2 * r, 270.0).longitude to centre.longitude
        map.mViewModel.mRlDbProviderLive.save(RlFieldModel().also {
            it.name = "West"
            // WKT gives longitude then latitude, and the ring closes by repeating its first
            // corner.
            it.coordinates = "POLYGON (($w $s, $e $s, $e $n, $w $n, $w $s))"
        })
        settle()
        // The cut tool sits in the circular edit state's expandable more panel.
        val more = (map.mMapStatesManager.attachedState() as FieldCircularEditState).mMore.binding
        more.expandBtn.performClick()
        settle()
        more.cutToSurroundings.performClick()
        settle()
        settle()
        click(R.id.buttonDone)
        // The cut removes the western half, so the area must be half of π r², within 2%.
        assertEquals(Math.PI * r * r / 2, savedField().area, Math.PI * r * r * 0.02)
    }

    @Test
    fun circleResizedWhileItsFieldChangesInTheStoreKeepsItsSizeAndUndo() {
        open()
        val db = map.mViewModel.mRlDbProviderLive
        // A stored round field of 40 m radius.
        val ring = (0..360 step 4).map { SphericalUtil.computeOffset(LatLng(54.0, 25.0), 40.0, it.toDouble()) }
        // Bearings from 0 to 360 in steps of 4 give 91 points, and the last one repeats the first,
        // which closes the ring.
        val field = db.save(RlFieldModel().also {
            it.name = "Round"
            it.coordinates = "POLYGON ((" + ring.joinToString { p -> "${p.longitude} ${p.latitude}" } + "))"
        }) as RlFieldModel
        settle()
        // As the selected field's "edit shape" option does for a round field.
        map.mMapStatesManager.navigateTo(MapStateType.FIELD_CIRCLE_EDIT_STATE, FieldEditState.bundleArguments(db.getFieldMapModel(field.rlLocalId)!!, null))
        settle()
        val state = map.mMapStatesManager.attachedState() as FieldCircularEditState
        // radiusEnterButton opens mEditRadiusDialog.
        click(R.id.radiusEnterButton)
        state.mEditRadiusDialog.doubleInputEditText.setText("60")
        state.mEditRadiusDialog.done.performClick()
        settle()
        assertEquals(60.0, state.mMeasure.circleRadius!!, 1e-6)
        // Renaming saves the same field again, and the open state receives it from the store.
        db.save(field.also { it.name = "Round field" })
        settle()
        // That store update must not reset the radius to the stored 40 m.
        assertEquals(60.0, state.mMeasure.circleRadius!!, 1e-6)
        click(R.id.undoLayout)
        // Undo goes back to about 40 m, allowing 1 m of slack because the stored ring only
        // approximates a circle.
        assertEquals(40.0, state.mMeasure.circleRadius!!, 1.0)
    }

    @Test
    fun fieldWalkedWithGpsIsSavedWithItsArea() {
        // Setting 1 makes the long press start a field recorded by GPS.
        open(longPress = 1)
        longPress(200, 200)
        assertEquals(MapStateType.FIELD_RECORD_STATE, state())
        // The corners of a square of about 100 m by 100 m, walked one after another.
        val corners = listOf(LatLng(54.0, 25.0), LatLng(54.0, 25.0015283), LatLng(54.0009, 25.0015283), LatLng(54.0009, 25.0))
        walk(corners)
        // Next and then Done finish the recording and open the save screen.
        click(R.id.buttonNext)
        click(R.id.buttonDone)
        // The square is about 10 000 m², since 0.0015283° of longitude at 54° N and 0.0009° of
        // latitude are each near 100 m; 100 m² is 1% slack.
        assertEquals(SphericalUtil.computeArea(corners), savedField().area, 100.0)
    }

    @Test
    fun distanceMeasuredByHandIsSavedWithItsLength() {
        open()
        click(R.id.createDistanceBtn)
        val points = listOf(tap(100, 200), tap(200, 300))
        click(R.id.buttonDone)
        // single fails unless exactly one distance is stored.
        val distance = save(saveScreen(ActivityDistanceSave::class.java, R.id.measure_name)).distance.single()
        // The stored distance must be within 0.5 m of the distance between the two taps.
        assertEquals(SphericalUtil.computeDistanceBetween(points[0], points[1]), distance.distance, 0.5)
    }

    @Test
    fun distanceUndoAndRedoShowTheLengthOfThePointsLeft() {
        open()
        click(R.id.createDistanceBtn)
        val points = listOf(tap(100, 100), tap(300, 100), tap(300, 300), tap(100, 300))
        // As in areaShown, 700 ms lets the twice-a-second updater show the latest line.
        Thread.sleep(700)
        settle()
        val four = text(R.id.perimeterValue)
        click(R.id.ButtonLayout3)
        Thread.sleep(700)
        settle()
        // After undo three points remain, and the number before the unit must equal their length
        // within 0.01.
        assertEquals(SphericalUtil.computeLength(points.dropLast(1)), text(R.id.perimeterValue).substringBefore(" ").toDouble(), 0.01)
        click(R.id.ButtonLayout4)
        Thread.sleep(700)
        settle()
        // Redo must bring back the exact text shown for four points.
        assertEquals(four, text(R.id.perimeterValue))
    }

    @Test
    fun distanceWalkedWithGpsIsSavedWithItsLength() {
        // Setting 3 makes the long press start a distance recorded by GPS.
        open(longPress = 3)
        longPress(200, 200)
        assertEquals(MapStateType.DISTANCE_RECORD_STATE, state())
        val track = listOf(LatLng(54.0, 25.0), LatLng(54.0, 25.001), LatLng(54.001, 25.001))
        walk(track)
        click(R.id.buttonNext)
        click(R.id.buttonDone)
        val distance = save(saveScreen(ActivityDistanceSave::class.java, R.id.measure_name)).distance.single()
        // The stored distance must be within 1 m of the track's length.
        assertEquals(SphericalUtil.computeLength(track), distance.distance, 1.0)
    }

    @Test
    fun pointsPlacedByHandAndAtTheGpsPositionAreSaved() {
        // Setting 5 makes the long press place a point at the GPS position.
        open(longPress = 5)
        click(R.id.createPoiBtn)
        assertEquals(MapStateType.POI_EDIT_STATE, state())
        val point = tap(150, 250)
        click(R.id.buttonDone)
        // back is false, so the map is not given this result.
        save(saveScreen(ActivitySavePoi::class.java, R.id.title, "By hand"), back = false)
        longPress(200, 200)
        // The fix at 54.5, 25.5 is far from the camera, so the second point can only come from
        // GPS.
        walk(listOf(LatLng(54.5, 25.5)))
        click(R.id.buttonDone)
        val pois = save(saveScreen(ActivitySavePoi::class.java, R.id.title, "At GPS"), back = false).pois.associateBy { it.name }
        assertEquals(point.latitude, pois["By hand"]!!.latLng.latitude, 1e-6)
        // The GPS point must be stored exactly at the fix.
        assertEquals(LatLng(54.5, 25.5), pois["At GPS"]!!.latLng)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded for real
    fun pointsChosenPhotoShowsAsItsThumbnail() {
        open()
        click(R.id.createPoiBtn)
        tap(150, 250)
        click(R.id.buttonDone)
        val screen = saveScreen(ActivitySavePoi::class.java, R.id.title, "With photo")
        pickPhoto(screen)
        // The first child of picturesList holds the thumbnail's ImageView.
        val thumb = screen.findViewById<ViewGroup>(R.id.picturesList).getChildAt(0).findViewById<ImageView>(R.id.picture)
        // The placeholder is square; the photo is wider than high.
        fun shown() = (thumb.drawable as? BitmapDrawable)?.bitmap?.let { it.width > it.height } == true
        // Up to 50 settle rounds while the photo loads.
        repeat(50) { if (!shown()) settle() }
        assertTrue(shown())
    }

    @Test
    fun dayConfirmedInTheDatePickerWestOfUtcStaysThatDay() {
        val zone = TimeZone.getDefault()
        // The old zone is kept first, so finally can restore it.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            open()
            click(R.id.createPoiBtn)
            tap(150, 250)
            click(R.id.buttonDone)
            val dates = saveScreen(ActivitySavePoi::class.java, R.id.title).findViewById<DatePickerView>(R.id.datePickerView)
            // At noon, and in the evening, when UTC has already reached the next day.
            for (hour in listOf(12, 21)) {
                // The calendar uses the default zone: 17 May at 12:00 and at 21:00 New York time;
                // 21:00 in May is already 01:00 on 18 May in UTC.
                dates.currentDate = GregorianCalendar(2024, 4, 17, hour, 0).time
                // Opens the picker dialog, tagged "datePicker", whose confirm button is pressed
                // below.
                dates.dateSelectionButtonLayout.performClick()
                settle()
                (dates.fragmentManager.findFragmentByTag("datePicker") as DialogFragment).requireDialog()
                    .findViewById<View>(R.id.confirm_button).performClick()
                settle()
                // Read back in the same zone, the day must still be the 17th.
                assertEquals(17, Calendar.getInstance().apply { time = dates.currentDate }.get(Calendar.DAY_OF_MONTH))
            }
        } finally {
            // Restores the zone even when an assert fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun tooFewPointsAndAnEmptyNameShowTheCodesMessages() {
        open()
        click(R.id.createFieldBtn)
        tap(100, 100)
        tap(300, 100)
        // Two points are too few for a field, so Done only shows the toast and the map stays in
        // the edit state.
        click(R.id.buttonDone)
        assertEquals(app.getString(R.string.error_map_not_enough_points_to_save), ShadowToast.getTextOfLatestToast())
        tap(300, 300)
        // A third point makes saving possible, which opens the save screen.
        click(R.id.buttonDone)
        // The name is left empty, so the save must be refused.
        val screen = saveScreen(ActivityFieldSave::class.java, R.id.measure_name, "")
        shadowOf(screen).clickMenuItem(R.id.bar_save)
        assertEquals(app.getString(R.string.not_filled), screen.findViewById<EditText>(R.id.measure_name).error?.toString())
        // The screen must stay open with the error shown on the name field.
        assertTrue(!screen.isFinishing)
    }
}
