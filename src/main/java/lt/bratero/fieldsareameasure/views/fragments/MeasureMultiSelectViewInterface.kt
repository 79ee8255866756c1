/*
 * Declares what a multi-select list of measurements must offer to the code that drives it. That
 * covers replacing, updating, deleting and selecting shown items, and reading back all, selected
 * and visible items along with the current filter, group, type and sorting. It also covers showing
 * messages and dialogs, starting and finishing action mode, and launching export through a file
 * chooser. Implementers also supply the host activity, a context and a coroutine scope for work
 * the caller starts.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.measurement_import.share.ExportFormat
import java.util.Comparator
import java.util.LinkedHashMap

interface MeasureMultiSelectViewInterface {
    /**
     * comparator and searchText default to null, so callers may pass only the list.
     */
    fun setResultList(
        list: List<MeasurementModelInterface>,
        comparator: Comparator<MeasurementModelInterface>? = null,
        searchText: String? = null
    )

    fun updateItems(list: List<MeasurementModelInterface>)
    fun deleteItems(list: List<MeasurementModelInterface>)
    fun setSelection(list: List<MeasurementModelInterface>)

    fun getScope(): CoroutineScope
    fun showErrorMessage(message: String)
    fun showSuccessMessage(message: String)

    fun getAllItems(): List<MeasurementModelInterface>
    fun getSelectedItems(): List<MeasurementModelInterface>
    fun getAllVisibleItems(): List<MeasurementModelInterface>
    fun getFilterQuery(): String
    fun showDeleteMeasuresConfirmationDialog()
    fun startActionMode() //TODO move to view
    fun getHostActivity(): AppCompatActivity
    fun getContext(): Context

    fun share()
    fun getSelectedGroup(): RlGroupModel?

    fun setGroupsFilterItems(groups: List<RlGroupModel>)
    fun setSelectedSorting(sortType: Int)
    fun setTypeSelections(types: LinkedHashMap<String, Int>)

    fun showDeletionProgressDialog()
    fun dismissDeletionProgressDialog()

    fun sendItemShareClick(size: Int)
    fun showFeatureIsLocked(reasons: List<FeatureGuard.FAM_FEATURE>)

    fun finishActionMode() //TODO move to view
    fun getSelectedType(): String

    fun sendGroupDialogOpenEvent()

    fun onActionModeFinished()

    /**
     * Takes the already built shapes together with the target filename and ExportFormat, and
     * passes actionValue through as given.
     */
    fun startFileChooserActivity(
        filename: String,
        exportFormat: ExportFormat,
        shapes: List<BaseGeometryInterface <out LatLng>>,
        actionValue: Int
    )

    fun showNothingSelectedMessage()
}
