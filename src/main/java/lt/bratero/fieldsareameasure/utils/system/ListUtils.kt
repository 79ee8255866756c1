/*
 * Calls onEach with each value of the map, in key-set order.
 */
package lt.bratero.fieldsareameasure.utils.system

@Suppress("UNCHECKED_CAST")
inline fun <T, Y> Map<T, Y>.forEachItem(onEach: (Y) -> Unit) {
    for (k: T in keys) {
        onEach(this[k] as Y)
    }
}
