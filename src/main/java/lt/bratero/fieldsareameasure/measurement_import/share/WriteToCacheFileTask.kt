/*
 * Computes, as an RxJava Single, the path of an export file inside a given folder. The file name
 * is the given name plus an extension chosen from the export format. The work runs synchronously
 * in subscribeActual when an observer subscribes. Any exception, including the one raised for PDF,
 * reaches the observer through onError rather than being thrown.
 */
package lt.bratero.fieldsareameasure.measurement_import.share

import android.content.Context

import com.google.android.gms.maps.model.LatLng

import io.reactivex.Single
import io.reactivex.SingleObserver

import java.io.File

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.bratero.fieldsareameasure.utils.share.ShareCoordinatesAdapter

class WriteToCacheFileTask(
    val context: Context,
    val shapes: List<*>,
    val path: File,
    val name: String,
    val outputFormat: ExportFormat
) : Single<String>() {

    var coordinatesAdapter: CoordinatesAdapter<LatLng> = ShareCoordinatesAdapter()

    // Emits the target file path for the export format; PDF export is rejected here.
    override fun subscribeActual(observer: SingleObserver<in String>) {
        try {
            // The file is built before the format check, so for PDF the name ends in a bare dot
            // before the error is raised. For example, path /cache, name fields and GEO_JSON give
            // /cache/fields.geojson.
            val file = File(
                path.getPath() + File.separator +
                        name + "." + getExtentionFromFormat(outputFormat)
            )

            val result = when(outputFormat){
                ExportFormat.EXPORT_TYPE_KML -> {
                    file.path
                }
                ExportFormat.EXPORT_TYPE_KMZ -> {
                    file.path
                }
                ExportFormat.EXPORT_TYPE_PDF -> {
                    throw Exception("This doesn't handle pdf export")
                }
                ExportFormat.EXPORT_TYPE_GEO_JSON -> {
                    file.path
                }
                ExportFormat.EXPORT_TYPE_ESRI_SHAPE_FILE -> {
                    file.path
                }
            }
            observer.onSuccess(result)
        } catch (e: Throwable) {
            observer.onError(e)
        }
    }

    /**
     * Maps each format to its file extension. The ESRI shape format is packaged as zip, and any
     * other format, which here means PDF, gets an empty extension.
     */
    private fun getExtentionFromFormat(outputFormat : ExportFormat) : String{
        return when(outputFormat) {
            ExportFormat.EXPORT_TYPE_KML -> {
                "kml"
            }
            ExportFormat.EXPORT_TYPE_KMZ -> {
                "kmz"
            }
            ExportFormat.EXPORT_TYPE_GEO_JSON -> {
                "geojson"
            }
            ExportFormat.EXPORT_TYPE_ESRI_SHAPE_FILE -> {
                "zip"
            }
            else -> ""
        }
    }

}
