/*
 * Binds RlTileProviderModel's seven persisted properties to a Realm table row: getters and setters
 * go through proxyState and the column keys in columnInfo. The static helpers move data in and
 * out. copyOrUpdate turns a plain or foreign object into a managed proxy, either overwriting the
 * row with the same id or creating a row. insert writes straight through native table calls and
 * returns the row key. createDetachedCopy copies a managed object back into a plain
 * RlTileProviderModel. A proxy takes its state from the thread-local context in p80.p, which
 * copyOrUpdate fills just before each construction and clears afterwards.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel;

public final class RlTileProviderModelProxy extends RlTileProviderModel implements f97 {
    public static final OsObjectSchemaInfo schemaInfo;
    public mx9 columnInfo;
    public py1 proxyState;

    /**
     * proxyState must already be set when this body runs, as a() sets it; B() is then called on
     * it.
     */
    public RlTileProviderModelProxy() {
        this.proxyState.B();
    }

    /**
     * Returns at once when proxyState is already set, so the state is filled only once. Otherwise
     * it reads the o80 that p80.p holds for this thread, takes the column info from its c, and
     * copies a, b, d and e into a new py1.
     */
    @Override
    public final void a() {
        if (this.proxyState != null) {
            return;
        }
        o80 realmObjectContext = (o80) p80.p.get();
        this.columnInfo = (mx9) realmObjectContext.c;
        this.proxyState = new py1(this);
        this.proxyState.g = realmObjectContext.a;
        this.proxyState.e = realmObjectContext.b;
        this.proxyState.c = realmObjectContext.d;
        this.proxyState.h = realmObjectContext.e;
    }

    static {
        // Builds the schema with seven properties, one per getter and setter pair below. Only id
        // gets true as the third argument, and id is the column that copyOrUpdate and insert
        // search by.
        w3 builder = new w3("RlTileProviderModel", 7);
        builder.g("id", RealmFieldType.STRING, true, false, true);
        builder.g("title", RealmFieldType.STRING, false, false, true);
        builder.g("url", RealmFieldType.STRING, false, false, true);
        builder.g("type", RealmFieldType.STRING, false, false, true);
        builder.g("alpha", RealmFieldType.FLOAT, false, false, true);
        builder.g("fileCache", RealmFieldType.STRING, false, false, true);
        builder.g("visible", RealmFieldType.BOOLEAN, false, false, true);
        schemaInfo = builder.k();
    }

    @Override
    public final py1 b() {
        return this.proxyState;
    }

    /**
     * Column keys map as follows: e to id, f to title, g to url, h to type, i to alpha, j to
     * fileCache and k to visible. Every getter calls l() on the owning p80 before it reads the
     * row.
     */
    @Override
    public final String realmGet$id() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).E(this.columnInfo.e);
    }

    /**
     * When proxyState.b is set, the call does nothing. Otherwise, after l(), it reports through
     * t36.j that the primary key cannot change, and the value is never written.
     */
    @Override
    public final void realmSet$id(String value) {
        if (this.proxyState.b) {
            return;
        }
        ((p80) this.proxyState.g).l();
        t36.j("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String realmGet$title() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).E(this.columnInfo.f);
    }

    /**
     * Has two paths. When proxyState.b is set, the value is written only if proxyState.c is also
     * set, through the row's table with F and the row key M(). Otherwise, after l(), the row's own
     * b writes it. On both paths a null is reported through py2.f and nothing is written.
     */
    @Override
    public final void realmSet$title(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.c) {
                return;
            }
            qn7 row$iv = (qn7) this.proxyState.e;
            if (value == null) {
                py2.f("Trying to set non-nullable field 'title' to null.");
                return;
            } else {
                row$iv.d().F(this.columnInfo.f, row$iv.M(), value);
                return;
            }
        }
        ((p80) this.proxyState.g).l();
        if (value == null) {
            py2.f("Trying to set non-nullable field 'title' to null.");
            return;
        } else {
            ((qn7) this.proxyState.e).b(this.columnInfo.f, value);
            return;
        }
    }

    @Override
    public final String realmGet$url() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).E(this.columnInfo.g);
    }

    /**
     * Follows the same two paths as realmSet$title, on column g.
     */
    @Override
    public final void realmSet$url(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.c) {
                return;
            }
            qn7 row$iv = (qn7) this.proxyState.e;
            if (value == null) {
                py2.f("Trying to set non-nullable field 'url' to null.");
                return;
            } else {
                row$iv.d().F(this.columnInfo.g, row$iv.M(), value);
                return;
            }
        }
        ((p80) this.proxyState.g).l();
        if (value == null) {
            py2.f("Trying to set non-nullable field 'url' to null.");
            return;
        } else {
            ((qn7) this.proxyState.e).b(this.columnInfo.g, value);
            return;
        }
    }

    @Override
    public final String realmGet$type() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).E(this.columnInfo.h);
    }

    /**
     * Follows the same two paths as realmSet$title, on column h.
     */
    @Override
    public final void realmSet$type(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.c) {
                return;
            }
            qn7 row$iv = (qn7) this.proxyState.e;
            if (value == null) {
                py2.f("Trying to set non-nullable field 'type' to null.");
                return;
            } else {
                row$iv.d().F(this.columnInfo.h, row$iv.M(), value);
                return;
            }
        }
        ((p80) this.proxyState.g).l();
        if (value == null) {
            py2.f("Trying to set non-nullable field 'type' to null.");
            return;
        } else {
            ((qn7) this.proxyState.e).b(this.columnInfo.h, value);
            return;
        }
    }

    @Override
    public final float realmGet$alpha() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).D(this.columnInfo.i);
    }

    /**
     * A float cannot be null, so there is no null check. The table path calls table.d() and then
     * nativeSetFloat with true as the last argument; the other path writes through the row's c.
     */
    @Override
    public final void realmSet$alpha(float value) {
        if (this.proxyState.b) {
            if (!this.proxyState.c) {
                return;
            }
            qn7 row$iv = (qn7) this.proxyState.e;
            Table table = row$iv.d();
            long columnKey = this.columnInfo.i;
            long objKey = row$iv.M();
            table.d();
            Table.nativeSetFloat(table.a, columnKey, objKey, value, true);
            return;
        }
        ((p80) this.proxyState.g).l();
        ((qn7) this.proxyState.e).c(this.columnInfo.i, value);
    }

    @Override
    public final String realmGet$fileCache() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).E(this.columnInfo.j);
    }

    /**
     * Follows the same two paths as the other string setters, on column j.
     */
    @Override
    public final void realmSet$fileCache(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.c) {
                return;
            }
            qn7 row$iv = (qn7) this.proxyState.e;
            if (value == null) {
                py2.f("Trying to set non-nullable field 'fileCache' to null.");
                return;
            } else {
                row$iv.d().F(this.columnInfo.j, row$iv.M(), value);
                return;
            }
        }
        ((p80) this.proxyState.g).l();
        if (value == null) {
            py2.f("Trying to set non-nullable field 'fileCache' to null.");
            return;
        } else {
            ((qn7) this.proxyState.e).b(this.columnInfo.j, value);
            return;
        }
    }

    @Override
    public final boolean realmGet$visible() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).i(this.columnInfo.k);
    }

    /**
     * A boolean has no null case. The table path writes with A and the other path with the row's
     * e.
     */
    @Override
    public final void realmSet$visible(boolean value) {
        if (this.proxyState.b) {
            if (!this.proxyState.c) {
                return;
            }
            qn7 row$iv = (qn7) this.proxyState.e;
            row$iv.d().A(this.columnInfo.k, row$iv.M(), value);
            return;
        }
        ((p80) this.proxyState.g).l();
        ((qn7) this.proxyState.e).e(this.columnInfo.k, value);
    }

    /**
     * A live proxy whose p80.b differs from realm.b is rejected with IllegalArgumentException. One
     * whose realm path c.c equals this realm's path is returned unchanged. A source already in
     * cache returns its earlier result, so each source maps to one proxy per call chain.
     */
    public static RlTileProviderModel copyOrUpdate(t67 realm, mx9 columnInfo, RlTileProviderModel object, boolean update, HashMap cache, Set flags) {
        cx3 schema = realm.q;
        RlTileProviderModelProxy realmObject$iv = null;
        if (object instanceof f97 && !c97.isFrozen(object)) {
            f97 proxy = (f97) object;
            if (proxy.b().g != null) {
                p80 otherRealm = (p80) proxy.b().g;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = p80.p;
        o80 realmObjectContext = (o80) objectContext.get();
        f97 cachedRealmObject = (f97) cache.get(object);
        if (cachedRealmObject != null) {
            return (RlTileProviderModel) cachedRealmObject;
        }
        // With update set, the row whose id column matches object's id is looked up. A result of
        // -1 means there is no such row, so the code goes on to create one. Otherwise a proxy
        // bound to that row is built and cached, and the finally block clears the context even if
        // construction throws.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = schema.f(RlTileProviderModel.class);
            long objKey = table.g(columnInfo.e, object.realmGet$id());
            if (objKey == -1L) {
                realmObject$iv = null;
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.r(objKey);
                    List excludeFields = Collections.EMPTY_LIST;
                    realmObjectContext.b(realm, row, columnInfo, false);
                    realmObject$iv = new RlTileProviderModelProxy();
                    cache.put(object, realmObject$iv);
                } finally {
                    realmObjectContext.a();
                }
            }
        }
        if (canUpdate) {
            // Overwrite the existing row with the values of the given object
            Table table = schema.f(RlTileProviderModel.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.L(columnInfo.e, object.realmGet$id());
            builder.L(columnInfo.f, object.realmGet$title());
            builder.L(columnInfo.g, object.realmGet$url());
            builder.L(columnInfo.h, object.realmGet$type());
            builder.n(columnInfo.i, object.realmGet$alpha());
            builder.L(columnInfo.j, object.realmGet$fileCache());
            builder.f(columnInfo.k, object.realmGet$visible());
            builder.O();
            // Returns the proxy cached above for the matched row; for example, an id found at key
            // 5 gives a proxy over row 5 after the builder has written its values.
            return realmObject$iv;
        }
        // Checks the cache again before creating a row.
        f97 cachedNewObject = (f97) cache.get(object);
        if (cachedNewObject != null) {
            return (RlTileProviderModel) cachedNewObject;
        }
        Table table = schema.f(RlTileProviderModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.L(columnInfo.e, object.realmGet$id());
        builder.L(columnInfo.f, object.realmGet$title());
        builder.L(columnInfo.g, object.realmGet$url());
        builder.L(columnInfo.h, object.realmGet$type());
        builder.n(columnInfo.i, object.realmGet$alpha());
        builder.L(columnInfo.j, object.realmGet$fileCache());
        builder.f(columnInfo.k, object.realmGet$visible());
        // N() creates the row. The new proxy is bound with the schema's column info from schema.c
        // rather than the columnInfo argument; the context is then cleared and the proxy is cached
        // under object.
        UncheckedRow row = builder.N();
        o80 newObjectContext = (o80) objectContext.get();
        u01 defaultColumnInfo = schema.c(RlTileProviderModel.class);
        List excludeFields = Collections.EMPTY_LIST;
        newObjectContext.b(realm, row, defaultColumnInfo, false);
        RlTileProviderModelProxy newObject = new RlTileProviderModelProxy();
        newObjectContext.a();
        cache.put(object, newObject);
        return newObject;
    }

    /**
     * Returns null for null input. cache maps each source to an e97 that holds the depth it was
     * copied at and the plain copy.
     */
    public static RlTileProviderModel createDetachedCopy(RlTileProviderModel realmObject, int maxDepth, HashMap cache) {
        RlTileProviderModel unmanagedObject;
        if (maxDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        e97 cacheData = (e97) cache.get(realmObject);
        if (cacheData == null) {
            unmanagedObject = new RlTileProviderModel();
            cache.put(realmObject, new e97(maxDepth, unmanagedObject));
        } else if (maxDepth >= cacheData.a) {
            return (RlTileProviderModel) cacheData.b;
        } else {
            unmanagedObject = (RlTileProviderModel) cacheData.b;
            cacheData.a = maxDepth;
        }
        RlTileProviderModel unmanaged$iv = unmanagedObject;
        RlTileProviderModel source = realmObject;
        t67 owner$iv = (t67) ((f97) realmObject).b().g;
        // Copies all seven fields through the managed getters into the plain object's setters.
        unmanaged$iv.realmSet$id(source.realmGet$id());
        unmanaged$iv.realmSet$title(source.realmGet$title());
        unmanaged$iv.realmSet$url(source.realmGet$url());
        unmanaged$iv.realmSet$type(source.realmGet$type());
        unmanaged$iv.realmSet$alpha(source.realmGet$alpha());
        unmanaged$iv.realmSet$fileCache(source.realmGet$fileCache());
        unmanaged$iv.realmSet$visible(source.realmGet$visible());
        return unmanaged$iv;
    }

    /**
     * A live proxy whose realm path equals realm's path is not written again; its row key M() is
     * returned instead.
     */
    public static long insert(t67 realm, RlTileProviderModel object, HashMap cache) {
        if (object instanceof f97 && !c97.isFrozen(object)) {
            f97 proxy = (f97) object;
            if (proxy.b().g != null && ((p80) proxy.b().g).c.c.equals(realm.c.c)) {
                return ((qn7) proxy.b().e).M();
            }
        }
        Table table = realm.q.f(RlTileProviderModel.class);
        long tableNativePtr = table.a;
        mx9 columnInfo = (mx9) realm.q.c(RlTileProviderModel.class);
        long primaryKeyValue = columnInfo.e;
        String realmGet$id = object.realmGet$id();
        long columnIndex$iv;
        // A null id skips the search and creates a row keyed by null. A row found by id is reused,
        // so this acts as an upsert by id. The row key is cached under object before any field is
        // written.
        if (realmGet$id != null) {
            columnIndex$iv = Table.nativeFindFirstString(tableNativePtr, primaryKeyValue, realmGet$id);
        } else {
            columnIndex$iv = -1L;
        }
        if (columnIndex$iv == -1L) {
            columnIndex$iv = OsObject.createRowWithPrimaryKey(table, primaryKeyValue, realmGet$id);
        }
        cache.put(object, Long.valueOf(columnIndex$iv));
        // Unlike the setters, null strings are stored here with nativeSetNull rather than
        // reported. Every write passes false as its last argument.
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, columnIndex$iv, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, columnIndex$iv, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, columnIndex$iv, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, columnIndex$iv, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, columnIndex$iv, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, columnIndex$iv, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.i, columnIndex$iv, object.realmGet$alpha(), false);
        String realmGet$fileCache = object.realmGet$fileCache();
        if (realmGet$fileCache != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, columnIndex$iv, realmGet$fileCache, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, columnIndex$iv, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, columnIndex$iv, object.realmGet$visible(), false);
        return columnIndex$iv;
    }

    @Override
    public final String toString() {
        // When c97.isValid is false, returns fixed text without reading any field. Otherwise it
        // prints each field, as in RlTileProviderModel = proxy[{id:a},{title:b},...].
        if (!c97.isValid(this)) {
            return "Invalid object";
        }
        return "RlTileProviderModel = proxy[" + "{id:" + realmGet$id() + "}" + "," + "{title:" + realmGet$title() + "}" + "," + "{url:" + realmGet$url() + "}" + "," + "{type:" + realmGet$type() + "}" + "," + "{alpha:" + realmGet$alpha() + "}" + "," + "{fileCache:" + realmGet$fileCache() + "}" + "," + "{visible:" + realmGet$visible() + "}" + "]";
    }
}
