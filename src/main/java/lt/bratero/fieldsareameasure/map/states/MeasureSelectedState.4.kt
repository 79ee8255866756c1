package lt.bratero.fieldsareameasure.map.states

import android.view.View
import android.widget.Toast
import com.google.android.gms.maps.Projection
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.utils.getPx
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel
import lt.bratero.fieldsareameasure.db.realm.views.NoteListItem
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.MeasurementModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class MeasureSelectedState : MapState() {
    private var editableNote: RlNoteModel? = null
    lateinit var mAreaVariableRenderer: UnitVariableRenderer
    lateinit var mDistanceVariableRenderer: UnitVariableRenderer
    lateinit var mMeasure: MapModelInterface

    @Inject
    lateinit var noLocationDialog: YesNoDialog

    private var noteSubstitute = false
    /**
     * STATE_HIDDEN matches no branch of onBottomSheetToggleClicked, so the toggle does nothing
     * until this holds collapsed, half expanded or expanded.
     */
    private var lastStableBottomSheetState: Int = BottomSheetBehavior.STATE_HIDDEN
    private var editableNotePhotos: MutableList<RlNotePhotoModel> = ArrayList()
    private var removableList: MutableList<RlNotePhotoModel> = ArrayList()

    private fun showMeasurementToolsPremium() {
        mMapStatesManager.requestShowPremiumDialog(listOf(FeatureGuard.FAM_FEATURE.MEASUREMENT_TOOLS))
    }

    private fun currentProjection(): Projection {
        return mMapStatesManager.map.projection
    }

    /**
     * Requires mMeasure to be a MeasurementModel; any other type makes the cast throw.
     */
    private fun measureCoordinates() = (mMeasure as MeasurementModel).model.coordinateList

    // Opens the units conversion dialog once both area and perimeter values are known
    private fun onUnitsClicked(view: View) {
        // Reading a lateinit renderer before it is assigned would throw, so the dialog waits until
        // both exist.
        if (::mAreaVariableRenderer.isInitialized && ::mDistanceVariableRenderer.isInitialized) {
            val area = mAreaVariableRenderer.value
            val perimeter = mDistanceVariableRenderer.value
            // A missing value on either renderer keeps the dialog closed.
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
        mapUiCenterMeasures.performClick()
    }

    private fun onDistancePointerChanged(value: Int) {
        mDistancePointerManager.invalidateBuffer()
    }

    private fun onCloseClicked(view: View) {
        // Navigation to the idle state runs as the action passed to the collapse, not directly.
        collapseWithAction {
            mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
        }
    }

    private fun onOutsideDistanceChanged(distance: UnitVariable) {
        outsideView.distance = distance
    }

    private fun onExternalGpsClicked(index: Int, connected: Boolean) {
        if (connected) {
            mGPSReceiverDialog.show()
        } else {
            // Only index 0 passes true to the settings request.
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
        // Following is cancelled first so the camera stays on the centered measure.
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
        addPictureClicked(pictures)
    }

    private fun onPictureClicked(item: PictureItemInterface, position: Int) {
        mMapStatesManager.requestShowImageFullScreen(position, pictures)
    }

    private fun onAreaChanged(it: UnitVariable) {
        // Both area and distance are shown with the same "#.#" pattern, followed by the unit
        // string.
        it.unitPattern = "#.#"
        fieldPropertiesTab.area = "${it.roundedValue} ${it.unitString}"
    }

    private fun onDistanceChanged(it: UnitVariable) {
        it.unitPattern = "#.#"
        fieldPropertiesTab.distance = "${it.roundedValue} ${it.unitString}"
    }

    private fun onEditClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.EDIT_CLICK, null)
        showEditDialog()
    }

    private fun onShareClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.SHARE_CLICK, null)
        // The completion callback is empty, so nothing changes here after sharing.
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
        if (mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.NOTES)) {
            val model = RlNoteModel()
            model.creationDate = System.currentTimeMillis()
            // A measure of any other type leaves the note linked to nothing.
            when (val measure = mMeasure) {
                is FieldMapModel -> model.field = measure.field
                is DistanceMapModel -> model.distance = measure.distance_2
                is PoiMapModel -> model.poi = measure.poi
            }
            setEditableNote(model)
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
                is DistanceMapModel -> model.distance = measure.distance_2
                is PoiMapModel -> model.poi = measure.poi
            }
            setEditableNote(model)
            return
        }
        mMapStatesManager.requestShowPremiumDialog(listOf(FeatureGuard.FAM_FEATURE.NOTES))
    }

    // Steps the bottom sheet through collapsed -> half expanded -> expanded -> half expanded
    private fun onBottomSheetToggleClicked(view: View) {
        // Dragging, settling, hidden or any other value leaves the sheet where it is.
        when (lastStableBottomSheetState) {
            BottomSheetBehavior.STATE_COLLAPSED -> mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            BottomSheetBehavior.STATE_HALF_EXPANDED -> mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.STATE_EXPANDED -> mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    private fun onNoteLongClicked(it: NoteListItem) {
        mMultiOptionalDialog.dialogTitle = mContext.getString(R.string.g_edit_btn)
        mMultiOptionalDialog.optionsList = listOf(
            MultiOptionalDialog.OptionItem(
                mContext.getString(R.string.g_edit_btn),
                R.drawable.ic_edit_24dp_black,
                false
            ) {
                // Both lists are reset before the chosen note is set. Photos queued for removal
                // while editing an earlier note are not carried into this one.
                removableList.clear()
                editableNotePhotos.clear()
                editableNotePhotos.addAll(it.notePhotos)
                setEditableNote(it.note)
            },
            MultiOptionalDialog.OptionItem(
                mContext.getString(R.string.g_delete_btn),
                R.drawable.ict_delete_outline,
                true
            ) {
                // The note is deleted straight from the option, with no further confirmation
                // dialog.
                rlDbProviderLive.delete(it.note)
            }
        )
        mMultiOptionalDialog.show()
    }

    private fun onNotePictureClicked(position: Int, note: NoteListItem) {
        mMapStatesManager.requestShowImageFullScreen(position, note.notePhotos)
    }

    private fun onAssignGroupClicked() {
        when (val measure = mMeasure) {
            is FieldMapModel -> mMapStatesManager.requestAssignGroup(listOf(measure.field))
            is DistanceMapModel -> mMapStatesManager.requestAssignGroup(listOf(measure.distance_2))
            is PoiMapModel -> mMapStatesManager.requestAssignGroup(listOf(measure.poi))
        }
    }

    // When the new-note button lies below the given screen y it is raised and stands in for the hidden one
    private fun onNoteListScrolled(limitY: Int): Boolean {
        val location = intArrayOf(0, 0)
        newNoteButtonMain.getLocationOnScreen(location)
        // Index 1 holds the screen y, so a larger value means the button sits lower than limitY.
        if (location[1] > limitY) {
            noteSubstitute = true
            // While a note is being edited, the substitute button stays invisible even though it
            // is raised.
            if (editableNote != null) {
                newNoteButtonMain.visibility = View.INVISIBLE
            } else {
                newNoteButtonMain.visibility = View.VISIBLE
            }
            newNoteButtonMain.elevation = getPx(2)
            nameLayout.elevation = getPx(2)
        } else {
            // Back in its normal place, the button loses its raised elevation and hides.
            noteSubstitute = false
            newNoteButtonMain.elevation = 0f
            nameLayout.elevation = 0f
            newNoteButtonMain.visibility = View.INVISIBLE
        }
        // The result is true on both paths.
        return true
    }

    private fun onAddNotePictureClicked() {
        addNotePictureClicked(editableNotePhotos)
    }

    // Pictures already stored locally are kept for deletion when the note is saved
    private fun removeNotePicture(it: PictureItemInterface, i: Int) {
        editableNotePhotos.remove(it)
        // A missing id counts as -1, so only pictures with an id of 0 or more are queued for
        // deletion. Others are just dropped from the list. Queued items must be RlNotePhotoModel
        // or the cast throws.
        if ((it.pictureLocalId ?: -1L) > -1L) {
            removableList.add(it as RlNotePhotoModel)
        }
        // The view is given the updated list after every removal.
        noteEditView.photos = editableNotePhotos
    }
}
