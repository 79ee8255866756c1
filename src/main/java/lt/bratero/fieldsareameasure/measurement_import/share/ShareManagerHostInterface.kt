package lt.bratero.fieldsareameasure.measurement_import.share

import android.net.Uri

import com.google.android.gms.maps.model.LatLng

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface

/**
 * Implemented by the screen that owns sharing. It supplies the selected shapes and launches the
 * activities sharing needs.
 */
interface ShareManagerHostInterface {
    /**
     * Gets selected measurements.
     *
     * @return Measurement list.
     */
    val selectedMeasures: List<BaseGeometryInterface<LatLng>>

    /**
     * Starts file chooser activity.
     *
     * @param filename               File name to start with.
     * @param exportFormat           Export format of the file.
     * @param exportList             List of measurements to export.
     * @param selectExportFolderCode REQUEST_SELECT_EXPORT_FOLDER request code.
     */
    fun startFileChooserActivity(
        filename: String,
        exportFormat: ExportFormat,
        exportList: List<BaseGeometryInterface<LatLng>>,
        selectExportFolderCode: Int,
    )

    fun startedShareTask()
    /**
     * Pairs with startedShareTask. Either argument may be null.
     */
    fun endedShareTask(throwable: Throwable?, uriToFile: Uri?, filename: String?)
    fun startSendFileActivity(uriToFile: Uri)

    fun launchShareIntentForLink(link: String)
}
