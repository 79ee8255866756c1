/*
 * Calls the manager's share-success listener with the held name, and is skipped when that listener
 * is null.
 */
package lt.bratero.fieldsareameasure.share

internal class MeasureShareManagerOnExternalFileCreatedSuccess(
    private val manager: MeasureShareManager,
    private val name: String
) {
    fun execute() {
        manager.shareSuccessListener?.invoke(name)
    }
}
