/*
 * Turns a user-picked content URI into a list of validated measurement models, emitted through a
 * cold Flow that does nothing until it is collected. The path is: work out the file extension,
 * copy the content into a cache file with that extension, hand that file to the ImportManager,
 * then keep only results that are MeasurementModelInterface and pass validateMeasure. Progress
 * reports from the importer are relayed to whatever progressListener is set when each report
 * arrives.
 */
package lt.bratero.fieldsareameasure.measurement_import

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap

import com.google.android.gms.maps.model.LatLng

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import lt.aldeto.libraries.shape_import_android.exceptions.FileParsingFailedException
import lt.aldeto.libraries.shape_import_android.parse.ImportManager
import lt.aldeto.libraries.shape_import_android.parse.importers.ImportProgressListener
import lt.bratero.fieldsareameasure.core.models.LineWktModel
import lt.bratero.fieldsareameasure.core.models.PointWktModel
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

class FieldsImport(
    val contentResolver: ContentResolver,
    val importManager: ImportManager<LatLng>,
    val cacheDir: File
) {
    var progressListener: ImportProgressListener? = null

    /**
     * Takes the extension from the text after the last dot of the provider's display name, e.g.
     * "plot.kml" gives "kml" and "a.tar.gz" gives "gz". A name with no dot, or no display-name
     * column, gives no extension, so the MIME type is tried instead. Returns null when both ways
     * fail.
     */
    fun getFileExtension(contentResolver: ContentResolver, uri: Uri): String? {
        val cursor: Cursor? = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null, null)
        var extension : String? = null
        cursor?.use {
            it.moveToFirst()
            val index: Int = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val name : String = if(index>=0) it.getString(index) else ""
            val nameParts = name.split(".")
            if(nameParts.size > 1)
                extension = nameParts[nameParts.lastIndex]
        }

        // Fall back to the MIME type when the display name has no extension
        if(TextUtils.isEmpty(extension)){
            val mime: String? = contentResolver.getType(uri)
            extension =  mime?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        }
        return extension
    }

    fun `import`(uri: Uri): Flow<List<MeasurementModelInterface>> {
        return flow {
            // Without an extension the importer could not tell the format, so the flow fails at
            // once with FileParsingFailedException.
            val fileExtension = getFileExtension(contentResolver, uri) ?: throw FileParsingFailedException("")
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            // The name is always "temp.<ext>" in cacheDir, so each import overwrites the file left
            // by the previous one.
            val file =
                File(cacheDir.toString() + File.separator + "temp." + fileExtension)
            // Copy the content into a temporary file the importer can read
            inputStream?.use { input ->
                val output = FileOutputStream(file)
                output.use {
                    input.copyTo(it)
                    output.flush()
                }
            }

            // The anonymous listener reads progressListener on every call, so a listener set or
            // cleared during an import takes effect from the next report.
            importManager.importFromFile(file, object : ImportProgressListener {
                override fun onProgressChanged(
                    actionKey: Int,
                    actionNr: Int,
                    totalActions: Int,
                    progress: Long,
                    total: Long
                ) {
                    progressListener?.onProgressChanged(
                        actionKey,
                        actionNr,
                        totalActions,
                        progress,
                        total
                    )
                }

            }).orEmpty().filter { it is MeasurementModelInterface && validateMeasure(it) }.let {
                // The cast holds because the filter above kept only MeasurementModelInterface
                // items that passed validateMeasure. A null result from importFromFile becomes an
                // empty list, so exactly one list is emitted.
                @Suppress("UNCHECKED_CAST")
                emit(it as List<MeasurementModelInterface>)
            }
        }
    }

    /**
     * Returns true only for fields, distances and POIs whose stored geometry can be read back. Any
     * other model type is rejected.
     */
    fun validateMeasure(measure: MeasurementModelInterface): Boolean {
        if(measure is RlFieldModel){
            // Counts repeats of the first point; too many of them leave no real polygon
            val pointsString = measure.coordinates ?: ""
            val polygonObj: PolygonWktModel =
                if (!TextUtils.isEmpty(pointsString))
                    PolygonWktModel(pointsString)
                else
                    PolygonWktModel.newInstanceWithEmptyBounds()
            val points = polygonObj.outerBoundary
            if(points.isEmpty()) return false
            var closedCount = 0

            val firstPoint = points[0]
            points.forEachIndexed { idx, point ->
                if(idx == 0) return@forEachIndexed
                if((point.latitude == firstPoint.latitude) && (point.longitude == firstPoint.longitude))
                    closedCount++
            }
            // Counts ring points after the first that repeat the first point. [A,B,C,A] gives 1 <
            // 2, so it is kept. [A,A,A,A] gives 3 < 2, so it is rejected.
            return closedCount < (points.size - 2)
        }
        else if(measure is RlDistanceModel){
            val pointsString = measure.coordinates ?: ""

            val lineObj: LineWktModel =
                if (!TextUtils.isEmpty(pointsString))
                    LineWktModel(pointsString)
                else
                    LineWktModel(arrayListOf())
            val points = lineObj.points

            // A line is kept when its WKT yields at least one point. Null or empty coordinates
            // give an empty line and are rejected.
            return points.isNotEmpty()
        }
        else if(measure is RlPoiModel){
            try{
                // A null pointString, or WKT that PointWktModel rejects with an exception, is
                // caught below and rejects the POI.
                PointWktModel(measure.pointString!!)
                return true
            }catch (e: Exception){
                return false
            }
        }
        return false
    }
}
