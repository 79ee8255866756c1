/*
 * Routes create, update and delete calls for synchronizable models to a Synchronizer, and asks for
 * a sync run by emitting timestamps. Every public write goes through validate, so nothing reaches
 * the Synchronizer unless the account is logged in. enqueueSync emits nothing while
 * haltForBatchOperation is in effect, and releaseAfterBatchOperation lifts that hold and emits one
 * request. The list variants wrap their writes in beginTransaction, setTransactionSucess and
 * endTransaction on the Synchronizer.
 */
package lt.bratero.fieldsareameasure.synchro

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import lt.aldeto.libraries.synchronization.Synchronizer
import lt.taltavo.magicpreferences.MagicBooleanPreference
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

class FamSynchronizer(val account: Account, val synchronizer: Synchronizer) {
    private val TAG = "FamSynchronizer"

    val REQUESTED_SYNCH = MagicBooleanPreference(null, "REQUESTED_SYNCH", false)
    /**
     * While true, enqueueSync drops requests, but writes still go to the Synchronizer, so the
     * single request sent on release covers the whole batch.
     */
    private val isImporting = AtomicBoolean(false)

    /**
     * Each emission is the current time in milliseconds, and replay = 1 keeps the latest one for
     * collectors that subscribe after it was sent.
     */
    val famSynchronizerRequestFlow: MutableSharedFlow<Long> = MutableSharedFlow<Long>(replay = 1)

    fun enqueueSync() {
        if (isImporting.get()) return
        val currentTime = System.currentTimeMillis()
        famSynchronizerRequestFlow.tryEmit(currentTime)
        Log.e("sdasdasdasdasdas", "enqueueSync()")
    }

    fun haltForBatchOperation() {
        isImporting.set(true)
    }
    fun releaseAfterBatchOperation() {
        isImporting.set(false)
        enqueueSync()
    }

    fun create(model: FamSynchronizableModelInterface) {
        validate {
            synchronizer.createObject(model)
            enqueueSync()
        }
    }

    /**
     * Success is marked only after every model was created, and endTransaction runs even when
     * createObject throws; in that case the exception propagates and no sync is enqueued.
     */
    fun create(models: List<FamSynchronizableModelInterface>, syncAfter: Boolean) {
        validate {
            synchronizer.beginTransaction()
            try {
                models.forEach {
                    synchronizer.createObject(it)
                }
                synchronizer.setTransactionSucess()
            } finally {
                synchronizer.endTransaction()
            }
            if(syncAfter) {
                enqueueSync()
            }
        }
    }

    /**
     * A model whose remoteId is 0 or below is skipped entirely, so there is no write and no sync
     * request.
     */
    fun update(updatedModel: FamSynchronizableModelInterface, oldModel: FamSynchronizableModelInterface) {
        validate {
            if (updatedModel.remoteId > 0){
                synchronizer.updateObject(updatedModel, oldModel)
                enqueueSync()
            }
        }
    }

    fun update(updatedModel: FamSynchronizableModelInterface, oldModel: FamSynchronizableModelInterface, syncAfter: Boolean) {
        validate {
            if (updatedModel.remoteId > 0){
                synchronizer.updateObject(updatedModel, oldModel)
                if(syncAfter) {
                    enqueueSync()
                }
            }
        }
    }

    /**
     * Each pair goes through the two-argument update, so every pair with a positive remoteId
     * enqueues its own sync request inside the transaction, unless a batch hold is active.
     */
    fun update(updatedOldPair: List<Pair<FamSynchronizableModelInterface, FamSynchronizableModelInterface>>) {
        validate {
            synchronizer.beginTransaction()
            try {
                updatedOldPair.forEach {
                    update(it.first, it.second)
                }
                synchronizer.setTransactionSucess()
            } finally {
                synchronizer.endTransaction()
            }
        }
    }

    /**
     * This variant calls updateObject directly, so it enqueues at most one request, and only after
     * the transaction has ended.
     */
    fun update(updatedOldPair: List<Pair<FamSynchronizableModelInterface, FamSynchronizableModelInterface>>, syncAfter: Boolean) {
        validate {
            synchronizer.beginTransaction()
            try {
                updatedOldPair.forEach {
                    if(it.first.remoteId > 0) {
                        synchronizer.updateObject(it.first, it.second)
                    }
                }
                synchronizer.setTransactionSucess()
            } finally {
                synchronizer.endTransaction()
            }
            if(syncAfter){
                enqueueSync()
            }
        }
    }

    /**
     * Each pair is replaced by the realmModel of both measurements, cast to
     * FamSynchronizableModelInterface, and a realmModel of another type throws ClassCastException.
     */
    fun updateMeasurements(updatedOldPair: List<Pair<MeasurementModelInterface, MeasurementModelInterface>>) {
        validate {
            val filtered = updatedOldPair.map {
                (it.first.realmModel as FamSynchronizableModelInterface to
                        (it.second.realmModel as FamSynchronizableModelInterface))
            }

            update(filtered)
        }
    }

    /**
     * Deletions never call enqueueSync, so a deletion waits for a sync that some other call
     * requests.
     */
    fun delete(model: FamSynchronizableModelInterface) {
        validate {
            synchronizer.deleteObject(model)
        }
    }

    fun delete(modelList: List<FamSynchronizableModelInterface>) {
        validate {
            synchronizer.beginTransaction()
            try {
                modelList.forEach {
                    synchronizer.deleteObject(it)
                }
                synchronizer.setTransactionSucess()
            } finally {
                synchronizer.endTransaction()
            }
        }
    }

    /**
     * Here the measurements themselves, not their realmModel, are cast to
     * FamSynchronizableModelInterface.
     */
    fun deleteMeasurements(modelList: List<MeasurementModelInterface>) {
        validate {
            delete(MyGeoUtils.transform(modelList){ it as FamSynchronizableModelInterface })
        }
    }

    /**
     * When the account is logged out, the block is skipped silently, so callers get no error and
     * no sync request.
     */
    private fun validate (f: () -> Unit) {
        if(account.isLoggedIn()) {
            f.invoke()
        }
    }

    /**
     * These let callers group several writes in one Synchronizer transaction: call
     * beginTransaction, then setTransactionSuccess, then endTransaction, as the list methods above
     * do.
     */
    fun endTransaction() {
        synchronizer.endTransaction()
    }

    fun setTransactionSuccess() {
        synchronizer.setTransactionSucess()
    }

    fun beginTransaction() {
        synchronizer.beginTransaction()
    }
}
