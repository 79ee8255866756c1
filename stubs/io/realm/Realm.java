// Stand-in for Realm Java's Realm: opens the in-process store of a configuration and reads and writes it.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

import io.realm.exceptions.RealmMigrationNeededException;

public class Realm extends BaseRealm {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    // ---- opening ----

    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new application object is a new start of the app (each test under Robolectric), with
        // files of its own.
        if (applicationContext != application) {
            if (applicationContext == null) {
                RealmStore.searchIn(context.getPackageName(), context.getClassLoader());
            }
            applicationContext = application;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static File filesDir() {
        return applicationContext == null ? null : applicationContext.getFilesDir();
    }

    public static Object getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * Opens the store of the configuration's file. A store kept at a lower schema version is
     * migrated first, the way Realm migrates an older file when it is opened.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore store = openStore(configuration);
        // This stub builds a new Realm object on every call, where Realm returns the instance
        // already cached for the calling thread and counts the extra reference.
        return new Realm(configuration, store);
    }

    static RealmStore openStore(RealmConfiguration configuration) {
        String path = configuration.getPath();
        if (configuration.getMigration() != null) {
            Class<?> migration = configuration.getMigration().getClass();
            RealmStore.searchIn(migration.getPackage() == null ? null : migration.getPackage().getName(), migration.getClassLoader());
        }
        RealmStore store = RealmStore.open(path, configuration.getSchemaVersion());
        synchronized (store) {
            long old = store.schemaVersion;
            long wanted = configuration.getSchemaVersion();
            if (old > wanted) {
                throw new IllegalArgumentException("Provided schema version " + wanted
                        + " is less than last set version " + old + ".");
            }
            // Only the version number decides here, where Realm also demands a migration when the
            // model classes differ from the file's schema at the same version.
            if (old < wanted) {
                if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    store.clearAll();
                } else if (configuration.getMigration() == null) {
                    throw new RealmMigrationNeededException(path, "Migration is required due to schema version "
                            + old + " -> " + wanted + ".");
                } else {
                    DynamicRealm dynamicRealm = new DynamicRealm(configuration, store);
                    try {
                        dynamicRealm.beginTransaction();
                        configuration.getMigration().migrate(dynamicRealm, old, wanted);
                        store.schemaVersion = wanted;
                        dynamicRealm.commitTransaction();
                    } catch (RuntimeException e) {
                        if (dynamicRealm.isInTransaction()) dynamicRealm.cancelTransaction();
                        throw e;
                    } finally {
                        dynamicRealm.close();
                    }
                }
                store.schemaVersion = wanted;
            }
        }
        return store;
    }

    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        RealmStore store = RealmStore.find(configuration.getPath());
        return store == null ? 0 : store.openInstances;
    }

    public static int getLocalInstanceCount(RealmConfiguration configuration) {
        RealmStore store = RealmStore.find(configuration.getPath());
        return store == null ? 0 : store.localCount();
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore store = RealmStore.find(configuration.getPath());
        if (store != null && store.openInstances > 0) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm.");
        }
        new File(configuration.getPath()).delete();
        return RealmStore.delete(configuration.getPath());
    }

    // ---- reading ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.table(clazz);
        return new RealmQuery<>(this, clazz, null, null);
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    @SuppressWarnings("unchecked")
    public Realm freeze() {
        // Returns this same live instance, where Realm returns a separate frozen Realm that
        // rejects writes and may be used from other threads.
        return this;
    }

    // ---- transactions ----

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        // The block may have ended the transaction itself.
        if (isInTransaction()) commitTransaction();
    }

    /** Runs the transaction at once on the calling thread, then reports as Realm's async form does. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                                  Transaction.OnError onError) {
        Realm background = getInstance(configuration);
        try {
            background.executeTransaction(transaction);
        } catch (Throwable e) {
            if (onError != null) {
                onError.onError(e);
                return RealmAsyncTask.DONE;
            }
            throw e;
        } finally {
            background.close();
        }
        // onSuccess runs before this method returns, where Realm delivers it later on the calling
        // thread's looper.
        if (onSuccess != null) onSuccess.onSuccess();
        return RealmAsyncTask.DONE;
    }

    // ---- writing ----

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkTransaction();
        // No primary-key check is made here, where Realm throws for a class that has a primary key
        // and requires the two-argument form.
        E object = RealmStore.newInstance(clazz);
        store.add(object);
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkTransaction();
        E object = RealmStore.newInstance(clazz);
        java.lang.reflect.Field pk = RealmStore.primaryKey(clazz);
        // For a class without a primary key the value is ignored here, where Realm throws.
        if (pk != null) RealmStore.set(pk, object, primaryKeyValue);
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkTransaction();
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkTransaction();
        List<E> out = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E e : objects) out.add(store.copyIn(e, false, done));
        return out;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkTransaction();
        RealmStore.requirePrimaryKey(object);
        return store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkTransaction();
        List<E> out = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E e : objects) RealmStore.requirePrimaryKey(e);
        for (E e : objects) out.add(store.copyIn(e, true, done));
        return out;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkTransaction();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel e : objects) store.copyIn(e, false, done);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkTransaction();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel e : objects) RealmStore.requirePrimaryKey(e);
        for (RealmModel e : objects) store.copyIn(e, true, done);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        return RealmStore.copyOut(object, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        return copyFromRealm(objects, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects, int maxDepth) {
        List<E> out = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E e : objects) out.add(RealmStore.copyOut(e, maxDepth, done));
        return out;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkTransaction();
        store.clear(clazz);
    }

    // ---- change listeners ----

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        store.addListener(new RealmWatch(this, listener));
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        store.removeListeners(this);
    }

    private static final class RealmWatch extends RealmStore.Listener implements RealmStore.Callback {
        private final Realm realm;
        private final RealmChangeListener<Realm> listener;

        RealmWatch(Realm realm, RealmChangeListener<Realm> listener) {
            super(realm);
            this.realm = realm;
            this.listener = listener;
        }

        @Override
        public Object callback() {
            return listener;
        }

        @Override
        void check() {
            if (!realm.isClosed()) listener.onChange(realm);
        }
    }
}
