package lt.bratero.fieldsareameasure.db

/**
 * Maps each result set to Pair(4, result count).
 */
class MeasurementsCountMap2Collector<T>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Pair<Int, Long>>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit RealmResults; any other value throws ClassCastException here.
        collector.emit(Pair(4, (value as io.realm.RealmResults<*>).size.toLong()))
    }
}
