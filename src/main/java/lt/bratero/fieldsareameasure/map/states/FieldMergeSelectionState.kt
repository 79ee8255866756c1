/*
 * Lets the user pick field polygons on the map to merge with a main field passed in the scene
 * argument. onAttach binds the views, reads the main field and any preselected fields, highlights
 * them in the main field's colours and briefly pulses the fields that overlap the main one.
 * Tapping a polygon or its label marker toggles that field in selectedMeasures and drops any
 * computed merge preview. The next button works in two phases: the first press merges the selected
 * outlines and draws a preview, and the second asks which field survives, then runs the merge on a
 * background thread and pops the state. Back clears the preview first, and onPreDetachFromView
 * undoes the map changes.
 */
package lt.bratero.fieldsareameasure.map.states

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.animation.doOnCancel
import androidx.core.view.isVisible

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView

import java.io.Serializable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.edit.CenterLocationBasedMapScroller
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.models.ColorModel
import lt.bratero.fieldsareameasure.data.FieldMergeSplitManager
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.OkDialog
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.utils.LocalMarkerMovingFacade
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.coordinates.MyPolygonMerger
import lt.bratero.fieldsareameasure.utils.system.getParcelableCompat
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

class FieldMergeSelectionState @Inject constructor() : MapState() {

    lateinit var instructionTextView: MaterialTextView
    lateinit var infoCard: CardView
    lateinit var nextButton: MaterialButton
    lateinit var backButton: AppCompatImageView
    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView
    lateinit var compass: CompassButton
    lateinit var mapUiLocation: BasicMyLocationButton
    lateinit var mapUiCenterMeasures: AppCompatImageView
    lateinit var mapUiZoomLayout: LinearLayout
    lateinit var mapUiZoomIn: AppCompatImageView
    lateinit var mapUiZoomOut: AppCompatImageView

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var mLocationProvider: AppLocationProvider

    @Inject
    lateinit var coordinatesEnterDialog: CoordinatesEnterDialog

    @Inject
    lateinit var noLocationDialog: YesNoDialog

    @Inject
    lateinit var preferenceManager: PreferencesManager

    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    @Inject
    lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var picturesAttachedDialog: OkDialog

    @Inject
    lateinit var optionsDialog: MultiOptionalDialog

    @Inject
    lateinit var mFieldMergeSplitManager: FieldMergeSplitManager

    @Inject
    lateinit var mRlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var config: Configs

    @Inject
    lateinit var blocker: GestureBlocker

    /**
     * Read from config only on first access; the merge preview always uses the first entry.
     */
    val fieldColors: Array<String> by lazy {
        config.getFieldColorOptions()
    }

    /**
     * Kept so showToast can cancel the previous toast before showing a new one.
     */
    var toast: Toast? = null

    /**
     * Assigned in onAttach from the scene argument; onUpdate checks isInitialized because map
     * updates can arrive before that.
     */
    lateinit var mainMeasure: FieldMapModel

    /**
     * Fields currently chosen for merging, compared by field.rlLocalId when toggling; the next
     * button is shown only when it holds two or more.
     */
    var selectedMeasures: MutableList<FieldMapModel> = mutableListOf()

    /**
     * Pulse animators started by getMeasuresThatIntersect and cancelled before any selection
     * change or detach, so their colour updates do not overwrite the selection colours.
     */
    var fillValueAnimator: ValueAnimator? = null
    var strokeValueAnimator: ValueAnimator? = null

    var mMyPolygonMerger = MyPolygonMerger()
    /**
     * Outline produced by the last successful merge, as rings of points with the outer ring first;
     * non-null means the next button saves instead of merging.
     */
    var calculatedMerged: List<List<LatLng>>? = null
    /**
     * Preview polygon drawn for calculatedMerged; it is removed whenever calculatedMerged is
     * cleared.
     */
    var polygon: Polygon? = null

    /**
     * Main-thread scope whose SupervisorJob keeps one failed child from cancelling the others;
     * onPreDetachFromView cancels only its children, so the scope itself stays usable.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun getMapStateType(): MapStateType {
        return MapStateType.FIELD_MERGE_SELECT_STATE
    }

    override fun shouldStateBlockNavigation(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.map_state_field_merge_selection
    }

    /**
     * The view lookups must run before any listener below uses those views, and mainMeasure must
     * be read before the preselected fields are coloured and before getMeasuresThatIntersect runs.
     */
    override fun onAttach() {
        super.onAttach()

        infoCard = getScene().getSceneRoot().findViewById(R.id.infoCard)
        instructionTextView = getScene().getSceneRoot().findViewById(R.id.instructionTextView)
        mapUiLocation = getScene().getSceneRoot().findViewById(R.id.mapUiLocation)
        mapUiCenterMeasures = getScene().getSceneRoot().findViewById(R.id.mapUiCenterMeasures)

        mapUiZoomLayout = getScene().getSceneRoot().findViewById(R.id.mapUiZoomLayout)
        mapUiZoomIn = getScene().getSceneRoot().findViewById(R.id.mapUiZoomIn)
        mapUiZoomOut = getScene().getSceneRoot().findViewById(R.id.mapUiZoomOut)

        nextButton = getScene().getSceneRoot().findViewById(R.id.nextButton)
        backButton = getScene().getSceneRoot().findViewById(R.id.backButton)
        compass = getScene().getSceneRoot().findViewById(R.id.compass)
        topInset = getScene().getSceneRoot().findViewById(R.id.topInset)
        bottomInset = getScene().getSceneRoot().findViewById(R.id.bottomInset)
        // Tapping the compass resets the camera bearing through the camera manager.
        compass.compassClick = {
            mCameraManager.resetCompass()
        }


        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)
        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldMergeSelectionState.ZOOM_IN_OUT_CLICK)
            getMMapStatesManager().zoomIn()
        }
        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldMergeSelectionState.ZOOM_IN_OUT_CLICK)
            getMMapStatesManager().zoomOut()
        }

        // Forwards every zoom-hold state change to the states manager until the scope's children
        // are cancelled on detach.
        scope.launch {
            mZoomHoldManager.zoomHoldStateFlow.onEach {
                getMMapStatesManager().onZoomHoldStateChanged(it)
            }.collect()
        }


        backButton.setOnClickListener {
            onBackPressed()
        }

        mapUiLocation.attachToCameraManager(mCameraManager)
        mapUiLocation.myLocationButtonClickedListener = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldMergeSelectionState.GPS_FOCUS_CLICK)
        }
        // A true flag only shows a short toast, while false opens a dialog whose yes button
        // launches the system location settings.
        mapUiLocation.onMyLocationFailedListener = {
            if (it) {
                Toast.makeText(
                    mContext,
                    mContext.getString(R.string.gps_record_service_status_3),
                    Toast.LENGTH_SHORT
                ).show()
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
        // Frames every boundary point of all selected fields inside the area left free by the
        // overlays; with nothing selected it shows a toast instead.
        mapUiCenterMeasures.setOnClickListener {


            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldMergeSelectionState.FOCUS_CLICK)

            val coords: MutableList<LatLng> = mutableListOf()

            if (!selectedMeasures.isEmpty()) {
                selectedMeasures.forEach {
                    coords.addAll(it.boundryCoordinates)
                }
            }

            if (!coords.isEmpty()) {
                mCameraManager.focusCoordinateBounds(getCameraSizeConstraint(), coords)
                return@setOnClickListener
            }

            showToast(mContext.getString(R.string.no_measures_selected))
        }

        val calculationHelper = LocalMarkerMovingFacade(getMMapStatesManager().getMap(), blocker)
        calculationHelper.mMapScroller =
            CenterLocationBasedMapScroller(getMMapStatesManager().getMap(), calculationHelper.mCalculationsHelper)



        // Starts hidden; onUpdate and the click handlers later show it when at least two fields
        // are selected.
        nextButton.isVisible = false
        if (isLocationPermissionGiven()) {
            getMMapStatesManager().locationPermissionGiven()
            // A failure to start the location provider is only printed, so the rest of the attach
            // still runs.
            try {
                mLocationProvider.startFree()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            getMMapStatesManager().defaultMapLocationEnable(true)
        } else {
            requestLocationPermission()
        }


        // Switches the displayed fields to active state 2 for this mode; onPreDetachFromView sets
        // them back to 1.
        getMMapStatesManager().changeFieldsActiveState(2)



        // A missing list gives an empty selection rather than an error.
        val measureForEdit: MeasuresList? = sceneArgument?.getParcelableCompat(EXTRA_FIELDS, MeasuresList::class)

        val measures = measureForEdit?.list ?: emptyList()
        Log.e("SSSSSSSS", "PRE-SELECTED MEASURES: ${measures.size}")

        selectedMeasures.clear()
        selectedMeasures.addAll(measures)

        // The main field is required: if the argument bundle or its EXTRA_FIELD entry is absent,
        // the !! throws.
        mainMeasure = sceneArgument!!.getParcelableCompat(EXTRA_FIELD, FieldMapModel::class)!!

        // Preselected fields that are shown as polygons are marked selected and painted in the
        // main field's fill and stroke colours, the same styling the click handlers apply.
        measures.forEach {
            val measure = getMMapStatesManager().getDisplayedMeasure(it)
            if (measure is PolygonMeasure) {
                measure.setSelected(true)
                measure.active = 1
                measure.mPolygon?.fillColor = mainMeasure.fillColor
                measure.mPolygon?.strokeColor = mainMeasure.strokeColor
            }
        }


        nextButton.setOnClickListener {
            onNextButtonClicked()
        }

        val map = getMMapStatesManager().getMap()
        val cameraPos = map.cameraPosition
        compass.setInitial(cameraPos.bearing, cameraPos.tilt)

        // Sets the next button label from calculatedMerged, which is "merge" while no preview
        // exists.
        invalidateState()

        // Called only for the pulse side effect; the returned list is not used here.
        getMeasuresThatIntersect(mainMeasure)
    }

    /**
     * Wraps a field list so it can be stored as one Bundle entry; the parcel holds the count
     * followed by each item's own parcel data. For two items it writes 2, then item 0 and item 1,
     * and createFromParcel reads the 2 and loops twice in the same order.
     */
    class MeasuresList(val list: List<FieldMapModel>): Serializable, Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(dest, flags)
            }
        }

        /**
         * Named CREATOR so the companion becomes the static CREATOR field that Parcelable reading
         * looks up.
         */
        companion object CREATOR : Parcelable.Creator<MeasuresList> {
            override fun createFromParcel(parcel: Parcel): MeasuresList {
                val list = mutableListOf<FieldMapModel>()
                val listCount = parcel.readInt()
                for (i in 0 until listCount) {
                    val item = FieldMapModel.CREATOR.createFromParcel(parcel)
                    list.add(item)
                }
                return MeasuresList(list)
            }

            override fun newArray(size: Int): Array<MeasuresList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes the current main field and selection back into sceneArgument before delegating to
     * super; if sceneArgument is null, nothing is written.
     */
    override fun getArgument(): Bundle? {

        Log.e("SSSSSSSS", "SELECTED MEASURES: ${selectedMeasures.size}")

        sceneArgument?.putParcelable(EXTRA_FIELD, mainMeasure)
        sceneArgument?.putParcelable(EXTRA_FIELDS, MeasuresList(selectedMeasures))
        return super.getArgument()
    }

    override fun onSystemBackClicked(): Boolean {
        return super.onSystemBackClicked()
    }

    /**
     * Left empty, so zoom gestures have no extra effect in this state.
     */
    override fun mapZoomedByUserGesture() {
    }

    /**
     * Area the camera may use when focusing, inside the side button column, the info card and the
     * next button. Example: a 1080×1920 root, a 120 px centre button, a 200 px card with a 16 px
     * top margin and a 150 px next button give Rect(120, 216, 960, 1770).
     */
    fun getCameraSizeConstraint(): Rect {
        val height = getScene().getSceneRoot().height
        val width = getScene().getSceneRoot().width
        return Rect(
            mapUiCenterMeasures.width,
            infoCard.height + ((infoCard.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
            width - mapUiCenterMeasures.width,
            height - nextButton.height
        )
    }

    /**
     * On the first press with two or more fields it computes and previews the merged outline. Once
     * a preview exists, the next press opens the dialog that picks the surviving field.
     */
    fun onNextButtonClicked() {

        if (calculatedMerged != null) {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldMergeSelectionState.SAVE_CLICK)
            optionsDialog.dialogTitle = mContext.getString(R.string.map_merge_instruction2)
            val options = mutableListOf<MultiOptionalDialog.OptionItem>()
            // One dialog option per selected field; choosing it makes that field the one the
            // others merge into.
            selectedMeasures.forEach { model ->
                options.add(
                    MultiOptionalDialog.OptionItem(model.field.name ?: "", null, false) {
                        // Collects the fields of every other selected field, dropping the chosen
                        // one through the null result.
                        val mergeWithoutMe = MyGeoUtils.transformNullSkipped(selectedMeasures) {
                            if (it.field.rlLocalId == model.field.rlLocalId) null
                            else it.field
                        }
                        val refrence = mRlDbProviderLive.countFieldPictures(mergeWithoutMe)
                        // If any field that would be merged away has pictures, the merge stops,
                        // and confirming the message drops the preview so the user can change the
                        // selection.
                        if (refrence > 0) {
                            picturesAttachedDialog.dialogTitle = mContext.getString(R.string.map_merge_instruction3)
                            picturesAttachedDialog.dialogMessage = mContext.getString(R.string.map_merge_instruction4)
                            picturesAttachedDialog.dialogOkOverride = mContext.getString(R.string.g_ok_btn)
                            picturesAttachedDialog.show()
                            picturesAttachedDialog.onOkClicked = {
                                calculatedMerged = null
                                polygon?.remove()
                                polygon = null
                                invalidateState()
                            }
                            return@OptionItem
                        }

                        progressDialog.dialogTitle = mContext.getString(R.string.g_please_wait_label)
                        progressDialog.show()
                        // mergeFields runs on the IO dispatcher with the preview outline; the
                        // dialog is dismissed and the state popped back on the main thread only
                        // after it returns.
                        scope.launch (Dispatchers.IO) {
                            mFieldMergeSplitManager.mergeFields(model.field, selectedMeasures, calculatedMerged!!)
                            withContext(Dispatchers.Main) {
                                progressDialog.dismiss()
                                getMMapStatesManager().popBackStack()
                            }
                        }
                    }
                )
            }
            optionsDialog.setOptionsList(options)
            optionsDialog.show()

            return
        }

        // With fewer than two fields selected the press does nothing.
        if (selectedMeasures.size > 1) {
            // calc new field outline based on existing measures.
            val existingFields = MyGeoUtils.transform(selectedMeasures) { it.wktModel }.toMutableList()
            val result = mMyPolygonMerger.mergePolygons(existingFields)
            // More than one resulting polygon means the fields do not form one connected shape,
            // and no result gets a different message; only a single polygon becomes the preview.
            if (result.size > 1) {
                showToast(mContext.getString(R.string.toast_field_merge_error))
            } else if (result.size < 1) {
                showToast(mContext.getString(R.string.map_merge_instruction5))
            } else {
                calculatedMerged = result.first()

                val colorModel = ColorModel.initializeColorModel(Color.parseColor(fieldColors[0]))

                val polygonPoints = result.first()

                // The first ring is the outer boundary and each later ring becomes a hole, so a
                // result with three rings gives one outline with two holes. zIndex 800 places it
                // above the field polygons.
                val polygonOptions = PolygonOptions().apply {
                    addAll(polygonPoints.first())
                    if (polygonPoints.size > 1) {
                        polygonPoints.subList(1, polygonPoints.size).forEach {
                            addHole(it)
                        }
                    }
                    fillColor(colorModel.fill)
                    strokeColor(colorModel.stroke)
                    zIndex(800f)
                }

                // Removes the previous preview before drawing the new one, so at most one exists.
                polygon?.remove()
                polygon = getMMapStatesManager().getMap().addPolygon(polygonOptions)

                mUIAnalytics.logUiEvent(UIAnalytics.MapFieldMergeSelectionState.MERGE_CLICK)
            }
            invalidateState()
        }
    }

    /**
     * Label is "save" while a merge preview exists and "merge" otherwise.
     */
    fun invalidateState() {
        if (calculatedMerged != null) {
            nextButton.text = mContext.getString(R.string.g_save_btn)
        } else {
            nextButton.text = mContext.getString(R.string.g_merge)
        }
    }

    /**
     * Keeps mainMeasure and selectedMeasures in step with map model changes that arrive by idKey.
     */
    override fun onUpdate(
        added: Map<String, MapModelInterface>,
        updated: Map<String, MapModelInterface>,
        removed: Map<String, MapModelInterface>
    ) {
        if (!this::mainMeasure.isInitialized) {
            return
        }

        // Replaces the held main field with the newer instance so its colours and outline stay
        // current.
        if (added[mainMeasure.idKey] != null || updated[mainMeasure.idKey] != null) {
            mainMeasure = (added[mainMeasure.idKey] ?: updated[mainMeasure.idKey]) as FieldMapModel
        }

        // If the main field is removed, the state leaves for the idle map state.
        if (removed[mainMeasure.idKey] != null) {
            getMMapStatesManager().navigateTo(MapStateType.IDLE_MAP_STATE, null)
        }


        // Removed fields are gathered first and removed afterwards, which avoids changing
        // selectedMeasures while it is being iterated.
        val toRemove = mutableListOf<FieldMapModel>()
        selectedMeasures.forEach {
            if (removed[it.idKey] != null) {
                toRemove.add(it)
            }
        }

        toRemove.forEach {
            selectedMeasures.remove(it)
        }

        // Re-applies the selected look and main colours to every remaining selected field that is
        // shown as a polygon.
        selectedMeasures.forEach {
            val measure = getMMapStatesManager().getDisplayedMeasure(it)
            if (measure is PolygonMeasure) {
                measure.setSelected(true)
                measure.active = 1
                measure.mPolygon?.fillColor = mainMeasure.fillColor
                measure.mPolygon?.strokeColor = mainMeasure.strokeColor
            }
        }


        nextButton.isVisible = selectedMeasures.size > 1

        super.onUpdate(added, updated, removed)
    }

    fun showToast(text: String) {
        // Cancels any toast still showing so rapid messages replace each other instead of
        // queueing.
        toast?.cancel()
        toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT)
        toast?.show()
    }


    /**
     * Back is two-level: with a preview it only returns to selection, otherwise it leaves the
     * state. The event is always consumed.
     */
    override fun onBackPressed(): Boolean {
        if (calculatedMerged != null) {
            calculatedMerged = null
            polygon?.remove()
            polygon = null
            invalidateState()
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldMergeSelectionState.BACK_TO_SELECTION_CLICK)
        } else {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldMergeSelectionState.CANCEL_MODE_CLICK)
            onCancelClicked()
        }
        return true
    }

    fun onCancelClicked() {
        getMMapStatesManager().popBackStack()
    }

    /**
     * The animators are cancelled first, so their cancel handlers reset the pulse colours before
     * the selected fields are deselected. The preview, location button link and coroutines are
     * then released, and the fields' active state is restored to 1.
     */
    override fun onPreDetachFromView() {
        blocker.clearBlockers()
        strokeValueAnimator?.cancel()
        fillValueAnimator?.cancel()

        selectedMeasures.forEach {
            val measure = getMMapStatesManager().getDisplayedMeasure(it)
            measure?.setSelected(false)
        }
        polygon?.remove()
        mapUiLocation.detachFromCameraManager(mCameraManager)
        scope.coroutineContext.cancelChildren()
        getMMapStatesManager().changeFieldsActiveState(1)
    }

    /**
     * The spacer views take the system inset heights, and the map's top padding equals the info
     * card height so map controls and camera focus stay clear of it.
     */
    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {

        topInset.setViewHeight(top)
        bottomInset.setViewHeight(bottom)
        getMMapStatesManager().getMap().setPadding(
            0,
            infoCard.height,
            0,
            getMMapStatesManager().mBottom
        )

        // With gesture navigation the bottom inset is transparent; otherwise it uses the theme's
        // transparent-panel colour.
        if (bottomGesture) {
            bottomInset.setBackgroundColor(Color.TRANSPARENT)
        } else {
            bottomInset.setBackgroundColor(
                MaterialColors.getColor(
                    bottomInset,
                    R.attr.colorTransparentPanel
                )
            )
        }
    }


    override fun onMapCameraMoveStartedFromUser(): Boolean {
        // A user drag stops camera following, so the camera does not jump back to the tracked
        // location.
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    override fun onMapCameraMoved(): Boolean {
        val map = getMMapStatesManager().getMap()
        val cameraPos = map.cameraPosition
        // Camera events may come before onAttach binds the compass, so the update is skipped until
        // it is set.
        if (this::compass.isInitialized) {
            compass.onCameraChanged(cameraPos.bearing, cameraPos.tilt)
        }
        return super.onMapCameraMoved()
    }

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {

    }

    /**
     * Re-applies the map padding after layout, when the info card's final height is known.
     */
    override fun onGlobalLayout() {
        super.onGlobalLayout()
        getMMapStatesManager().getMap().setPadding(
            0,
            infoCard.height,
            0,
            getMMapStatesManager().mBottom
        )
    }

    /**
     * Label markers carry their field in a LabelTag; a tap toggles that field's selection like a
     * polygon tap. Any label tap is consumed, and the preview is dropped even if the tag's measure
     * is not a FieldMapModel.
     */
    override fun onMapMarkerClick(marker: Marker): Boolean {
        val tag = marker.tag
        if (tag is MapMeasuresAdapterLabeled.LabelTag) {
            val measure = tag.measure
            if (measure is FieldMapModel) {
                strokeValueAnimator?.cancel()
                fillValueAnimator?.cancel()

                val mapMeasure = getMMapStatesManager().getDisplayedMeasure(measure)
                val measureOnMap = if (mapMeasure is PolygonMeasure) mapMeasure else null

                val remove = selectedMeasures.find { it.field.rlLocalId == measure.field.rlLocalId }
                if (remove != null) {
                    measureOnMap?.setSelected(false)
                    // A deselected field goes back to active state 2, the value every field was
                    // given on attach.
                    measureOnMap?.active = 2
                    with(MyGeoUtils) { selectedMeasures.removeAllWithPredicate { it.field.rlLocalId == measure.field.rlLocalId } }
                } else {
                    measureOnMap?.setSelected(true)
                    measureOnMap?.active = 1
                    measureOnMap?.mPolygon?.fillColor = mainMeasure.fillColor
                    measureOnMap?.mPolygon?.strokeColor = mainMeasure.strokeColor
                    selectedMeasures.add(measure)
                }
            }
            calculatedMerged = null
            polygon?.remove()
            polygon = null
            invalidateState()
            nextButton.isVisible = selectedMeasures.size > 1
            return true
        }
        return super.onMapMarkerClick(marker)
    }

    /**
     * Toggles selection for a tapped field polygon and drops the preview. It reports the tap as
     * handled only when the polygon belongs to a measure known to the adapter.
     */
    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        strokeValueAnimator?.cancel()
        fillValueAnimator?.cancel()
        val polygonOnMap = getMMapStatesManager().getMapMeasureFromAdapter(polygon)
        val model: PolygonModelInterface? = polygonOnMap?.mMapModel
        if (model is FieldMapModel) {
            val remove = selectedMeasures.find { it.field.rlLocalId == model.field.rlLocalId }
            if (remove != null) {
                polygonOnMap.setSelected(false)
                polygonOnMap.active = 2
                with(MyGeoUtils) { selectedMeasures.removeAllWithPredicate { it.field.rlLocalId == model.field.rlLocalId } }
            } else {
                polygonOnMap.setSelected(true)
                polygonOnMap.active = 1
                polygonOnMap.mPolygon?.fillColor = mainMeasure.fillColor
                polygonOnMap.mPolygon?.strokeColor = mainMeasure.strokeColor
                selectedMeasures.add(model)
            }
        }

        calculatedMerged = null
        this.polygon?.remove()
        this.polygon = null
        invalidateState()
        nextButton.isVisible = selectedMeasures.size > 1
        return (polygonOnMap != null)
    }


    /**
     * Finds the fields overlapping the given one with a cheap bounding-box test first, then an
     * exact outline test on the survivors. The displayed ones get one colour pulse from inactive
     * to active and back, lasting 1000 ms after a 300 ms delay. The argument must be a
     * FieldMapModel, or the cast below throws.
     */
    fun getMeasuresThatIntersect(mMeasure: MapModelInterface): List<MapMeasure<*>> {

        // Fields with the same idKey are excluded, so the main field never matches itself.
        val filtered = getMMapStatesManager().getAllMeasures().filter {
            it is FieldMapModel && it.idKey != mMeasure.idKey
        }


        val filteredByBounds = filtered.filterIsInstance<FieldMapModel>().mapNotNull {
            val bounds1 = it.bounds
            val bounds2 = mMeasure.bounds
            // Fields without bounds, or a main field without bounds, are dropped at this stage.
            if (bounds1 != null && bounds2 != null && MyGeoUtils.boundingBoxesIntersect(bounds1, bounds2)) {
                it
            } else {
                null
            }
        }


        mMeasure as FieldMapModel
        val mainWkt = mMeasure.wktModel

        val filteredByWkt = filteredByBounds.mapNotNull {
            val intersectingWkt = it.wktModel
            if (mMyPolygonMerger.intersects(mainWkt, intersectingWkt)) {
                it
            } else {
                null
            }
        }

        val measuresToAnimate = filteredByWkt.mapNotNull {
            getMMapStatesManager().getDisplayedMeasure(it) as? PolygonMeasure
        }.toMutableList()

        // pulse the intersecting fields once to hint which ones can be merged
        fillValueAnimator = ValueAnimator.ofArgb(
            mMeasure.inactiveFillColor,
            mMeasure.fillColor,
            mMeasure.inactiveFillColor
        ).apply {
            addUpdateListener {
                measuresToAnimate.forEach { mapMeasure ->
                    mapMeasure.mPolygon?.fillColor = it.animatedValue as Int
                }
            }
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1000
            startDelay = 300
            // On cancel every pulsed polygon is reset to the inactive fill, so an interrupted
            // pulse does not leave a half-blended colour.
            doOnCancel {
                measuresToAnimate.forEach { mapMeasure ->
                    mapMeasure.mPolygon?.fillColor = mMeasure.inactiveFillColor
                }
            }
            start()
        }

        strokeValueAnimator = ValueAnimator.ofArgb(
            mMeasure.inactiveStrokeColor,
            mMeasure.strokeColor,
            mMeasure.inactiveStrokeColor
        ).apply {
            addUpdateListener {
                measuresToAnimate.forEach { mapMeasure ->
                    mapMeasure.mPolygon?.strokeColor = it.animatedValue as Int
                }
            }
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1000
            startDelay = 300
            // Same reset for stroke colours as the fill animator above.
            doOnCancel {
                measuresToAnimate.forEach { mapMeasure ->
                    mapMeasure.mPolygon?.strokeColor = mMeasure.inactiveStrokeColor
                }
            }
            start()
        }

        return measuresToAnimate
    }

    companion object {
        const val EXTRA_FIELDS = "extra_fields"
        const val EXTRA_FIELD = "edit_field"

        private val ANALYTICS_TAG = UIAnalytics.MAP_FIELD_MERGE

        /**
         * Builds the argument bundle read by onAttach: the main field under EXTRA_FIELD and the
         * preselected list under EXTRA_FIELDS.
         */
        fun bundleArguments(
            mainMeasure: FieldMapModel,
            measure: List<FieldMapModel>
        ): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_FIELD, mainMeasure)
            bundle.putParcelable(EXTRA_FIELDS, MeasuresList(measure.toMutableList()))
            return bundle
        }

    }
}
