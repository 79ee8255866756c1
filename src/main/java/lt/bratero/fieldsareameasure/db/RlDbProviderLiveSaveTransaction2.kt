/*
 * Upserts a list of synchronizable models in one Realm transaction and then reports the new and
 * changed ones to the synchronizer. For each model it copies over the stored remote id, assigns an
 * id when the model is new, upserts it, and appends a detached copy to saved. The progress
 * callback reports the running count. The new models and the (model, previous copy) pairs
 * collected in the loop are passed to mFamSynchronizer afterwards.
 */
package lt.bratero.fieldsareameasure.db

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface

internal class RlDbProviderLiveSaveTransaction2(private val db: Realm,
                                                private val models: List<*>,
                                                private val provider: RlDbProviderLive,
                                                private val saved:MutableList<FamSynchronizableModelInterface>,
                                                private val progress: (Int) -> Unit) : Realm.Transaction{
    override fun execute(realm: Realm) {

        val newFieldsStore = mutableListOf<FamSynchronizableModelInterface>()
        // Each pair holds the incoming model and a detached snapshot of the stored version as it
        // was before this save.
        val updatedFieldsStore = mutableListOf<Pair<FamSynchronizableModelInterface, FamSynchronizableModelInterface>>()

        models.forEachIndexed { index, model ->
            val model2 = model as FamSynchronizableModelInterface
            if (model2 is MeasurementModelInterface){
                model2.updateNonSynchronisingProperties()
            }
            val managed = provider.getManaged(db, model2)
            // keep the remote id already known for the stored record
            if (managed != null && managed.remoteId > 0L)
                model2.remoteId = managed.remoteId

            // A localId of -1 or lower marks an unsaved model. It gets the next id, and
            // SaveUniqueId is passed to validateUniqueId.
            if (model2.localId <= -1L) {
                model2.generateNextId(db)
                provider.validateUniqueId(model2, SaveUniqueId(model2))
                newFieldsStore.add(model2)
            } else if (managed != null) {
                // The snapshot is detached before copyToRealmOrUpdate below overwrites the managed
                // object.
                updatedFieldsStore.add(Pair(model2, db.copyFromRealm(managed)))
            }

            val newUnmanagedModel = db.copyFromRealm(db.copyToRealmOrUpdate(model2)) as FamSynchronizableModelInterface

            saved.add(newUnmanagedModel)
            // The count starts at 1, so after the third model progress receives 3.
            progress(index+1)
        }

        // An IllegalStateException from the synchronizer is only recorded in Crashlytics, and the
        // writes above are kept.
        try{
            provider.mFamSynchronizer.create(
                    newFieldsStore,
                    false
            )
            provider.mFamSynchronizer.update(updatedFieldsStore, true)
        }catch (e: IllegalStateException){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
