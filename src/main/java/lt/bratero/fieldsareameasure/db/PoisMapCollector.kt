/*
 * Same as FieldsMapCollector, but for points of interest. For each photo list it emits every POI
 * in measures as a PoiMapModel with the shared bitmap provider and its own photos. POIs and photos
 * are copied out of the Realm first.
 */
package lt.bratero.fieldsareameasure.db

class PoisMapCollector<T>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<List<lt.bratero.fieldsareameasure.map.models.PoiMapModel>>,
    private val measures: io.realm.RealmResults<lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel>,
    private val db: io.realm.Realm,
    private val bitmapProvider: lt.bratero.fieldsareameasure.map.models.PoiMapModel.BitmapProvider
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        val photoModels = value as List<lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel>
        // Group unmanaged photo copies by the local id of the POI they belong to
        val photos = mutableMapOf<Long, MutableList<lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel>>()
        photoModels.forEach {
            // A photo whose poi is null throws here. Photos that share a POI id go into one list.
            photos[it.poi!!.rlLocalId] = (photos[it.poi!!.rlLocalId] ?: mutableListOf())
                .also { list -> list.add(db.copyFromRealm(it)) }
        }
        collector.emit(measures.map {
            lt.bratero.fieldsareameasure.map.models.PoiMapModel(
                bitmapProvider,
                db.copyFromRealm(it),
                photos[it.rlLocalId] ?: listOf()
            )
        })
    }

}
