/*
 * Stores one field photo through RlDbProviderLive.saveSync inside a Realm write transaction and
 * hands the saved model back in a shared reference. A new collection configuration is built from
 * SynchronizablesCollection.list on every run.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import kotlin.jvm.internal.Ref
import lt.aldeto.libraries.synchronization.annotations.AnnotationsParser
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel
import lt.bratero.fieldsareameasure.synchro.SynchronizablesCollection

internal class RlDbProviderLiveSaveFieldsPictureTransaction(private val db: Realm, private val result: Ref.ObjectRef<RlFieldPhotoModel>, private val provider: RlDbProviderLive, private val photo: RlFieldPhotoModel): Realm.Transaction {
    override fun execute(realm: Realm) {
        val configs = CollectionsConfigs()
        configs.setCollectionsConfigurations(SynchronizablesCollection.list, AnnotationsParser())
        // The cast to RlFieldPhotoModel throws inside execute if saveSync returns a different
        // model type.
        result.element = provider.saveSync(photo, configs, db) as RlFieldPhotoModel
    }
}
