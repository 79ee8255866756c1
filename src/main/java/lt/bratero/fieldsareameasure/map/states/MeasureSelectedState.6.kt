package lt.bratero.fieldsareameasure.map.states

import android.view.View
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel
import lt.bratero.fieldsareameasure.db.realm.views.NoteListItem
import lt.bratero.fieldsareameasure.map.models.MeasurementModel
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.Point
import org.locationtech.jts.geom.Polygon

class MeasureSelectedState : MapState() {

    lateinit var mBottomSheetBehavior: BottomSheetBehavior<CardView>

    lateinit var mAreaVariableRenderer: UnitVariableRenderer
    lateinit var mDistanceVariableRenderer: UnitVariableRenderer


    private var pictureUpdate: Job? = null
    private var notesUpdate: Job? = null

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    /**
     * SupervisorJob keeps one failing collector from cancelling the others. The Main dispatcher is
     * needed because every collector touches views.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /*
     * Fills the property panel for the selected measurement (area, distance, captions,
     * location, name) and starts the collectors that keep its photos and notes in sync
     * with the database.
     */
    fun setupUI() {
        // Throws ClassCastException if mMeasure is not a MeasurementModel.
        val model = (mMeasure as MeasurementModel).model

        fieldPropertiesTab.setDescription(model.uniqueMeasureIdString)
        fieldPropertiesTab.setGroup(model.groupModel)
        fieldPropertiesTab.setDate(model.itemCreationDate)
        // firstOrNull passes null for a measurement with no coordinates. The boundary providers
        // below use first() and throw on that case, but only when they are invoked.
        fieldPropertiesTab.setLocations(
            model.coordinateList.firstOrNull(),
            this::onGoToCoordinatesClick,
            this::onCopyToClipboardClick
        )



        val isField = model is RlFieldModel
        // A null name is shown as an empty label.
        fieldName.text = model.nameString ?: ""
        if (isField) {
            mDistancePointerManager.setType(Polygon::class)

            // Area is passed in square metres and the distance below in metres. The renderer
            // receives the unit together with the value.
            mAreaVariableRenderer.setValue(
                UnitVariable(
                    (model as RlFieldModel).area,
                    units.SQUARE_METERS,
                    "#.###"
                )
            )
            mDistanceVariableRenderer.setValue(
                UnitVariable(
                    (model as RlFieldModel).distance,
                    units.METER,
                    "#.###"
                )
            )

            fieldPropertiesTab.mViewBinding.area.visibility = View.VISIBLE
            fieldPropertiesTab.mViewBinding.perimeter.visibility = View.VISIBLE
            fieldPropertiesTab.mViewBinding.areaPerimeterSeparator.visibility = View.VISIBLE
            fieldPropertiesTab.mViewBinding.area.setCaption(mContext.getString(R.string.g_area_label))
            fieldPropertiesTab.mViewBinding.perimeter.setCaption(mContext.getString(R.string.g_perimeter_label))

            // A polygon is bounded by its first and last coordinates; distances and points use
            // only the first.
            mDistancePointerManager.setBoundariesProvider {
                return@setBoundariesProvider arrayOf(
                    model.coordinateList.first(),
                    model.coordinateList.last()
                )
            }

            mMore.visibility = View.VISIBLE
            // Field, distance and point get levels 3, 2 and 1 respectively.
            mMore.setLevel(3)
        } else if (model is RlDistanceModel) {

            mDistanceVariableRenderer.setValue(
                UnitVariable(
                    (model as RlDistanceModel).distance,
                    units.METER,
                    "#.###"
                )
            )

            // The area row and the separator are hidden, and the perimeter row is relabelled as
            // distance.
            fieldPropertiesTab.mViewBinding.area.visibility = View.GONE
            fieldPropertiesTab.mViewBinding.perimeter.visibility = View.VISIBLE
            fieldPropertiesTab.mViewBinding.area.setCaption(mContext.getString(R.string.g_area_label))
            fieldPropertiesTab.mViewBinding.perimeter.setCaption(mContext.getString(R.string.g_distance_label))
            fieldPropertiesTab.mViewBinding.areaPerimeterSeparator.visibility = View.GONE

            mDistancePointerManager.setType(LineString::class)

            mDistancePointerManager.setBoundariesProvider {
                return@setBoundariesProvider arrayOf(model.coordinateList.first())
            }

            mMore.visibility = View.VISIBLE
            mMore.setLevel(2)
        } else if (model is RlPoiModel) {
            // A point has neither area nor length, so all three rows are hidden.
            fieldPropertiesTab.mViewBinding.area.visibility = View.GONE
            fieldPropertiesTab.mViewBinding.perimeter.visibility = View.GONE
            fieldPropertiesTab.mViewBinding.areaPerimeterSeparator.visibility = View.GONE

            mDistancePointerManager.setType(Point::class)

            mDistancePointerManager.setBoundariesProvider {
                return@setBoundariesProvider arrayOf(model.coordinateList.first())
            }

            mMore.visibility = View.VISIBLE
            mMore.setLevel(1)
        }



        // Launch pictures and notes flows
        if (isField) {
            // Cancels the previous collector so that repeated setupUI calls never leave two flows
            // writing pictures into the same tab.
            pictureUpdate?.cancel()
            pictureUpdate = rlDbProviderLive.getFieldPicturesFlow(model as RlFieldModel)
                .onEach { pictures: List<RlFieldPhotoModel> ->
                    this.pictures = pictures
                    fieldPropertiesTab.setPicturesList(pictures)
                    // Half-expands only when there are photos, the sheet last rested collapsed or
                    // hidden, and this is not the first showing. Every other emission collapses
                    // it, including one that arrives while the sheet is expanded, so each database
                    // change resets the sheet.
                    if (pictures.isNotEmpty() && (lastStableBottomSheetState == BottomSheetBehavior.STATE_COLLAPSED || lastStableBottomSheetState == BottomSheetBehavior.STATE_HIDDEN) && !mStaticVars.measureFirstShow) {
                        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    } else {
                        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    // Reads the list just assigned, so the photo flag matches the latest emission.
                    mMore.setPhotos(this.pictures.isNotEmpty())
                    // Runs after the sheet state change so the layout reflects both the new list
                    // and the new sheet position.
                    invalidateViewTree()
                }
                .launchIn(scope)


            // Notes get the same treatment. Without the cancel, an old model's notes could
            // overwrite the current ones.
            notesUpdate?.cancel()
            notesUpdate = rlDbProviderLive.getFieldNotesFlow(model)
                .onEach { notes: List<NoteListItem> ->
                    fieldPropertiesTab.setNotesList(notes)
                }
                .launchIn(scope)
        } else if (model is RlDistanceModel) {
            pictureUpdate?.cancel()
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

}
