package lt.aldeto.libraries.shape_import_android.readers

import lt.aldeto.libraries.shape_import_android.models.ShapeModel

/**
 * Reads the text of a shape file into [measurementModels].
 */
abstract class AbsFileReader {

    /**
     * The shapes found by the last [read]; empty before it.
     */
    var measurementModels: List<ShapeModel> = emptyList()
        protected set

    abstract fun read(text: String)
}
