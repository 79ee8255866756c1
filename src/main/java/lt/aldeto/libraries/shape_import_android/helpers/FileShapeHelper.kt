package lt.aldeto.libraries.shape_import_android.helpers

import java.io.File
import java.io.IOException

import lt.aldeto.libraries.shape_import_android.ShapeImport.FileType
import lt.aldeto.libraries.shape_import_android.ShapeImport.FileType.FAM
import lt.aldeto.libraries.shape_import_android.ShapeImport.FileType.KML
import lt.aldeto.libraries.shape_import_android.models.ShapeModel
import lt.aldeto.libraries.shape_import_android.readers.AbsFileReader
import lt.aldeto.libraries.shape_import_android.readers.FamFileReader
import lt.aldeto.libraries.shape_import_android.readers.KmlFileReader

/**
 * This class allows for saving and reading shape files in a directory
 */
class FileShapeHelper : BaseShapeHelper() {
    /**
     * Get an [AbsFileReader] corresponding to the given [FileType]. Allows for reading a file of specified type
     */
    private fun getFileReader(fileType: FileType): AbsFileReader? = when (fileType) {
        // KMZ has no reader, so readFile returns null for KMZ files.
        KML -> KmlFileReader()
        FAM -> FamFileReader()
        else -> null
    }

    /**
     * Read a shape file and return a list of [ShapeModel]
     *
     * @param fullPath full absolute path of the file to read (including filename)
     * @param fileType Type of file
     */
    @Throws(IOException::class)
    fun readFile(fullPath: String, fileType: FileType): List<ShapeModel>? =
            readFile(File(fullPath), fileType)

    /**
     * Read a shape file and return a list of [ShapeModel]
     *
     * @param file shape file
     * @param fileType Type of file
     */
    @Throws(IOException::class)
    fun readFile(file: File, fileType: FileType): List<ShapeModel>? {
        getFileReader(fileType)?.apply {
            // The whole file is read into memory as text before parsing.
            read(file.readText())
            // The result is whatever the reader collected in measurementModels after read.
            return measurementModels
        }
        // Null means only that the type has no reader; read errors surface as IOException instead.
        return null
    }

    /**
     * save shapes as a file of the given type to a directory
     * @param directoryPath where to save the file
     * @param shareModels: shapes to save
     * @param fileType: type of file to save the shapes as
     * @return the full path of the saved file if save operation was successful
     */
    fun saveFile(directoryPath: String, shareModels: List<ShapeModel>, fileType: FileType): String? {
        // Sample filename: GFAM-yyyyMMdd-HHmmss
        var filename = generateFileName()
        val extension = when (fileType) {
            FileType.KML -> ".kml"
            FileType.KMZ -> ".kmz"
            FileType.FAM -> ".fam"
        }

        // i is pre-incremented, so the first suffix added is " (1)", placed before the extension,
        // e.g. "GFAM-... (1).fam".
        var i = 0
        val baseName = filename
        // Ensure that file with such a name doesn't exist yet
        while (File(directoryPath + "/" + filename + extension).exists()) {
            filename = baseName + " (${++i})"
        }

        // The path returned is the same one that was written, including any suffix added above.
        return if (saveAnyFile(directoryPath + "/" + filename + extension, shareModels, fileType)) {
            directoryPath + "/" + filename + extension
        } else null
    }
}
