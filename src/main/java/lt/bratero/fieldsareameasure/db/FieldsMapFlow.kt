/*
 * On each collection, collects the photo flow through a new FieldsMapCollector, so every photo
 * emission yields a fresh list covering all the given fields.
 */
package lt.bratero.fieldsareameasure.db

class FieldsMapFlow(
    private val flow: kotlinx.coroutines.flow.Flow<List<lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel>>,
    private val measures: List<lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel>,
    private val db: io.realm.Realm
) : kotlinx.coroutines.flow.Flow<List<lt.bratero.fieldsareameasure.map.models.FieldMapModel>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<lt.bratero.fieldsareameasure.map.models.FieldMapModel>>) {
        flow.collect(
            FieldsMapCollector(
                collector,
                measures,
                db
            )
        )
    }
}
