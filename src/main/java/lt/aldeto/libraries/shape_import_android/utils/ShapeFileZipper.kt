/*
 * Finds the shapefile parts that share the selected file's base name in its folder and packs them
 * into a zip in the cache directory. Each matching file sets a flag if it is the shp, shx or dbf
 * part. All three are required; if any is absent, nothing is written and the missing extensions
 * are thrown in a FileMissingException. Files are copied into the zip through a 1 KB buffer, and
 * use closes every stream.
 */
package lt.aldeto.libraries.shape_import_android.utils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import lt.aldeto.libraries.shape_import_android.exceptions.FileMissingException

class ShapeFileZipper {
    /**
     * Matches the known shapefile side-file extensions case-insensitively and only at the end of
     * the name.
     */
    val shapeFilesPattern: Pattern = Pattern.compile("(?i).*\\.(shp|shx|dbf|prj|sbn|sbx|fbn|fbx|ain|aih|ixs|mxs|atx|shp\\.xml|cpg|qix)$")

    @Throws(FileMissingException::class, IOException::class)
    fun getZip(selectedFile: File, cacheDirectory: File): File {
        var hasShpFile = false
        var hasShxFile = false
        var hasDbfFile = false
        val filesToZip = ArrayList<File>()
        val folderToZip = selectedFile.parentFile
        for (file in folderToZip.listFiles().orEmpty()) {
            val fileName = file.name ?: ""
            val fileNameNoExt = file.nameWithoutExtension
            val selectedFileNameNoExt = selectedFile.nameWithoutExtension

            // zip only shape files relevant for selected file
            if (shapeFilesPattern.matcher(fileName).matches() && (fileNameNoExt == selectedFileNameNoExt)) {
                filesToZip.add(file)
                if (file.extension.equals("shp", ignoreCase = true))
                    hasShpFile = true

                if (file.extension.equals("shx", ignoreCase = true))
                    hasShxFile = true

                if (file.extension.equals("dbf", ignoreCase = true))
                    hasDbfFile = true
            }
        }

        if (hasShpFile && hasShxFile && hasDbfFile) {
            // The name is fixed, so each call overwrites the zip written by the previous call.
            val fileToUploadPath = cacheDirectory.path + File.separator + "uploadshp.zip"
            val downloadLocationFile = File(fileToUploadPath)
            ZipOutputStream(BufferedOutputStream(FileOutputStream(downloadLocationFile))).use { zipOutputStream ->
                val buffer = ByteArray(1024)
                for (file in filesToZip) {
                    FileInputStream(file).use { fileInputStream ->
                        BufferedInputStream(fileInputStream).use { bufferedInputStream ->
                            zipOutputStream.putNextEntry(ZipEntry(file.name))
                            var bytesRead: Int
                            // apply stores the count returned by read in bytesRead before
                            // comparing it with -1, which marks end of file.
                            while (bufferedInputStream.read(buffer).apply { bytesRead = this } != -1) {
                                zipOutputStream.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                }
            }
            return downloadLocationFile
        } else {
            val missingFiles = ArrayList<String>()
            if (!hasShpFile) {
                missingFiles.add("shp")
            }
            if (!hasShxFile) {
                missingFiles.add("shx")
            }
            if (!hasDbfFile) {
                missingFiles.add("dbf")
            }
            throw FileMissingException(missingFiles)
        }
    }
}
