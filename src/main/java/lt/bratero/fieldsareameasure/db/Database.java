package lt.bratero.fieldsareameasure.db;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.coroutines.RealmFlowFactory;

import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;

/**
 * Holds the single Realm configuration. Every getRealmInstance() call opens a reference-counted
 * instance that the caller must close.
 */
public class Database {
    private final RealmConfiguration realmConfig;
    public static String TAG = "Database";

    public Database(Context context, SynchronizationDatabase synchronizationDatabase) {
        // Realm.init must run before any configuration is built or used.
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();

        builder.migration(new DatabaseMigration(context, synchronizationDatabase));
        // Raising this number requires DatabaseMigration to handle the step from the previous
        // version. Files at an older version are migrated when opened.
        builder.schemaVersion(15);
        builder.name("db_main_measurements.realm");
        // true makes the flows emit frozen objects.
        builder.flowFactory(new RealmFlowFactory(true));

        //Allows to use database methods on UI thread
        builder.allowQueriesOnUiThread(true);
        builder.allowWritesOnUiThread(true);
        realmConfig = builder.build();
    }

    public Realm getRealmInstance() {
        return Realm.getInstance(realmConfig);
    }

    public void closeRealmInstance() {
        // Realm returns the same cached instance on this thread; the second close releases the caller's reference.
        Realm realm = getRealmInstance();
        realm.close();
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Deletes all objects from the database; the Realm file itself is kept.
     */
    public void wipeDatabase() {
        Realm realm = getRealmInstance();

        // If this thread already has a transaction open, the deletion joins it, and the commit
        // below ends that transaction too.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.deleteAll();
        if (realm.isInTransaction()) {
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Deletes the Realm file if no Realm instances are open.
     * Returns false, without deleting, while instances are still open.
     */
    public boolean deleteDatabase() {

        // Checks open instances both across all threads and on the calling thread.
        if ((Realm.getGlobalInstanceCount(realmConfig) <= 0 && Realm.getLocalInstanceCount(realmConfig) <= 0) ) {
            Realm.deleteRealm(realmConfig);
            return true;
        } else {
            Log.e(TAG, "The database was not deleted because there still are open Realm instances. Close them and retry.");
            return false;
        }
    }
}
