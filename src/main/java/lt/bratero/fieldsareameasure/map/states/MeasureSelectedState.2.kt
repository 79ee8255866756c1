package lt.bratero.fieldsareameasure.map.states

import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.customview.widget.ViewDragHelper
import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Job
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel
import lt.bratero.fieldsareameasure.map.states.notes.EditNoteView
import lt.bratero.fieldsareameasure.map.states.notes.MeasureInfoView
import lt.bratero.fieldsareameasure.map.states.outside_view.DistancePointerView
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton
import lt.bratero.fieldsareameasure.map.views.FieldEditMoreComponent
import lt.bratero.fieldsareameasure.utils.coordinates.MyPolygonDifference
import lt.bratero.fieldsareameasure.views.PolyDrawView
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

class MeasureSelectedState : MapState() {
    var toast: Toast? = null
    lateinit var mapUiLocation: BasicMyLocationButton
    lateinit var mapUiCenterMeasures: AppCompatImageView
    lateinit var bluetoothIndicator: ExternalGPSStatusButton
    lateinit var compass: CompassButton

    lateinit var closeSelection: AppCompatImageView
    lateinit var shareButton: AppCompatImageView
    lateinit var addPicture: FloatingActionButton
    lateinit var polydraw: PolyDrawView
    lateinit var contentView: ConstraintLayout
    lateinit var outsideView: DistancePointerView
    lateinit var scaleView: MapScaleView
    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView

    var pendingCollapseAction: Runnable? = null
    /**
     * Starts as HIDDEN.
     */
    var lastStableBottomSheetState: Int = BottomSheetBehavior.STATE_HIDDEN
    var noteSubstitute: Boolean = false

    lateinit var bottomInset2: CustomHeightView
    lateinit var bottomInset3: CustomHeightView
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<CardView>
    var initalLoad: Boolean = true
    lateinit var fieldInfoCard: CardView
    lateinit var noteEditView: EditNoteView
    lateinit var fieldPropertiesTab: MeasureInfoView

    var editableNotePhotos: List<RlNotePhotoModel> = ArrayList()
    var removableList: List<RlNotePhotoModel> = ArrayList()

    val mMyPolygonDifference = MyPolygonDifference()
    lateinit var fieldName: MaterialTextView
    var notesUpdate: Job? = null
    var pictureUpdate: Job? = null
    lateinit var nameLayout: ConstraintLayout
    lateinit var newNoteButtonMain: ConstraintLayout
    lateinit var mMore: FieldEditMoreComponent
    lateinit var draggableView: MaterialCardView
    lateinit var dragHelper: ViewDragHelper

    lateinit var displayMetrics: DisplayMetrics

    lateinit var dragHandleView: LinearLayoutCompat
    lateinit var distRenderer: UnitVariableRenderer

    lateinit var coordinatorLayout: CoordinatorLayout

}
