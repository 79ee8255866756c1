// Stand-in for Realm Java's RealmSchema: the classes a store holds, looked up by name.
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A class is in the schema once the store has a table for it (it was queried or written) or a
 * migration created it.
 */
public class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        synchronized (store) {
            RealmObjectSchema dynamic = store.dynamicOnly.get(className);
            if (dynamic != null) return dynamic;
            for (Class<?> c : store.tables.keySet()) {
                if (c.getSimpleName().equals(className)) return new RealmObjectSchema(store, className, c);
            }
        }
        return null;
    }

    public boolean contains(String className) {
        return get(className) != null;
    }

    public Set<RealmObjectSchema> getAll() {
        Set<RealmObjectSchema> all = new LinkedHashSet<>();
        synchronized (store) {
            for (Class<?> c : store.tables.keySet()) all.add(new RealmObjectSchema(store, c.getSimpleName(), c));
            all.addAll(store.dynamicOnly.values());
        }
        return all;
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema existing = get(className);
        if (existing != null) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        Class<?> clazz = RealmStore.classForName(className);
        if (clazz != null) {
            store.table(clazz);
            return new RealmObjectSchema(store, className, clazz);
        }
        RealmObjectSchema schema = new RealmObjectSchema(store, className, null);
        synchronized (store) {
            store.dynamicOnly.put(className, schema);
        }
        return schema;
    }

    public void remove(String className) {
        Class<?> clazz = RealmStore.classForName(className);
        synchronized (store) {
            store.dynamicOnly.remove(className);
            if (clazz != null) {
                store.clear(clazz);
                store.tables.remove(clazz);
            }
        }
    }
}
