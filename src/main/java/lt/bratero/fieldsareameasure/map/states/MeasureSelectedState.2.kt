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

}
