/*
 * Adapts a Realm database to the synchronization library's DataProviderInterface, mapping
 * collection names to Realm model classes through SynchronizablesCollection. startTransaction
 * opens a Realm instance and begins a write transaction, and the lookup, save and remove methods
 * all use that instance, so it must be called first. setTransactionSuccessful commits, while
 * endTransaction cancels any still-open transaction and closes the instance. Records are found by
 * the rlLocalId, rlRemoteId and rlUniqueId fields, and a new record gets a local id from
 * AutoIncrementInterface before it is inserted or updated.
 */
package lt.bratero.fieldsareameasure.synchro;

import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.Map;

import lt.aldeto.libraries.synchronization.DataProviderInterface;
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;
import lt.bratero.fieldsareameasure.db.Database;
import lt.bratero.fieldsareameasure.db.RlDbProvider;
import lt.bratero.fieldsareameasure.db.realm.model.AutoIncrementInterface;
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDatabaseProvider implements DataProviderInterface {
    private Realm realm;
    /**
     * Filled once in the constructor; every lookup uses it to pick the Realm class for a
     * collection name.
     */
    private Map<String, Class<? extends RealmObject>> collectionClasses;

    public AppDatabaseProvider() {
        this.collectionClasses = SynchronizablesCollection.getMap();
    }

    @Override
    public void endTransaction() {
        // Cancelling first rolls back a transaction that was never committed instead of closing
        // over it. After setTransactionSuccessful, isInTransaction is false and only close runs.
        if (this.realm.isInTransaction()) {
            this.realm.cancelTransaction();
        }
        this.realm.close();
    }

    @Override
    public FamSynchronizableModelInterface get(String collectionName, long id, boolean clone) {
        RealmObject obj = this.realm.where(collectionClasses.get(collectionName)).equalTo("rlLocalId", id).findFirst();
        if (obj == null) {
            return null;
        }
        // copyFromRealm with depth 2 returns a detached copy that includes linked objects two
        // levels deep and stays usable after close. Without clone, the live managed object is
        // returned, valid only while this instance is open.
        if (clone) {
            return (FamSynchronizableModelInterface) realm.copyFromRealm(obj, 2);
        }
        return (FamSynchronizableModelInterface) obj;
    }

    @Override
    public long getLocalId(String s, long l) {
        RealmObject result = realm.where(collectionClasses.get(s)).equalTo("rlRemoteId", l).findFirst();
        // 0 signals that no local record has this remote id, and the unique-id overload below uses
        // the same convention.
        if (result == null) {
            return 0;
        } else {
            return ((FamSynchronizableModelInterface) result).getLocalId();
        }
    }

    @Override
    public long getLocalId(String s, String s1) {
        RealmObject result = realm.where(collectionClasses.get(s)).equalTo("rlUniqueId", s1).findFirst();
        if (result == null) {
            return 0;
        } else {
            return ((FamSynchronizableModelInterface) result).getLocalId();
        }
    }

    @Override
    public long getMaxItemsCountForCollection(String s) {
        // Every collection gets the same limit of 200, whatever its name.
        return 200L;
    }

    public Realm getRealm() {
        return realm;
    }

    @Override
    public void onInfoAddToRequest(JSONObject jsonObject) {
        try {
            // A JSON failure is logged and reported to Crashlytics but not rethrown, so the
            // request keeps whatever fields were added before the failure.
            jsonObject.put("appVersion", "basicReleaseServer 3.11.13");
            jsonObject.put("SDKLevel", Build.VERSION.SDK_INT);
            jsonObject.put("androidVersion", Build.VERSION.RELEASE);
            jsonObject.put("device", Build.MANUFACTURER + " " + Build.MODEL);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public long remove(String collectionName, long id, boolean cascade) {
        RealmObject object = realm.where(collectionClasses.get(collectionName)).equalTo("rlLocalId", id).findFirst();
        // -1 reports a missing record and 1 a deletion. A group is passed to
        // removeGroupFromAllItems before deleteFromRealm, since a deleted Realm object is no
        // longer valid.
        if (object == null) {
            return -1;
        }
        if (object instanceof RlGroupModel) {
            RlGroupModel groupModel = realm.copyFromRealm((RlGroupModel) object);
            RlDbProvider.INSTANCE.removeGroupFromAllItems(realm, (RlGroupModel) object);
        }
        object.deleteFromRealm();
        return 1;
    }

    @Override
    public long save(String collectionName, SynchronizableModelInterface synchronizableModelInterface) {

        RealmObject realmObject = (RealmObject) synchronizableModelInterface;
        // A local id of zero or below marks a new record. generateNextId assigns its id from the
        // open Realm, so every saved model must implement AutoIncrementInterface for this cast to
        // hold.
        if (synchronizableModelInterface.getLocalId() <= 0) {
            ((AutoIncrementInterface) synchronizableModelInterface).generateNextId(realm);
        }

        // insertOrUpdate overwrites an existing row with the same primary key rather than
        // rejecting it as a duplicate.
        realm.insertOrUpdate(realmObject);

        return 1;
    }

    @Override
    public void setTransactionSuccessful() {
        // Commits without closing, so endTransaction must still follow to release the instance.
        realm.commitTransaction();
    }

    @Override
    public void startTransaction() {
        // A fresh instance is taken on every start, so each start must be paired with
        // endTransaction to close it.
        this.realm = Database.getDatabase().getRealmInstance();
        this.realm.beginTransaction();
    }
}
