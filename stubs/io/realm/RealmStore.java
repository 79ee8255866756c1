// Stand-in for Realm Java's storage core: the in-process store that holds one realm file's objects.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

/**
 * Objects live for the life of the process, one store per realm file path. Queries hand out the
 * stored instances themselves (managed objects); copies in and out go field by field.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    /** Which store each managed object belongs to. */
    private static final Map<Object, RealmStore> OWNERS = Collections.synchronizedMap(new IdentityHashMap<>());
    /** Objects deleted from a store: no longer valid. */
    private static final Map<Object, Boolean> DELETED = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<String, Class<?>> KNOWN_CLASSES = new ConcurrentHashMap<>();

    final String path;
    long schemaVersion;
    final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    /** Class names created by a migration that have no Java class. */
    final Map<String, RealmObjectSchema> dynamicOnly = new LinkedHashMap<>();
    /** Values of fields a migration added that the Java class does not hold. */
    final Map<Object, Map<String, Object>> extras = new IdentityHashMap<>();
    final ReentrantLock writeLock = new ReentrantLock();
    final List<Listener> listeners = new CopyOnWriteArrayList<>();
    int openInstances;
    private final ThreadLocal<int[]> localInstances = ThreadLocal.withInitial(() -> new int[1]);
    /** Incremented on every change, so live results know when to run their query again. */
    volatile long version;
    private Snapshot snapshot;

    private RealmStore(String path, long schemaVersion) {
        this.path = path;
        this.schemaVersion = schemaVersion;
    }

    static synchronized RealmStore find(String path) {
        return STORES.get(path);
    }

    static synchronized RealmStore open(String path, long schemaVersion) {
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore(path, schemaVersion);
            STORES.put(path, store);
        }
        return store;
    }

    static synchronized boolean delete(String path) {
        RealmStore store = STORES.remove(path);
        if (store != null) {
            synchronized (store) {
                for (List<Object> table : store.tables.values()) {
                    for (Object o : table) OWNERS.remove(o);
                }
            }
        }
        // Always returns true, and no open instance is checked here, whereas Realm's deleteRealm
        // throws IllegalStateException while instances are open and returns false when a file
        // cannot be deleted.
        return true;
    }

    static boolean wasDeleted(Object object) {
        return DELETED.containsKey(object);
    }

    static RealmStore ownerOf(Object object) {
        return object == null ? null : OWNERS.get(object);
    }

    void opened() {
        synchronized (this) {
            openInstances++;
        }
        localInstances.get()[0]++;
    }

    void closed() {
        synchronized (this) {
            openInstances--;
        }
        localInstances.get()[0]--;
    }

    int localCount() {
        return localInstances.get()[0];
    }

    // ---- schema and reflection ----

    static void register(Class<?> clazz) {
        KNOWN_CLASSES.put(clazz.getSimpleName(), clazz);
    }

    /** Packages searched for model classes by name: the app's package and the migration's. */
    private static final java.util.Set<String> SEARCH_PACKAGES = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());
    private static volatile ClassLoader searchLoader;

    static void searchIn(String packageName, ClassLoader loader) {
        if (packageName != null && !packageName.isEmpty()) SEARCH_PACKAGES.add(packageName);
        if (loader != null) searchLoader = loader;
    }

    /**
     * The model class with this simple name: one already seen, one beside a class already seen,
     * or the RealmModel class of that name under the searched packages (as Realm's default module
     * holds every model class of the app).
     */
    static Class<?> classForName(String name) {
        Class<?> c = KNOWN_CLASSES.get(name);
        if (c != null) return c;
        for (Class<?> known : new ArrayList<>(KNOWN_CLASSES.values())) {
            try {
                c = Class.forName(known.getPackage().getName() + "." + name, false, known.getClassLoader());
                if (RealmModel.class.isAssignableFrom(c)) {
                    register(c);
                    return c;
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
        ClassLoader loader = searchLoader != null ? searchLoader : RealmStore.class.getClassLoader();
        for (String pkg : new ArrayList<>(SEARCH_PACKAGES)) {
            try {
                java.util.Enumeration<java.net.URL> roots = loader.getResources(pkg.replace('.', '/'));
                while (roots.hasMoreElements()) {
                    java.net.URL root = roots.nextElement();
                    if (!"file".equals(root.getProtocol())) continue;
                    java.nio.file.Path dir = java.nio.file.Paths.get(root.toURI());
                    try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(dir)) {
                        for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator) {
                            if (!f.getFileName().toString().equals(name + ".class")) continue;
                            String rel = dir.relativize(f).toString().replace(java.io.File.separatorChar, '.');
                            String className = pkg + "." + rel.substring(0, rel.length() - ".class".length());
                            c = Class.forName(className, false, loader);
                            if (RealmModel.class.isAssignableFrom(c)) {
                                register(c);
                                return c;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                // an unreadable class path entry is skipped
            }
        }
        return null;
    }

    static boolean isModel(Object value) {
        return value instanceof RealmModel;
    }

    /** The persisted fields: not static, not transient, not @Ignore, not compiler-made. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> list = FIELDS.get(clazz);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().contains("$")
                        || f.isAnnotationPresent(Ignore.class) || f.isAnnotationPresent(LinkingObjects.class)) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        FIELDS.put(clazz, list);
        return list;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        return null;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            f.set(o, convert(value, f.getType()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Number conversions the way Realm's typed setters accept them. */
    static Object convert(Object value, Class<?> type) {
        // A null for a primitive field becomes zero or false here, whereas Realm rejects null on a
        // field that is not nullable with IllegalArgumentException.
        if (value == null) {
            if (type == long.class) return 0L;
            if (type == int.class) return 0;
            if (type == short.class) return (short) 0;
            if (type == byte.class) return (byte) 0;
            if (type == double.class) return 0d;
            if (type == float.class) return 0f;
            if (type == boolean.class) return false;
            return null;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
        }
        return value;
    }

    static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A Realm model needs a no-argument constructor: " + clazz.getName(), e);
        }
    }

    /**
     * Reads a field path such as "group.rlLocalId". Links are followed; lists are spread, so the
     * result holds every value the path reaches (a null link gives one null).
     */
    List<Object> values(Object root, String path) {
        List<Object> current = new ArrayList<>();
        current.add(root);
        for (String part : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    next.add(null);
                    continue;
                }
                Object v = read(o, part);
                if (v instanceof RealmList) {
                    next.addAll((RealmList<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    Object read(Object o, String name) {
        if (o instanceof DynamicRealmObject) o = ((DynamicRealmObject) o).target;
        Field f = field(o.getClass(), name);
        if (f != null) return get(f, o);
        synchronized (this) {
            Map<String, Object> extra = extras.get(o);
            if (extra != null && extra.containsKey(name)) return extra.get(name);
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + o.getClass().getSimpleName());
    }

    boolean hasField(Object o, String name) {
        if (field(o.getClass(), name) != null) return true;
        synchronized (this) {
            Map<String, Object> extra = extras.get(o);
            return extra != null && extra.containsKey(name);
        }
    }

    /**
     * Any name that is not a Java field goes into extras without a check, whereas Realm's dynamic
     * setters throw IllegalArgumentException for a field the class does not have.
     */
    void write(Object o, String name, Object value) {
        Field f = field(o.getClass(), name);
        if (f != null) {
            set(f, o, value);
            return;
        }
        synchronized (this) {
            extras.computeIfAbsent(o, k -> new HashMap<>()).put(name, value);
        }
    }

    // ---- tables ----

    synchronized List<Object> table(Class<?> clazz) {
        register(clazz);
        return tables.computeIfAbsent(clazz, k -> new ArrayList<>());
    }

    /** The objects of one class as they stand now. */
    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> t = tables.get(clazz);
        return t == null ? new ArrayList<>() : new ArrayList<>(t);
    }

    synchronized Object findByPrimaryKey(Class<?> clazz, Field pk, Object key) {
        List<Object> t = tables.get(clazz);
        if (t == null) return null;
        for (Object o : t) {
            if (RealmQuery.same(get(pk, o), key)) return o;
        }
        return null;
    }

    synchronized void add(Object o) {
        table(o.getClass()).add(o);
        OWNERS.put(o, this);
        version++;
    }

    /** Removes the object and every link to it, as deleting a row does. */
    synchronized void remove(Object o) {
        List<Object> t = tables.get(o.getClass());
        if (t == null || !removeIdentity(t, o)) return;
        OWNERS.remove(o);
        DELETED.put(o, Boolean.TRUE);
        extras.remove(o);
        for (List<Object> table : tables.values()) {
            for (Object other : table) {
                for (Field f : fields(other.getClass())) {
                    Object v = get(f, other);
                    if (v == o) {
                        set(f, other, null);
                    } else if (v instanceof RealmList) {
                        RealmList<?> list = (RealmList<?>) v;
                        while (removeIdentity(list, o)) {
                            // removes every occurrence
                        }
                    }
                }
            }
        }
        version++;
    }

    synchronized void clear(Class<?> clazz) {
        for (Object o : rows(clazz)) remove(o);
    }

    synchronized void clearAll() {
        for (Class<?> c : new ArrayList<>(tables.keySet())) clear(c);
    }

    private static boolean removeIdentity(List<?> list, Object o) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == o) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    // ---- copies ----

    /**
     * Stores a copy of an unmanaged object graph. With update, an object whose primary key is
     * already stored has its fields overwritten in place.
     */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E object, boolean update, Map<Object, Object> done) {
        if (object == null) return null;
        if (ownerOf(object) == this) return object;
        Object already = done.get(object);
        if (already != null) return (E) already;
        Class<?> clazz = object.getClass();
        register(clazz);
        Field pk = primaryKey(clazz);
        Object target = null;
        if (pk != null) {
            target = findByPrimaryKey(clazz, pk, get(pk, object));
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + get(pk, object));
            }
        }
        boolean isNew = target == null;
        if (isNew) target = newInstance(clazz);
        done.put(object, target);
        for (Field f : fields(clazz)) {
            Object v = get(f, object);
            if (isModel(v)) {
                v = copyIn(v, update, done);
            } else if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) v) {
                    list.add(isModel(item) ? copyIn(item, update, done) : item);
                }
                v = list;
            }
            set(f, target, v);
        }
        if (isNew) add(target);
        synchronized (this) {
            version++;
        }
        return (E) target;
    }

    /** As Realm does, updating by primary key needs the object's class to have one. */
    static void requirePrimaryKey(Object object) {
        if (object != null && primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
    }

    /** A detached deep copy; depth counts the links still followed (links beyond it are null). */
    @SuppressWarnings("unchecked")
    static <E> E copyOut(E object, int depth, Map<Object, Object> done) {
        if (object == null) return null;
        Object already = done.get(object);
        if (already != null) return (E) already;
        Class<?> clazz = object.getClass();
        Object copy = newInstance(clazz);
        done.put(object, copy);
        for (Field f : fields(clazz)) {
            Object v = get(f, object);
            if (isModel(v)) {
                v = depth > 0 ? copyOut(v, depth - 1, done) : null;
            } else if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                if (depth > 0) {
                    for (Object item : (RealmList<?>) v) {
                        list.add(isModel(item) ? copyOut(item, depth - 1, done) : item);
                    }
                }
                v = list;
            }
            set(f, copy, v);
        }
        return (E) copy;
    }

    /** The object's stored values, used to tell whether it changed since the last look. */
    static List<Object> fingerprint(Object o) {
        return fingerprint(o, 1);
    }

    /** A linked object's fields count too (one level down), as Realm notifies on changes to linked objects. */
    private static List<Object> fingerprint(Object o, int depth) {
        List<Object> values = new ArrayList<>();
        for (Field f : fields(o.getClass())) {
            Object v = get(f, o);
            values.add(v instanceof RealmList ? new ArrayList<>((RealmList<?>) v)
                    : depth > 0 && v instanceof RealmModel ? fingerprint(v, depth - 1) : v);
        }
        return values;
    }

    // ---- transactions ----

    void begin() {
        writeLock.lock();
        synchronized (this) {
            snapshot = new Snapshot(this);
        }
    }

    void commit() {
        synchronized (this) {
            snapshot = null;
            version++;
        }
        writeLock.unlock();
        notifyListeners();
    }

    void cancel() {
        synchronized (this) {
            if (snapshot != null) snapshot.restore(this);
            snapshot = null;
            version++;
        }
        writeLock.unlock();
    }

    boolean inTransactionOnThisThread() {
        return writeLock.isHeldByCurrentThread();
    }

    // ---- notifications ----

    /** A change listener; check() runs after each commit on the thread that registered it. */
    abstract static class Listener {
        final Object key;
        private final Handler handler;

        Listener(Object key) {
            this.key = key;
            Looper looper = Looper.myLooper();
            // On a thread with no Looper the handler stays null and post() runs check() at once on
            // whichever thread commits, whereas Realm throws IllegalStateException when a change
            // listener is added on a thread without a Looper.
            this.handler = looper == null ? null : new Handler(looper);
        }

        abstract void check();

        void post() {
            if (handler == null || handler.getLooper() == Looper.myLooper()) {
                check();
            } else {
                handler.post(this::check);
            }
        }
    }

    void addListener(Listener l) {
        listeners.add(l);
    }

    void removeListeners(Object key) {
        for (Listener l : listeners) {
            if (l.key == key) listeners.remove(l);
        }
    }

    void removeListener(Object key, Object callback) {
        for (Listener l : listeners) {
            if (l.key == key && (callback == null || l instanceof Callback && ((Callback) l).callback() == callback)) {
                listeners.remove(l);
            }
        }
    }

    interface Callback {
        Object callback();
    }

    void notifyListeners() {
        for (Listener l : listeners) l.post();
    }

    /** What a cancelled transaction goes back to. */
    private static final class Snapshot {
        final Map<Class<?>, List<Object>> tables = new HashMap<>();
        final Map<Object, Object[]> values = new IdentityHashMap<>();
        final Map<Object, Map<String, Object>> extras = new IdentityHashMap<>();

        Snapshot(RealmStore store) {
            for (Map.Entry<Class<?>, List<Object>> e : store.tables.entrySet()) {
                tables.put(e.getKey(), new ArrayList<>(e.getValue()));
                List<Field> fs = fields(e.getKey());
                for (Object o : e.getValue()) {
                    Object[] vs = new Object[fs.size()];
                    for (int i = 0; i < vs.length; i++) {
                        Object v = get(fs.get(i), o);
                        vs[i] = v instanceof RealmList ? new ArrayList<>((RealmList<?>) v) : v;
                    }
                    values.put(o, vs);
                }
            }
            for (Map.Entry<Object, Map<String, Object>> e : store.extras.entrySet()) {
                extras.put(e.getKey(), new HashMap<>(e.getValue()));
            }
        }

        @SuppressWarnings("unchecked")
        void restore(RealmStore store) {
            for (List<Object> table : store.tables.values()) {
                for (Object o : table) OWNERS.remove(o);
            }
            store.tables.clear();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                store.tables.put(e.getKey(), new ArrayList<>(e.getValue()));
                List<Field> fs = fields(e.getKey());
                for (Object o : e.getValue()) {
                    OWNERS.put(o, store);
                    Object[] vs = values.get(o);
                    for (int i = 0; i < vs.length; i++) {
                        Object current = get(fs.get(i), o);
                        if (vs[i] instanceof ArrayList && current instanceof RealmList) {
                            RealmList<Object> list = (RealmList<Object>) current;
                            list.clear();
                            list.addAll((List<Object>) vs[i]);
                        } else if (vs[i] instanceof ArrayList) {
                            RealmList<Object> list = new RealmList<>();
                            list.addAll((List<Object>) vs[i]);
                            set(fs.get(i), o, list);
                        } else {
                            set(fs.get(i), o, vs[i]);
                        }
                    }
                }
            }
            store.extras.clear();
            store.extras.putAll(extras);
        }
    }
}
