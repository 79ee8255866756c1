/*
 * Saves a list of point-of-interest photos in one Realm transaction, linking each to the given poi
 * before saveSync writes it to db. A new collection configuration is built per photo, work follows
 * list order, and nothing is returned.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.aldeto.libraries.synchronization.annotations.AnnotationsParser
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel
import lt.bratero.fieldsareameasure.synchro.SynchronizablesCollection

internal class RlDbProviderLiveSavePoiPicturesListTransaction(private val db: Realm, private val newPhotos: List<RlPoiPhotoModel>, private val poi: RlPoiModel, private val provider: RlDbProviderLive): Realm.Transaction {
    override fun execute(realm: Realm) {
        newPhotos.forEach {
            // The link has to exist before saveSync runs so that the saved record references its
            // poi.
            it.poi = poi
            val configs = CollectionsConfigs()
            configs.setCollectionsConfigurations(SynchronizablesCollection.list, AnnotationsParser())
            provider.saveSync(it, configs, db)
        }
    }
}
