/*
 * Shows a set of fields on the map, wires up the camera, zoom, compass and location controls, and
 * cuts a polygon into coloured parts along a chosen line. The fields arrive through
 * bundleArguments, which wraps them in MeasuresList, and onAttach reads them back with the same
 * key and class. Map touches, marker clicks and bottom-bar commands are forwarded to activeEditor
 * whenever one is set. When the next button runs, the coordinates of mergerLine1 go to
 * MyPolygonSplitter, and each resulting part is drawn as a polygon and kept in listOfPolys.
 * onPreDetachFromView undoes what onAttach set up: it ends editing, removes the drawn overlays,
 * clears the gesture blockers, cancels coroutines and unlocks the tilt that onAttach locked.
 */
package lt.bratero.fieldsareameasure.map.states

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import lt.aldeto.libraries.map.measure.measures.edit.CenterLocationBasedMapScroller
import lt.aldeto.libraries.map.measure.measures.edit.MapPolylineEditor
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.AbPolylineWayLine
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.FieldManualBottomBarView
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton
import lt.bratero.fieldsareameasure.utils.LocalMarkerMovingFacade
import lt.bratero.fieldsareameasure.utils.coordinates.MyPolygonMerger
import lt.bratero.fieldsareameasure.utils.coordinates.MyPolygonSplitter
import lt.bratero.fieldsareameasure.utils.system.getParcelableCompat

/**
 * Acts as the bottom bar's selection listener, so the undo, redo, marker-stepping and
 * add/remove-marker callbacks further down are driven by FieldManualBottomBarView.
 */
@Deprecated("Not used")
class FieldMergeState @Inject constructor(
) : MapState(), FieldManualBottomBarView.OnManualBottomBarSelectionListener {

    companion object {
        const val EXTRA_FIELDS = "extra_fields"

        /**
         * Copies the fields into an ArrayList and wraps it in MeasuresList, so the whole list
         * travels as one Parcelable under EXTRA_FIELDS. An empty input still produces a
         * MeasuresList, one whose count is 0.
         */
        fun bundleArguments(measure: List<FieldMapModel>): Bundle {
            val bundle = Bundle()
            val list = arrayListOf<FieldMapModel>()
            list.addAll(measure)
            bundle.putParcelable(
                    EXTRA_FIELDS,
                    MeasuresList(list)
            )
            return bundle
        }

    }
    /**
     * Receives map clicks, marker clicks, touches, undo/redo and marker stepping. While it is null
     * each of these does nothing, but onMapClicked still returns true and onMapMarkerClick returns
     * false.
     */
    var activeEditor: MapPolylineEditor? = null

    /**
     * Holds the last toast so that showToast can cancel it before showing the next one, instead of
     * letting messages queue up.
     */
    var toast: Toast? = null

    /**
     * Returns the part of the screen left free by the overlays, for use with
     * focusCoordinateBounds. Example: a 1080x1920 root, a 120-wide centre button, a 200-high card
     * with a 16 top margin and a 150-high next button give Rect(120, 216, 960, 1770).
     */
    fun getCameraSizeConstraint(): Rect {
        val fullHeight = scene.sceneRoot.height
        val availWidth = scene.sceneRoot.width

        val top = infoCard.height + ((infoCard.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

        return Rect(mapUiCenterMeasures.width, top, availWidth - mapUiCenterMeasures.width, fullHeight - nextButton.height)
    }

    /**
     * Returns quietly if mergerLine1 is null, and shows a toast if the line has no points or only
     * one, because the splitter needs at least two points to form a line.
     */
    fun onNextButtonClicked() {
        val merger = MyPolygonMerger()
        val mlist1 = mergerLine1?.polylineCoordinates ?: return
        if (mlist1.isEmpty()) {
            showToast("Split-line not selected.")
            return
        }
        if (mlist1.size < 2) {
            showToast("Split-line has to be a line not a point. Please select another point")
            return
        }
        // Any earlier split result is removed before the new one is drawn, so pressing the button
        // again doesn't stack polygons on top of each other.
        for (p in listOfPolys) {
            p.remove()
        }
        listOfPolys.clear()
        val holes = arrayListOf<List<LatLng>>()

        // An empty holes list is passed, so only the line's own coordinates drive the split.
        val polys = MyPolygonSplitter().splitPolygon2(mlist1, holes)
        val colors = arrayListOf(
                Color.RED,
                Color.YELLOW,
                Color.BLUE,
                Color.BLACK,
                Color.DKGRAY,
                Color.MAGENTA,
                Color.GREEN,
        )
        // Each split part is drawn as its own polygon: the first ring is the outline, the rest are holes
        polys.forEachIndexed { index, latLngs ->
            val po = PolygonOptions()
            po.addAll(latLngs.first())
            if (latLngs.size > 1) {
                latLngs.subList(1, latLngs.size).forEach {
                    po.addHole(it)
                }
            }
            // Colours cycle through the seven entries, so part index 7 gets RED again (7 % 7 = 0).
            // Fill and stroke share the same colour.
            po.fillColor(colors[index % colors.size])
            po.strokeColor(colors[index % colors.size])
            // A z-index of 800 draws these parts above map overlays that use a lower z-index.
            po.zIndex(800f)
            val polygon = getMMapStatesManager().getMap().addPolygon(po)
            listOfPolys.add(polygon)
        }
    }

    /**
     * Cancels any visible toast first, so only the newest message stays on screen.
     */
    fun showToast(text: String) {
        toast?.cancel()
        toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Its polylineCoordinates are the cutting line read by onNextButtonClicked.
     */
    var mergerLine1: AbPolylineWayLine? = null
    var mergerLine2: AbPolylineWayLine? = null
    /**
     * Always consumes the back press after running onCancelClicked, so the caller won't do its own
     * back handling.
     */
    override fun onBackPressed(): Boolean {
        onCancelClicked()
        return true
    }

    fun onCancelClicked() {
    }

    override fun getLayoutRes(): Int {
        return R.layout.map_state_field_split
    }

    /**
     * Editors stop editing before their measures are taken off the map. cancelChildren cancels the
     * running jobs but leaves the SupervisorJob alive, so the scope can be reused if the state is
     * attached again. unlockTilt pairs with the lockTilt call at the end of onAttach.
     */
    override fun onPreDetachFromView() {
        blocker.clearBlockers()
        polyline1Editor?.endEditing()
        polyline2Editor?.endEditing()
        for (p in listOfPolys) {
            p.remove()
        }
        listOfPolys.clear()
        polyline1Editor?.mMeasure?.removeFromMap()
        polyline2Editor?.mMeasure?.removeFromMap()
        mapUiLocation.detachFromCameraManager(mCameraManager)
        scope.coroutineContext.cancelChildren()
        getMMapStatesManager().unlockTilt()
    }

    override fun mapZoomedByUserGesture() {
    }

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {

    }

    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {

    }

    /**
     * Returning true keeps navigation blocked for as long as this state is active.
     */
    override fun shouldStateBlockNavigation(): Boolean {
        return true
    }

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var mLocationProvider: AppLocationProvider

    @Inject lateinit var coordinatesEnterDialog: CoordinatesEnterDialog

    @Inject
    lateinit var noLocationDialog: YesNoDialog

    @Inject lateinit var preferenceManager: PreferencesManager

    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager

    @Inject lateinit var mUIAnalytics: UIAnalytics

    /**
     * Shared with the LocalMarkerMovingFacade built in onAttach, and cleared in
     * onPreDetachFromView.
     */
    @Inject
    lateinit var blocker: GestureBlocker

    /**
     * Filled in onAttach from the scene arguments. Its boundary coordinates are part of what the
     * centre button fits the camera to.
     */
    var selectedMeasures: List<FieldMapModel> = ArrayList()
    lateinit var nextButton: MaterialButton

    lateinit var instructionTextView: MaterialTextView
    lateinit var infoCard: CardView
    lateinit var compass: CompassButton

    lateinit var mapUiLocation: LockedTiltMyLocationButton
    lateinit var mapUiZoomLayout: LinearLayout
    lateinit var mapUiZoomIn: AppCompatImageView
    lateinit var mapUiZoomOut: AppCompatImageView
    lateinit var mapUiCenterMeasures: AppCompatImageView
    lateinit var mapUiEnterLocation: AppCompatImageView
    lateinit var mapUiSnapToCurrentLocation: AppCompatImageView
    lateinit var bottomBar: FieldManualBottomBarView

    lateinit var mMeasure : FieldMapModel

    /**
     * Runs on the Main dispatcher under a SupervisorJob, so a failing child doesn't cancel its
     * siblings. The children are cancelled on detach.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Polygons drawn by the last split, kept so that later splits and detach can remove them from
     * the map.
     */
    var listOfPolys: MutableList<Polygon> = ArrayList()
    /**
     * Views are bound here and callbacks read them afterwards. onMapCameraMoved checks compass
     * with isInitialized, because camera events can arrive before this runs.
     */
    override fun onAttach() {
        super.onAttach()
        infoCard = scene.sceneRoot.findViewById(R.id.infoCard)
        instructionTextView = scene.sceneRoot.findViewById(R.id.instructionTextView)

        mapUiLocation = scene.sceneRoot.findViewById(R.id.mapUiLocation)
        mapUiCenterMeasures = scene.sceneRoot.findViewById(R.id.mapUiCenterMeasures)
        mapUiEnterLocation = scene.sceneRoot.findViewById(R.id.mapUiEnterLocation)
        mapUiSnapToCurrentLocation = scene.sceneRoot.findViewById(R.id.mapUiSnapToCurrentLocation)

        mapUiZoomLayout = scene.sceneRoot.findViewById(R.id.mapUiZoomLayout)
        mapUiZoomIn = scene.sceneRoot.findViewById(R.id.mapUiZoomIn)
        mapUiZoomOut = scene.sceneRoot.findViewById(R.id.mapUiZoomOut)
        bottomBar = scene.sceneRoot.findViewById(R.id.bottomBar)
        nextButton = scene.sceneRoot.findViewById(R.id.nextButton)
        compass = scene.sceneRoot.findViewById(R.id.compass)
        compass.compassClick = {
            mCameraManager.resetCompass()
        }
        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)
        mZoomHoldManager.onZoomInClick = {
            getMMapStatesManager().zoomIn()
        }

        mZoomHoldManager.onZoomOutClick = {
            getMMapStatesManager().zoomOut()
        }
        mapUiLocation.attachToCameraManager(mCameraManager)
        // A true flag only shows a short toast. A false flag opens a dialog whose yes button opens
        // the location settings.
        mapUiLocation.onMyLocationFailedListener = {
            if (it) {
                Toast.makeText(mContext, mContext.getString(R.string.gps_record_service_status_3), Toast.LENGTH_SHORT).show()
            } else {
                noLocationDialog.dialogTitle = mContext.getString(R.string.g_error_label)
                noLocationDialog.dialogMessage = mContext.getString(R.string.gps_record_service_status_4)
                noLocationDialog.dialogYesOverride = mContext.getString(R.string.action_settings)
                noLocationDialog.dialogNoOverride = mContext.getString(R.string.g_close_btn)

                noLocationDialog.onYesClicked = {
                    getMMapStatesManager().launchLocationSettings()
                }
                noLocationDialog.show()
            }
        }
        mapUiCenterMeasures.setOnClickListener {
            // Fits the camera to the selected fields' boundaries together with the active editor's line.
            val list = selectedMeasures.flatMap { it.boundryCoordinates }.toMutableList()
            // orEmpty lets the fit go ahead with only the field boundaries when there is no editor
            // or no line.
            list.addAll(activeEditor?.mMeasure?.mMapModel?.polylineCoordinates.orEmpty())
            mCameraManager.focusCoordinateBounds(getCameraSizeConstraint(), list)
        }

        val arguments = sceneArgument
        // sceneArgument must be set, because the !! would throw otherwise. A missing extra leaves
        // selectedMeasures empty.
        selectedMeasures = arguments!!.getParcelableCompat(EXTRA_FIELDS, MeasuresList::class)?.list.orEmpty()

        // Builds a marker-moving facade on the shared blocker and gives it a
        // CenterLocationBasedMapScroller that works with the facade's own calculations helper.
        val bind = LocalMarkerMovingFacade(getMMapStatesManager().getMap(), blocker)
        bind.mMapScroller = CenterLocationBasedMapScroller(getMMapStatesManager().getMap(), bind.mCalculationsHelper)
        // The next button starts out hidden.
        nextButton.visibility = View.GONE
        scope.launch(Dispatchers.IO) {
        }
        // With permission granted, the location provider is started. Any exception it throws is
        // printed so that it doesn't abort the rest of onAttach. Without permission, a permission
        // request is made instead.
        if (isLocationPermissionGiven()) {
            getMMapStatesManager().locationPermissionGiven()

            try {
                mLocationProvider.startFree()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            getMMapStatesManager().defaultMapLocationEnable(true)
        } else
            requestLocationPermission()

        nextButton.setOnClickListener {
            onNextButtonClicked()
        }

        // The coordinate-entry and snap buttons start out hidden, even though their click handlers
        // are set up below.
        mapUiEnterLocation.visibility = View.GONE
        mapUiSnapToCurrentLocation.visibility = View.GONE

        mapUiEnterLocation.setOnClickListener {
            // Lets the user type exact coordinates for the selected marker
            activeEditor?.let { editor->
                val marker = editor.mMarkerMovingFacade?.selectedMarker ?: return@setOnClickListener
                // The dialog opens with the marker's current position. On confirm the marker is
                // moved, the editor is told, and the camera refits to the line if it has points.
                coordinatesEnterDialog.initialCoordinates = marker.position
                coordinatesEnterDialog.onCoordinatesChanged = {
                    marker.position = it
                    activeEditor?.onMarkerMoved(marker)
                    activeEditor?.mMeasure?.mMapModel?.polylineCoordinates?.let {
                        if (it.isNotEmpty())
                            mCameraManager.focusCoordinateBounds(getCameraSizeConstraint(), it)
                    }
                }

                coordinatesEnterDialog.show()
            }
        }

        mapUiSnapToCurrentLocation.setOnClickListener {
            activeEditor?.let { editor->
                val marker = editor.mMarkerMovingFacade?.selectedMarker ?: return@setOnClickListener
                // If no last location is known, the callback gets null and the marker stays where
                // it is.
                mLocationProvider.getLastLocationOrNull {
                    if (it != null) {
                        marker.position = LatLng(it.latitude, it.longitude)
                        activeEditor?.onMarkerMoved(marker)
                        activeEditor?.mMeasure?.mMapModel?.polylineCoordinates?.let {
                            if (it.isNotEmpty())
                                mCameraManager.focusCoordinateBounds(getCameraSizeConstraint(), it)
                        }
                    }
                }
            }
        }

        // The compass starts from the current bearing and tilt before the tilt is locked, so its
        // first reading matches the camera.
        val position = getMMapStatesManager().getMap().cameraPosition
        compass.setInitial(position.bearing, position.tilt)
        getMMapStatesManager().lockTilt()
    }

    override fun onSystemBackClicked(): Boolean {
        return super.onSystemBackClicked()
    }

    /**
     * Forwards the new bearing and tilt to the compass only once the compass has been bound, then
     * defers to the base handling.
     */
    override fun onMapCameraMoved(): Boolean {
        val position = getMMapStatesManager().getMap().cameraPosition
        if (this::compass.isInitialized) {
            compass.onCameraChanged(position.bearing, position.tilt)
        }
        return super.onMapCameraMoved()
    }

    /**
     * A camera move made by the user cancels any camera following, so the camera stops fighting
     * the gesture.
     */
    override fun onMapCameraMoveStartedFromUser(): Boolean {
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    /**
     * Turns the selected midpoint marker into a regular vertex of the line.
     */
    override fun onAddMarkerClicked() {
        activeEditor?.convertSelectedMidMarkerToMainMarker()
    }

    override fun onRemoveMarkerClicked() {
        activeEditor?.removeSelectedPoint()
    }

    var polyline1Editor: MapPolylineEditor? = null
    var polyline2Editor: MapPolylineEditor? = null
    override fun onGlobalLayout() {
        super.onGlobalLayout()

        // Pads the map by the info card's height at both the top and the bottom, so that map
        // controls and centring stay clear of the card.
        getMMapStatesManager().getMap().setPadding(0, infoCard.height, 0, infoCard.height)
    }

    override fun getMapStateType(): MapStateType {
        return MapStateType.FIELD_MERGE_STATE
    }

    override fun onMapClicked(point: LatLng): Boolean {
        activeEditor?.onMapClicked(point)
        return true
    }

    override fun onMapMarkerClick(marker: Marker): Boolean {
        // Reports the click as handled only when an editor exists and returns true, so that
        // otherwise the default marker behaviour runs.
        return activeEditor?.onMarkerClick(marker) == true
    }

    /**
     * The editor sees every touch, but the event still goes to the base class, which decides the
     * return value.
     */
    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        activeEditor?.onTouch(event)
        return super.onMapMotionEvent(event)
    }

    override fun onEditLocationClicked() {
    }

    override fun onUndoClicked() {
        activeEditor?.undo()
    }

    override fun onRedoClicked() {
        activeEditor?.redo()
    }

    override fun onNextHoleClicked() {

    }

    override fun onPreviousHoleClicked() {

    }

    override fun onPreviousMarkerClicked() {
        activeEditor?.selectPreviousMarker()
    }

    override fun onNextMarkerClicked() {
        activeEditor?.selectNextMarker()
    }

    /**
     * Parcel layout: an int count, then each FieldMapModel in list order. Creator reads the count
     * and then that many models with FieldMapModel.CREATOR, so the write and read orders must stay
     * in step.
     */
    class MeasuresList (
            val list : List<FieldMapModel>
    ) : Serializable, Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(list.size)
            list.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<MeasuresList> = Creator()
        }

        class Creator : Parcelable.Creator<MeasuresList> {
            override fun createFromParcel(parcel: Parcel): MeasuresList {
                val size = parcel.readInt()
                val list = ArrayList<FieldMapModel>(size)
                for(i in 0 until size)
                    list.add(FieldMapModel.CREATOR.createFromParcel(parcel))
                return MeasuresList(list)
            }

            /**
             * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
             * requires.
             */
            override fun newArray(size: Int): Array<MeasuresList?> {
                return arrayOfNulls(size)
            }

        }
    }
}
