/*
 * Realm transaction that saves one synchronizable model. It keeps any remote id already stored and
 * reports the change to the synchronizer as an update or a create. It then writes the model and
 * puts a detached copy in savedObject.
 */
package lt.bratero.fieldsareameasure.db

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import io.realm.RealmModel
import kotlin.jvm.internal.Ref
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface

internal class SaveTransaction(
    val db: Realm,
    val model: FamSynchronizableModelInterface,
    val live: RlDbProviderLive,
    val savedObject: Ref.ObjectRef<RealmModel>
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        var model = Ref.ObjectRef<FamSynchronizableModelInterface>()
        model.element = this.model

        val managed = live.getManaged(db, model.element!!)
        // A stored remote id above zero overwrites the one on the incoming model, so saving a
        // fresh copy keeps the link to its remote record.
        if (managed != null && managed.remoteId > 0) {
            model.element!!.remoteId = managed.remoteId
        }
        // A localId above -1 marks an existing record. Update gets the new model and a detached
        // copy of the stored row, and is skipped when no stored row is found.
        if (model.element!!.localId > -1) {
            if (managed != null) {
                live.mFamSynchronizer.update(
                    model.element!!,
                    db.copyFromRealm(managed as RealmModel) as FamSynchronizableModelInterface
                )
            }
        } else {
            // A new record gets an id first, and validateUniqueId is handed the same ref that
            // wraps the model.
            model.element!!.generateNextId(db)
            live.validateUniqueId(
                model.element!!,
                SaveRefUniqueId(model)
            )
            // An IllegalStateException from create is recorded to Crashlytics, and the save still
            // goes ahead.
            try {
                live.mFamSynchronizer.create(model.element!!)
            } catch (e: IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // copyToRealmOrUpdate inserts or overwrites by primary key, and copyFromRealm returns an
        // unmanaged object that stays usable after the transaction ends.
        savedObject.element = db.copyFromRealm(db.copyToRealmOrUpdate(model.element!! as RealmModel))
    }
}
