/*
 * Turns a Realm and its field list into a flow of field map models, pairing those fields with the
 * photo flow that the provider's rlDbProvider returns for them.
 */
package lt.bratero.fieldsareameasure.db

class FieldsFlowLambda(
    private val provider: MapMeasuresProvider
) :
    suspend (Pair<io.realm.Realm, List<lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel>>) -> kotlinx.coroutines.flow.Flow<List<lt.bratero.fieldsareameasure.map.models.FieldMapModel>> {

    override suspend fun invoke(realmAndFields: Pair<io.realm.Realm, List<lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel>>):
            kotlinx.coroutines.flow.Flow<List<lt.bratero.fieldsareameasure.map.models.FieldMapModel>> {
        val measures = realmAndFields.second
        val db = realmAndFields.first
        // Only the photo flow is built here; FieldsMapFlow collects it later, when its own collect
        // runs.
        return FieldsMapFlow(
            provider.rlDbProvider.getFieldsPicturesFlow(measures),
            measures,
            db
        )
    }
}
