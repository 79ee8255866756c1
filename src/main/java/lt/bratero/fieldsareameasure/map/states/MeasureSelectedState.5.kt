package lt.bratero.fieldsareameasure.map.states

import android.text.TextUtils
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.models.LineWktModel
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel
import lt.bratero.fieldsareameasure.dialogs.HoleModeSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class MeasureSelectedState : MapState {

    companion object {
        /**
         * Every event from this state is built by appending an action and CLICK to this tag.
         */
        private val ANALYTICS_TAG: UIAnalytics.Event = UIAnalytics.EVENT_MEASURE_MAP_SELECTED
    }

    @Inject
    lateinit var mYesNoDialog: YesNoDialog

    //Note editable dialog
    var editableNote: RlNoteModel? = null
        set(value) {
            field = value
        }
    private var editableNotePhotos: MutableList<RlNotePhotoModel> = ArrayList()
    private var removableList: MutableList<RlNotePhotoModel> = ArrayList()

    fun invalidateViewTree() {
        // Registers a one-shot layout listener that unregisters itself on the first layout pass,
        // so repeated calls never pile up callbacks.
        topInset.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                topInset.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun onMoveClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG.plus(UIAnalytics.MOVE_POLYGON).plus(UIAnalytics.CLICK) as UIAnalytics.UiAnalyticsEvent)
        // Copied to a local val so the type checks can smart-cast it; unknown measure types do
        // nothing.
        val measure = mMeasure
        if (measure is FieldMapModel) {
            mMapStatesManager.navigateTo(MapStateType.FIELD_MOVE_STATE, FieldMoveState.bundleArguments(measure), false, true)
        } else if (measure is DistanceMapModel) {
            mMapStatesManager.navigateTo(MapStateType.DISTANCE_MOVE_STATE, DistanceMoveState.bundleArguments(measure), false, true)
        } else if (measure is PoiMapModel) {
            mMapStatesManager.navigateTo(MapStateType.POI_EDIT_STATE, POIEditState.bundleArguments(measure, null), false, true)
        }
    }

    private fun onAddHoleClicked() {
        // Non-field measures return before any analytics event is logged.
        val measure = mMeasure as? FieldMapModel ?: return

        mUIAnalytics.logUiEvent(ANALYTICS_TAG.plus(UIAnalytics.CREATE_HOLE).plus(UIAnalytics.CLICK) as UIAnalytics.UiAnalyticsEvent)

        val dialog = HoleModeSelectionDialog(mContext)
        // Both hole modes start from a history snapshot of the current boundary and holes.
        dialog.setManualClicked {
            mMapStatesManager.navigateTo(MapStateType.FIELD_HOLE_EDIT_STATE,
                    FieldHoleEditState.bundleArguments(measure, -1, PolygonHistoryItem(measure.boundryCoordinates, measure.holes)),
                            false, true)
        }

        dialog.setGpsClicked {
            mMapStatesManager.changeStateTo(MapStateType.FIELD_HOLE_RECORD_STATE,
                    FieldHoleRecordState.bundleArguments(measure, PolygonHistoryItem(measure.boundryCoordinates, measure.holes)),
                    false)
        }
        dialog.setImportFieldsVisible(false)

        dialog.show()
    }

    private fun onSplitClicked() {
        val measure = mMeasure as? FieldMapModel ?: return

        mUIAnalytics.logUiEvent(ANALYTICS_TAG.plus(UIAnalytics.SPLIT).plus(UIAnalytics.CLICK) as UIAnalytics.UiAnalyticsEvent)

        // Fields that already have pictures can't be split
        if (rlDbProviderLive.countFieldPictures(listOf(measure.field)) > 0L) {
            // The split state is never entered while the field has any pictures.
            showToast(mContext.getString(R.string.map_split_warning1))
        } else {
            mMapStatesManager.navigateTo(MapStateType.FIELD_SPLIT_UP_STATE, FieldSplitState.bundleArguments(measure), false, true)
        }
    }

    private fun onMergeClicked() {
        val measure = mMeasure as? FieldMapModel ?: return

        mUIAnalytics.logUiEvent(ANALYTICS_TAG.plus(UIAnalytics.MERGE).plus(UIAnalytics.CLICK) as UIAnalytics.UiAnalyticsEvent)
        // The selected field starts out already in the merge selection.
        val preSelectedFields: MutableList<FieldMapModel> = mutableListOf(measure)
        mMapStatesManager.navigateTo(MapStateType.FIELD_MERGE_SELECT_STATE, FieldMergeSelectionState.bundleArguments(measure, preSelectedFields), false, true)
    }

    private fun onDuplicateClicked() {
        // A copy of the selected measure is placed into the move or edit state
        when (val measure = mMeasure) {
            is FieldMapModel -> {
                // The copy, not the selected measure, is handed on with an empty list; a copy with
                // null coordinates throws here.
                val field = measure.field.makeCopy()
                mMapStatesManager.navigateTo(MapStateType.FIELD_MOVE_STATE, FieldMoveState.bundleArguments(FieldMapModel(field, emptyList(), PolygonWktModel(field.coordinates!!))), false, true)
            }
            is DistanceMapModel -> {
                val distance = measure.distance_2.makeCopy()
                mMapStatesManager.navigateTo(MapStateType.DISTANCE_MOVE_STATE, DistanceMoveState.bundleArguments(DistanceMapModel(distance, emptyList(), LineWktModel(distance.coordinates!!))), false, true)
            }
            is PoiMapModel -> {
                val poi = measure.poi.makeCopy()
                mMapStatesManager.navigateTo(MapStateType.POI_EDIT_STATE, POIEditState.bundleArguments(PoiMapModel(poi, emptyList()), null), false, true)
            }
        }
    }

    private fun onEditClicked() {
        val measure = mMeasure
        if (measure is FieldMapModel) {
            mMapStatesManager.navigateTo(MapStateType.FIELD_EDIT_STATE, FieldEditState.bundleArguments(measure, null, false, true), false, true)
        } else if (measure is DistanceMapModel) {
            mMapStatesManager.navigateTo(MapStateType.DISTANCE_EDIT_STATE, DistanceEditState.bundleArguments(measure, null, false, true), false, true)
        } else if (measure is PoiMapModel) {
            mMapStatesManager.navigateTo(MapStateType.POI_EDIT_STATE, POIEditState.bundleArguments(measure, null, false, false, true), false, true)
        }
    }

    private fun onEditNoteClicked() {
        validateIfFieldIsCutableToSurroundings()

        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun onSaved() {
        // TextUtils.isEmpty is true for null, so a missing note and a note with null or "" content
        // both stop here without saving.
        if (TextUtils.isEmpty(editableNote?.content)) {
            noteEditView.mViewBinding.contentEditView.error = mContext.getString(R.string.error_input_too_short)
            return
        } else {
            noteEditView.mViewBinding.contentEditView.error = null
        }
        // The creation date is read from the date button at save time, so any date picked after
        // creation still counts.
        editableNote?.apply { creationDate = noteEditView.mViewBinding.dateSelectionButton.currentDate.time }

        // The property is copied to a local val so the type checks below can smart-cast it.
        val mMeasure = mMeasure
        // The note is linked to whichever measure is selected; other measure types leave every
        // link untouched.
        if (mMeasure is FieldMapModel) {
            editableNote?.field = mMeasure.field
        } else if (mMeasure is DistanceMapModel) {
            editableNote?.distance = mMeasure.distance_2
        } else if (mMeasure is PoiMapModel) {
            editableNote?.poi = mMeasure.poi
        }

        // The non-null assertion cannot fail, because the content check above already returned
        // when editableNote was null.
        rlDbProviderLive.saveNote(editableNote!!, editableNotePhotos)
        //Apply deleted images
        for (model in removableList) {
            rlDbProviderLive.delete(model as FamSynchronizableModelInterface)
        }
        // Clearing the note and its photos ends the edit, so the next save needs a new note.
        editableNote = null
        editableNotePhotos.clear()
    }

    fun onCancel(shouldConfirm: Boolean) {
        // With confirmation, the note is discarded only when the user answers yes; the dialog has
        // an empty message.
        if (shouldConfirm) {
            val yesNoDialog = mYesNoDialog
            yesNoDialog.setDialogTitle(mContext.getString(R.string.cancel_note_creation))
            yesNoDialog.setDialogMessage("")

            yesNoDialog.setOnYesClicked {
                editableNote = null
            }
            yesNoDialog.show()
        } else {
            editableNote = null
        }
    }

    private fun onTextChanged(text: String) {
        editableNote?.content = text
    }

    fun onPictureClicked(photo: PictureItemInterface, position: Int) {
        mMapStatesManager.requestShowImageFullScreen(position, pictures)
    }
}
