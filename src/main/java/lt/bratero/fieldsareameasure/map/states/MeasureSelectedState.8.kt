package lt.bratero.fieldsareameasure.map.states

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.utils.CalculationsHelper
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

// Map state for a selected measure: handles map long-click, polyline and marker clicks,
// measure selection, map updates, camera events and the picture-adding dialogs.
class MeasureSelectedState: MapState() {

    lateinit var compass: CompassButton
    private var editableNote: RlNoteModel? = null
    private var mPolygonMeasure: MapMeasure<*>? = null
    lateinit var mMeasure: MapModelInterface


    override fun onMapLongClick(p0: LatLng): Boolean {
        mMore.forceCollapse()
        // Before any measure is selected, the long click is left unhandled so the map's default
        // handling applies.
        if (!this::mMeasure.isInitialized) return false
        mMeasure.let {
            // Only a long click inside the selected measure's bounds opens an editor; a long click
            // elsewhere is still consumed.
            if ((it.bounds?.contains(p0) == true)  ) {
                mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.THIS_MEASURE_LONG_CLICK, null)
                fieldInfoCard.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                if (it is FieldMapModel) {
                    // Nearly circular fields without holes open in the circle editor
                    if ((it as FieldMapModel).holes.size == 0 && CalculationsHelper().calculateCircleMatchRatio((it as FieldMapModel).getBoundryCoordinates()) > 0.98) {
                        mMapStatesManager.navigateTo(MapStateType.FIELD_CIRCLE_EDIT_STATE, FieldEditState.bundleArguments(it as FieldMapModel, null))
                    } else {
                        mMapStatesManager.navigateTo(MapStateType.FIELD_EDIT_STATE, FieldEditState.bundleArguments(it as FieldMapModel, null))
                    }
                }

                if (it is DistanceMapModel) {
                    if ((it as DistanceMapModel).bounds?.contains(p0) == true) {
                        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.THIS_MEASURE_LONG_CLICK, null)
                        fieldInfoCard.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        mMapStatesManager.navigateTo(MapStateType.DISTANCE_EDIT_STATE, DistanceEditState.bundleArguments(it as DistanceMapModel, null))

                    }
                }
                if (it is PoiMapModel) {
                    if ((it as PoiMapModel).bounds?.contains(p0) == true) {
                        mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.EDIT_CLICK, null)
                        fieldInfoCard.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        mMapStatesManager.navigateTo(MapStateType.POI_EDIT_STATE, POIEditState.bundleArguments(it as PoiMapModel, null))

                    }
                }


            }
        }
        return true
    }




    override fun onMapPolylineClick(p0: Polyline): Boolean {
        mMore.forceCollapse()
        if (p0.tag is MapModelInterface) {
            onMeasureClicked(p0.tag as MapModelInterface, mMapStatesManager.getDisplayedMeasure((p0.tag as MapModelInterface)))
            return true
        }
        return super.onMapPolylineClick(p0)
    }

    fun onMeasureClicked(measure: MapModelInterface, mapMeasure: MapMeasure<*>?) {
            // While a note is being edited the selection cannot change; the user only gets a
            // warning.
            if (editableNote != null) {
                Toast.makeText(mContext, mContext.getString(R.string.note_creation_warning), Toast.LENGTH_SHORT).show()
            } else {
                // Clicking the selected measure again returns to idle, while clicking another one
                // swaps the selection without leaving this state.
                if (measure.idKey != mMeasure.idKey) {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.MEASURE_CLICK, null)
                    if (measure is FieldMapModel) {
                        setArgument(bundleArguments(measure))
                    } else if (measure is DistanceMapModel) {
                        setArgument(bundleArguments(measure))
                    } else if (measure is PoiMapModel) {
                        setArgument(bundleArguments(measure))
                    }
                    // The old highlight is cleared before the new shape is stored, so at most one
                    // shape stays selected; a null mapMeasure leaves nothing highlighted.
                    mPolygonMeasure?.setSelected(false)
                    mPolygonMeasure = mapMeasure
                    mapMeasure?.setSelected(true)
                    mMeasure = measure
                    // Runs after mMeasure is replaced so the card shows the newly clicked measure.
                    setupUI()
                } else {
                    mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
                }
            }
    }

    override fun onMapMarkerClick(p0: Marker): Boolean {
        mMore.forceCollapse()
        if (!this::mMeasure.isInitialized) return super.onMapMarkerClick(p0)
        return if (p0.tag is MapModelInterface) {
            onMeasureClicked(p0.tag as MapModelInterface, mMapStatesManager.getDisplayedMeasure(p0.tag as MapModelInterface))
            true
        } else if (p0.tag is MapMeasuresAdapterLabeled.LabelTag) {
            onMeasureClicked((p0.tag as MapMeasuresAdapterLabeled.LabelTag).measure, mMapStatesManager.getDisplayedMeasure((p0.tag as MapMeasuresAdapterLabeled.LabelTag).measure))
            true
        } else
            super.onMapMarkerClick(p0)
    }


    override fun onUpdate(added: Map<String, MapModelInterface>, updated: Map<String, MapModelInterface>, removed: Map<String, MapModelInterface>) {
        super.onUpdate(added, updated, removed)
        if (this::mMeasure.isInitialized) {
            // A refresh can replace the displayed shape and model, so the highlight is reapplied
            // and mMeasure is swapped for the fresh model; added wins over updated.
            if (added[mMeasure.idKey] != null || updated[mMeasure.idKey] != null) {
                mPolygonMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure)?.apply {
                    setSelected(true)
                }
                (added[mMeasure.idKey] ?: updated[mMeasure.idKey])?.let {
                    mMeasure = it
                    setupUI()
                }
            }
            // If the selected measure was deleted, the card collapses first and the state then
            // goes idle.
            removed[mMeasure.idKey]?.let {
                collapseWithAction {
                    mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
                }
            }
        }

    }

    override fun onMapCameraMoveStartedFromUser(): Boolean {
        mMore.forceCollapse()
        // Stops camera following so the camera does not jump back while the user drags the map.
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }


    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        return super.onMapMotionEvent(event)
    }

    override fun onMapCameraIdle(): Boolean {
        mMapStatesManager.map.cameraPosition.let {
            // The scale bar needs latitude as well as zoom, because on a Web Mercator map meters
            // per pixel shrink away from the equator.
            scaleView.update(it.zoom, it.target.latitude)
        }
        return super.onMapCameraIdle()

    }

    override fun onMapCameraMoved(): Boolean {
        mMapStatesManager.map.cameraPosition.let {
            if (this::compass.isInitialized) {
                compass.onCameraChanged(it.bearing, it.tilt)
            }
            scaleView.update(it.zoom, it.target.latitude)
        }
        // The distance pointer is only updated while a measure is selected.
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
            setDialogTitle(mContext.getString(R.string.g_add_picture_btn))
            // Note pictures use the note request codes, so the result is attached to the note
            // rather than to the selected measure.
            dialogentries.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_camera_btn), R.drawable.ic_camera_icon, false, {
                mChoosePicture.startCaptureIntent(Configs.IntentRequestCode.REQUEST_CAMERA_PICTURE_NOTE.code)
            }))
            dialogentries.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_gallery_btn), R.drawable.ic_gallery_icon, false, {
                mChoosePicture.startAlbumIntent(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_NOTE.code)
            }))
            dialogentries.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.app_last_taken_photo_label), R.drawable.ic_camera_icon, false,
                {
                    // The last-taken photo is delivered under the album request code, so it
                    // follows the same result path as a gallery pick.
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
        // Without the photos feature, the premium dialog shows when 3 items already have pictures,
        // or when this measure already has one in either list. For example, with 2 items pictured
        // and none here, the dialog opens.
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
            setDialogTitle(mContext.getString(R.string.g_add_picture_btn))
            dialogentries.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_camera_btn), R.drawable.ic_camera_icon, false, {
                // These request codes route the picked picture to the selected measure.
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
}
