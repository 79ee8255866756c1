/*
 * Counts the rows of each upstream RealmResults emission and sends the counts to a collector the
 * caller supplies.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvisibleGroupCountTransform(
    private val upstream: Flow<RealmResults<*>>,
) {
    suspend operator fun invoke(collector: FlowCollector<Long>) =
        upstream.collect(InvisibleGroupCountCollector(collector))
}
