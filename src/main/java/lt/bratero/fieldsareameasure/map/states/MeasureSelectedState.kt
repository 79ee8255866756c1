/*
 * While one saved measurement is selected (a field polygon, a distance line or a point of
 * interest), this map state shows its details in a bottom-sheet card and routes the user to the
 * editing, moving, splitting, merging and sharing states. onAttach reads the measurement id and
 * type from the scene argument and loads the model through RlDbProviderLive. It then binds the
 * views and listeners, configures the bottom sheet and finally calls setupUI, which fills the
 * panel and starts database flows for photos and notes on `scope`. Map taps on other shapes swap
 * the selection and rerun setupUI, and onUpdate refreshes or leaves when the database reports
 * changes. Note editing keeps the note and its photos in memory until onSaved writes them, and
 * onPreDetachFromView cancels every coroutine started here.
 */
package lt.bratero.fieldsareameasure.map.states

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.customview.widget.ViewDragHelper
import coil3.ImageLoader
import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.utils.CalculationsHelper
import lt.aldeto.libraries.map.utils.getPx
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.StaticVars
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.models.LineWktModel
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel
import lt.bratero.fieldsareameasure.db.realm.views.NoteListItem
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog
import lt.bratero.fieldsareameasure.dialogs.HoleModeSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.UnitsConversionDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.MeasurementModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.map.states.notes.EditNoteView
import lt.bratero.fieldsareameasure.map.states.notes.MeasureInfoView
import lt.bratero.fieldsareameasure.map.states.outside_view.DistancePointerManager
import lt.bratero.fieldsareameasure.map.states.outside_view.DistancePointerView
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton
import lt.bratero.fieldsareameasure.map.views.FieldEditMoreComponent
import lt.bratero.fieldsareameasure.share.GeometryShareHandler
import lt.bratero.fieldsareameasure.synchro.photo.UnifieldPhotoInterface
import lt.bratero.fieldsareameasure.utils.coordinates.DMSConverter
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.coordinates.MyPolygonDifference
import lt.bratero.fieldsareameasure.utils.coordinates.UTMConverter
import lt.bratero.fieldsareameasure.utils.coordinates.round
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture
import lt.bratero.fieldsareameasure.utils.picture.OnPictureReadyListener
import lt.bratero.fieldsareameasure.views.PolyDrawView
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.Point

// Map state shown while a measure is selected.
class MeasureSelectedState @Inject constructor(): MapState() {
    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var unitsRenderersFactory:UnitsRenderersFactory

    @Inject
    lateinit var units: Units

    /**
     * One dialog instance is shared by the coordinate options, the edit menu and the note
     * long-click menu, so each caller sets the title and the whole options list before calling
     * show.
     */
    @Inject
    lateinit var mMultiOptionalDialog: MultiOptionalDialog

    /**
     * Used only when the location button reports that no location is available; it gets its own
     * title, message, button labels and yes action there.
     */
    @Inject
    lateinit var noLocationDialog: YesNoDialog

    /**
     * Shared by the delete confirmation, note cancel and back-press prompts; each caller assigns
     * onYesClicked before show, so the last caller's action is the one that runs.
     */
    @Inject
    lateinit var mYesNoDialog: YesNoDialog

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var mShareManager: GeometryShareHandler

    @Inject
    lateinit var mLocationProvider: AppLocationProvider

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    /**
     * Drives the off-screen pointer toward the measure. onAttach gives it the views and the
     * projection and coordinate providers, and setupUI sets its geometry type and bounds provider
     * for the current kind of measure.
     */
    @Inject
    lateinit var mDistancePointerManager: DistancePointerManager

    /**
     * Request codes passed to it tell measure photos apart from note photos in the listener set in
     * onAttach. Its pending state is written into the scene argument by getArgument and read back
     * in onAttach.
     */
    @Inject
    lateinit var mChoosePicture: ChoosePicture

    @Inject
    lateinit var mGPSReceiverDialog: GPSReceiverDialog

    /**
     * This injection is the one used to collect the last connected external GPS receiver in
     * onAttach.
     */
    @Inject
    lateinit var mPreferenceManager: PreferencesManager

    @Inject
    lateinit var mFeatureLockManager: FeatureLockManager

    @Inject
    lateinit var mRenderersFactory: UnitsRenderersFactory

    @Inject
    lateinit var mUnitsConversionDialog: UnitsConversionDialog

    /**
     * Loader for photo thumbnails, handed to the properties panel adapter and to the note editor.
     */
    @Inject
    @Named("authorizedImageLoader")
    lateinit var pictureLoader: ImageLoader

    @Inject
    lateinit var configs: Configs

    /**
     * Its measureFirstShow flag is read by the picture collectors in setupUI to decide whether the
     * sheet may open half expanded.
     */
    @Inject
    lateinit var mStaticVars: StaticVars

    // Switches the sheet between note editing and the field overview
    var editableNote: RlNoteModel? = null
        set(value) {
            field = value
            // A non-null note opens the editor with the photos already in editableNotePhotos, so
            // callers fill that list before assigning the note, as onNoteLongClicked does.
            if (value != null) {
                noteEditView.visibility = View.VISIBLE
                nameLayout.visibility = View.GONE

                newNoteButtonMain.visibility = View.INVISIBLE
                fieldPropertiesTab.visibility = View.GONE

                // The sheet is forced fully open so the editor has room above the keyboard.
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // toList hands the editor a separate list, so later changes to editableNotePhotos
                // reach it only through another setPhotos call.
                noteEditView.setPhotos(editableNotePhotos.toList())
                noteEditView.setDate(editableNote?.creationDate)
                noteEditView.setNote(editableNote?.content ?: "")
            } else {
                // The floating new-note button comes back only when onNoteListScrolled last marked
                // it as standing in for the one scrolled out of view.
                if(noteSubstitute) {
                    newNoteButtonMain.visibility = View.VISIBLE
                }
                noteEditView.visibility = View.GONE
                nameLayout.visibility = View.VISIBLE
                fieldPropertiesTab.visibility = View.VISIBLE
            }
        }
    /**
     * Photos of the note being edited, including ones just taken and not yet stored; saveNote
     * persists them together with the note in onSaved.
     */
    private var editableNotePhotos: MutableList<RlNotePhotoModel> = ArrayList()
    /**
     * Stored note photos that the user removed in the editor. They are deleted from the database
     * only when the note is saved, and the list is emptied when an existing note is opened for
     * editing.
     */
    private var removableList: MutableList<RlNotePhotoModel> = ArrayList()
    lateinit var noteEditView: EditNoteView
    lateinit var outsideView: DistancePointerView
    lateinit var polydraw: PolyDrawView
    lateinit var addPicture: FloatingActionButton
    lateinit var newNoteButtonMain: ConstraintLayout
    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView
    lateinit var bottomInset2: CustomHeightView
    lateinit var bottomInset3: CustomHeightView
    lateinit var dragHandleView: LinearLayoutCompat
    lateinit var draggableView: MaterialCardView
    lateinit var fieldPropertiesTab: MeasureInfoView
    lateinit var shareButton: AppCompatImageView
    lateinit var closeSelection: AppCompatImageView
    lateinit var fieldName: MaterialTextView
    lateinit var nameLayout: ConstraintLayout
    lateinit var mMore: FieldEditMoreComponent
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var fieldInfoCard: CardView
    lateinit var mapUiLocation: BasicMyLocationButton
    lateinit var scaleView: MapScaleView
    lateinit var mapUiCenterMeasures: AppCompatImageView
    lateinit var bluetoothIndicator: ExternalGPSStatusButton
    lateinit var compass: CompassButton
    lateinit var mAreaVariableRenderer: UnitVariableRenderer
    lateinit var mDistanceVariableRenderer: UnitVariableRenderer
    /**
     * Holds the work queued by collapseWithAction. The Runnable nulls this field itself after
     * running, so it runs at most once.
     */
    var pendingCollapseAction: Runnable? = null

    /**
     * Set in onAttach from the database and replaced when another measure is tapped or updated.
     * Handlers that can fire before onAttach finishes check isInitialized first, because onAttach
     * returns early when the lookup fails.
     */
    lateinit var mMeasure: MapModelInterface
    /**
     * The map shape drawn for the selected measure; it is deselected before a new one is
     * highlighted, so only one shape stays highlighted.
     */
    var mPolygonMeasure: MapMeasure<*>? = null

    lateinit var handler: Handler

    lateinit var displayMetrics: DisplayMetrics

    lateinit var distRenderer: UnitVariableRenderer
    /**
     * Kept so showToast can cancel the previous message; quick repeated warnings replace each
     * other instead of queueing.
     */
    private var toast: Toast? = null

    /**
     * True while the floating new-note button stands in for the one that scrolled out of the notes
     * list; set only by onNoteListScrolled.
     */
    private var noteSubstitute: Boolean = false

    /**
     * The notes and pictures collector jobs are kept so setupUI can cancel them before starting
     * new ones; otherwise each reselection would add another collector writing to the same panel.
     */
    private var notesUpdate: Job? = null
    private var pictureUpdate: Job? = null
    /**
     * Filled by the first emission of the picture flow. Until then onAddPictureClicked returns
     * without doing anything.
     */
    lateinit var pictures: List<UnifieldPhotoInterface>

    lateinit var contentView: ConstraintLayout
    lateinit var dragHelper: ViewDragHelper

    /**
     * SupervisorJob keeps one failing collector from cancelling the others. onPreDetachFromView
     * cancels only the children, so the scope itself stays usable if the state is attached again.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Starts as hidden. Read by onBottomSheetToggleClicked and by the picture collectors to pick
     * the next sheet position.
     */
    var lastStableBottomSheetState = BottomSheetBehavior.STATE_HIDDEN
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<CardView>

    private var initalLoad = true

    /**
     * One instance serves both the availability check and the actual cut of the field against its
     * neighbours.
     */
    private val mMyPolygonDifference = MyPolygonDifference()

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.map_state_measure_selected

    override fun getMapStateType(): MapStateType {
        return MapStateType.MEASURE_SELECTED_STATE
    }

    /**
     * The picture chooser writes its pending-capture state into the same bundle object before it
     * is returned, so a camera or gallery request started here can be finished after the state is
     * re-created.
     */
    override fun getArgument(): Bundle? {
        val argument = sceneArgument
        if (argument != null) {
            mChoosePicture.saveInstanceState(argument)
        }
        return sceneArgument
    }

    override fun onPreDetachFromView() {
        // The guards cover views and buttons that onAttach may not have reached; for example
        // mapUiLocation is attached only after the measure lookup succeeds.
        if (::scaleView.isInitialized) scaleView.visibility = View.GONE
        if (::outsideView.isInitialized) outsideView.visibility = View.GONE
        mPolygonMeasure?.setSelected(false)
        if (::mapUiLocation.isInitialized) mapUiLocation.detachFromCameraManager(mCameraManager)
        // Cancelling the children stops the database, preference and GPS collectors so they no
        // longer touch views of a detached state.
        scope.coroutineContext.cancelChildren()
    }

    override fun onInsetsSet(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        bottomGesture: Boolean
    ) {
        // The top inset view pads below the status bar; all three bottom inset views and both
        // panels take the same bottom inset, so content clears the navigation area whichever panel
        // is showing.
        topInset.setViewHeight(top)

        bottomInset2.setViewHeight(bottom)

        bottomInset3.setViewHeight(bottom)

        bottomInset.setViewHeight(bottom)

        fieldPropertiesTab.setBottomInset(bottom)
        noteEditView.setBottomInset(bottom)

        // With gesture navigation the bottom strip stays transparent over the map; with button
        // navigation it gets the theme's panel color behind the buttons.
        if (mMapStatesManager.mBottomGesture) {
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

    override fun onExternalGpsStatusChanged(
        status: Status,
        isBluetooth: Boolean
    ) {
        super.onExternalGpsStatusChanged(status, isBluetooth)
        if (::bluetoothIndicator.isInitialized) {
            // The first argument is 0 for a Bluetooth receiver and 1 otherwise, the same mapping
            // used when the indicator is first set in onAttach.
            bluetoothIndicator.setState(if (isBluetooth) 0 else 1, status)
        }
    }

    // Hides the sheet and runs the action once, clearing it afterwards
    fun collapseWithAction(action: () -> Unit) {
        // A later call replaces any action still pending, so only the most recent exit target
        // runs. Because the Runnable clears the field after running, a second hide does not repeat
        // the action.
        pendingCollapseAction = Runnable {
            action()
            pendingCollapseAction = null
        }
        // The action is not run here; it is stored in pendingCollapseAction, and this method only
        // moves the sheet to hidden.
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

	override fun shouldStateBlockNavigation(): Boolean {
		// The selection state never stops the states manager from navigating away.
		return false
	}

	override fun mapZoomedByUserGesture() {
	}

	override fun onColorThemeChanged(nightModeEnabled: Boolean) {
	}

    fun invalidateViewTree() {
        // A new InvalidateViewTreeListener is registered on the top inset's tree observer on every
        // call, and the picture collectors call this after each emission.
        topInset.viewTreeObserver.addOnGlobalLayoutListener(InvalidateViewTreeListener(this))
    }

    private fun onMoveClicked() {
        // The shared ANALYTICS_TAG is combined with the move and click parts to form this event.
        mUIAnalytics.logUiEvent(ANALYTICS_TAG.plus(UIAnalytics.MOVE_POLYGON).plus(UIAnalytics.CLICK) as UIAnalytics.UiAnalyticsEvent)
        val measure = mMeasure
        if (measure is FieldMapModel) {
            // Fields and distances go to their move states, while a POI has no separate move state
            // and opens the POI edit state instead.
            mMapStatesManager.navigateTo(MapStateType.FIELD_MOVE_STATE, FieldMoveState.bundleArguments(measure), false, true)
        } else if (measure is DistanceMapModel) {
            mMapStatesManager.navigateTo(MapStateType.DISTANCE_MOVE_STATE, DistanceMoveState.bundleArguments(measure), false, true)
        } else if (measure is PoiMapModel) {
            mMapStatesManager.navigateTo(MapStateType.POI_EDIT_STATE, POIEditState.bundleArguments(measure, null), false, true)
        }
    }

    private fun onAddHoleClicked() {
        // Holes apply only to fields; for a distance or POI the method returns before logging
        // anything.
        val measure = mMeasure as? FieldMapModel ?: return

        mUIAnalytics.logUiEvent(ANALYTICS_TAG.plus(UIAnalytics.CREATE_HOLE).plus(UIAnalytics.CLICK) as UIAnalytics.UiAnalyticsEvent)

        val dialog = HoleModeSelectionDialog(mContext)
        // Both modes receive a PolygonHistoryItem snapshot of the current boundary and holes. The
        // manual editor also gets -1 as its index argument.
        dialog.manualClicked = {
            mMapStatesManager.navigateTo(MapStateType.FIELD_HOLE_EDIT_STATE,
                    FieldHoleEditState.bundleArguments(measure, -1, PolygonHistoryItem(measure.boundryCoordinates, measure.holes)),
                            false, true)
        }

        // The GPS recording mode is entered with changeStateTo, while the manual editor uses
        // navigateTo.
        dialog.gpsClicked = {
            mMapStatesManager.changeStateTo(MapStateType.FIELD_HOLE_RECORD_STATE,
                    FieldHoleRecordState.bundleArguments(measure, PolygonHistoryItem(measure.boundryCoordinates, measure.holes)),
                    false)
        }
        // The import option is hidden, so the dialog offers only manual drawing and GPS recording.
        dialog.importFieldsVisible = false

        dialog.show()
    }

    private fun onSplitClicked() {
        val measure = mMeasure as? FieldMapModel ?: return

        mUIAnalytics.logUiEvent(ANALYTICS_TAG.plus(UIAnalytics.SPLIT).plus(UIAnalytics.CLICK) as UIAnalytics.UiAnalyticsEvent)

        // Fields that already have pictures can't be split
        if (rlDbProviderLive.countFieldPictures(listOf(measure.field)) > 0L) {
            // The count is taken for a list that holds only this field, so any stored photo of it
            // blocks the split and only shows the warning toast.
            showToast(mContext.getString(R.string.map_split_warning1))
        } else {
            mMapStatesManager.navigateTo(MapStateType.FIELD_SPLIT_UP_STATE, FieldSplitState.bundleArguments(measure), false, true)
        }
    }

    private fun onMergeClicked() {
        val measure = mMeasure as? FieldMapModel ?: return

        mUIAnalytics.logUiEvent(ANALYTICS_TAG.plus(UIAnalytics.MERGE).plus(UIAnalytics.CLICK) as UIAnalytics.UiAnalyticsEvent)
        // The merge selection state starts with the current field already chosen as the only
        // entry.
        val preSelectedFields: MutableList<FieldMapModel> = mutableListOf(measure)
        mMapStatesManager.navigateTo(MapStateType.FIELD_MERGE_SELECT_STATE, FieldMergeSelectionState.bundleArguments(measure, preSelectedFields), false, true)
    }

    private fun onDuplicateClicked() {
        // A copy of the selected measure is placed into the move or edit state
        when (val measure = mMeasure) {
            is FieldMapModel -> {
                // The copy starts with an empty list as its second constructor argument, and its
                // WKT model is rebuilt from the copy's coordinates; the !! throws when those
                // coordinates are null.
                val field = measure.field.makeCopy()
                mMapStatesManager.navigateTo(MapStateType.FIELD_MOVE_STATE, FieldMoveState.bundleArguments(FieldMapModel(field, emptyList(), PolygonWktModel(field.coordinates!!))), false, true)
            }
            is DistanceMapModel -> {
                val distance = measure.distance.makeCopy()
                mMapStatesManager.navigateTo(MapStateType.DISTANCE_MOVE_STATE, DistanceMoveState.bundleArguments(DistanceMapModel(distance, emptyList(), LineWktModel(distance.coordinates!!))), false, true)
            }
            is PoiMapModel -> {
                val poi = measure.poi.makeCopy()
                // A duplicated POI opens the edit state rather than a move state, with no extra
                // arguments.
                mMapStatesManager.navigateTo(MapStateType.POI_EDIT_STATE, POIEditState.bundleArguments(PoiMapModel(poi, emptyList()), null), false, true)
            }
        }
    }

    private fun onEditClicked() {
        val measure = mMeasure
        if (measure is FieldMapModel) {
            // For a POI the edit bundle takes three flags instead of the two used for fields and
            // distances.
            mMapStatesManager.navigateTo(MapStateType.FIELD_EDIT_STATE, FieldEditState.bundleArguments(measure, null, false, true), false, true)
        } else if (measure is DistanceMapModel) {
            mMapStatesManager.navigateTo(MapStateType.DISTANCE_EDIT_STATE, DistanceEditState.bundleArguments(measure, null, false, true), false, true)
        } else if (measure is PoiMapModel) {
            mMapStatesManager.navigateTo(MapStateType.POI_EDIT_STATE, POIEditState.bundleArguments(measure, null, false, false, true), false, true)
        }
    }

    private fun onEditNoteClicked() {
        // Tied to the more menu's expand action: it starts the background check that enables or
        // disables the cut-to-surroundings tool, then collapses the sheet.
        validateIfFieldIsCutableToSurroundings()

        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun onSaved() {
        // TextUtils.isEmpty treats a null note the same as empty content, so without a note open
        // the method stops here with the field error set.
        if (TextUtils.isEmpty(editableNote?.content)) {
            noteEditView.mViewBinding.contentEditView.error = mContext.getString(R.string.error_input_too_short)
            return
        } else {
            noteEditView.mViewBinding.contentEditView.error = null
        }
        // The creation date comes from the date picker, so a date the user changed replaces the
        // one set when the note was created.
        editableNote?.apply { creationDate = noteEditView.mViewBinding.dateSelectionButton.currentDate.time }

        val mMeasure = mMeasure
        // The note is linked to whichever kind of measure is selected; only one of field, distance
        // or poi is set.
        if (mMeasure is FieldMapModel) {
            editableNote?.field = mMeasure.field
        } else if (mMeasure is DistanceMapModel) {
            editableNote?.distance = mMeasure.distance
        } else if (mMeasure is PoiMapModel) {
            editableNote?.poi = mMeasure.poi
        }

        // Photos are saved with the note first; the photos removed in the editor are deleted only
        // afterwards.
        rlDbProviderLive.saveNote(editableNote!!, editableNotePhotos)
        //Apply deleted images
        for (model in removableList) {
            rlDbProviderLive.delete(model as FamSynchronizableModelInterface)
        }
        // Clearing the note through its setter closes the editor and restores the name row and
        // properties tab.
        editableNote = null
        editableNotePhotos.clear()
    }

    fun onCancel(shouldConfirm: Boolean) {
        // The flag comes from the note editor's close callback, so a confirmation appears only
        // when it reports unsaved changes.
        if (shouldConfirm) {
            val yesNoDialog = mYesNoDialog
            yesNoDialog.dialogTitle = mContext.getString(R.string.cancel_note_creation)
            yesNoDialog.dialogMessage = ""

            yesNoDialog.onYesClicked = {
                editableNote = null
            }
            yesNoDialog.show()
        } else {
            editableNote = null
        }
    }

    private fun onTextChanged(text: String) {
        // Typing updates the in-memory note right away; nothing is written until onSaved.
        editableNote?.content = text
    }

    fun onPictureClicked(photo: PictureItemInterface, position: Int) {
        // The full-screen viewer receives the measure's pictures list and opens it at the given
        // position.
        mMapStatesManager.requestShowImageFullScreen(position, pictures)
    }

    /*
     * Fills the property panel for the selected measurement (area, distance, captions,
     * location, name) and starts the collectors that keep its photos and notes in sync
     * with the database.
     */
    fun setupUI() {
        // Every map model handled here is expected to be a MeasurementModel; the underlying stored
        // model supplies the texts, dates and coordinates.
        val model = (mMeasure as MeasurementModel).model

        fieldPropertiesTab.setDescription(model.uniqueMeasureIdString)
        fieldPropertiesTab.setGroup(model.groupModel)
        fieldPropertiesTab.setDate(model.itemCreationDate)
        // Only the first coordinate is shown as the location; its two callbacks open the
        // coordinate copy dialog and hand the point to the maps app.
        fieldPropertiesTab.setLocations(
            model.coordinateList.firstOrNull(),
            { showCoordinateOptions(this, it) },
            { navigateToLocation(this, it) }
        )



        val isField = model is RlFieldModel
        fieldName.text = model.nameString ?: ""
        if (isField) {
            // The pointer manager works with the JTS geometry class of the measure: Polygon for
            // fields, LineString for distances and Point for POIs.
            mDistancePointerManager.type = org.locationtech.jts.geom.Polygon::class

            // Values are given in square metres and metres with the pattern "#.###"; the renderer
            // converts them to the selected units and reports back through onAreaChanged and
            // onDistanceChanged, which switch to "#.#" for display.
            mAreaVariableRenderer.value =
                UnitVariable(
                    (model as RlFieldModel).area,
                    units.SQUARE_METERS,
                    "#.###"
                )
            mDistanceVariableRenderer.value =
                UnitVariable(
                    (model as RlFieldModel).distance,
                    units.METER,
                    "#.###"
                )

            fieldPropertiesTab.mViewBinding.area.visibility = View.VISIBLE
            fieldPropertiesTab.mViewBinding.perimeter.visibility = View.VISIBLE
            fieldPropertiesTab.mViewBinding.areaPerimeterSeparator.visibility = View.VISIBLE
            fieldPropertiesTab.mViewBinding.area.setCaption(mContext.getString(R.string.g_area_label))
            fieldPropertiesTab.mViewBinding.perimeter.setCaption(mContext.getString(R.string.g_perimeter_label))

            mDistancePointerManager.boundariesProvider = {
                measureBoundsWrapper(this)
            }

            mMore.visibility = View.VISIBLE
            // The more menu gets level 3 for fields, 2 for distances and 1 for POIs, matching the
            // three kinds of measure.
            mMore.setLevel(3)
        } else if (model is RlDistanceModel) {

            mDistanceVariableRenderer.value =
                UnitVariable(
                    (model as RlDistanceModel).distance,
                    units.METER,
                    "#.###"
                )

            fieldPropertiesTab.mViewBinding.area.visibility = View.GONE
            fieldPropertiesTab.mViewBinding.perimeter.visibility = View.VISIBLE
            fieldPropertiesTab.mViewBinding.area.setCaption(mContext.getString(R.string.g_area_label))
            // For a distance the perimeter slot is reused for the line length under the distance
            // caption, while the area slot and separator are hidden.
            fieldPropertiesTab.mViewBinding.perimeter.setCaption(mContext.getString(R.string.g_distance_label))
            fieldPropertiesTab.mViewBinding.areaPerimeterSeparator.visibility = View.GONE

            mDistancePointerManager.type = LineString::class

            mDistancePointerManager.boundariesProvider = {
                measureBoundsWrapperAlt(this)
            }

            mMore.visibility = View.VISIBLE
            mMore.setLevel(2)
        } else if (model is RlPoiModel) {
            fieldPropertiesTab.mViewBinding.area.visibility = View.GONE
            fieldPropertiesTab.mViewBinding.perimeter.visibility = View.GONE
            fieldPropertiesTab.mViewBinding.areaPerimeterSeparator.visibility = View.GONE

            // A POI has no area or length, so all three metric views are hidden and the pointer
            // aims at its single point.
            mDistancePointerManager.type = Point::class

            mDistancePointerManager.boundariesProvider = {
                latLngWrapperOf(model)
            }

            mMore.visibility = View.VISIBLE
            mMore.setLevel(1)
        }



        // Launch pictures and notes flows
        if (isField) {
            // The previous collector is cancelled first, so only the newest measure's photos reach
            // the panel after a reselection.
            pictureUpdate?.cancel()
            pictureUpdate = rlDbProviderLive.getFieldPicturesFlow(model as RlFieldModel)
                .onEach { pictures: List<RlFieldPhotoModel> ->
                    this.pictures = pictures
                    fieldPropertiesTab.setPicturesList(pictures)
                    // Each emission repositions the sheet. With photos present, a last stable
                    // state of collapsed or hidden and measureFirstShow false it opens half
                    // expanded; every other case collapses it, so a fully expanded sheet drops to
                    // collapsed when the list changes.
                    if (pictures.isNotEmpty() && (lastStableBottomSheetState == BottomSheetBehavior.STATE_COLLAPSED || lastStableBottomSheetState == BottomSheetBehavior.STATE_HIDDEN) && !mStaticVars.measureFirstShow) {
                        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    } else {
                        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    // The more menu is told whether photos exist, and the layout is refreshed
                    // because the panel height may have changed.
                    mMore.setPhotos(this.pictures.isNotEmpty())
                    invalidateViewTree()
                }
                .launchIn(scope)


            notesUpdate?.cancel()
            // The notes collector only replaces the panel's note list; it never moves the sheet.
            notesUpdate = rlDbProviderLive.getFieldNotesFlow(model)
                .onEach { notes: List<NoteListItem> ->
                    fieldPropertiesTab.setNotesList(notes)
                }
                .launchIn(scope)
        } else if (model is RlDistanceModel) {
            pictureUpdate?.cancel()
            // Distance pictures follow the same rules as field pictures, only read from the
            // distance photo flow.
            pictureUpdate = rlDbProviderLive.getDistancePicturesFlow(model as RlDistanceModel)
                .onEach { pictures: List<RlDistancePhotoModel> ->
                    this.pictures = pictures
                    fieldPropertiesTab.setPicturesList(pictures)
                    if (pictures.isNotEmpty() && (lastStableBottomSheetState == BottomSheetBehavior.STATE_COLLAPSED || lastStableBottomSheetState == BottomSheetBehavior.STATE_HIDDEN) && !mStaticVars.measureFirstShow) {
                        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    } else {
                        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    mMore.setPhotos(this.pictures.isNotEmpty())
                    invalidateViewTree()
                }
                .launchIn(scope)


            notesUpdate?.cancel()
            notesUpdate = rlDbProviderLive.getDistanceNotesFlow(model)
                .onEach { notes: List<NoteListItem> ->
                    fieldPropertiesTab.setNotesList(notes)
                }
                .launchIn(scope)
        } else if (model is RlPoiModel) {
            pictureUpdate?.cancel()
            // POI pictures follow the same rules, read from the POI photo flow.
            pictureUpdate = rlDbProviderLive.getPoiPicturesFlow(model as RlPoiModel)
                .onEach { pictures: List<RlPoiPhotoModel> ->
                    this.pictures = pictures
                    fieldPropertiesTab.setPicturesList(pictures)
                    if (pictures.isNotEmpty() && (lastStableBottomSheetState == BottomSheetBehavior.STATE_COLLAPSED || lastStableBottomSheetState == BottomSheetBehavior.STATE_HIDDEN) && !mStaticVars.measureFirstShow) {
                        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    } else {
                        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    mMore.setPhotos(this.pictures.isNotEmpty())
                    invalidateViewTree()
                }
                .launchIn(scope)


            notesUpdate?.cancel()
            notesUpdate = rlDbProviderLive.getPoiNotesFlow(model)
                .onEach { notes: List<NoteListItem> ->
                    fieldPropertiesTab.setNotesList(notes)
                }
                .launchIn(scope)
        }
    }

    private fun showCoordinateOptions(state: MeasureSelectedState, location: LatLng) {
        // The state is passed in explicitly, and the clipboard service is looked up once and
        // shared by the three copy actions.
        val cpManager: ClipboardManager = state.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Format coordinates in different formats
        val latLngDecimal = "${location.latitude.round(8)}, ${location.longitude.round(8)}"

        // The same location is offered as decimal degrees rounded to 8 places,
        // degrees-minutes-seconds and UTM.
        val latLngDMS = DMSConverter().toDMS(location)

        val utmResult = UTMConverter().toUTM(location.latitude, location.longitude)
        // The UTM text joins zone and hemisphere, then easting with "m E", two spaces, and
        // northing with "m N".
        val utm = "${utmResult.zone}${utmResult.hemisphere} ${utmResult.easting}m E  ${utmResult.northing}m N"

        state.mMultiOptionalDialog.dialogTitle = state.mContext.getString(R.string.g_coordinates_label)
        state.mMultiOptionalDialog.setOptionsList(
            listOf(
                MultiOptionalDialog.OptionItem(
                    latLngDecimal,
                    R.drawable.ic_content_copy_white_24dp,
                    false
                ) {
                    // The label and text of each clip are the same string, and the toast repeats
                    // the copied value after the copied message.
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
                    // The fourth option does not copy; it opens the location in the maps app.
                    launchMapsForLocation(state, location)
                }
            )
        )
        state.mMultiOptionalDialog.show()
    }

    private fun launchMapsForLocation(state: MeasureSelectedState, lng: LatLng) {
        // Both this and navigateToLocation open the same maps launch; only navigateToLocation logs
        // an analytics event first.
        state.mMapStatesManager.launchGoogleMapsForLocation(lng)
    }

    private fun navigateToLocation(state: MeasureSelectedState, location: LatLng) {
        state.mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.NAVIGATION_CLICK, null)
        state.mMapStatesManager.launchGoogleMapsForLocation(location)
    }

    private fun measureBoundsWrapper(state: MeasureSelectedState) : DistancePointerManager.BoundsWrapper? {
        // Null bounds give no wrapper, so the pointer manager has no rectangle to aim at for that
        // measure.
        return if (state.mMeasure.bounds != null) {
            DistancePointerManager.BoundsWrapper(state.mMeasure.bounds!!)
        } else null
    }

    private fun measureBoundsWrapperAlt(state: MeasureSelectedState) : DistancePointerManager.BoundsWrapper? {
        return if (state.mMeasure.bounds != null) {
            DistancePointerManager.BoundsWrapper(state.mMeasure.bounds!!)
        } else null
    }

    private fun latLngWrapperOf(mmi: MeasurementModelInterface) : DistancePointerManager.LatLngWrapper? {
         // The cast limits this to POI models; setupUI uses it only in the POI branch.
         return DistancePointerManager.LatLngWrapper((mmi as RlPoiModel).latLng)
    }

    fun showEditDialog() {
        // The menu always lists three entries: edit information, edit shape and delete, the last
        // marked with true in its third argument.
        mMultiOptionalDialog.dialogTitle = mContext.getString(R.string.g_edit_btn)

        val options: MutableList<MultiOptionalDialog.OptionItem> = mutableListOf()
        options.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.edit_measure_information), R.drawable.ic_edit_24dp_black) {
            mUIAnalytics.logUiEvent(UIAnalytics.FieldEditOption.EDIT_DETAILS_CLICK, null)
            // Information editing goes to a different states-manager request for each kind of
            // measure.
            when(mMeasure) {
                is FieldMapModel -> this.mMapStatesManager.requestEditFieldInfo(mMeasure as FieldMapModel)
                is DistanceMapModel -> this.mMapStatesManager.requestEditDistanceInfo(mMeasure as DistanceMapModel)
                is PoiMapModel -> this.mMapStatesManager.requestEditPoiInfo(mMeasure as PoiMapModel)
            }
        })
        options.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.edit_measure_form), R.drawable.area) {
            when(mMeasure) {
                is FieldMapModel -> {
                    // A field without holes whose boundary scores above 0.98 on the circle match
                    // ratio opens the circle editor; any other field opens the polygon editor.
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
            // Delete goes through the same confirmation used by the properties tab's delete
            // button.
            mUIAnalytics.logUiEvent(UIAnalytics.FieldEditOption.DELETE_CLICK, null)
            showDeleteConfirmationDialog()
        })
        mMultiOptionalDialog.setOptionsList(options)
        mUIAnalytics.logUiEvent(UIAnalytics.FieldEditOption.SHOWN, null)
        mMultiOptionalDialog.show()
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // The picture chooser gets the result first; only results it does not handle go to the
        // base class.
        if (!mChoosePicture.processImageSelectionResult(activityResult.request,
                activityResult.result, activityResult.data)) {
            super.onActivityResult(activityResult)
        }
    }

    fun showDeleteConfirmationDialog() {
        mYesNoDialog.dialogTitle = mContext.getString(R.string.delete_measure)
        // Deletion runs in the state's scope, and the idle-map navigation follows only after
        // deleteSelectedMeasure returns.
        mYesNoDialog.onYesClicked = {
            scope.launch {
                deleteSelectedMeasure(this@MeasureSelectedState, this)
                IdleMapNavigation(this@MeasureSelectedState).run()
            }
        }
        mYesNoDialog.show()
    }

    override fun onBackPressed(): Boolean {
        // With a note open, back asks before discarding it and the state remains; otherwise the
        // sheet hides and the state changes to the idle map.
        if (editableNote != null) {
            mYesNoDialog.dialogTitle = mContext.getString(R.string.cancel_note_creation)
            mYesNoDialog.dialogMessage = ""
            mYesNoDialog.onYesClicked = { editableNote = null }
            mYesNoDialog.show()
        } else {
            collapseWithAction {
                mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
            }
        }
        // The base handler is always called, and true is returned, so back is always consumed
        // here.
        super.onBackPressed()
        return true
    }

    override fun onGlobalLayout() {
        super.onGlobalLayout()
    }

    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        // Before a measure is loaded, polygon taps go to the base class.
        if (!::mMeasure.isInitialized) {
            return super.onMapPolygonClick(polygon)
        }
        // Any tap on the map first closes the more menu.
        mMore.forceCollapse()
        val model = polygon.tag

        if (model is MapModelInterface) {
            // The displayed shape for the tapped model is looked up so onMeasureClicked can move
            // the highlight.
            onMeasureClicked(model, mMapStatesManager.getDisplayedMeasure(model))
            return true
        }
        return super.onMapPolygonClick(polygon)
    }

    override fun onMapClicked(point: LatLng): Boolean {
        // A tap on empty map always leaves the selection after the sheet hides.
        collapseWithAction {
            mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        }
        return true
    }

    override fun onMapLongClick(latLng: LatLng): Boolean {
        mMore.forceCollapse()
        // Without a loaded measure, false lets the map handle the long press.
        if (!this::mMeasure.isInitialized) return false
        mMeasure.let {
            // The long press counts only inside the selected measure's bounding box; outside it
            // nothing happens, but true is still returned.
            if ((it.bounds?.contains(latLng) == true)  ) {
                mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.THIS_MEASURE_LONG_CLICK, null)
                fieldInfoCard.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                if (it is FieldMapModel) {
                    // Nearly circular fields without holes open in the circle editor
                    if (it.holes.size == 0 && CalculationsHelper().calculateCircleMatchRatio(it.boundryCoordinates) > 0.98) {
                        mMapStatesManager.navigateTo(MapStateType.FIELD_CIRCLE_EDIT_STATE, FieldEditState.bundleArguments(it, null))
                    } else {
                        mMapStatesManager.navigateTo(MapStateType.FIELD_EDIT_STATE, FieldEditState.bundleArguments(it, null))
                    }
                }

                // Distance and POI branches repeat the bounds test and haptic feedback, then open
                // their own editors.
                if (it is DistanceMapModel) {
                    if (it.bounds?.contains(latLng) == true) {
                        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.THIS_MEASURE_LONG_CLICK, null)
                        fieldInfoCard.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        mMapStatesManager.navigateTo(MapStateType.DISTANCE_EDIT_STATE, DistanceEditState.bundleArguments(it, null))

                    }
                }
                if (it is PoiMapModel) {
                    if (it.bounds?.contains(latLng) == true) {
                        mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.EDIT_CLICK, null)
                        fieldInfoCard.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        mMapStatesManager.navigateTo(MapStateType.POI_EDIT_STATE, POIEditState.bundleArguments(it, null))

                    }
                }


            }
        }
        return true
    }

    override fun onMapPolylineClick(polyline: Polyline): Boolean {
        // Polyline taps do not check whether a measure is loaded before calling onMeasureClicked.
        mMore.forceCollapse()
        if (polyline.tag is MapModelInterface) {
            onMeasureClicked(polyline.tag as MapModelInterface, mMapStatesManager.getDisplayedMeasure((polyline.tag as MapModelInterface)))
            return true
        }
        return super.onMapPolylineClick(polyline)
    }

    fun onMeasureClicked(measure: MapModelInterface, mapMeasure: MapMeasure<*>?) {
            // While a note is being edited, taps on other measures only show a warning.
            if (editableNote != null) {
                Toast.makeText(mContext, mContext.getString(R.string.note_creation_warning), Toast.LENGTH_SHORT).show()
            } else {
                // Tapping the measure that is already selected leaves to the idle map; a different
                // one replaces the selection within this state.
                if (measure.idKey != mMeasure.idKey) {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.MEASURE_CLICK, null)
                    if (measure is FieldMapModel) {
                        // The scene argument is rewritten so a re-created state loads the newly
                        // tapped measure and not the first one.
                        setArgument(bundleArguments(measure))
                    } else if (measure is DistanceMapModel) {
                        setArgument(bundleArguments(measure))
                    } else if (measure is PoiMapModel) {
                        setArgument(bundleArguments(measure))
                    }
                    // The old shape is deselected before the new one is highlighted, and setupUI
                    // then rebinds the panel and collectors.
                    mPolygonMeasure?.setSelected(false)
                    mPolygonMeasure = mapMeasure
                    mapMeasure?.setSelected(true)
                    mMeasure = measure
                    setupUI()
                } else {
                    mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
                }
            }
    }

    override fun onMapMarkerClick(marker: Marker): Boolean {
        mMore.forceCollapse()
        if (!this::mMeasure.isInitialized) return super.onMapMarkerClick(marker)
        // Shapes carry the model itself as tag, while label markers carry a LabelTag holding the
        // measure; any other tag goes to the base class.
        return if (marker.tag is MapModelInterface) {
            onMeasureClicked(marker.tag as MapModelInterface, mMapStatesManager.getDisplayedMeasure(marker.tag as MapModelInterface))
            true
        } else if (marker.tag is MapMeasuresAdapterLabeled.LabelTag) {
            onMeasureClicked((marker.tag as MapMeasuresAdapterLabeled.LabelTag).measure, mMapStatesManager.getDisplayedMeasure((marker.tag as MapMeasuresAdapterLabeled.LabelTag).measure))
            true
        } else
            super.onMapMarkerClick(marker)
    }

    override fun onUpdate(added: Map<String, MapModelInterface>, updated: Map<String, MapModelInterface>, removed: Map<String, MapModelInterface>) {
        super.onUpdate(added, updated, removed)
        if (this::mMeasure.isInitialized) {
            // The maps are keyed by idKey; when the selected measure was added or updated, its map
            // shape is fetched again and highlighted, since it may have been redrawn.
            if (added[mMeasure.idKey] != null || updated[mMeasure.idKey] != null) {
                mPolygonMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure)?.apply {
                    setSelected(true)
                }
                (added[mMeasure.idKey] ?: updated[mMeasure.idKey])?.let {
                    mMeasure = it
                    setupUI()
                }
            }
            // When the selected measure is removed, the sheet hides and the state navigates to the
            // idle map; this check runs after the update handling.
            removed[mMeasure.idKey]?.let {
                collapseWithAction {
                    mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
                }
            }
        }

    }

    override fun onMapCameraMoveStartedFromUser(): Boolean {
        // A user drag closes the more menu and stops any camera following so the map does not jump
        // back.
        mMore.forceCollapse()
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        return super.onMapMotionEvent(event)
    }

    override fun onMapCameraIdle(): Boolean {
        mMapStatesManager.map.cameraPosition.let {
            // The scale bar needs the zoom and the latitude of the camera target, since ground
            // resolution depends on latitude.
            scaleView.update(it.zoom, it.target.latitude)
        }
        return super.onMapCameraIdle()

    }

    override fun onMapCameraMoved(): Boolean {
        mMapStatesManager.map.cameraPosition.let {
            if (this::compass.isInitialized) {
                // Compass and scale follow every camera move, while the off-screen pointer updates
                // only once a measure is loaded.
                compass.onCameraChanged(it.bearing, it.tilt)
            }
            scaleView.update(it.zoom, it.target.latitude)
        }
        if (!this::mMeasure.isInitialized) return super.onMapCameraMoved()
        mDistancePointerManager.onMapCameraMoved()
        return super.onMapCameraMoved()
    }

    fun addNotePictureClicked(mNotePicturesList: List<PictureItemInterface>) {
        // check limits
        if (mNotePicturesList.size >= mFeatureLockManager.picturesLimitations ) {
            Toast.makeText(mContext, mContext.getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
            return
        }
        rlDbProviderLive.getItemsWithPicturesCount()
        MultiOptionalDialog(mContext).apply {
            val dialogentries = mutableListOf<MultiOptionalDialog.OptionItem>()
            dialogTitle = mContext.getString(R.string.g_add_picture_btn)
            // Camera, gallery and last-photo entries all use the note request codes, so the
            // listener in onAttach adds the result to the open note rather than to the measure.
            dialogentries.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_camera_btn), R.drawable.ic_camera_icon, false, {
                mChoosePicture.startCaptureIntent(Configs.IntentRequestCode.REQUEST_CAMERA_PICTURE_NOTE.code)
            }))
            dialogentries.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_gallery_btn), R.drawable.ic_gallery_icon, false, {
                mChoosePicture.startAlbumIntent(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_NOTE.code)
            }))
            dialogentries.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.app_last_taken_photo_label), R.drawable.ic_camera_icon, false,
                {
                    mChoosePicture.startLastTakenPhoto(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_NOTE.code)
                }
            ))
            setOptionsList(dialogentries)
        }.show()


    }

    fun addPictureClicked(mPoiPicturesList: List<PictureItemInterface>) {
        // check limits
        if (mPoiPicturesList.size >= mFeatureLockManager.picturesLimitations ) {
            Toast.makeText(mContext, mContext.getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
            return
        }
        // Without the photos feature only a few items may have a single picture each
        val premiumPictures = mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
        val globalPicturesCount = rlDbProviderLive.getItemsWithPicturesCount()
        if(!premiumPictures
            && (globalPicturesCount >= 3
            || fieldPropertiesTab.mViewBinding.picturesList.itemCount != 0
            || mPoiPicturesList.isNotEmpty())){
            mMapStatesManager.requestShowPremiumPicturesDialog()
            return
        }
        //show choose dialog
        MultiOptionalDialog(mContext).apply {
            val dialogentries = mutableListOf<MultiOptionalDialog.OptionItem>()
            dialogTitle = mContext.getString(R.string.g_add_picture_btn)
            dialogentries.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_camera_btn), R.drawable.ic_camera_icon, false, {
                mChoosePicture.startCaptureIntent(Configs.IntentRequestCode.REQUEST_CAMERA_PICTURE_SELECTED_MEASURE.code)
            }))
            dialogentries.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_gallery_btn), R.drawable.ic_gallery_icon, false, {
                mChoosePicture.startAlbumIntent(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_MEASURE.code)
            }))
            dialogentries.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.app_last_taken_photo_label), R.drawable.ic_camera_icon, false,
                {
                    mChoosePicture.startLastTakenPhoto(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_MEASURE.code)
                }
            ))
            setOptionsList(dialogentries)
        }.show()
    }

    // Checks in the background whether the selected field overlaps other saved fields
    // and so could be cut to its surroundings.
    fun validateIfFieldIsCutableToSurroundings(){
        // The bounds are computed on a clone of the field; for a distance or POI the clone is null
        // and nothing is launched.
        val mapModel = (mMeasure as? FieldMapModel)?.clone()
        mapModel?.updateBounds()
        val bounds = mapModel?.bounds
        if (bounds != null && mapModel != null){
            scope.launch (Dispatchers.IO){
                val polys = mutableListOf<PolygonWktModel>()
                val allFields = rlDbProviderLive.getFieldMapModel()
                allFields.forEach { field ->
                    if (field.boundryCoordinates.size > 2) {
                        val fieldBounds =
                            LatLngBounds.Builder().also { builder -> field.boundryCoordinates.forEach { builder.include(it) } }
                                .build()

                        // The selected field itself is excluded by its local id, so it is never
                        // subtracted from itself.
                        if (MyGeoUtils.boundingBoxesIntersect(bounds, fieldBounds) && field.field.rlLocalId != mapModel.field.rlLocalId) {
                            polys.add(field.wktModel)
                        }
                    }
                }

                try {
                    // The geometry check runs off the main thread, and its answer is applied on
                    // Main; any exception disables the tool by passing false.
                    val actionIsPossible = mMyPolygonDifference.isSubtractionAvailable(target = mapModel.wktModel, subtractions = polys)
                    launch (Dispatchers.Main){
                        applyCutToSurroundingsState(actionIsPossible)
                    }

                } catch (t: Exception){
                    t.printStackTrace()
                    launch (Dispatchers.Main){
                        applyCutToSurroundingsState(false)
                    }
                }
            }
        }
    }

    // Subtracts the overlapping neighbour fields from a copy of the selected field.
    fun cutFieldToSurroundings(){
        val mapModelClone = ((mMeasure as? FieldMapModel)?.clone())
        // Without a selected field the method returns; otherwise the original model is kept for
        // the applier and the clone is the one being cut.
        val measureNotClone = mMeasure as? FieldMapModel ?: return
        mapModelClone?.apply {
            updateBounds()
            val bounds = bounds
            if (bounds != null){
                scope.launch(Dispatchers.IO) {

                    val polys = mutableListOf<PolygonWktModel>()
                    val allFields = rlDbProviderLive.getFieldMapModel()
                    allFields.forEach { field ->
                        if (field.wktModel.outerBoundary.size > 2) {
                            val fieldBounds =
                                LatLngBounds.Builder().also { builder -> field.wktModel.outerBoundary.forEach { builder.include(it) } }
                                    .build()

                            if (MyGeoUtils.boundingBoxesIntersect(bounds, fieldBounds) && field.field.rlLocalId != this@apply.field.rlLocalId) {
                                polys.add(field.wktModel)
                            }
                        }
                    }

                    try {
                        // The subtraction runs on the IO dispatcher; the clone, the result and a
                        // reference to the original field go to FieldSubtractionApplier on Main,
                        // and failures show CutFieldErrorToast.
                        val subtractionResult = mMyPolygonDifference.subtractFromPolygon(target = this@apply.wktModel, subtractions = polys)
                                                launch(Dispatchers.Main) {
                            FieldSubtractionApplier(this@apply, subtractionResult, kotlin.jvm.internal.Ref.ObjectRef<FieldMapModel>().also { it.element = measureNotClone }, this@MeasureSelectedState).run()
                        }
                    } catch (t: Exception) {
                        t.printStackTrace()
                        launch(Dispatchers.Main) {
                            CutFieldErrorToast(this@MeasureSelectedState).run()
                        }
                    }
                }
            }
        }
    }

    fun showToast(text: String){
        // The previous toast is cancelled so the newest message shows at once.
        toast?.cancel()
        toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    override fun onAttach() {
        super.onAttach()


        // The handler is bound to the calling thread's looper; the !! throws when that thread has
        // no looper.
        handler = Handler(Looper.myLooper()!!)

        displayMetrics = mContext.resources.displayMetrics
        // All views are looked up in the scene root before the measure is loaded, so they exist
        // even when the method returns early.
        contentView = scene.sceneRoot.findViewById(R.id.contentView)
        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        bluetoothIndicator = scene.sceneRoot.findViewById(R.id.bluetoothIndicator)
        compass = scene.sceneRoot.findViewById(R.id.compass)
        mapUiLocation = scene.sceneRoot.findViewById(R.id.mapUiLocation)
        mapUiCenterMeasures = scene.sceneRoot.findViewById(R.id.mapUiCenterMeasures)
        addPicture = scene.sceneRoot.findViewById(R.id.addPicture)
        scaleView = scene.sceneRoot.findViewById(R.id.scaleView)
        bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)
        outsideView = scene.sceneRoot.findViewById(R.id.outsideView)
        fieldInfoCard = scene.sceneRoot.findViewById(R.id.fieldInfoCard)
        noteEditView = scene.sceneRoot.findViewById(R.id.noteEditView)
        fieldPropertiesTab = scene.sceneRoot.findViewById(R.id.fieldPropertiesTab)
        bottomInset2 = scene.sceneRoot.findViewById(R.id.bottomInset2)
        nameLayout = scene.sceneRoot.findViewById(R.id.nameLayout)
        dragHandleView = scene.sceneRoot.findViewById(R.id.dragHandleView)
        draggableView = scene.sceneRoot.findViewById(R.id.draggableView)
        fieldName = scene.sceneRoot.findViewById(R.id.fieldName)
        closeSelection = scene.sceneRoot.findViewById(R.id.closeSelection)
        polydraw = scene.sceneRoot.findViewById(R.id.polydraw)
        bottomInset3 = scene.sceneRoot.findViewById(R.id.bottomInset3)
        newNoteButtonMain = scene.sceneRoot.findViewById(R.id.newNoteButtonMain)
        coordinatorLayout = scene.sceneRoot.findViewById(R.id.coordinatorLayout)

        shareButton = scene.sceneRoot.findViewById(R.id.shareButton)
        mMore = scene.sceneRoot.findViewById(R.id.more)
        noteEditView = scene.sceneRoot.findViewById(R.id.noteEditView)

        // The note editor starts hidden and the off-screen pointer starts invisible until it is
        // positioned.
        noteEditView.visibility = View.GONE
        outsideView.visibility = View.INVISIBLE
        // The more menu shows locked tools when measurement tools are not enabled, and denied taps
        // open the premium dialog.
        mMore.setPremium(mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASUREMENT_TOOLS))
        mMore.setOnPremiumToolDenied {
            showMeasurementToolsPremium()
        }
        fieldPropertiesTab.initAdapter(pictureLoader)

        // A new behavior is created on each attach and installed on fieldInfoCard's layout params
        // further down.
        mBottomSheetBehavior = BottomSheetBehavior()
        fieldPropertiesTab.attachLoader(pictureLoader)

        distRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()

        // The pointer manager receives lambdas rather than values, so each call reads the current
        // projection and the current measure's coordinates.
        mDistancePointerManager.apply {
            contentView = this@MeasureSelectedState.contentView
            outsideView = this@MeasureSelectedState.outsideView
            distRenderer = this@MeasureSelectedState.distRenderer
            displayMetrics = this@MeasureSelectedState.displayMetrics
            fieldInfoCard = this@MeasureSelectedState.fieldInfoCard
            projectionProvider = {
                currentProjection()
            }
            coordinatesProvider = {
                measureCoordinates()
            }
            // The more menu and its expand button are added to the manager's child lists so the
            // pointer layout takes them into account.
            childIgnoreList = childIgnoreList + mMore
            additionalChild = additionalChild + mMore.binding.expandBtn
        }

        fieldPropertiesTab.unitsClick = View.OnClickListener {
            onUnitsClicked(it)
        }

        compass.compassClick = {
            onCompassReset()
        }

        outsideView.setOnClickListener {
            onCenterMeasuresClicked(it)
        }

        compass.compassVisibilityChange = {
            onDistancePointerChanged(it)
        }

        closeSelection.setOnClickListener {
            onCloseClicked(it)
        }

        // A missing type reads as "", which matches no branch and gives null; a missing id reads
        // as -1.
        val id = sceneArgument!!.getLong("extra_measure", -1)
        val type = sceneArgument!!.getString("extra_measure_type", "")!!
        val objectToCenter = when (type) {
            "poi" -> rlDbProviderLive.getPoiMapModel(mContext, id)
            "field" -> rlDbProviderLive.getFieldMapModel(id)
            "distance" -> rlDbProviderLive.getDistanceMapModel(id)
            else -> null
        }
        //finish if id is invalid
        if (objectToCenter == null) {
            mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
            return
        }

        // The lookup result is cast to MapModelInterface here, after the null check.
        mMeasure = objectToCenter as MapModelInterface

        sceneArgument?.also {
            // Chooser state saved by getArgument is restored before the picture listener is
            // assigned.
            mChoosePicture.restoreInstanceState(it)
        }

        noteEditView.mViewBinding.dateSelectionButton.fragmentManager = mMapStatesManager.getFragmentManager()

        mChoosePicture.pictureReadyListener = object : OnPictureReadyListener {
            override fun onPictureReady(requestInt: Int, localPath: String) {
                // Measure request codes save the file straight to the database for the current
                // kind of measure, and the picture flow then shows it.
                when (requestInt) {
                    lt.bratero.fieldsareameasure.Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_MEASURE.code,
                    lt.bratero.fieldsareameasure.Configs.IntentRequestCode.REQUEST_CAMERA_PICTURE_SELECTED_MEASURE.code,
                    -> {
                        when (val model = mMeasure) {
                            is FieldMapModel -> rlDbProviderLive.saveFieldsPicture(
                                model.field,
                                localPath,
                                null
                            )

                            is DistanceMapModel -> rlDbProviderLive.saveDistancesPicture(
                                model.distance,
                                localPath,
                                null
                            )

                            is PoiMapModel -> rlDbProviderLive.savePoiPicture(
                                model.poi,
                                localPath,
                                null
                            )
                        }

                    }

                    lt.bratero.fieldsareameasure.Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_NOTE.code,
                    lt.bratero.fieldsareameasure.Configs.IntentRequestCode.REQUEST_CAMERA_PICTURE_NOTE.code,
                    -> {
                        // Note photos are kept only while a note is open, each with a new random
                        // UUID and the current time; they reach the database when the note is
                        // saved.
                        if (editableNote != null) {
                            editableNotePhotos.add(RlNotePhotoModel().apply {
                                rlUniqueId = UUID.randomUUID().toString()
                                this.uri = localPath
                                this.note = editableNote
                                this.creationDate = System.currentTimeMillis()
                            })
                            noteEditView.setPhotos(editableNotePhotos.toList())
                            noteEditView.closeKeyBoard()
                        }

                    }
                }

            }

            override fun onPictureValidationError(requestInt: Int, localPath: String) {
                // Validation errors are reported on Main through showPictureValidationError.
                scope.launch(Dispatchers.Main) {
                    showPictureValidationError(this@MeasureSelectedState)
                }
            }

        }

        distRenderer.valueChangedListener = {
            onOutsideDistanceChanged(it)
        }

        // The indicator starts with 1 when the first value of externalGPsState is false and 0
        // otherwise, then the stored status.
        bluetoothIndicator.setState(
            if (!externalGPsState.first) {
                1
            } else {
                0
            }, externalGPsState.second
        )


        // The click handler gets the indicator index and whether a receiver is connected; see
        // onExternalGpsClicked.
        bluetoothIndicator.onClicked = { index, connected ->
            onExternalGpsClicked(index, connected)
        }

        mGPSReceiverDialog.onGpsReceiverSettingsClicked = {
            onShowExternalGpsSettings(it)
        }

        mGPSReceiverDialog.onConnect = {
            onConnectExternalGps()
        }

        mGPSReceiverDialog.onDeleteClick = {
            onForgetExternalGps()
        }

        mapUiCenterMeasures.setOnClickListener {
            onFocusClicked(it)
        }

        // The location button is attached to the camera manager here and detached in
        // onPreDetachFromView.
        mapUiLocation.attachToCameraManager(mCameraManager)
        mapUiLocation.myLocationButtonClickedListener = {
            onGpsFocusClicked()
        }

        mapUiLocation.onMyLocationClickDispatcher = {
            hasLocationPermission()
        }

        mapUiLocation.onMyLocationFailedListener = {
            onLocationAvailability(it)
        }

        noteEditView.attachLoader(pictureLoader)

        fieldPropertiesTab.onAddPictureClickListener = {
            onAddPictureClicked()
        }

        fieldPropertiesTab.onPictureClickListener = { item, position ->
            onPictureClicked(item, position)
        }

        // Separate renderers for area and perimeter; their listeners write the formatted text into
        // the properties panel.
        mAreaVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        mDistanceVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()

        mAreaVariableRenderer.valueChangedListener = {
            onAreaChanged(it)
        }

        mDistanceVariableRenderer.valueChangedListener = {
            onDistanceChanged(it)
        }

        fieldPropertiesTab.editClicked = {
            onEditClicked()
        }

        fieldPropertiesTab.shareClicked = {
            onShareClicked()
        }

        fieldPropertiesTab.deleteClicked = {
            onDeleteClicked()
        }

        shareButton.visibility = View.GONE

        shareButton.setOnClickListener {
            onShareButtonClicked(it)
        }

        // The preferred area units feed the area renderer, and the distance units feed both the
        // pointer's renderer and the perimeter renderer, so a settings change redraws them without
        // rebinding.
        mPreferencesManager.getSelectedAreaUnits().onEach {
            mAreaVariableRenderer.units = it
        }.launchIn(scope)

        mPreferencesManager.getSelectedDistanceUnits().onEach {
            distRenderer.units = it
            mDistanceVariableRenderer.units = it
        }.launchIn(scope)

        // The map shape of the loaded measure is highlighted as soon as the state attaches.
        mPolygonMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure)
        mPolygonMeasure?.setSelected(true)

        scope.launch(Dispatchers.IO) {
            // The last connected external receiver is collected on the IO dispatcher by
            // GpsStatusCollector.
            mPreferenceManager.getLastConnectedExternalGPS().collect(GpsStatusCollector(this, this@MeasureSelectedState))
        }

        if (isLocationPermissionGiven()) {
            mMapStatesManager.locationPermissionGiven()
            try {
                // A failure to start the location provider is only printed, so attaching goes on
                // with the map location enabled.
                mLocationProvider.startFree()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            mMapStatesManager.defaultMapLocationEnable(true)
        } else {
            requestLocationPermission()
        }

        // leave this state when the selected measure no longer exists in the database
        scope.launch(Dispatchers.IO) {
            // The measure is read again by local id on the IO dispatcher; a null result sends the
            // map back to idle on Main.
            val field = when (mMeasure) {
                is FieldMapModel -> rlDbProviderLive.getField((mMeasure as FieldMapModel).field.rlLocalId)
                is DistanceMapModel -> rlDbProviderLive.getDistance((mMeasure as DistanceMapModel).distance.rlLocalId)
                is PoiMapModel -> rlDbProviderLive.getPoi((mMeasure as PoiMapModel).poi.rlLocalId)
                else -> null
            }

            if (field == null) launch(Dispatchers.Main) {
                IdleMapNavigation(this@MeasureSelectedState).run()
            }
        }


        scope.launch(Dispatchers.IO) {
            // Measurement system and direction-arrow preferences are collected for the whole time
            // the state is attached.
            mPreferencesManager.measurementSystem.subscribe().collect(MeasureSelectedStateScaleUnitCollector(this, this@MeasureSelectedState))
        }

        scope.launch(Dispatchers.IO) {
            mPreferencesManager.directionArrowEnabled.subscribe().collect(MeasureSelectedStateDirectionArrowCollector(this@MeasureSelectedState))
        }

        scaleView.setTextFont(Typeface.SANS_SERIF)
        val cameraPosition = mMapStatesManager.map.cameraPosition
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        // Scale and compass are primed from the current camera so they are correct before the
        // first camera event.
        compass.setInitial(cameraPosition.bearing, cameraPosition.tilt)

        // After the first layout the pointer is positioned once through onMapCameraMoved, and the
        // listener then removes itself.
        outsideView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                onMapCameraMoved()
                outsideView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // The scale bar stays invisible for 100 ms after attach and then becomes visible.
        scaleView.visibility = View.INVISIBLE

        scaleView.postDelayed({
            scaleView.visibility = View.VISIBLE
        }, 100)

        // The behavior is installed through the CoordinatorLayout params, so the card becomes the
        // bottom sheet.
        fieldInfoCard.layoutParams = (fieldInfoCard.layoutParams as CoordinatorLayout.LayoutParams).apply {
            behavior = mBottomSheetBehavior
        }

        mBottomSheetBehavior
            .apply {
                // With fit-to-contents off, half expanded is its own stop between collapsed and
                // expanded. The sheet starts hidden and is then moved by the picture collectors in
                // setupUI.
                isFitToContents = false
                isGestureInsetBottomIgnored = true
                setSignificantVelocityThreshold(200)
                setSignificantVelocityThreshold(200)
                isHideable = true
                skipCollapsed = false
                state = BottomSheetBehavior.STATE_HIDDEN


            }.addBottomSheetCallback(BottomSheetStateCallback(this@MeasureSelectedState))

        fieldPropertiesTab.onNewNoteClicked = {
            onNewNote()
        }

        // The floating new-note button and the panel's own button follow the same feature check,
        // through onNewNoteClicked and onNewNote.
        newNoteButtonMain.setOnClickListener {
            onNewNoteClicked(it)
        }

        dragHandleView.setOnClickListener {
            onBottomSheetToggleClicked(it)
        }

        // A tap on the card closes the keyboard.
        fieldInfoCard.setOnClickListener {
            noteEditView.closeKeyBoard()
        }

        fieldPropertiesTab.onEditClicked = {
            onNoteLongClicked(it)
        }

        fieldPropertiesTab.onImageClicked = { position, note ->
            onNotePictureClicked(position, note)
        }

        fieldPropertiesTab.assignGroupClicked = {
            onAssignGroupClicked()
        }

        fieldPropertiesTab.newNoteButtonScroll = {
            onNoteListScrolled(it)
        }

        //note editing
        noteEditView.addPhotoClicked = {
            onAddNotePictureClicked()
        }

        noteEditView.photoRemoveClicked = { photo, index ->
            removeNotePicture(photo, index)
        }

        noteEditView.doneClicked = {
            onSaved()
        }

        noteEditView.closeClicked = { dirty ->
            onCancel(dirty)
        }

        noteEditView.contentChanged = { text ->
            onTextChanged(text)
        }

        noteEditView.photoClicked = { photo, position ->
            onPictureClicked(photo, position)
        }

        // Each more-menu action first hides the note editor so it does not stay on top of the next
        // screen or dialog.
        mMore.setMovePolygonClicked {
            noteEditView.isGone = true
            onMoveClicked()
        }

        mMore.setCutHoleClicked {
            noteEditView.isGone = true
            onAddHoleClicked()
        }

        mMore.setSplitClicked {
            noteEditView.isGone = true
            onSplitClicked()
        }

        mMore.setMergeClicked {
            noteEditView.isGone = true
            onMergeClicked()
        }

        mMore.setOnDuplicateClick {
            noteEditView.isGone = true
            onDuplicateClicked()
        }

        mMore.setOnCoordinatesClick {
            noteEditView.isGone = true
            // The coordinates action uses the first coordinate of the measure and does nothing
            // when the list is empty.
            measureCoordinates().firstOrNull()?.let { showCoordinateOptions(this, it) }
        }

        mMore.setOnExpand {
            noteEditView.isGone = true
            onEditNoteClicked()
        }

        // The more menu is told that this measure is not a new field.
        mMore.setNewField(false)

        // setupUI comes last, after the renderers, listeners and sheet are ready, because it sets
        // renderer values and changes the sheet state.
        setupUI()
    }

    private fun showMeasurementToolsPremium() {
        mMapStatesManager.requestShowPremiumDialog(listOf(FeatureGuard.FAM_FEATURE.MEASUREMENT_TOOLS))
    }

    private fun currentProjection(): Projection {
        return mMapStatesManager.map.projection
    }

    /**
     * Coordinates come from the stored model through the MeasurementModel cast, the same source
     * setupUI uses.
     */
    private fun measureCoordinates() = (mMeasure as MeasurementModel).model.coordinateList

    // Opens the units conversion dialog once both area and perimeter values are known
    private fun onUnitsClicked(view: View) {
        // Nothing opens until both renderers exist and both hold a value; a distance or POI never
        // sets the area value, so only fields get here.
        if (::mAreaVariableRenderer.isInitialized && ::mDistanceVariableRenderer.isInitialized) {
            val area = mAreaVariableRenderer.value
            val perimeter = mDistanceVariableRenderer.value
            if (area != null && perimeter != null) {
                mUnitsConversionDialog.area = area
                mUnitsConversionDialog.perimeter = perimeter
                mUnitsConversionDialog.show()
            }
        }
    }

    private fun onCompassReset() {
        mCameraManager.resetCompass()
    }

    private fun onCenterMeasuresClicked(view: View) {
        // A tap on the off-screen pointer works like the center-measure button.
        mapUiCenterMeasures.performClick()
    }

    private fun onDistancePointerChanged(value: Int) {
        // The pointer manager's buffer is invalidated whenever compass visibility changes.
        mDistancePointerManager.invalidateBuffer()
    }

    private fun onCloseClicked(view: View) {
        collapseWithAction {
            mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
        }
    }

    private fun onOutsideDistanceChanged(distance: UnitVariable) {
        outsideView.distance = distance
    }

    private fun onExternalGpsClicked(index: Int, connected: Boolean) {
        // With a receiver connected the receiver dialog opens; otherwise the settings screen
        // opens, told whether index 0 was tapped.
        if (connected) {
            mGPSReceiverDialog.show()
        } else {
            mMapStatesManager.requestShowExternalGpsSettings(index == 0)
        }
    }

    private fun onShowExternalGpsSettings(value: Boolean) {
        mMapStatesManager.requestShowExternalGpsSettings(value)
    }

    private fun onConnectExternalGps() {
        mMapStatesManager.attemptToConnectExternalGPSReceiver()
    }

    private fun onForgetExternalGps() {
        mMapStatesManager.forgetExternalGpsReceiver()
    }

    private fun onFocusClicked(view: View) {
        mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.FOCUS_CLICK, null)
        // Following is stopped first so centering on the measure is not overridden by the GPS
        // camera.
        mCameraManager.cancelFollowing()
        mMapStatesManager.centerMeasure(mMeasure)
    }

    private fun onGpsFocusClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.GPS_FOCUS_CLICK, null)
    }

    private fun hasLocationPermission(): Boolean {
        return isLocationPermissionGiven()
    }

    // Without an available location the user is offered to open the location settings
    private fun onLocationAvailability(available: Boolean) {
        // Available location only gets a short toast; unavailable location offers the system
        // location settings.
        if (available) {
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
                mMapStatesManager.launchLocationSettings()
            }
            noLocationDialog.show()
        }
    }

    private fun onAddPictureClicked() {
        if (!::pictures.isInitialized) return
        addPictureClicked(pictures)
    }

    private fun onAreaChanged(it: UnitVariable) {
        // The unit pattern is switched to "#.#" before the rounded value and unit string are
        // joined for display.
        it.unitPattern = "#.#"
        fieldPropertiesTab.setArea("${it.roundedValue} ${it.unitString}")
    }

    private fun onDistanceChanged(it: UnitVariable) {
        it.unitPattern = "#.#"
        fieldPropertiesTab.setDistance("${it.roundedValue} ${it.unitString}")
    }

    private fun onShareClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.SHARE_CLICK, null)
        // Both share entry points send a one-item list with the current measure and pass an empty
        // completion block.
        mMapStatesManager.requestShareFields(mutableListOf(mMeasure)) {
        }
    }

    private fun onDeleteClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.DELETE_CLICK, null)
        showDeleteConfirmationDialog()
    }

    private fun onShareButtonClicked(view: View) {
        mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.SHARE_CLICK, null)
        mMapStatesManager.requestShareFields(mutableListOf(mMeasure)) {
        }
    }

    private fun showScaleView() {
        scaleView.visibility = View.VISIBLE
    }

    // Starts a new note bound to the selected measure, or asks for premium when notes are locked
    private fun onNewNote() {
        // The note is linked to the current measure and timestamped now, then assigning
        // editableNote opens the editor. Without the notes feature only the premium dialog opens.
        if (mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.NOTES)) {
            val model = RlNoteModel()
            model.creationDate = System.currentTimeMillis()
            when (val measure = mMeasure) {
                is FieldMapModel -> model.field = measure.field
                is DistanceMapModel -> model.distance = measure.distance
                is PoiMapModel -> model.poi = measure.poi
            }
            editableNote = model
        } else {
            mMapStatesManager.requestShowPremiumDialog(listOf(FeatureGuard.FAM_FEATURE.NOTES))
        }
    }

    private fun onNewNoteClicked(view: View) {
        if (mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.NOTES)) {
            val model = RlNoteModel()
            model.creationDate = System.currentTimeMillis()
            when (val measure = mMeasure) {
                is FieldMapModel -> model.field = measure.field
                is DistanceMapModel -> model.distance = measure.distance
                is PoiMapModel -> model.poi = measure.poi
            }
            editableNote = model
            return
        }
        mMapStatesManager.requestShowPremiumDialog(listOf(FeatureGuard.FAM_FEATURE.NOTES))
    }

    // Steps the bottom sheet through collapsed -> half expanded -> expanded -> half expanded
    private fun onBottomSheetToggleClicked(view: View) {
        // Hidden and any other state are not in the list, so the handle does nothing then.
        when (lastStableBottomSheetState) {
            BottomSheetBehavior.STATE_COLLAPSED -> mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            BottomSheetBehavior.STATE_HALF_EXPANDED -> mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.STATE_EXPANDED -> mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    private fun onNoteLongClicked(it: NoteListItem) {
        mMultiOptionalDialog.dialogTitle = mContext.getString(R.string.g_edit_btn)
        mMultiOptionalDialog.setOptionsList(listOf(
            MultiOptionalDialog.OptionItem(
                mContext.getString(R.string.g_edit_btn),
                R.drawable.ic_edit_24dp_black,
                false
            ) {
                // The removal list is cleared and the note's photos copied in before the note is
                // assigned, because the setter loads photos from editableNotePhotos.
                removableList.clear()
                editableNotePhotos.clear()
                editableNotePhotos.addAll(it.notePhotos)
                editableNote = it.note
            },
            MultiOptionalDialog.OptionItem(
                mContext.getString(R.string.g_delete_btn),
                R.drawable.ict_delete_outline,
                true
            ) {
                // Deletion happens at once, without confirmation.
                rlDbProviderLive.delete(it.note)
            }
        ))
        mMultiOptionalDialog.show()
    }

    private fun onNotePictureClicked(position: Int, note: NoteListItem) {
        // The note's own photo list is shown full screen at the tapped position.
        mMapStatesManager.requestShowImageFullScreen(position, note.notePhotos)
    }

    private fun onAssignGroupClicked() {
        // The group assignment request always gets a one-item list holding the stored model of the
        // selected measure.
        when (val measure = mMeasure) {
            is FieldMapModel -> mMapStatesManager.requestAssignGroup(listOf(measure.field))
            is DistanceMapModel -> mMapStatesManager.requestAssignGroup(listOf(measure.distance))
            is PoiMapModel -> mMapStatesManager.requestAssignGroup(listOf(measure.poi))
        }
    }

    // When the new-note button lies below the given screen y it is raised and stands in for the hidden one
    private fun onNoteListScrolled(limitY: Int): Boolean {
        val location = intArrayOf(0, 0)
        // Only the y value on screen is compared; for example a button at y 1500 against a limit
        // of 1200 becomes the substitute.
        newNoteButtonMain.getLocationOnScreen(location)
        if (location[1] > limitY) {
            noteSubstitute = true
            if (editableNote != null) {
                newNoteButtonMain.visibility = View.INVISIBLE
            } else {
                newNoteButtonMain.visibility = View.VISIBLE
            }
            // Both the button and the name row are raised by 2 dp while it stands in, and are
            // reset to 0 otherwise.
            newNoteButtonMain.elevation = getPx(2).toFloat()
            nameLayout.elevation = getPx(2).toFloat()
        } else {
            noteSubstitute = false
            newNoteButtonMain.elevation = 0f
            nameLayout.elevation = 0f
            newNoteButtonMain.visibility = View.INVISIBLE
        }
        return true
    }

    private fun onAddNotePictureClicked() {
        addNotePictureClicked(editableNotePhotos)
    }

    // Pictures already stored locally are kept for deletion when the note is saved
    private fun removeNotePicture(picture: PictureItemInterface, index: Int) {
        editableNotePhotos.remove(picture)
        // A missing local id counts as -1, so only photos already stored are queued; new ones are
        // simply dropped from the list.
        if ((picture.pictureLocalId ?: -1L) > -1L) {
            removableList.add(picture as RlNotePhotoModel)
        }
        noteEditView.setPhotos(editableNotePhotos)
    }

    companion object {
        /**
         * These keys and type strings are the ones read in onAttach, and the bundleArguments
         * overloads below write them.
         */
        const val EXTRA_MEASURE = "extra_measure"
        const val EXTRA_MEASURE_TYPE = "extra_measure_type"
        const val FIELD = "field"
        const val DISTANCE = "distance"
        const val POI = "poi"

        /**
         * Base analytics event that the more-menu handlers combine with action and click parts.
         */
        internal val ANALYTICS_TAG: UIAnalytics.Event = UIAnalytics.MAP_FIELD_SELECTED

        /**
         * Each overload stores the type string and the stored model's local id, which is all
         * onAttach needs to reload the measure.
         */
        fun bundleArguments(measure: FieldMapModel) = Bundle().apply {
            putString("extra_measure_type", "field")
            putLong("extra_measure", measure.field.rlLocalId)
        }

        fun bundleArguments(measure: DistanceMapModel) = Bundle().apply {
            putString("extra_measure_type", "distance")
            putLong("extra_measure", measure.distance.rlLocalId)
        }

        fun bundleArguments(measure: PoiMapModel) = Bundle().apply {
            putString("extra_measure_type", "poi")
            putLong("extra_measure", measure.poi.rlLocalId)
        }
    }

}
