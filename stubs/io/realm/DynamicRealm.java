// Stand-in for Realm Java's DynamicRealm: the string-keyed view of a store that migrations use.
package io.realm;

public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(configuration, Realm.openStore(configuration));
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkOpen();
        return new RealmQuery<>(this, RealmStore.classForName(className), className, null);
    }

    /**
     * Unlike Realm, this does not refuse a class that has a primary key.
     */
    public DynamicRealmObject createObject(String className) {
        checkTransaction();
        Class<?> clazz = RealmStore.classForName(className);
        if (clazz == null) throw new IllegalArgumentException("Class does not exist in the schema: " + className);
        Object object = RealmStore.newInstance(clazz);
        store.add(object);
        return new DynamicRealmObject(this, object);
    }

    /**
     * There is no check for a stored object with the same primary key, where Realm throws.
     */
    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        DynamicRealmObject object = createObject(className);
        java.lang.reflect.Field pk = RealmStore.primaryKey(object.target.getClass());
        if (pk != null) RealmStore.set(pk, object.target, primaryKeyValue);
        return object;
    }

    public void delete(String className) {
        checkTransaction();
        Class<?> clazz = RealmStore.classForName(className);
        if (clazz != null) store.clear(clazz);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        if (isInTransaction()) commitTransaction();
    }

    public interface Transaction {
        void execute(DynamicRealm realm);
    }
}
