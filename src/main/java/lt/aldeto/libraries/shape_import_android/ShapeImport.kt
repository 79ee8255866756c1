/*
 * Exposes reading, saving and sharing of shape lists as plain calls. Each call builds a new helper
 * instance and returns its result unchanged, so no state is kept between calls. The nested Shape
 * and FileType enums choose the geometry kind and the file format used by the helpers and
 * generators.
 */
package lt.aldeto.libraries.shape_import_android

import android.content.Context
import android.content.Intent
import java.io.IOException
import lt.aldeto.libraries.shape_import_android.helpers.FileShapeHelper
import lt.aldeto.libraries.shape_import_android.helpers.IntentShapeHelper
import lt.aldeto.libraries.shape_import_android.models.ShapeModel

object ShapeImport {
    
    /**
     * Declares IOException so that Java callers must handle a read failure raised inside the file
     * helper.
     */
    @Throws(IOException::class)
    fun readFile(fullPath: String, fileType: FileType): List<ShapeModel>? {
        return FileShapeHelper().readFile(fullPath, fileType)
    }
    
    fun saveFile(
        fullPath: String,
        shareModels: List<ShapeModel>,
        fileType: FileType
    ): String? {
        return FileShapeHelper().saveFile(fullPath, shareModels, fileType)
    }
    
    fun createSendFileIntent(
        context: Context,
        shareModels: List<ShapeModel>,
        fileType: FileType
    ): Intent? {
        return IntentShapeHelper().createSendFileIntent(context, shareModels, fileType)
    }
    
    enum class Shape {
        POLYGON,
        LINE,
        POINT,
        NONE
    }
    
    enum class FileType { KML, KMZ, FAM }
}
