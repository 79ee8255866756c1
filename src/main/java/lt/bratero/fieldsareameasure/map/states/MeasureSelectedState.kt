package lt.bratero.fieldsareameasure.map.states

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
    lateinit var mPreferenceManager: PreferencesManager
    @Inject
    lateinit var mGPSReceiverDialog: GPSReceiverDialog
    @Inject
    lateinit var mShareManager: GeometryShareHandler
    @Inject
    lateinit var pictureLoader: ImageLoader
    @Inject
    lateinit var mYesNoDialog: YesNoDialog
    @Inject
    lateinit var mStaticVars: StaticVars
    @Inject
    lateinit var mCameraManager: CameraManager
    @Inject
    lateinit var mLocationProvider: AppLocationProvider
    @Inject
    lateinit var mUnitsConversionDialog: UnitsConversionDialog
    @Inject
    lateinit var mPreferencesManager: PreferencesManager
    @Inject
    lateinit var mUIAnalytics: UIAnalytics
    private var editableNote: RlNoteModel? = null
    /**
     * Non-null lists that start empty, so readers can iterate them without a null check.
     */
    private var editableNotePhotos: List<RlNotePhotoModel> = ArrayList()
    private var removableList: List<RlNotePhotoModel> = ArrayList()
    @Inject
    lateinit var mChoosePicture: ChoosePicture
    @Inject
    lateinit var noLocationDialog: YesNoDialog
    @Inject
    lateinit var configs: Configs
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
    @Inject
    lateinit var units: Units
    @Inject
    lateinit var mRenderersFactory: UnitsRenderersFactory

    @Inject
    lateinit var mFeatureLockManager: FeatureLockManager
    @Inject
    lateinit var mMultiOptionalDialog: MultiOptionalDialog
    @Inject
    lateinit var mDistancePointerManager: DistancePointerManager

    @Inject
    lateinit var unitsRenderersFactory:UnitsRenderersFactory
    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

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
    }

}
