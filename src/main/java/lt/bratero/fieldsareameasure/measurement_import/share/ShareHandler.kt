/*
 * Runs the export and share flow for the measures the host has selected. A first dialog picks
 * saving to the device or sharing. A second picks the format, and each format is checked against
 * the feature lock manager before a file-name dialog opens. Saving then goes through a system file
 * chooser whose result returns in onActivityResult, while sharing writes a cache file and opens a
 * send intent. The chosen format, type and name sit in three fields across the dialogs and the
 * activity round-trip, so the host must forward the instance-state callbacks. Background writes
 * run on the RxJava io scheduler, and results are delivered on the main thread through
 * hostInterface.
 */
package lt.bratero.fieldsareameasure.measurement_import.share

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.mcxiaoke.koi.ext.asString

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.bratero.fieldsareameasure.Cons
import lt.bratero.fieldsareameasure.FeatureGuard.FAM_FEATURE
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R.drawable
import lt.bratero.fieldsareameasure.R.string
import lt.bratero.fieldsareameasure.dialogs.FeatureLockedListSelectDialog
import lt.bratero.fieldsareameasure.dialogs.FeatureLockedListSelectDialog.ListSelectionItem
import lt.bratero.fieldsareameasure.dialogs.TextInputDialog
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.aldeto_utils.Methods
import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator2

/**
 * Each flow is bracketed for the host by hostInterface.startedShareTask and endedShareTask, and
 * the selected measures are re-read from hostInterface at each step rather than cached here.
 */
open class ShareHandler(
    val activity: AppCompatActivity,
    val hostInterface: ShareManagerHostInterface,
    val account: Account,
    val retrofitFactory: LoginApiRetrofitFactory,
    val mFeatureLockManager: FeatureLockManager) {

    companion object {
        /**
         * Passed to the file chooser and matched in onActivityResult to pick out this handler's
         * result among the activity's other results.
         */
        const val REQUEST_CREATE_EXPORT_FILE = 21
        const val REQUEST_PERMISSION_WRITE_EXTERNAL_EXPORT = 22
    }

    /**
     * Set when a format is picked and cleared by onSharingEnded or a cancelled name dialog; both
     * this and savedExportType must be non-null for onNameChosen to proceed.
     */
    private var savedExportFormat: ExportFormat? = null
    private var savedExportType: ExportType? = null
    /**
     * The typed file name without extension, kept until the save round-trip completes because
     * executeFileFilling needs it after the chooser returns.
     */
    private var extensionlessName: String? = null

    /**
     * Open so subclasses can change the entry point; by default it just opens the save-or-share
     * dialog.
     */
    open fun shareMeasures(featureDeniedListener: (FAM_FEATURE) -> Unit){

        showShareDialog(featureDeniedListener)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){

        // Results with other request codes, or a cancelled chooser, are ignored and leave the
        // saved fields as they were.
        if(requestCode == REQUEST_CREATE_EXPORT_FILE && resultCode == AppCompatActivity.RESULT_OK){

            // Assumes a successful chooser result always carries an Intent with a document URI.
            val uri = data!!.data
            executeFileFilling(uri!!)
        }
    }

    fun showShareDialog(featureDeniedListener: (FAM_FEATURE) -> Unit){

        val dialog = FeatureLockedListSelectDialog(activity)
        val itemList = ArrayList<ListSelectionItem<Boolean>>()
        itemList.add(ListSelectionItem(drawable.ic_save_grey_24dp, activity.getString(string.field_share_save_to_device_btn), {
            showFormatChooserDialog(false, featureDeniedListener)
            false
        }))
        itemList.add(ListSelectionItem(drawable.ic_share_grey_24dp, activity.getString(string.g_share_btn), {
            showFormatChooserDialog(true, featureDeniedListener)
            false
        }))
        dialog.prepareAndShow(activity.getString(string.g_choose_action_label), itemList)
    }

    fun showFormatChooserDialog(
            isShare: Boolean,
            featureDeniedListener: (FAM_FEATURE) -> Unit) {


        val dialog = FeatureLockedListSelectDialog(activity)
        val itemList = ArrayList<ListSelectionItem<Boolean>>()
        // Save mode maps to SAVE_TO_DEVICE and share mode to SEND_AS_ATTACHMENT, and every format
        // item below captures that value.
        var exportType: ExportType
        if(isShare){
            exportType = ExportType.SEND_AS_ATTACHMENT
        } else {
            exportType = ExportType.SAVE_TO_DEVICE
        }
        // KML, KMZ, shapefile and GeoJSON are all gated by the same FAM_FEATURE.KML flag.
        itemList.add(ListSelectionItem(label = activity.getString(string.g_kml_label), action = {
            validateFeature(FAM_FEATURE.KML, {
                exportFormatChosen(ExportFormat.EXPORT_TYPE_KML, exportType)
            }, featureDeniedListener)
            false
        }))
        itemList.add(ListSelectionItem(label = activity.getString(string.g_kmz_label), action = {
            validateFeature(FAM_FEATURE.KML, {
                exportFormatChosen(ExportFormat.EXPORT_TYPE_KMZ, exportType)
            }, featureDeniedListener)
            false
        }))
        itemList.add(ListSelectionItem(label = activity.getString(string.g_shp_label), action = {
            validateFeature(FAM_FEATURE.KML, {
                exportFormatChosen(ExportFormat.EXPORT_TYPE_ESRI_SHAPE_FILE, exportType)
            }, featureDeniedListener)
            false
        }))
        itemList.add(ListSelectionItem(label = activity.getString(string.g_geo_json_label), action = {
            validateFeature(FAM_FEATURE.KML, {
                exportFormatChosen(ExportFormat.EXPORT_TYPE_GEO_JSON, exportType)
            }, featureDeniedListener)
            false
        }))
        // PDF skips the name dialog and the saved fields and hands off straight to the PDF
        // activity, passing isShare along.
        itemList.add(ListSelectionItem(label = activity.getString(string.g_pdf_label), action = {
            validateFeature(FAM_FEATURE.PDF, {
                // pairs of geometry type code and geometry id
                val list = java.util.ArrayList<Pair<Int, Long>>()
                hostInterface.getSelectedMeasures().forEach {
                    // Codes are 2 for polygons, 1 for lines and 4 for points, and any other
                    // geometry is dropped. For example, a polygon with id 7 and a point with id 3
                    // give [(2,7),(4,3)].
                    val type = when (it) {
                        is PolygonGeometry -> 2
                        is LineGeometry -> 1
                        is PointGeometry -> 4
                        else -> null
                    }
                    if (type != null)
                        list.add(Pair(type, it.geometryId))
                }
                ActivityPdfGenerator2.start(activity, list, isShare)
            }, featureDeniedListener)
            false
        }))

        // The link option appears only in share mode and is not feature-gated.
        if(isShare){
            itemList.add(ListSelectionItem(label = activity.getString(string.map_share_create_link_btn), action = {
                shareLinkClicked()
                false
            }))
        }
        val title: String
        if(isShare) {
            title = activity.getString(string.g_share_btn)
        } else {
            title = activity.getString(string.g_export_label)
        }
        dialog.prepareAndShow(title, itemList)
    }

    fun shareLinkClicked(){

        if(!Methods.isNetworkConnected(activity)) {
            Toast.makeText(activity, activity.getString(string.no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    fun startUploadTask(measures: List<*>){
        val task = FieldsShareUploadTask(activity, measures)
        hostInterface.startedShareTask()

        // onNext may fire once per emitted link, and each link opens a share intent; completion or
        // an error then ends the task for the host.
        task.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<String> {
            override fun onComplete() {
                hostInterface.endedShareTask(null,null,null)
            }

            override fun onNext(t: String) {
                hostInterface.launchShareIntentForLink(t)
            }

            override fun onError(e: Throwable) {
                hostInterface.endedShareTask(e,null,null)
            }

            override fun onSubscribe(d: Disposable) {
            }

        })
    }

    /**
     * The choice is stored before the dialog opens so that onNameChosen can read it back once the
     * user types a name.
     */
    fun exportFormatChosen(exportFormat: ExportFormat, exportType: ExportType){
        savedExportFormat = exportFormat
        savedExportType = exportType
        showFileNameSelectionDialog(exportFormat,exportType)
    }

    fun variateByFileAction(exportFormat : ExportFormat,exportType: ExportType){
        savedExportFormat = exportFormat
        savedExportType = exportType
        when(exportType){
            ExportType.SAVE_TO_DEVICE -> {
                val name = Cons.getExtensionFromExportFormat(exportFormat)
                // The full name is the typed name plus the format's extension, for example
                // "field1" with extension "kml" gives "field1.kml". The file is written later, in
                // executeFileFilling.
                hostInterface.startFileChooserActivity("$extensionlessName.$name", exportFormat, hostInterface.getSelectedMeasures(),REQUEST_CREATE_EXPORT_FILE)
            }
            ExportType.SEND_AS_ATTACHMENT -> {
                hostInterface.startedShareTask()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                // The cache file is named "GFAM-" plus the current time formatted as yyyy-MM-dd
                // HH:mm in the default locale. The typed name only goes to endedShareTask.
                val fileName = "GFAM-" + Date().asString(dateFormat)
                val single = WriteToCacheFileTask(activity, hostInterface.getSelectedMeasures(),activity.cacheDir, fileName, savedExportFormat!!)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                single.subscribe({
                    if (it != null) {
                        val file = File(it)
                        // Turns the cache file into a content URI so the receiving app can read it
                        // through the FileProvider.
                        val uri: Uri = getUriForFile(file)
                        hostInterface.endedShareTask(null,uri, extensionlessName)
                        hostInterface.startSendFileActivity(uri)
                        // The fields are cleared only after the host has been told and the send
                        // activity has started, because the calls above still read
                        // extensionlessName.
                        onSharingEnded()
                    }
                }, {
                    hostInterface.endedShareTask(it, null, extensionlessName)
                    onSharingEnded()
                })
            }
            else -> {}
        }
    }

    fun showFileNameSelectionDialog(exportFormat: ExportFormat, exportType: ExportType) {

        val dialog = TextInputDialog(activity)
        // Cancelling clears the format and type, so a later onNameChosen call does nothing;
        // extensionlessName is left as it was.
        dialog.setCancelListener {
            savedExportFormat = null
            savedExportType = null
        }
        dialog.setOnTextSelected {
            onNameChosen(it)
        }
        dialog.prepareAndShow(activity.getString(string.g_file_name_input_label))
    }

    fun onNameChosen(name: String) {

        // This guard skips names arriving after a cancel or after onSharingEnded.
        if (savedExportFormat != null && savedExportType != null) {
            extensionlessName = name
            variateByFileAction(savedExportFormat!!, savedExportType!!)
        }
    }

    fun executeFileFilling(uri: Uri){

        hostInterface.startedShareTask()
        // Relies on onNameChosen having set the name and format before the chooser launched, or on
        // onRestoreInstanceState having restored them if the activity was recreated meanwhile.
        val single = ExportFileTask(activity, hostInterface.getSelectedMeasures(), uri , extensionlessName!!, savedExportFormat!!, retrofitFactory)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        single.subscribe({
            hostInterface.endedShareTask(null,it, extensionlessName!!)
            onSharingEnded()
        }, {
            // On failure the host gets the chooser's URI, and that document is then deleted. A
            // failed deletion is only logged, so the error path itself does not throw.
            hostInterface.endedShareTask(it,uri, extensionlessName!!)
            onSharingEnded()
            try {
                DocumentsContract.deleteDocument(activity.contentResolver, uri)
            } catch (thro: Throwable){
                thro.printStackTrace()
            }
        })
    }

    /**
     * Called after each finished save or share, success or failure, so the next export starts from
     * an empty state.
     */
    fun onSharingEnded() {
        savedExportFormat = null
        savedExportType = null
        extensionlessName = null
    }

    /**
     * Enums are stored by constant name under fixed keys that onRestoreInstanceState must read
     * with the same spelling; null fields are not written.
     */
    fun onSaveInstanceState(outState: Bundle){
        if(savedExportFormat != null)
            outState.putString("savedExportFormat", savedExportFormat!!.name)
        if(savedExportType != null)
            outState.putString("savedExportType", savedExportType!!.name)
        if(extensionlessName != null)
            outState.putString("extensionlessName", extensionlessName)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle){
        if(savedInstanceState.getString("savedExportFormat") != null){
            // valueOf throws IllegalArgumentException if the stored name no longer matches a
            // constant of the enum.
            savedExportFormat = ExportFormat.valueOf(savedInstanceState.getString("savedExportFormat")!!)
        }
        if(savedInstanceState.getString("savedExportType") != null){
            savedExportType = ExportType.valueOf(savedInstanceState.getString("savedExportType")!!)
        }
        if(savedInstanceState.getString("extensionlessName") != null){
            extensionlessName = savedInstanceState.getString("extensionlessName")
        }
    }

    /**
     * The authority must match a FileProvider declared for the app, and the file must lie in a
     * path that provider exposes, here the cache directory used by the share branch.
     */
    fun getUriForFile(file: File): Uri = FileProvider.getUriForFile(activity, "lt.bratero.fieldsareameasure.provider", file)

    /**
     * Exactly one callback runs, synchronously: featureGranted when the lock manager enables the
     * feature, otherwise featureDeniedListener with that feature.
     */
    fun validateFeature(feature: FAM_FEATURE, featureGranted: () -> Unit, featureDeniedListener: (FAM_FEATURE) -> Unit){
        if(mFeatureLockManager.isFeatureEnabled(feature)){
            featureGranted()
        } else {
            featureDeniedListener(feature)
        }
    }
}
