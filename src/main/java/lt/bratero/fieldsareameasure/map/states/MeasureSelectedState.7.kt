package lt.bratero.fieldsareameasure.map.states

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Toast
import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.color.MaterialColors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.utils.CalculationsHelper
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.map.states.outside_view.DistancePointerManager
import lt.bratero.fieldsareameasure.map.states.outside_view.DistancePointerView
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton
import lt.bratero.fieldsareameasure.utils.coordinates.DMSConverter
import lt.bratero.fieldsareameasure.utils.coordinates.UTMConverter
import lt.bratero.fieldsareameasure.utils.coordinates.round

// Excerpt of MeasureSelectedState: the part that builds the coordinate and edit/delete
// option dialogs, handles back presses, the clipboard and map-click callbacks, and
// applies view insets and detach cleanup.
//
// Members used here but declared in other parts:
// val mCameraManager: CameraManager
// val mMultiOptionalDialog: MultiOptionalDialog
// val mUIAnalytics: UIAnalytics
// val mChoosePicture: ChoosePicture
// val topInset: CustomHeightView
// val bottomInset: CustomHeightView
// val bottomInset2: CustomHeightView
// val bottomInset3: CustomHeightView
// val noteEditView: EditNoteView
// val fieldPropertiesTab: MeasureInfoView
// val mMore: FieldEditMoreComponent
// fun collapseWithAction(action: () -> Unit)
// fun setEditableNote(value: RlNoteModel?)
// fun onMeasureClicked(measure: MapModelInterface, mapMeasure: MapMeasure<*>)
class MeasureSelectedState : MapState() {

    lateinit var mMeasure: MapModelInterface
    lateinit var mapUiLocation: BasicMyLocationButton
    lateinit var scaleView: MapScaleView
    lateinit var outsideView: DistancePointerView
    /**
     * SupervisorJob keeps one failed child, such as a delete, from cancelling the scope. Detach
     * cancels only the children, so the scope stays usable if the state is attached again.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    lateinit var bluetoothIndicator: ExternalGPSStatusButton
    @Inject lateinit var mYesNoDialog: YesNoDialog

    private var editableNote: RlNoteModel? = null

    private fun showCoordinateOptions(state: MeasureSelectedState, location: LatLng) {
        val cpManager: ClipboardManager = state.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Format coordinates in different formats
        val latLngDecimal = "${location.latitude.round(8)}, ${location.longitude.round(8)}"

        val latLngDMS = DMSConverter().toDMS(location)

        val utmResult = UTMConverter().toUTM(location.latitude, location.longitude)
        // The zone and hemisphere are joined without a space, and two spaces separate the easting
        // from the northing.
        val utm = "${utmResult.zone}${utmResult.hemisphere} ${utmResult.easting}m E  ${utmResult.northing}m N"

        state.mMultiOptionalDialog.setDialogTitle(state.mContext.getString(R.string.g_coordinates_label))
        state.mMultiOptionalDialog.setOptionsList(
            listOf(
                MultiOptionalDialog.OptionItem(
                    latLngDecimal,
                    R.drawable.ic_content_copy_white_24dp,
                    false
                ) {
                    // The formatted text is used as both the clip label and the copied value.
                    val clip: ClipData = ClipData.newPlainText(latLngDecimal, latLngDecimal)
                    cpManager.setPrimaryClip(clip)
                    Toast.makeText(
                        state.mContext,
                        "${state.mContext.getString(R.string.toast_copied_to_clipboard)} $latLngDecimal",
                        Toast.LENGTH_SHORT
                    ).show()
                },
                MultiOptionalDialog.OptionItem(
                    latLngDMS,
                    R.drawable.ic_content_copy_white_24dp,
                    false
                ) {
                    val clip: ClipData = ClipData.newPlainText(latLngDMS, latLngDMS)
                    cpManager.setPrimaryClip(clip)
                    Toast.makeText(
                        state.mContext,
                        "${state.mContext.getString(R.string.toast_copied_to_clipboard)} $latLngDMS",
                        Toast.LENGTH_SHORT
                    ).show()
                },
                MultiOptionalDialog.OptionItem(
                    utm,
                    R.drawable.ic_content_copy_white_24dp,
                    false
                ) {
                    val clip: ClipData = ClipData.newPlainText(utm, utm)
                    cpManager.setPrimaryClip(clip)
                    Toast.makeText(
                        state.mContext,
                        "${state.mContext.getString(R.string.toast_copied_to_clipboard)} $utm",
                        Toast.LENGTH_SHORT
                    ).show()
                },
                MultiOptionalDialog.OptionItem(
                    state.mContext.getString(R.string.open_coordinate_in_maps_app),
                    R.drawable.ic_navigation_white_24dp,
                    false
                ){
                    launchMapsForLocation(state, location)
                }
            )
        )
        state.mMultiOptionalDialog.show()
    }

    private fun launchMapsForLocation(state: MeasureSelectedState, lng: LatLng) {
        state.mMapStatesManager.launchGoogleMapsForLocation(lng)
    }

    private fun navigateToLocation(state: MeasureSelectedState, location: LatLng) {
        state.mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.NAVIGATION_CLICK, null)
        state.mMapStatesManager.launchGoogleMapsForLocation(location)
    }

    /**
     * Returns null when the measure has no bounds.
     */
    private fun measureBoundsWrapper(state: MeasureSelectedState) : DistancePointerManager.BoundsWrapper? {
        return if (state.mMeasure.bounds != null) {
            DistancePointerManager.BoundsWrapper(state.mMeasure.bounds!!)
        } else null
    }

    /**
     * Returns null when the measure has no bounds.
     */
    private fun measureBoundsWrapperAlt(state: MeasureSelectedState) : DistancePointerManager.BoundsWrapper? {
        return if (state.mMeasure.bounds != null) {
            DistancePointerManager.BoundsWrapper(state.mMeasure.bounds!!)
        } else null
    }

    private fun latLngWrapperOf(mmi: MeasurementModelInterface) : DistancePointerManager.LatLngWrapper? {
         // The argument must be an RlPoiModel. Any other type throws ClassCastException.
         return DistancePointerManager.LatLngWrapper((mmi as RlPoiModel).latLng)
    }

    private var mPolygonMeasure: MapMeasure<*>? = null

    /**
     * Builds the dialog options on every call, so the handlers always act on the current mMeasure.
     */
    fun showEditDialog() {
        mMultiOptionalDialog.setDialogTitle(mContext.getString(R.string.g_edit_btn))

        val options: MutableList<MultiOptionalDialog.OptionItem> = mutableListOf()
        options.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.edit_measure_information), R.drawable.ic_edit_24dp_black) {
            mUIAnalytics.logUiEvent(UIAnalytics.FieldEditOption.EDIT_DETAILS_CLICK, null)
            // Only field, distance and POI models open an editor. Any other model type does
            // nothing.
            when(mMeasure) {
                is FieldMapModel -> this.mMapStatesManager.requestEditFieldInfo(mMeasure as FieldMapModel)
                is DistanceMapModel -> this.mMapStatesManager.requestEditDistanceInfo(mMeasure as DistanceMapModel)
                is PoiMapModel -> this.mMapStatesManager.requestEditPoiInfo(mMeasure as PoiMapModel)
            }
        })
        options.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.edit_measure_form), R.drawable.area) {
            when(mMeasure) {
                is FieldMapModel -> {
                    // The circle editor is chosen only for a field with no holes whose boundary
                    // matches a circle by more than 0.98. Every other field opens the polygon
                    // editor.
                    if ((mMeasure as FieldMapModel).holes.isEmpty() && CalculationsHelper().calculateCircleMatchRatio((mMeasure as FieldMapModel).boundryCoordinates) > 0.98) {
                        mUIAnalytics.logUiEvent(UIAnalytics.FieldEditOption.EDIT_SHAPE_CLICK, null)
                        mMapStatesManager.navigateTo(MapStateType.FIELD_CIRCLE_EDIT_STATE,
                            FieldCircularEditState.bundleArguments(mMeasure as FieldMapModel, null))
                    } else {
                        mUIAnalytics.logUiEvent(UIAnalytics.FieldEditOption.EDIT_SHAPE_CLICK, null)
                        mMapStatesManager.navigateTo(MapStateType.FIELD_EDIT_STATE,
                            FieldEditState.bundleArguments(mMeasure as FieldMapModel, null))
                    }
                }
                is DistanceMapModel -> {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.EDIT_CLICK, null)
                    mMapStatesManager.navigateTo(MapStateType.DISTANCE_EDIT_STATE,
                        DistanceEditState.bundleArguments(mMeasure as DistanceMapModel, null))
                }
                is PoiMapModel -> {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.EDIT_CLICK, null)
                    mMapStatesManager.navigateTo(MapStateType.POI_EDIT_STATE,
                        POIEditState.bundleArguments(mMeasure as PoiMapModel, null))
                }

            }
        })
        options.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_delete_btn), R.drawable.ict_delete_outline, true) {
            mUIAnalytics.logUiEvent(UIAnalytics.FieldEditOption.DELETE_CLICK, null)
            showDeleteConfirmationDialog()
        })
        mMultiOptionalDialog.setOptionsList(options)
        mUIAnalytics.logUiEvent(UIAnalytics.FieldEditOption.SHOWN, null)
        mMultiOptionalDialog.show()
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // Only results that the picture chooser does not consume are passed to the base state.
        if (!mChoosePicture.processImageSelectionResult(activityResult.request,
                activityResult.result, activityResult.data)) {
            super.onActivityResult(activityResult)
        }
    }

    fun showDeleteConfirmationDialog() {
        mYesNoDialog.setDialogTitle(mContext.getString(R.string.delete_measure))
        // This replaces any yes handler set earlier on the shared dialog, such as the note-cancel
        // handler from a back press.
        mYesNoDialog.setOnYesClicked {
            // confirmDelete runs on the main dispatcher inside the state's scope, so detaching
            // cancels it.
            scope.launch {
                confirmDelete(this@MeasureSelectedState)
            }
        }
        mYesNoDialog.show()
    }

    override fun onBackPressed(): Boolean {
        if (editableNote != null) {
            mYesNoDialog.setDialogTitle(mContext.getString(R.string.cancel_note_creation))
            // The same YesNoDialog instance also serves the delete confirmation, so the title, the
            // message and the yes handler are set again on each use.
            mYesNoDialog.setDialogMessage("")
            mYesNoDialog.setOnYesClicked { setEditableNote(null) }
            mYesNoDialog.show()
        } else {
            // The switch to the idle state runs only after the collapse finishes.
            collapseWithAction {
                mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
            }
        }
        // Both branches fall through to the base handling, and back is always reported as
        // consumed.
        super.onBackPressed()
        return true
    }

    override fun onGlobalLayout() {
        super.onGlobalLayout()
    }

    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        // Until a measure has been selected, polygon clicks go to the base handling.
        if (!::mMeasure.isInitialized) {
            return super.onMapPolygonClick(polygon)
        }
        // The more panel is collapsed before switching to the clicked measure.
        mMore.forceCollapse()
        // The polygon tag holds the map model. Tags of any other type fall through to the base
        // handling.
        val model = polygon.tag

        if (model is MapModelInterface) {
            onMeasureClicked(model, mMapStatesManager.getDisplayedMeasure(model))
            return true
        }
        return super.onMapPolygonClick(polygon)
    }

    override fun onMapClicked(point: LatLng): Boolean {
        // Any map click leaves this state after collapsing, and the click is always consumed.
        collapseWithAction {
            mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        }
        return true
    }
}
