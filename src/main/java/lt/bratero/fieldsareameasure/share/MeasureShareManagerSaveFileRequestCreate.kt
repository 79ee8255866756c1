/*
 * Delegates straight to manager.requestToCreateFile, with no checks or state of its own.
 */
package lt.bratero.fieldsareameasure.share

internal class MeasureShareManagerSaveFileRequestCreate(
    private val manager: MeasureShareManager
) {
    fun execute() {
        manager.requestToCreateFile()
    }
}
