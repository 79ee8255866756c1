/*
 * Builds a PreferencesManager.Filter from the latest value of each given flow, emitting a new
 * filter whenever any flow emits.
 */
package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Order matters: slots 0 to 12 map to Filter's arguments in turn, so a missing slot or a wrong
 * type fails during collection.
 */
class PreferencesManagerFilterFlow(internal val flows: Array<out Flow<Any?>>) : Flow<PreferencesManager.Filter> {

    // Combines the latest values of all filter preference flows into one Filter
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<PreferencesManager.Filter>) {
        // No Filter appears until every flow has emitted at least once.
        combine(*flows) { values ->
            PreferencesManager.Filter(
                values[0] as Float,
                values[1] as Float,
                values[2] as Float,
                values[3] as Float,
                values[4] as Boolean,
                values[5] as Boolean,
                values[6] as Boolean,
                values[7] as Int,
                values[8] as Int,
                values[9] as Boolean,
                values[10] as HashMap<Long, Long>,
                values[11] as Long,
                values[12] as Long
            )
        }.collect(collector)
    }
}
