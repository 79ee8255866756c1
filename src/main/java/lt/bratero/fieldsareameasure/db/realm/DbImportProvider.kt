package lt.bratero.fieldsareameasure.db.realm

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.Database
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer

/**
 * Writes imported groups and measurements in one transaction: begin() opens it, each import stores
 * its model under a new local id and hands it to the synchronizer, commit() ends it.
 */
class DbImportProvider(private val database: Database, private val famSynchronizer: FamSynchronizer) {

    private lateinit var realm: Realm

    fun begin() {
        realm = database.realmInstance
        realm.beginTransaction()
    }

    fun importGroup(group: RlGroupModel): RlGroupModel = save(group) as RlGroupModel

    fun importField(field: RlFieldModel) {
        save(field)
    }

    fun importPoi(poi: RlPoiModel) {
        save(poi)
    }

    fun importDistance(distance: RlDistanceModel) {
        save(distance)
    }

    private fun save(model: FamSynchronizableModelInterface): FamSynchronizableModelInterface {
        model.generateNextId(realm)
        model.uniqueId = RealmUtils.generateRandomUniqueId()
        famSynchronizer.create(model)
        return realm.copyFromRealm(realm.copyToRealmOrUpdate(model))
    }

    fun commit() {
        realm.commitTransaction()
        realm.close()
    }
}
