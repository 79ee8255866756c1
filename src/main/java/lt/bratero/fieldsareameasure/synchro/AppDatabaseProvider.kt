/*
 * Bridges the synchronization library to the app's Realm database. It looks up models by unique or
 * remote id, saves them and deletes them, mapping each collection name to a Realm class through
 * SynchronizablesCollection.map. openDbInstance must run first, because every other Realm call
 * dereferences the stored instance with !!. The library drives writes through startTransaction,
 * then endTransactionSuccess or endTransactionFailure. Both get methods, save and remove first
 * notify every registered listener. Deleting a group first clears it from distances, fields and
 * points of interest.
 */
package lt.bratero.fieldsareameasure.synchro

import android.os.Build

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.realm.Realm
import io.realm.RealmObject

import lt.aldeto.libraries.synchronization.DataProviderInterface
import lt.aldeto.libraries.synchronization.SyncActionHandler
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.Database
import lt.bratero.fieldsareameasure.db.realm.model.AutoIncrementInterface
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

import org.json.JSONException
import org.json.JSONObject

class AppDatabaseProvider(val database: Database, val syncActionHandler: SyncActionHandler): DataProviderInterface {
    private var realm: Realm? = null

    /**
     * Maps a collection name to its Realm class; a name missing from the map gives a null class to
     * realm.where.
     */
    private val collectionClasses: Map<String, Class<out RealmObject?>> = SynchronizablesCollection.map

    /**
     * Keyed by string, so setting a listener under an existing key replaces the earlier one.
     */
    var listenersMap: MutableMap<String, () -> Unit> = mutableMapOf()

    fun getRealm(): Realm? = realm

    fun setListener(key: String, listener: () -> Unit) {
        listenersMap.put(key, listener);
    }

    fun removeListener (key: String): Boolean {
        return listenersMap.remove(key) != null;
    }

    /**
     * JSON errors are printed and reported to Crashlytics instead of thrown, so the request still
     * goes out without the extra fields.
     */
    override fun onInfoAddToRequest(jsonObject: JSONObject) {
        try {
            jsonObject.put("appVersion", "basicReleaseServer 5.0.2");
            jsonObject.put("SDKLevel", Build.VERSION.SDK_INT);
            jsonObject.put("androidVersion", Build.VERSION.RELEASE);
            jsonObject.put("device", "${Build.MANUFACTURER} ${Build.MODEL}");
        } catch (e: JSONException) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Takes the instance from Database; later calls reuse this one instance until closeDbInstance.
     */
    override fun openDbInstance() {
        realm = database.realmInstance;
    }

    override fun closeDbInstance() {
        realm!!.close();
    }

    override fun endTransactionSuccess() {
        realm!!.commitTransaction();
    }

    /**
     * Cancels only when a transaction is open, since Realm throws on cancelling with none open.
     */
    override fun endTransactionFailure() {
        if (realm!!.isInTransaction) {
            realm!!.cancelTransaction();
        }
    }

    override fun startTransaction() {
        realm!!.beginTransaction();
    }

    /**
     * With isGeneration the result is a detached copy, so later changes to it are not written to
     * Realm; otherwise the managed object is returned.
     */
    override fun get(collection: String, uniqueId: String, isGeneration: Boolean): SynchronizableModelInterface? {
        this.onDatabaseRequestMade()
        var model = realm!!.where(collectionClasses[collection]).equalTo("rlUniqueId", uniqueId).findFirst()
            ?: return null;

        if (isGeneration) {
            model = realm!!.copyFromRealm(model);
        }

        return model as FamSynchronizableModelInterface
    }

    override fun get(collection: String?, remoteId: Long, isGeneration: Boolean): SynchronizableModelInterface? {
        this.onDatabaseRequestMade()
        var model = realm!!.where(collectionClasses[collection]).equalTo("rlRemoteId", remoteId).findFirst()
            ?: return null;

        if (isGeneration) {
            model = realm!!.copyFromRealm(model);
        }

        return model as FamSynchronizableModelInterface;
    }

    /**
     * Always returns 1. A model with localId 0 or below gets a generated id before insert, while a
     * positive id is kept, so the same object saved twice updates instead of duplicating.
     */
    override fun save(collection: String?, synchronizableModelInterface: SynchronizableModelInterface?): Long {
        this.onDatabaseRequestMade()
        val modelObject = synchronizableModelInterface as RealmObject;

        if (synchronizableModelInterface is FamSynchronizableModelInterface) {
            if (synchronizableModelInterface.localId <= 0L) {
                val realm = realm!!
                (synchronizableModelInterface as AutoIncrementInterface).generateNextId(realm);
            }
        }

        if (synchronizableModelInterface is MeasurementModelInterface) {
            (synchronizableModelInterface as MeasurementModelInterface).updateNonSynchronisingProperties()
        }

        realm!!.insertOrUpdate(modelObject);

        return 1;
    }

    /**
     * Returns -1 when no row matches and 1 after deleting. A group is first unlinked from every
     * item so nothing points at the deleted row.
     */
    override fun remove(collection: String, uniqueId: String, permanently: Boolean): Long {
        this.onDatabaseRequestMade()
        val model = realm!!.where(collectionClasses[collection]).equalTo("rlUniqueId", uniqueId).findFirst()
            ?: return -1;
        if (model is RlGroupModel) {
            removeGroupFromAllItemsSync(realm!!, model)
        }
        model.deleteFromRealm();
        return 1;
    }

    override fun getAssociation(model: SynchronizableModelInterface, attribute: CollectionItemAttributeConfig): SynchronizableModelInterface? {
        val field = attribute.field;
        val associationItem: Any? = field.get(model);
        return if (associationItem is SynchronizableModelInterface) {
            associationItem
        } else {
            null
        };
    }

    /**
     * Returns null when no row matches or the row is not a FamSynchronizableModelInterface; does
     * not notify listeners.
     */
    override fun getUniqueId(collection: String?, remoteId: Long): String? {
        val fSModel = realm!!.where(collectionClasses[collection]).equalTo("rlRemoteId", remoteId).findFirst();
        val famSynchronizableModelInterface: FamSynchronizableModelInterface? = if (fSModel is FamSynchronizableModelInterface) {
            fSModel;
        } else {
            null
        };
        return famSynchronizableModelInterface?.uniqueId;
    }

    /**
     * The same limit of 200 applies to every collection name.
     */
    override fun getMaxItemsCountForCollection(collection: String): Long {
        return 200;
    }

    /**
     * Called by both get methods, save and remove, but not by getUniqueId or getAssociation.
     */
    fun onDatabaseRequestMade () {
        for (entry in this.listenersMap.entries) {
            entry.value.invoke();
        }
    }

    /**
     * Writes to managed objects, so it needs an open write transaction. Distances are changed in
     * place without a sync record, while fields and points go through removeGroupFromObjectSync.
     */
    fun removeGroupFromAllItemsSync(realm: Realm, group: RlGroupModel) {
        // Remove group from items that are not directly synchronised with group
        val distances = realm.where(RlDistanceModel::class.java)
            .equalTo("group.rlLocalId", group.rlLocalId)
            .findAll();
        for (model in distances) {
            model.group = null;
        }
        // remove group form items that are synchronised
        val fields = realm.where(RlFieldModel::class.java)
            .equalTo("group.rlLocalId", group.rlLocalId)
            .findAll();
        for (fieldModel in fields) {
            this.removeGroupFromObjectSync(fieldModel, realm)
        }
        val pois = realm.where(RlPoiModel::class.java)
            .equalTo("group.rlLocalId", group.rlLocalId)
            .findAll();
        for (poiModel in pois) {
            this.removeGroupFromObjectSync(poiModel, realm)
        }
    }

    /**
     * Makes two detached copies and clears the group on only one. The handler then receives both
     * the new and the old state, and the changed copy is written back over the stored row.
     */
    fun removeGroupFromObjectSync (obj: MeasurementModelInterface, realm: Realm) {
        val newMainModel = realm.copyFromRealm(obj.realmModel) as MeasurementModelInterface;
        val oldMainModel = realm.copyFromRealm(obj.realmModel) as MeasurementModelInterface;
        newMainModel.setGroupModel(null);
        syncActionHandler.updateObject(newMainModel as FamSynchronizableModelInterface, oldMainModel as FamSynchronizableModelInterface);
        realm.copyToRealmOrUpdate(newMainModel.realmModel);
    }
}
