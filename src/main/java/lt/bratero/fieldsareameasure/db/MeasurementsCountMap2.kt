/*
 * Wraps an upstream flow so that each value it emits, cast to RealmResults, comes out as Pair(4,
 * size).
 */
package lt.bratero.fieldsareameasure.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MeasurementsCountMap2(private val upstream: Flow<*>) : Flow<Pair<Int, Long>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, Long>>) {
        // Every collect starts a fresh upstream collection, and a value that is not RealmResults
        // fails the cast.
        upstream.collect(MeasurementsCountMap2Collector(collector))
    }
}
