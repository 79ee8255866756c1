/*
 * Saves a batch of distance photos in one Realm transaction and links each photo to the given
 * distance first. Photos are handled in list order, and each one gets its own collection
 * configuration before saveSync stores it in db. Nothing is returned, and an empty list writes
 * nothing.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.aldeto.libraries.synchronization.annotations.AnnotationsParser
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel
import lt.bratero.fieldsareameasure.synchro.SynchronizablesCollection

internal class RlDbProviderLiveSaveDistancesPicturesListTransaction(private val db: Realm, private val newPhotos: List<RlDistancePhotoModel>, private val distance: RlDistanceModel, private val provider: RlDbProviderLive): Realm.Transaction {
    override fun execute(realm: Realm) {
        newPhotos.forEach {
            // The parent link is set before saveSync so that the stored photo already points at
            // its distance.
            it.distance = distance
            val configs = CollectionsConfigs()
            configs.setCollectionsConfigurations(SynchronizablesCollection.list, AnnotationsParser())
            provider.saveSync(it, configs, db)
        }
    }
}
