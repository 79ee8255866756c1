/*
 * For each photo list emitted upstream, emits the whole field list again as map models, each field
 * paired with its own photos. Fields and photos are copied out of the Realm first.
 */
package lt.bratero.fieldsareameasure.db

class FieldsMapCollector<T>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<List<lt.bratero.fieldsareameasure.map.models.FieldMapModel>>,
    private val measures: List<lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel>,
    private val db: io.realm.Realm
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        val photoModels = value as List<lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel>
        // Group unmanaged photo copies by the local id of the field they belong to
        val photos = mutableMapOf<Long, MutableList<lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel>>()
        photoModels.forEach {
            // A photo whose field is null throws here. Two photos whose field id is 7 both end up
            // in the list under key 7.
            photos[it.field!!.rlLocalId] = (photos[it.field!!.rlLocalId] ?: mutableListOf())
                .also { list -> list.add(db.copyFromRealm(it)) }
        }
        collector.emit(measures.map {
            lt.bratero.fieldsareameasure.map.models.FieldMapModel(
                db.copyFromRealm(it),
                photos[it.rlLocalId] ?: listOf()
            )
        })
    }

}
