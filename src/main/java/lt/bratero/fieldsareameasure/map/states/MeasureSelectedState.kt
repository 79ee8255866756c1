package lt.bratero.fieldsareameasure.map.states

import android.os.Bundle
import android.view.View
import android.graphics.Color
import androidx.annotation.LayoutRes
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.cancelChildren
import lt.aldeto.libraries.externalgps.transport.Status
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import android.os.Handler
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.customview.widget.ViewDragHelper
import coil3.ImageLoader
import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.StaticVars
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.UnitsConversionDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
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
import lt.bratero.fieldsareameasure.utils.coordinates.MyPolygonDifference
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture
import lt.bratero.fieldsareameasure.views.PolyDrawView
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

// Map state shown while a measure is selected.
class MeasureSelectedState @Inject constructor(): MapState() {
    /**
     * Injected fields are set by the injector after the constructor runs, so no injected member
     * can be read during construction or in an initializer.
     */
    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var unitsRenderersFactory:UnitsRenderersFactory

    @Inject
    lateinit var units: Units

    @Inject
    lateinit var mMultiOptionalDialog: MultiOptionalDialog

    @Inject
    lateinit var noLocationDialog: YesNoDialog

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

    @Inject
    lateinit var mDistancePointerManager: DistancePointerManager

    @Inject
    lateinit var mChoosePicture: ChoosePicture

    @Inject
    lateinit var mGPSReceiverDialog: GPSReceiverDialog

    @Inject
    lateinit var mPreferenceManager: PreferencesManager

    @Inject
    lateinit var mFeatureLockManager: FeatureLockManager

    @Inject
    lateinit var mRenderersFactory: UnitsRenderersFactory

    @Inject
    lateinit var mUnitsConversionDialog: UnitsConversionDialog

    @Inject
    @Named("authorizedImageLoader")
    lateinit var pictureLoader: ImageLoader

    @Inject
    lateinit var configs: Configs

    @Inject
    lateinit var mStaticVars: StaticVars

    // Switches the sheet between note editing and the field overview
    var editableNote: RlNoteModel? = null
        set(value) {
            // Stored first because the lines below read editableNote back and must see the new
            // value.
            field = value
            // Every branch touches lateinit views, so assigning before they are set throws
            // UninitializedPropertyAccessException.
            if (value != null) {
                noteEditView.visibility = View.VISIBLE
                nameLayout.visibility = View.GONE

                // INVISIBLE rather than GONE, so the button keeps its space in the layout while a
                // note is edited.
                newNoteButtonMain.visibility = View.INVISIBLE
                fieldPropertiesTab.visibility = View.GONE

                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Reads editableNotePhotos as it is now, so set that list before assigning the
                // note; toList() hands over a separate copy.
                noteEditView.setPhotos(editableNotePhotos.toList())
                noteEditView.setDate(editableNote?.creationDate)
                // A note with null content is shown as empty text.
                noteEditView.setNote(editableNote?.content ?: "")
            } else {
                // Otherwise the button stays INVISIBLE after editing ends.
                if(noteSubstitute) {
                    newNoteButtonMain.visibility = View.VISIBLE
                }
                noteEditView.visibility = View.GONE
                nameLayout.visibility = View.VISIBLE
                fieldPropertiesTab.visibility = View.VISIBLE
            }
        }
    /**
     * Non-null lists that start empty, so readers can iterate them without a null check.
     */
    private var editableNotePhotos: List<RlNotePhotoModel> = ArrayList()
    private var removableList: List<RlNotePhotoModel> = ArrayList()
    /**
     * The view references below are lateinit, so reading any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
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
    private var pendingCollapseAction: Runnable? = null

    lateinit var mMeasure: MapModelInterface
    /**
     * Nullable, unlike mMeasure, so every use must handle it being absent. The star projection
     * leaves its type argument unknown here.
     */
    var mPolygonMeasure: MapMeasure<*>? = null

    lateinit var handler: Handler

    lateinit var displayMetrics: DisplayMetrics

    lateinit var distRenderer: UnitVariableRenderer
    private var toast: Toast? = null

    private var noteSubstitute: Boolean = false

    /**
     * Both jobs stay null until one is assigned.
     */
    private var notesUpdate: Job? = null
    private var pictureUpdate: Job? = null
    lateinit var pictures: List<UnifieldPhotoInterface>

    lateinit var contentView: ConstraintLayout
    lateinit var dragHelper: ViewDragHelper

    /**
     * Main plus SupervisorJob keeps launched work on the main thread, and one failing child does
     * not cancel its siblings or this scope.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Starts as STATE_HIDDEN, so until the sheet reports a settled state it is treated as hidden.
     */
    private var lastStableBottomSheetState = BottomSheetBehavior.STATE_HIDDEN
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<CardView>

    /**
     * Starts true for a new instance of this state.
     */
    private var initalLoad = true

    /**
     * Created once with the state and reused rather than built per call.
     */
    private val mMyPolygonDifference = MyPolygonDifference()

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.map_state_measure_selected

    override fun getMapStateType(): MapStateType {
        return MapStateType.MEASURE_SELECTED_STATE
    }

    override fun getArgument(): Bundle? {
        val argument = sceneArgument
        if (argument != null) {
            // Saves the picture chooser's pending state into the scene argument, so a camera or
            // gallery pick still in progress can be completed after the state is restored.
            mChoosePicture.saveInstanceState(argument)
        }
        return sceneArgument
    }

    override fun onPreDetachFromView() {
        // Detach can happen before these lateinit views are assigned, so each one is checked
        // first.
        if (::scaleView.isInitialized) scaleView.visibility = View.GONE
        if (::outsideView.isInitialized) outsideView.visibility = View.GONE
        // Clears the selection highlight. Nothing happens when no polygon measure is held.
        mPolygonMeasure?.setSelected(false)
        if (::mapUiLocation.isInitialized) mapUiLocation.detachFromCameraManager(mCameraManager)
        // cancelChildren rather than cancel, so the scope can still launch after re-attaching. A
        // delete confirmed but not yet finished is cancelled here.
        scope.coroutineContext.cancelChildren()
    }

    override fun onInsetsSet(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        bottomGesture: Boolean
    ) {
        topInset.setViewHeight(top)

        // All three bottom spacers and the two bottom panels take the same bottom inset.
        bottomInset2.setViewHeight(bottom)

        bottomInset3.setViewHeight(bottom)

        bottomInset.setViewHeight(bottom)

        fieldPropertiesTab.setBottomInset(bottom)
        noteEditView.setBottomInset(bottom)

        // With gesture navigation the bottom spacer stays transparent. Otherwise it takes the
        // theme's transparent-panel colour.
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
        // The indicator is lateinit and may not be bound when a status arrives.
        if (::bluetoothIndicator.isInitialized) {
            bluetoothIndicator.setState(if (isBluetooth) 0 else 1, status)
        }
    }

    // Hides the sheet and runs the action once, clearing it afterwards
    fun collapseWithAction(action: () -> Unit) {
        // Only stored here, so the action runs only when something invokes pendingCollapseAction;
        // a second call before then replaces the first action unrun.
        pendingCollapseAction = Runnable {
            action()
            // Cleared only after action() returns, so a pending action that action() itself sets
            // is wiped here, and one that throws stays pending.
            pendingCollapseAction = null
        }
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

	override fun shouldStateBlockNavigation(): Boolean {
		return false
	}

	override fun mapZoomedByUserGesture() {
	}

	override fun onColorThemeChanged(nightModeEnabled: Boolean) {
	}

    companion object {
        // These strings are shared keys, so changing their text breaks any caller that still
        // passes the old value.
        const val EXTRA_MEASURE = "extra_measure"
        const val EXTRA_MEASURE_TYPE = "extra_measure_type"
        const val FIELD = "field"
        const val DISTANCE = "distance"
        const val POI = "poi"

        // Private, so this analytics event can only be reached from inside this class.
        private val ANALYTICS_TAG: UIAnalytics.Event = UIAnalytics.MAP_FIELD_SELECTED

        /**
         * The type string tells the reader which kind of local id "extra_measure" holds, so all
         * three overloads must keep these two keys identical.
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
