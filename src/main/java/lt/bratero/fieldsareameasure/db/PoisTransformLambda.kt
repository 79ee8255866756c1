/*
 * Implements a suspend function type directly, so an instance can be passed wherever a function
 * taking a FlowCollector of POI results is expected.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

// Re-emits every result set of the source flow unchanged.
internal class PoisTransformLambda(
    private val source: Flow<RealmResults<RlPoiModel>>
) : suspend (FlowCollector<RealmResults<RlPoiModel>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RealmResults<RlPoiModel>>) {
        // Collect suspends until the source flow completes, so invoke returns only then; each emit
        // also waits for the downstream collector.
        source.collect { results -> collector.emit(results) }
    }
}
