/*
 * Presents a filterable, sortable list of saved measurements and runs bulk actions (share, delete,
 * assign to group) on the items the view reports as selected. Type and group choices from the view
 * go through filterItemsToView, which queries the database asynchronously and posts the result
 * back through a Handler, sorted by the order stored in default SharedPreferences. A selectionMode
 * flag tracks whether this presenter has started the view's action mode, so long-click, back,
 * action-mode finish and empty-selection events keep it in step. As the share host, it sends share
 * requests to the fragment's share manager and closes action mode when a share task ends.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log

import androidx.core.content.edit

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.db.realm.model.helpers.BaseMeasurementHelper
import lt.bratero.fieldsareameasure.dialogs.GroupSpinnerDialog
import lt.bratero.fieldsareameasure.measurement_import.share.ExportFormat
import lt.bratero.fieldsareameasure.measurement_import.share.ShareManagerHostInterface
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.utils.Preferences

/**
 * Calls getContext()!! during construction, so the view must already have a context when this
 * presenter is created.
 */
class MeasureMultiSelectPresenter(val view: MeasureMultiSelectViewInterface, val analytics: UIAnalytics, val rlDbProviderLive: RlDbProviderLive,
                                  val mFeatureLockManager: FeatureLockManager) : ShareManagerHostInterface {

    companion object {
        const val TAG = "MeasureMultiSelectPresenter"
        /**
         * Key in default SharedPreferences that holds one of the four sort codes below.
         */
        val LIST_SORT_TYPE = "list_sort_type"
        val SORT_AZ = 0
        val SORT_ZA = 1
        val SORT_NEW_FIRST = 2
        val SORT_OLD_FIRST = 3
    }

    /**
     * True from the long click that starts action mode until back, an emptied selection or the
     * action-mode finish callback clears it.
     */
    private var selectionMode = false
    /**
     * Keeps insertion order, so the type list reads All, areas, distances, POI even though the
     * type ids run 0, 2, 1, 4.
     */
    private val measurementTypeMap = LinkedHashMap<String, Int>()

    init {
        // Type filter label -> measurement type id used by the database query
        measurementTypeMap[view.getContext()!!.getString(R.string.all)] = 0
        measurementTypeMap[view.getContext()!!.getString(R.string.g_areas_label)] = 2
        measurementTypeMap[view.getContext()!!.getString(R.string.distances)] = 1
        measurementTypeMap[view.getContext()!!.getString(R.string.poi)] = 4

    }

    /**
     * Re-runs the query with whatever type and group the view currently shows.
     */
    fun loadData() {

        filterItemsToView(view.selectedType, view.selectedGroup)
        Log.d("UPDATE ITEM", "loadData()---------------------")
    }

    fun loadGroupsAndTypes() {
        loadGroups()
        view.setTypeSelections(measurementTypeMap)
    }

    /**
     * Any code outside the four constants, such as a stored 7, falls back to ascending
     * alphabetical order.
     */
    private fun getComparator(sortType: Int): Comparator<MeasurementModelInterface> {
        return when (sortType) {
            SORT_AZ -> BaseMeasurementHelper.Comparators.ALPHABETICAL_ASCENDING
            SORT_ZA -> BaseMeasurementHelper.Comparators.ALPHABETICAL_DESCENDING
            SORT_NEW_FIRST -> BaseMeasurementHelper.Comparators.DATE_DESCENDING
            SORT_OLD_FIRST -> BaseMeasurementHelper.Comparators.DATE_ASCENDING
            else -> BaseMeasurementHelper.Comparators.ALPHABETICAL_ASCENDING

        }
    }

    /**
     * Returns SORT_AZ when no order has been stored yet.
     */
    private fun getSortType(): Int {
        return PreferenceManager.getDefaultSharedPreferences(view.getContext())
                .getInt(LIST_SORT_TYPE, SORT_AZ)
    }

    private fun setSortType(sortType: Int) {
        PreferenceManager.getDefaultSharedPreferences(view.getContext()).edit {
            putInt(LIST_SORT_TYPE, sortType)
        }
    }

    /**
     * The order is stored before filtering because the query callback reads it back through
     * getSortType when results arrive.
     */
    fun sortSelected(sortType: Int) {
        setSortType(sortType)
        view.setSelectedSorting(sortType)
        Log.d("UPDATE ITEM", "sortSelected(sortType: Int)---------------------")
        filterItemsToView(view.selectedType, view.selectedGroup)
    }

    /**
     * Builds the group filter list. Each add at index 0 pushes earlier items down, so the final
     * order is: the all-groups item, the no-group item, then the database groups.
     */
    private fun loadGroups() {
        val groups = rlDbProviderLive.groups
        val groupsSpinnerList = ArrayList<RlGroupModel>()
        // Placeholder for ungrouped measurements, with local id -2 and its visibility taken from
        // preferences.
        val ninGroup = RlGroupModel().apply {
            isVisible = Preferences.getNoGroupVisible(view.getContext()!!)
            rlLocalId = -2.toLong()
            name = view.getContext()!!.getString(R.string.no_group)
        }
        groupsSpinnerList.add(0, ninGroup)
        groupsSpinnerList.addAll(groups)

        val baseGroup = RlGroupModel()
        baseGroup.name = view.getContext()!!.getString(R.string.app_all_groups_label)

        groupsSpinnerList.add(0, baseGroup)
        view.setGroupsFilterItems(groupsSpinnerList)
    }

    /**
     * A null id returns null without querying the database.
     */
    fun getGroupById(groupId: Long?): RlGroupModel? {
        return groupId?.let { rlDbProviderLive.getGroup(it) }
    }

    /**
     * Only the first long click starts action mode; later ones leave it running.
     */
    fun onItemLongClick() {
        if (!selectionMode) {
            selectionMode = true
            view.startActionMode()
        }
    }

    /**
     * Returns true, consuming the back press, only when it closed action mode.
     */
    fun onBackPressed(): Boolean {
        if (selectionMode) {
            selectionMode = false
            view.finishActionMode()
            return true
        }
        return false
    }

    /**
     * Runs however action mode ends, so the flag is reset and the next long click can start it
     * again.
     */
    fun onActionModeFinish() {
        if (selectionMode) {
            selectionMode = false
        }
        view.onActionModeFinished()
    }

    /**
     * Closes action mode when the last selected item is toggled off.
     */
    fun onItemToggleSelectionClicked(selectionSize: Int) {
        if (selectionSize == 0) {
            if (selectionMode) {
                selectionMode = false
                view.finishActionMode()
            }
        }
    }

    /**
     * The lock check applies only to more than one item, so a single selection is never gated. It
     * runs before the empty check, which stops an empty selection with a message.
     */
    fun onShareClick() {
        if (view.getSelectedItems().size > 1) {
            if (!mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.SHARE_MULTIPLE)) {
                val features = mutableListOf<FeatureGuard.FAM_FEATURE>()
                features.add(FeatureGuard.FAM_FEATURE.SHARE_MULTIPLE)
                view.showFeatureIsLocked(features)
                return
            }
        }
        if (view.getSelectedItems().isEmpty()) {
            view.showNothingSelectedMessage()
            return
        }
        for (item in view.getSelectedItems()) {
            val hasPicture = when (item.type) {
                ShapeType.POI -> (!rlDbProviderLive.getPoiPictures(item as RlPoiModel).isEmpty())
                ShapeType.DISTANCE -> (!rlDbProviderLive.getDistancePictures(item as RlDistanceModel).isEmpty())
                ShapeType.AREA -> (!rlDbProviderLive.getFieldPictures(item as RlFieldModel).isEmpty())
                else -> continue
            }
        }

        // The analytics event gets the item count before the share flow starts.
        view.sendItemShareClick(view.getSelectedItems().size)
        view.share()
    }

    /**
     * The view must be a MeasureMultiSelectFragment, otherwise the cast throws ClassCastException.
     */
    override fun launchShareIntentForLink(t: String) {
        (view as MeasureMultiSelectFragment).mMeasureShareManager.shareTextFragment(t)
    }

    override fun startSendFileActivity(uri: Uri) {
        (view as MeasureMultiSelectFragment).mMeasureShareManager.shareFile(uri)
    }

    override fun startFileChooserActivity(fileName: String, exportFormat: ExportFormat, selectedMeasures: List<BaseGeometryInterface<LatLng>>, requestSelectExportFolder: Int) {
        view.startFileChooserActivity(fileName, exportFormat, selectedMeasures, requestSelectExportFolder)
    }

    override fun startedShareTask() {
    }

    /**
     * Closes action mode whether the task produced a URI or ended with an error.
     */
    override fun endedShareTask(e: Throwable?, uri: Uri?, name: String?) {
        view.finishActionMode()
    }

    /**
     * The cast is unchecked, so every selected item must also implement
     * BaseGeometryInterface<LatLng>, or a ClassCastException appears where the list is used.
     */
    override fun getSelectedMeasures(): List<BaseGeometryInterface<LatLng>> {
        return view.getSelectedItems() as List<BaseGeometryInterface<LatLng>>
    }

    fun onDeleteClick() {
        if (view.getSelectedItems().isEmpty()) {
            view.showNothingSelectedMessage()
            return
        }
        view.showDeleteMeasuresConfirmationDialog()
    }

    /**
     * Deletion runs on the IO dispatcher, and UI steps are launched as child jobs on Main. The
     * selection is read again after deletion, so it must not change before these steps finish.
     */
    fun onDeleteMeasuresConfirmed() {
        view.scope.launch(Dispatchers.IO) {
            launch(Dispatchers.Main) {
                view.showDeletionProgressDialog()
            }


            rlDbProviderLive.deleteMeasurements(view.getSelectedItems())

            launch(Dispatchers.Main) {
                view.deleteItems(view.getSelectedItems())
                view.finishActionMode()
                view.dismissDeletionProgressDialog()
            }
        }
    }

    /**
     * After a group is picked, the group filter list is rebuilt, the selected items are assigned
     * (the picked group may be null), the view rows are updated and action mode closes.
     */
    fun onAddToGroupClicked() {
        if (view.getSelectedItems().isEmpty()) {
            view.showNothingSelectedMessage()
            return
        }
        view.sendGroupDialogOpenEvent()
        GroupSpinnerDialog(view.getContext()!!, rlDbProviderLive, mFeatureLockManager, analytics).show(
                rlDbProviderLive.groups) { rlGroupModel: RlGroupModel? ->
            loadGroups()
            rlDbProviderLive.setGroup(rlGroupModel, view.getSelectedItems())
            view.updateItems(view.getSelectedItems())
            view.finishActionMode()
        }
    }

    /**
     * Acts as a toggle: with 3 of 3 visible items selected it clears the selection, and with 2 of
     * 3 it selects all 3.
     */
    fun selectAllClicked() {
        if (view.getSelectedItems().size == view.getAllVisibleItems().size) {
            view.setSelection(ArrayList())
        } else {
            view.setSelection(view.getAllVisibleItems())
        }
    }

    fun groupSelected(group: RlGroupModel) {
        filterItemsToView(view.selectedType, group)
    }

    fun typeSelected(type: String) {
        filterItemsToView(type, view.selectedGroup)
    }

    /**
     * A type label not in the map, including the default "", queries type id 0. The result is
     * delivered through handler and skipped if the view has lost its context by then. Sorting uses
     * the stored order read at delivery time.
     */
    fun filterItemsToView(type: String = "", group: RlGroupModel = RlGroupModel()) {
        rlDbProviderLive.getMeasurementListAsync(measurementTypeMap[type] ?: 0, group) { resultList: List<MeasurementModelInterface> ->
            handler.post {
                if (view.getContext() != null) {
                    view.setResultList(resultList, getComparator(getSortType()), view.getFilterQuery())
                }
            }
        }
        Log.d("UPDATE ITEM", "filterItemsToView(type : String = , group : RlGroupModel = RlGroupModel())---------------------")
    }

    /**
     * A Handler created with no arguments binds to the constructing thread's Looper, so the
     * presenter must be built on a Looper thread. Results are then posted there.
     */
    val handler = Handler()

    fun onSaveInstanceState(outState: Bundle) {

    }

    fun onViewStateRestored(savedInstanceState: Bundle?) {

    }



    /**
     * Syncs the menu's sort checkmark with the stored order.
     */
    fun onMenuOptionsCreated() {
        view.setSelectedSorting(getSortType())
    }

    /**
     * Each of these three request codes reloads both the list and the group filter. Other codes
     * change nothing.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == Configs.IntentRequestCode.ACTIVITY_LOGIN_RESULT.code) {
            loadData()
            loadGroups()
        }
        if (requestCode == Configs.IntentRequestCode.ACTIVITY_ACCOUNT_REQUEST.code) {
            loadData()
            loadGroups()
        }
        if (requestCode == Configs.IntentRequestCode.ACTIVITY_IMPORT.code) {
            loadData()
            loadGroups()
        }

    }
}
