/*
 * Attaches each given photo to one field and saves it through saveSync, all in a single Realm
 * transaction. Photos are processed in list order, each with a new collection configuration built
 * from SynchronizablesCollection.list. Nothing is returned, and an empty list leaves the database
 * as it was.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.aldeto.libraries.synchronization.annotations.AnnotationsParser
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel
import lt.bratero.fieldsareameasure.synchro.SynchronizablesCollection

internal class RlDbProviderLiveSaveFieldsPicturesListTransaction(private val db: Realm, private val newPhotos: List<RlFieldPhotoModel>, private val field: RlFieldModel, private val provider: RlDbProviderLive): Realm.Transaction {
    override fun execute(realm: Realm) {
        newPhotos.forEach {
            // Setting the field before saving means the stored copy carries the parent link.
            it.field = field
            val configs = CollectionsConfigs()
            configs.setCollectionsConfigurations(SynchronizablesCollection.list, AnnotationsParser())
            provider.saveSync(it, configs, db)
        }
    }
}
