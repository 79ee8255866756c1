/*
 * Wraps each RealmResults emission in a pair with the Realm, the input shape that FieldsFlowLambda
 * takes.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.flow.FlowCollector

class FieldsTransformCollector<T>(
    private val collector: FlowCollector<Pair<Realm, List<lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel>>>,
    private val db: Realm
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val fields = value as RealmResults<lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel>
        // The results are passed on still managed, not copied.
        collector.emit(Pair(db, fields))
    }
}
