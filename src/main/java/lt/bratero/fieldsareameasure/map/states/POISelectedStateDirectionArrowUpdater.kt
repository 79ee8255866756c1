/*
 * Stores the given flag as the selected state's direction arrow setting when invoked.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateDirectionArrowUpdater(
    private val state: POISelectedState,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        state.directionArrowEnabled = enabled
    }
}
