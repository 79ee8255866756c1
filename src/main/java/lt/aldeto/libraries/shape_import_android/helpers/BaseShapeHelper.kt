package lt.aldeto.libraries.shape_import_android.helpers

import android.annotation.SuppressLint

import java.io.FileOutputStream
import java.io.FileWriter
import java.io.PrintStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import lt.aldeto.libraries.shape_import_android.ShapeImport
import lt.aldeto.libraries.shape_import_android.ShapeImport.FileType
import lt.aldeto.libraries.shape_import_android.generators.FamMaker
import lt.aldeto.libraries.shape_import_android.generators.KmlMaker
import lt.aldeto.libraries.shape_import_android.models.ShapeModel

import org.json.JSONException

/**
 * Helper used for saving shape files
 */
@SuppressLint("SimpleDateFormat")
open class BaseShapeHelper {
    /**
     * generate filename based on current time
     */
    protected fun generateFileName(): String {
        // Second resolution only, so two calls within the same second return the same name;
        // callers that must not overwrite need their own uniqueness check.
        return "GFAM-" + SimpleDateFormat("yyyyMMdd-HHmmss").format(Calendar.getInstance().time)
    }

    /**
     * Saves shapes to a file of the given type
     */
    protected fun saveAnyFile(fullFilePath: String, shareModels: List<ShapeModel>, fileType: ShapeImport.FileType): Boolean = when (fileType) {
        // Only building the FAM text can throw JSONException; it is turned into false so every
        // branch reports failure the same way.
        FileType.FAM -> try {
            saveFAMFile(fullFilePath, shareModels)
        } catch (e: JSONException) {
            false
        }
        FileType.KMZ -> saveKMZFile(fullFilePath, shareModels)
        FileType.KML -> saveKMLFile(fullFilePath, shareModels)
    }

    /**
     * Saves shapes as a FAM file
     */
    @Throws(JSONException::class)
    protected fun saveFAMFile(fullFilePath: String, shareModels: List<ShapeModel>): Boolean = saveFAMFile(fullFilePath, FamMaker.makeFAM(shareModels))

    /**
     * Saves shapes as a KML file
     */
    protected fun saveKMLFile(fileFullPath: String, shareModels: List<ShapeModel>): Boolean = saveKMLFile(fileFullPath, KmlMaker.makeKML(shareModels))

    /**
     * Saves shapes as a KMZ file. A KMZ file is just a compressed KML file
     */
    protected fun saveKMZFile(savingLocation: String, shareModels: List<ShapeModel>): Boolean = saveKMZFile(savingLocation, KmlMaker.makeKML(shareModels))

    /**
     * Saves a FAM to a file
     */
    protected fun saveFAMFile(fullFilePath: String, fam: String): Boolean = try {
        FileWriter(fullFilePath).use { it.apply {
            write(fam)
            flush()
            close()
        } }
        true
    } catch (e: Exception) {
        // Write failures are never thrown; they are printed and reported as false.
        e.printStackTrace()
        false
    }

    /**
     * Saves a KML to a file
     */
    protected fun saveKMLFile(fileFullPath: String, kml: String): Boolean = try {
        FileWriter(fileFullPath).use { it.apply {
            write(kml)
            flush()
            close()
        } }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * Saves a zipped KML to file
     */
    protected fun saveKMZFile(fullFilePath: String, kml: String): Boolean = try {
        val fOut = FileOutputStream(fullFilePath)
        ZipOutputStream(fOut).use { zOut ->
            // The archive always holds one entry named Share.kml, whatever the output file is called.
            val zEntry = ZipEntry("Share.kml")
            zOut.putNextEntry(zEntry)
            // The PrintStream is only flushed, not closed. Closing it would close zOut before
            // closeEntry.
            PrintStream(zOut).apply {
                append(kml)
                flush()
            }
            zOut.closeEntry()
            // Closing the ZipOutputStream writes the archive directory and also closes fOut.
            zOut.close()
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
