/*
 * Forwards only the element count of each RealmResults emission downstream, as a Long.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.RealmResults
import kotlinx.coroutines.flow.FlowCollector

class InvisibleGroupCountCollector(
    private val downstream: FlowCollector<Long>,
) : FlowCollector<RealmResults<*>> {
    override suspend fun emit(value: RealmResults<*>) = downstream.emit(value.size.toLong())
}
