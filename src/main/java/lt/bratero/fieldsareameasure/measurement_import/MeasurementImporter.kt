/*
 * Lets the user choose where to import measurements from and starts the matching flow. Choosing
 * KML, KMZ, GeoJSON or a zipped shapefile opens the system document picker under a request code.
 * The host activity must pass its activity results to getEventHandler().onResultFromActivity,
 * which hands the picked Uri to ActivityImportSelection. Choosing another installed app variant
 * instead runs LocalFamMeasurementImportAsyncTask against that variant's provider authority.
 * mListener is shared state, set by requestImport or requestLocalImportOnly before any dialog
 * appears; it is handed to the import task and gets the dialogs' cancel callbacks.
 */
package lt.bratero.fieldsareameasure.measurement_import

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import lt.bratero.fieldsareameasure.BuildFlavor
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.OkDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.events.AppEvents
import lt.bratero.fieldsareameasure.measurement_import.tasks.LocalFamMeasurementImportAsyncTask
import lt.bratero.fieldsareameasure.measurement_import.tasks.MeasurementImportAsyncTask
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer
import lt.bratero.fieldsareameasure.utils.Utils
import lt.bratero.fieldsareameasure.views.activities.ActivityImportSelection
import java.util.regex.Pattern

/**
 * mContext is used for string lookups, package checks and the dialogs built from it;
 * mFamSynchronizer is only passed on to the local import task.
 */
class MeasurementImporter(
    private val mContext: Context,
    val mFamSynchronizer: FamSynchronizer,
    val uiAnalytics: UIAnalytics
) {

    companion object {
        val TAG = "MeasurementImporter"
        /**
         * These patterns are case-sensitive and anchored at the end, so "field.kml" matches but
         * "FIELD.KML" does not.
         */
        val FILE_FORMAT_KML = Pattern.compile(".*\\.kml$")
        val FILE_FORMAT_KMZ = Pattern.compile(".*\\.kmz$")
        val FILE_FORMAT_SHP = Pattern.compile(".*\\.zip$")
        /**
         * Each file type has its own request code, so that onResultFromActivity can tell which
         * picker produced a result.
         */
        const val REQUEST_CODE_SELECT_KML_FILE = 4130
        const val REQUEST_CODE_SELECT_SHP_FILE = 4131
        const val REQUEST_CODE_SELECT_KMZ_FILE = 4132
        const val REQUEST_CODE_SELECT_GEO_JSON_FILE = 4133
    }

    /**
     * Both checks run once, when the object is built, so installing or removing a variant later is
     * only seen by a new instance.
     */
    private val doBasicExist = Utils.isPackageExisted(mContext, "lt.bratero.fieldsareameasure")
    private val doAdFreeExist = Utils.isPackageExisted(mContext, "lt.bratero.fieldsareameasure.adfree")
    private var mEventHandler: EventHandler? = null
    private var mRequestedFileType: String? = null
    private var mListener: MeasurementImportAsyncTask.OnImportEventListener? = null

    /**
     * True when at least one of the two variants is installed.
     */
    fun areAnyImportSourcesAvailable() = doBasicExist || doAdFreeExist
    fun doesBasicVersionExist() = doBasicExist
    fun doesAdFreeVersionExist() = doAdFreeExist

    fun launchImportFileSelectActivity(requestCode: Int, activity: Activity, vararg mimeTypes: String) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.g_import_btn)), requestCode)
    }

    /**
     * On completion this listener only broadcasts DataModifiedEvent, and it ignores cancel and
     * failure. The source dialog is shown in every case; the app-variant options are filtered
     * inside it.
     */
    fun requestImport(activity: Activity) {
        mListener = object : MeasurementImportAsyncTask.OnImportEventListener {
            override fun onImportCompleted() {
                AppEvents.send(AppEvents.DataModifiedEvent())
            }

            override fun onImportCanceled() {
            }

            override fun onImportFailed() {
            }
        }
        if (doBasicExist || doAdFreeExist) {
            showImportSourceSelectionDialog(activity)
        } else {
            showImportSourceSelectionDialog(activity)
        }
    }

    /**
     * With both variants installed the user picks one. With only one installed, a confirmation for
     * that variant is shown. With neither, nothing is shown and the listener gets no callback at
     * all.
     */
    fun requestLocalImportOnly(listener: MeasurementImportAsyncTask.OnImportEventListener?) {
        mListener = listener
        if (doBasicExist && doAdFreeExist) {
            showVersionToImportFromSelectionDialog()
        } else if (doBasicExist) {
            showImportConfirmationDialog("basic")
        } else if (doAdFreeExist) {
            showImportConfirmationDialog("adfree")
        }
    }

    /**
     * Created on first call and reused after that; being an inner class, it uses the outer
     * instance's request-code constants.
     */
    fun getEventHandler(): EventHandler {
        if (mEventHandler == null) {
            mEventHandler = EventHandler()
        }
        return mEventHandler!!
    }

    private fun executeLocalFamImportTask(authority: String) {
        // The task gets whichever listener is current when it starts, so a later request call does
        // not affect an import that is already running.
        LocalFamMeasurementImportAsyncTask(mContext, authority, mFamSynchronizer, mListener).execute()
    }

    /**
     * File options always come first in the list. A variant option is added only if that variant
     * is installed and is not the running flavor, so the app never offers to import from itself.
     * Example: a basic build with the ad-free app installed lists KML, KMZ, GeoJSON, SHP and
     * ad-free, five options in all.
     */
    private fun showImportSourceSelectionDialog(activity: Activity) {

        var dialog = MultiOptionalDialog(activity)

        val optionKML = MultiOptionalDialog.OptionItem(mContext.getString(R.string.from_kml_file), null, false, {
            launchImportFileSelectActivity(REQUEST_CODE_SELECT_KML_FILE, activity,
                    "application/vnd.google-earth.kml+xml",
                    "application/kml",
                    "application/kml+xml",
                    "application/vnd.google-earth.kml",
                    "text/kml",
                    "text/kml+xml",
                    "text/xml+kml")

            uiAnalytics.logUiEvent(UIAnalytics.Import.IMPORT_OPTION_SELECTED, bundleOf("option" to "KML"))
        })


        val optionKMZ = MultiOptionalDialog.OptionItem(mContext.getString(R.string.kmz_file), null, false, {

            launchImportFileSelectActivity(REQUEST_CODE_SELECT_KMZ_FILE, activity,
                    "application/vnd.google-earth.kmz",
                    "application/kmz",
                    "application/kmz+xml",
                    "application/vnd.google-earth.kmz+xml",
                    "text/kmz",
                    "text/kmz+xml",
                    "text/xml+kmz")
            uiAnalytics.logUiEvent(UIAnalytics.Import.IMPORT_OPTION_SELECTED, bundleOf("option" to "KMZ"))
        })


        val optionGeoJSON = MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_geo_json_label), null, false, {
            launchImportFileSelectActivity(REQUEST_CODE_SELECT_GEO_JSON_FILE, activity,
                    "application/geo+json", "application/geo+json-seq", "application/vnd.geo+json",
                    "application/octet-stream", "application/x-binary")
            uiAnalytics.logUiEvent(UIAnalytics.Import.IMPORT_OPTION_SELECTED, bundleOf("option" to "GEO_JSON"))

        })

        // For shapefiles the picker is not opened right away; an info dialog comes first, and its
        // OK button opens the zip picker.
        val optionSHP = MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_shp_label), null, false, {
            showImportDialiog(activity)
            uiAnalytics.logUiEvent(UIAnalytics.Import.IMPORT_OPTION_SELECTED, bundleOf("option" to "SHP"))
        })

        val optionBasic = MultiOptionalDialog.OptionItem(mContext.getString(R.string.from_basic_version), null, false, {
            uiAnalytics.logUiEvent(UIAnalytics.Import.IMPORT_OPTION_SELECTED, bundleOf("option" to "BASIC_APP"))
            executeLocalFamImportTask("lt.bratero.fieldsareameasure.dataprovider")
        })

        val optionAdFree = MultiOptionalDialog.OptionItem(mContext.getString(R.string.from_ad_free_version), null, false, {
            uiAnalytics.logUiEvent(UIAnalytics.Import.IMPORT_OPTION_SELECTED, bundleOf("option" to "AD_FREE_APP"))
            executeLocalFamImportTask("lt.bratero.fieldsareameasure.adfree.dataprovider")
        })

        val options = ArrayList<MultiOptionalDialog.OptionItem>()
        options.add(optionKML)
        options.add(optionKMZ)
        options.add(optionGeoJSON)
        options.add(optionSHP)
        if (doBasicExist && !BuildFlavor.isFlavourBasic()) {
            options.add(optionBasic)
        }
        if (doAdFreeExist && !BuildFlavor.isFlavorAdFree()) {
            options.add(optionAdFree)
        }
        dialog.setOptionsList(options)
        dialog.dialogTitle = activity.getString(R.string.g_import_btn)
        dialog.show()
    }

    private fun showVersionToImportFromSelectionDialog() {
        // Both the Cancel option and dismissing the dialog report onImportCanceled, so the caller
        // hears about every path that starts no import.
        var dialog = MultiOptionalDialog(mContext)
        dialog.dialogTitle = mContext.getString(R.string.import_measures)
        dialog.dialogMessage = mContext.getString(R.string.versions_found_text)

        dialog.setOptionsList(arrayListOf(
                MultiOptionalDialog.OptionItem(mContext.getString(R.string.basic), null) {
                    executeLocalFamImportTask("lt.bratero.fieldsareameasure.dataprovider")
                },
                MultiOptionalDialog.OptionItem(mContext.getString(R.string.adfree), null) {
                    executeLocalFamImportTask("lt.bratero.fieldsareameasure.adfree.dataprovider")
                },
                MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_cancel_btn), null) {
                    mListener?.onImportCanceled()
                }
        ))
        dialog.onCancelled = {
            mListener?.onImportCanceled()
        }
        dialog.show()
    }

    /**
     * version must be "basic" or "adfree". Any other string leaves the message empty, and then Yes
     * does nothing.
     */
    private fun showImportConfirmationDialog(version: String) {
        var dialog = YesNoDialog(mContext)
        dialog.dialogTitle = mContext.getString(R.string.import_measures)
        var message = ""
        if (version == "basic") {
            message = mContext.getString(R.string.import_from, mContext.getString(R.string.basic))
        } else if(version == "adfree") {
            message = mContext.getString(R.string.import_from, mContext.getString(R.string.adfree))
        }
        dialog.dialogMessage = message
        dialog.dialogYesOverride = mContext.getString(R.string.g_import_btn)
        dialog.dialogNoOverride = mContext.getString(R.string.g_cancel_btn)
        // The No button and a cancel (back or outside touch) both report onImportCanceled. The Yes
        // path reports nothing here, because the outcome comes from the import task through the
        // same listener.
        dialog.onNoClicked = {
            mListener?.onImportCanceled()
        }
        dialog.setOnCancelListener { mListener?.onImportCanceled() }
        dialog.onYesClicked = {
            if (version == "basic") {
                executeLocalFamImportTask("lt.bratero.fieldsareameasure.dataprovider")
            } else if(version == "adfree") {
                executeLocalFamImportTask("lt.bratero.fieldsareameasure.adfree.dataprovider")
            }
        }
        dialog.show()
    }


    private fun showImportDialiog(activity: Activity) {
        var importDialog = OkDialog(activity)
        importDialog.dialogTitle = mContext.getString(R.string.import_info)
        importDialog.dialogMessage = mContext.getString(R.string.import_info_msg)
        // Because the dialog cannot be cancelled, the user can only close it with the OK button.
        importDialog.setCancelable(false)
        importDialog.dialogOkOverride = mContext.getString(R.string.understood)
        importDialog.onOkClicked = {
            launchImportFileSelectActivity(REQUEST_CODE_SELECT_SHP_FILE, activity, "application/zip")
        }
        importDialog.show()
    }

    inner class EventHandler {
        /**
         * Results other than RESULT_OK are ignored, and so are request codes not listed here, so
         * the host can forward every result. A RESULT_OK result for one of these codes is expected
         * to carry a Uri in data.data; if it is missing, the !! operator throws.
         */
        fun onResultFromActivity(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    REQUEST_CODE_SELECT_KML_FILE -> {
                        ActivityImportSelection.start(activity, data!!.data!!)
                    }
                    REQUEST_CODE_SELECT_SHP_FILE -> {
                        ActivityImportSelection.start(activity, data!!.data!!)
                    }
                    REQUEST_CODE_SELECT_KMZ_FILE -> {
                        ActivityImportSelection.start(activity, data!!.data!!)
                    }
                    REQUEST_CODE_SELECT_GEO_JSON_FILE -> {
                        ActivityImportSelection.start(activity, data!!.data!!)
                    }
                }
            }
        }

        fun onStoragePermissionGranted(activity: Activity) {
        }

    }

}
