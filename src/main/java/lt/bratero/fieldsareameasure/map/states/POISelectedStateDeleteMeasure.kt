/*
 * Removes the point held by the given map model through the state's live database provider, called
 * on the IO dispatcher.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.map.models.PoiMapModel

class POISelectedStateDeleteMeasure(
    private val state: POISelectedState,
    private val measure: PoiMapModel,
) {
    suspend operator fun invoke() {
        state.rlDbProviderLive.delete(measure.poi)
    }
}
