/*
 * Merges flows of key-count pairs into one flow of maps; combine re-emits whenever any source
 * emits, once all have emitted.
 */
package lt.bratero.fieldsareameasure.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class MeasurementsCountFlow(
    private val flowArray: Array<Flow<Pair<Int, Long>>>
) : Flow<Map<Int, Long>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, Long>>) {
        combine(*flowArray) { array ->

            var total = 0L
            val map = mutableMapOf<Int, Long>()
            // For (1,3) and (2,5) the map is {1=3, 2=5, 0=8}; a repeated key keeps its last count,
            // but both counts add to total.
            for (it in array) {
                total += it.second
                map[it.first] = it.second
            }
            // key 0 holds the sum over all counts
            map[0] = total
            map
        }.collect(collector)

    }
}
