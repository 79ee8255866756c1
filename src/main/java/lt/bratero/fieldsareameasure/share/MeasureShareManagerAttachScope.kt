package lt.bratero.fieldsareameasure.share

/**
 * Holds no state; execute can be called any number of times with no effect.
 */
internal class MeasureShareManagerAttachScope(
) {
    fun execute() {
        // The attached scope block performs no work.
    }
}
