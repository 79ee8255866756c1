// Stand-in for Realm Java's RealmObject: the base class of stored models, with its static helpers.
package io.realm;

/**
 * Holds no state of its own: which realm an object belongs to is kept by the store, so the
 * model's own fields are all there is to copy.
 */
public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isFrozen() {
        return isFrozen(this);
    }

    public final boolean isLoaded() {
        return true;
    }

    public final boolean load() {
        return true;
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> E freeze() {
        // Returns this same object, and isFrozen stays false, where Realm returns a frozen copy of
        // a managed object and throws for an unmanaged one.
        return (E) this;
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        addChangeListener((E) this, listener);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        addChangeListener((E) this, listener);
    }

    public final void removeChangeListener(RealmChangeListener listener) {
        removeChangeListener(this, listener);
    }

    public final void removeChangeListener(RealmObjectChangeListener listener) {
        removeChangeListener(this, listener);
    }

    public final void removeAllChangeListeners() {
        removeAllChangeListeners(this);
    }

    /** A dynamic view stands for the stored object it wraps. */
    static Object unwrap(Object object) {
        return object instanceof DynamicRealmObject ? ((DynamicRealmObject) object).target : object;
    }

    public static <E extends RealmModel> void deleteFromRealm(E model) {
        Object object = unwrap(model);
        RealmStore store = RealmStore.ownerOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        requireTransaction(store);
        store.remove(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        // An unmanaged object is always valid; a managed one until it is deleted.
        return object != null && !RealmStore.wasDeleted(unwrap(object));
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return RealmStore.ownerOf(unwrap(object)) != null;
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }

    public static <E extends RealmModel> boolean isLoaded(E object) {
        return true;
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        watch(object, listener, (o, deleted, changed) -> listener.onChange(o));
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmObjectChangeListener<E> listener) {
        watch(object, listener, (o, deleted, changed) -> listener.onChange(o, new ObjectChangeSet() {
            @Override
            public boolean isDeleted() {
                return deleted;
            }

            @Override
            public String[] getChangedFields() {
                return changed;
            }

            @Override
            public boolean isFieldChanged(String fieldName) {
                for (String f : changed) {
                    if (f.equals(fieldName)) return true;
                }
                return false;
            }
        }));
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<E> listener) {
        // An unmanaged object is silently ignored here and in the two methods below, where Realm
        // throws IllegalArgumentException.
        RealmStore store = RealmStore.ownerOf(object);
        if (store != null) store.removeListener(object, listener);
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmObjectChangeListener listener) {
        RealmStore store = RealmStore.ownerOf(object);
        if (store != null) store.removeListener(object, listener);
    }

    public static <E extends RealmModel> void removeAllChangeListeners(E object) {
        RealmStore store = RealmStore.ownerOf(object);
        if (store != null) store.removeListeners(object);
    }

    interface ObjectCallback<E> {
        void call(E object, boolean deleted, String[] changedFields);
    }

    /** Calls back after each commit that changed or deleted the object. */
    static <E extends RealmModel> void watch(E object, Object listener, ObjectCallback<E> callback) {
        RealmStore store = RealmStore.ownerOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Only managed objects can have change listeners.");
        }
        store.addListener(new ObjectWatch<>(store, object, listener, callback));
    }

    static void requireTransaction(RealmStore store) {
        if (!store.inTransactionOnThisThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static final class ObjectWatch<E extends RealmModel> extends RealmStore.Listener implements RealmStore.Callback {
        private final RealmStore store;
        private final E object;
        private final Object listener;
        private final ObjectCallback<E> callback;
        private java.util.List<Object> last;

        ObjectWatch(RealmStore store, E object, Object listener, ObjectCallback<E> callback) {
            super(object);
            this.store = store;
            this.object = object;
            this.listener = listener;
            this.callback = callback;
            this.last = RealmStore.fingerprint(object);
        }

        @Override
        public Object callback() {
            return listener;
        }

        @Override
        void check() {
            if (RealmStore.ownerOf(object) != store) {
                store.removeListener(object, listener);
                callback.call(object, true, new String[0]);
                return;
            }
            java.util.List<Object> now = RealmStore.fingerprint(object);
            if (now.equals(last)) return;
            java.util.List<java.lang.reflect.Field> fields = RealmStore.fields(object.getClass());
            java.util.List<String> changed = new java.util.ArrayList<>();
            for (int i = 0; i < now.size(); i++) {
                if (!java.util.Objects.equals(now.get(i), last.get(i))) changed.add(fields.get(i).getName());
            }
            last = now;
            callback.call(object, false, changed.toArray(new String[0]));
        }
    }
}
