/*
 * Maps each filter settings value to a Boolean and forwards it to the downstream collector, which
 * turns a stream of filters into a stream of active flags.
 */
package lt.bratero.fieldsareameasure.db

import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.data.PreferencesManager

class FilterActivationStatusCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<PreferencesManager.Filter> {
    /**
     * With no groups, all three types enabled, pictures and description at 3 and every range and
     * date at -1, this emits false, and changing any one of these makes it true.
     */
    override suspend fun emit(value: PreferencesManager.Filter) = downstream.emit(
        value.run {
            // Active when any filter value differs from its default
            groups.isNotEmpty() ||!fieldsEnabled ||
                    !distancesEnabled || !poisEnabled || pictures != 3 ||
                    description != 3 || areaRangeMax != -1f || areaRangeMin != -1f ||
                    lengthRangeMax != -1f || lengthRangeMin != -1f ||
                    dateStart != -1L || dateEnd != -1L
        }
    )
}
