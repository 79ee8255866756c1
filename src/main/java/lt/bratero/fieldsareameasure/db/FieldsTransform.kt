/*
 * Suspend function that collects the Realm field results and passes each emission on to the given
 * collector, paired with the Realm, through FieldsTransformCollector.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel

class FieldsTransform(
    private val flow: Flow<RealmResults<RlFieldModel>>,
    val db: Realm
) : suspend (FlowCollector<Pair<Realm, List<RlFieldModel>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<Realm, List<RlFieldModel>>>) {
        flow.collect(FieldsTransformCollector(collector, db))
    }
}
