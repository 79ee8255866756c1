/*
 * Realm proxy for RlPoiModel that keeps its eleven persisted fields in a Realm table row. The
 * static block declares that table's schema. copyOrUpdate and insert write an object's values into
 * a row found or created by its rlLocalId, and createDetachedCopy reads a managed object back into
 * a plain RlPoiModel. Every accessor reads or writes the bound row through proxyState, which a()
 * fills from the thread-local context in p80.p. The group link recurses into RlGroupModelProxy
 * with the same HashMap, so each source object in one call tree is handled once.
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

import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;

public final class PoiModelRealmProxy extends RlPoiModel implements f97 {
    /**
     * Built once in the static block below, listing the columns in declaration order.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;
    /**
     * Column keys used by every accessor to address this object's row; a() fills it from the
     * context's c field.
     */
    public RlPoiModelColumnInfo columnInfo;
    /**
     * Per-proxy state. Accessors cast g to p80 and call l() on it before each access, read and
     * write e as the qn7 row, and use b, c and h to choose how setters write.
     */
    public py1 proxyState;

    static {
        // The 11 equals the number of fields added below: ten through g and the group link through
        // f.
        w3 builder = new w3("", 11);
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        builder.g("", realmFieldType, true, false, true);
        builder.g("rlRemoteId", realmFieldType, false, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.STRING;
        builder.g("rlUniqueId", realmFieldType2, false, false, true);
        builder.g("name", realmFieldType2, false, false, false);
        builder.g("description", realmFieldType2, false, false, false);
        builder.g("pointString", realmFieldType2, false, false, false);
        // group is declared as an OBJECT link to the RlGroupModel table rather than as a plain
        // value column.
        builder.f("group", RealmFieldType.OBJECT, "RlGroupModel");
        builder.g("creationDate", realmFieldType, false, false, false);
        builder.g("icon", realmFieldType2, false, false, false);
        builder.g("thumbnailPath", realmFieldType2, false, false, false);
        builder.g("hasKey", realmFieldType2, false, false, true);
        SCHEMA_INFO = builder.k();
    }

    public PoiModelRealmProxy() {
        this.proxyState.B();
    }

    // Returns a managed copy of the object; when updating, an existing row with the same primary key is overwritten.
    public static RlPoiModel copyOrUpdate(t67 realm, RlPoiModelColumnInfo rlPoiModelColumnInfo, RlPoiModel rlPoiModel, boolean update, HashMap hashMap, Set set) {
        cx3 schema = realm.q;
        // A live proxy that already belongs to a realm is not copied. If its realm's b field
        // differs from this realm's, it is rejected with the exception below. If the c.c values
        // match, it is returned unchanged.
        if (rlPoiModel instanceof f97 && !c97.isFrozen(rlPoiModel)) {
            f97 obj = (f97) rlPoiModel;
            if ((p80) obj.b().g != null) {
                p80 baseRealm = (p80) obj.b().g;
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.c.c.equals(realm.c.c)) {
                    return rlPoiModel;
                }
            }
        }
        ThreadLocal objectContext = p80.p;
        o80 refRealmObjectContext = (o80) objectContext.get();
        // hashMap maps each source object to the managed proxy made for it in this call tree, so
        // an object reached twice, for example through two links, is copied only once.
        f97 realmObjectProxy = (f97) hashMap.get(rlPoiModel);
        if (realmObjectProxy != null) {
            return (RlPoiModel) realmObjectProxy;
        }
        PoiModelRealmProxy existingProxy;
        boolean updateExisting;
        if (update) {
            Table table = schema.f(RlPoiModel.class);
            long columnKey = rlPoiModelColumnInfo.rlLocalId;
            long rlLocalId = rlPoiModel.realmGet$rlLocalId();
            // Finds the row whose rlLocalId column equals the object's rlLocalId; -1 means no row
            // has it. Example: update is true but no row has rlLocalId 42, so the result is -1,
            // updateExisting stays false, and the object is created as new below.
            long nativeFindFirstInt = Table.nativeFindFirstInt(table.a, columnKey, rlLocalId);
            if (nativeFindFirstInt == -1L) {
                existingProxy = null;
                updateExisting = false;
            } else {
                try {
                    UncheckedRow row = table.r(nativeFindFirstInt);
                    List list = Collections.EMPTY_LIST;
                    // The context is set only around the constructor so the new proxy binds to
                    // this row. The finally clears it even if construction throws, leaving no
                    // stale context on the thread.
                    refRealmObjectContext.b(realm, row, rlPoiModelColumnInfo, false);
                    existingProxy = new PoiModelRealmProxy();
                    hashMap.put(rlPoiModel, existingProxy);
                } finally {
                    refRealmObjectContext.a();
                }
                updateExisting = update;
            }
        } else {
            updateExisting = update;
            existingProxy = null;
        }
        // Update path: every column, including the group link, is staged into one OsObjectBuilder
        // and written to the found row by O(), and the proxy created above is returned.
        if (updateExisting) {
            Table table = schema.f(RlPoiModel.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, set);
            builder.A(rlPoiModelColumnInfo.rlLocalId, rlPoiModel.realmGet$rlLocalId());
            builder.A(rlPoiModelColumnInfo.rlRemoteId, rlPoiModel.realmGet$rlRemoteId());
            builder.L(rlPoiModelColumnInfo.rlUniqueId, rlPoiModel.realmGet$rlUniqueId());
            builder.L(rlPoiModelColumnInfo.name, rlPoiModel.realmGet$name());
            builder.L(rlPoiModelColumnInfo.description, rlPoiModel.realmGet$description());
            builder.L(rlPoiModelColumnInfo.pointString, rlPoiModel.realmGet$pointString());
            RlGroupModel realmGet$group = rlPoiModel.realmGet$group();
            if (realmGet$group == null) {
                builder.D(rlPoiModelColumnInfo.group);
            } else {
                RlGroupModel rlGroupModel = (RlGroupModel) hashMap.get(realmGet$group);
                long groupColumn = rlPoiModelColumnInfo.group;
                if (rlGroupModel != null) {
                    builder.G(groupColumn, rlGroupModel);
                } else {
                    // An uncached group is copied first with update true, the same value this path
                    // already runs under, and the returned managed group is linked.
                    builder.G(groupColumn, RlGroupModelProxy.copyOrUpdate(realm, (RlGroupModelColumnInfo) schema.c(RlGroupModel.class), realmGet$group, true, hashMap, set));
                }
            }
            builder.A(rlPoiModelColumnInfo.creationDate, rlPoiModel.realmGet$creationDate());
            builder.L(rlPoiModelColumnInfo.icon, rlPoiModel.realmGet$icon());
            builder.L(rlPoiModelColumnInfo.thumbnailPath, rlPoiModel.realmGet$thumbnailPath());
            builder.L(rlPoiModelColumnInfo.hasKey, rlPoiModel.realmGet$hasKey());
            builder.O();
            return existingProxy;
        }
        f97 realmModel = (f97) hashMap.get(rlPoiModel);
        if (realmModel != null) {
            return (RlPoiModel) realmModel;
        }
        // Create path: only the scalar columns go into the builder. N() makes the row, and the
        // group link is set afterwards through the new proxy.
        Table table = schema.f(RlPoiModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, set);
        builder.A(rlPoiModelColumnInfo.rlLocalId, rlPoiModel.realmGet$rlLocalId());
        builder.A(rlPoiModelColumnInfo.rlRemoteId, rlPoiModel.realmGet$rlRemoteId());
        builder.L(rlPoiModelColumnInfo.rlUniqueId, rlPoiModel.realmGet$rlUniqueId());
        builder.L(rlPoiModelColumnInfo.name, rlPoiModel.realmGet$name());
        builder.L(rlPoiModelColumnInfo.description, rlPoiModel.realmGet$description());
        builder.L(rlPoiModelColumnInfo.pointString, rlPoiModel.realmGet$pointString());
        builder.A(rlPoiModelColumnInfo.creationDate, rlPoiModel.realmGet$creationDate());
        builder.L(rlPoiModelColumnInfo.icon, rlPoiModel.realmGet$icon());
        builder.L(rlPoiModelColumnInfo.thumbnailPath, rlPoiModel.realmGet$thumbnailPath());
        builder.L(rlPoiModelColumnInfo.hasKey, rlPoiModel.realmGet$hasKey());
        UncheckedRow createNewObject = builder.N();
        o80 refRealmObjectContext2 = (o80) objectContext.get();
        u01 objectColumnInfo = schema.c(RlPoiModel.class);
        List list = Collections.EMPTY_LIST;
        refRealmObjectContext2.b(realm, createNewObject, objectColumnInfo, false);
        PoiModelRealmProxy poiModelRealmProxy2 = new PoiModelRealmProxy();
        refRealmObjectContext2.a();
        // The new proxy is cached before the group is copied, so any lookup of this object in
        // hashMap during that copy finds it.
        hashMap.put(rlPoiModel, poiModelRealmProxy2);
        RlGroupModel realmGet$group2 = rlPoiModel.realmGet$group();
        if (realmGet$group2 == null) {
            poiModelRealmProxy2.realmSet$group(null);
            return poiModelRealmProxy2;
        }
        RlGroupModel rlGroupModel2 = (RlGroupModel) hashMap.get(realmGet$group2);
        if (rlGroupModel2 != null) {
            poiModelRealmProxy2.realmSet$group(rlGroupModel2);
            return poiModelRealmProxy2;
        }
        // The caller's update flag is passed on here; it is still true when an update lookup found
        // no existing row.
        poiModelRealmProxy2.realmSet$group(RlGroupModelProxy.copyOrUpdate(realm, (RlGroupModelColumnInfo) schema.c(RlGroupModel.class), realmGet$group2, update, hashMap, set));
        return poiModelRealmProxy2;
    }

    // Builds an unmanaged copy of the object, following links up to the given depth.
    public static RlPoiModel createDetachedCopy(RlPoiModel rlPoiModel, int i, HashMap hashMap) {
        RlPoiModel rlPoiModel2;
        // A null source gives a null copy. i is the depth of this object, and each link followed
        // adds one.
        if (i > Integer.MAX_VALUE || rlPoiModel == null) {
            return null;
        }
        // hashMap holds one e97 per source: a is the depth it was last copied at and b is the
        // copy.
        e97 cacheData = (e97) hashMap.get(rlPoiModel);
        if (cacheData == null) {
            rlPoiModel2 = new RlPoiModel();
            hashMap.put(rlPoiModel, new e97(i, rlPoiModel2));
        } else {
            // A copy made at the same or a shallower depth is reused as is. Example: if it was
            // cached at depth 1 and is reached again at depth 3, then 3 >= 1 and the cached copy
            // is returned. If it was cached at 3 and is reached at 1, the same copy is refilled
            // below and its recorded depth drops to 1.
            if (i >= cacheData.a) {
                return (RlPoiModel) cacheData.b;
            }
            rlPoiModel2 = (RlPoiModel) cacheData.b;
            cacheData.a = i;
        }
        t67 objectRealm = (t67) (p80) ((f97) rlPoiModel).b().g;
        RlPoiModel rlPoiModel3 = rlPoiModel2;
        rlPoiModel3.realmSet$rlLocalId(rlPoiModel.realmGet$rlLocalId());
        rlPoiModel3.realmSet$rlRemoteId(rlPoiModel.realmGet$rlRemoteId());
        rlPoiModel3.realmSet$rlUniqueId(rlPoiModel.realmGet$rlUniqueId());
        rlPoiModel3.realmSet$name(rlPoiModel.realmGet$name());
        rlPoiModel3.realmSet$description(rlPoiModel.realmGet$description());
        rlPoiModel3.realmSet$pointString(rlPoiModel.realmGet$pointString());
        // The group link is copied at depth i + 1 through the same hashMap as this object.
        rlPoiModel3.realmSet$group(RlGroupModelProxy.createDetachedCopy(rlPoiModel.realmGet$group(), i + 1, hashMap));
        rlPoiModel3.realmSet$creationDate(rlPoiModel.realmGet$creationDate());
        rlPoiModel3.realmSet$icon(rlPoiModel.realmGet$icon());
        rlPoiModel3.realmSet$thumbnailPath(rlPoiModel.realmGet$thumbnailPath());
        rlPoiModel3.realmSet$hasKey(rlPoiModel.realmGet$hasKey());
        return rlPoiModel3;
    }

    // Writes the object into its row (created when missing) and returns the row key.
    public static long insert(t67 realm, RlPoiModel rlPoiModel, HashMap hashMap) {
        // An object already managed by a realm with matching c.c needs no write; the key of its
        // existing row, from M(), is returned.
        if (rlPoiModel instanceof f97 && !c97.isFrozen(rlPoiModel)) {
            f97 obj = (f97) rlPoiModel;
            if ((p80) obj.b().g != null && ((p80) obj.b().g).c.c.equals(realm.c.c)) {
                return ((qn7) obj.b().e).M();
            }
        }
        Table table = realm.q.f(RlPoiModel.class);
        long nativePtr = table.a;
        RlPoiModelColumnInfo rlPoiModelColumnInfo = (RlPoiModelColumnInfo) realm.q.c(RlPoiModel.class);
        long rlLocalIdColumn = rlPoiModelColumnInfo.rlLocalId;
        long rlLocalId = rlPoiModel.realmGet$rlLocalId();
        // The row is found by rlLocalId and created with that key only when missing. Inserting an
        // object whose key already exists therefore rewrites that row's other columns.
        long nativeFindFirstInt = Table.nativeFindFirstInt(nativePtr, rlLocalIdColumn, rlPoiModel.realmGet$rlLocalId());
        if (nativeFindFirstInt == -1) {
            nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, rlLocalIdColumn, rlPoiModel.realmGet$rlLocalId());
        }
        // Unlike copyOrUpdate, hashMap here maps each source object to its row key as a Long, and
        // the group branch below reads it back the same way.
        hashMap.put(rlPoiModel, Long.valueOf(nativeFindFirstInt));
        // rlRemoteId is a primitive long, so it is always written. The reference fields below
        // write an explicit null rather than being skipped, which clears any old value in a reused
        // row.
        Table.nativeSetLong(nativePtr, rlPoiModelColumnInfo.rlRemoteId, nativeFindFirstInt, rlPoiModel.realmGet$rlRemoteId(), false);
        String realmGet$rlUniqueId = rlPoiModel.realmGet$rlUniqueId();
        long rlUniqueIdColumn = rlPoiModelColumnInfo.rlUniqueId;
        if (realmGet$rlUniqueId != null) {
            Table.nativeSetString(nativePtr, rlUniqueIdColumn, nativeFindFirstInt, realmGet$rlUniqueId, false);
        } else {
            Table.nativeSetNull(nativePtr, rlUniqueIdColumn, nativeFindFirstInt, false);
        }
        String realmGet$name = rlPoiModel.realmGet$name();
        long nameColumn = rlPoiModelColumnInfo.name;
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr, nameColumn, nativeFindFirstInt, realmGet$name, false);
        } else {
            Table.nativeSetNull(nativePtr, nameColumn, nativeFindFirstInt, false);
        }
        String realmGet$description = rlPoiModel.realmGet$description();
        long descriptionColumn = rlPoiModelColumnInfo.description;
        if (realmGet$description != null) {
            Table.nativeSetString(nativePtr, descriptionColumn, nativeFindFirstInt, realmGet$description, false);
        } else {
            Table.nativeSetNull(nativePtr, descriptionColumn, nativeFindFirstInt, false);
        }
        String realmGet$pointString = rlPoiModel.realmGet$pointString();
        long pointStringColumn = rlPoiModelColumnInfo.pointString;
        if (realmGet$pointString != null) {
            Table.nativeSetString(nativePtr, pointStringColumn, nativeFindFirstInt, realmGet$pointString, false);
        } else {
            Table.nativeSetNull(nativePtr, pointStringColumn, nativeFindFirstInt, false);
        }
        RlGroupModel realmGet$group = rlPoiModel.realmGet$group();
        if (realmGet$group != null) {
            // A group already inserted in this call tree reuses its row key. Otherwise the group
            // is inserted recursively and its new key is linked.
            Long l = (Long) hashMap.get(realmGet$group);
            if (l == null) {
                l = RlGroupModelProxy.insert(realm, realmGet$group, hashMap);
            }
            Table.nativeSetLink(nativePtr, rlPoiModelColumnInfo.group, nativeFindFirstInt, l, false);
        } else {
            // A null group removes any existing link instead of leaving the old one in a reused
            // row.
            Table.nativeNullifyLink(nativePtr, rlPoiModelColumnInfo.group, nativeFindFirstInt);
        }
        Number realmGet$creationDate = rlPoiModel.realmGet$creationDate();
        long creationDateColumn = rlPoiModelColumnInfo.creationDate;
        if (realmGet$creationDate != null) {
            // creationDate is boxed: its longValue is stored, and null becomes a column null.
            Table.nativeSetLong(nativePtr, creationDateColumn, nativeFindFirstInt, realmGet$creationDate.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, creationDateColumn, nativeFindFirstInt, false);
        }
        String realmGet$icon = rlPoiModel.realmGet$icon();
        long iconColumn = rlPoiModelColumnInfo.icon;
        if (realmGet$icon != null) {
            Table.nativeSetString(nativePtr, iconColumn, nativeFindFirstInt, realmGet$icon, false);
        } else {
            Table.nativeSetNull(nativePtr, iconColumn, nativeFindFirstInt, false);
        }
        String realmGet$thumbnailPath = rlPoiModel.realmGet$thumbnailPath();
        long thumbnailPathColumn = rlPoiModelColumnInfo.thumbnailPath;
        if (realmGet$thumbnailPath != null) {
            Table.nativeSetString(nativePtr, thumbnailPathColumn, nativeFindFirstInt, realmGet$thumbnailPath, false);
        } else {
            Table.nativeSetNull(nativePtr, thumbnailPathColumn, nativeFindFirstInt, false);
        }
        String realmGet$hasKey = rlPoiModel.realmGet$hasKey();
        long hasKeyColumn = rlPoiModelColumnInfo.hasKey;
        if (realmGet$hasKey != null) {
            Table.nativeSetString(nativePtr, hasKeyColumn, nativeFindFirstInt, realmGet$hasKey, false);
        } else {
            Table.nativeSetNull(nativePtr, hasKeyColumn, nativeFindFirstInt, false);
        }
        // Returns the row key, whether the row was found or newly created.
        return nativeFindFirstInt;
    }

    // Binds this proxy to the object context prepared for the current thread.
    @Override
    public final void a() {
        // Binding happens only once; later calls keep the existing state.
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever context is current on this thread, so that context must be set when this
        // runs; copyOrUpdate sets and clears it around creating each proxy.
        o80 obj = (o80) p80.p.get();
        this.columnInfo = (RlPoiModelColumnInfo) obj.c;
        // The context's a, b, d and e become the state's g, e, c and h, which every accessor
        // reads.
        py1 state = new py1(this);
        this.proxyState = state;
        state.g = obj.a;
        state.e = obj.b;
        state.c = obj.d;
        state.h = obj.e;
    }

    @Override
    public final Object clone() {
        return super.clone_2();
    }

    @Override
    public final Long realmGet$creationDate() {
        ((p80) this.proxyState.g).l();
        // Like every getter here, this calls l() on the realm first, then reads the row by its
        // columnInfo key. A null column returns null rather than zero; only a set value is read
        // through j().
        if (((qn7) this.proxyState.e).q(this.columnInfo.creationDate)) {
            return null;
        }
        return ((qn7) this.proxyState.e).j(this.columnInfo.creationDate);
    }

    @Override
    public final String realmGet$description() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).E(this.columnInfo.description);
    }

    @Override
    public final RlGroupModel realmGet$group() {
        ((p80) this.proxyState.g).l();
        // An empty link returns null. Otherwise the linked row key from C() is resolved through
        // the realm's A into an RlGroupModel.
        if (((qn7) this.proxyState.e).x(this.columnInfo.group)) {
            return null;
        }
        py1 state = this.proxyState;
        p80 realm = (p80) state.g;
        long groupKey = ((qn7) state.e).C(this.columnInfo.group);
        List list = Collections.EMPTY_LIST;
        return (RlGroupModel) realm.A(RlGroupModel.class, groupKey);
    }

    @Override
    public final String realmGet$hasKey() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).E(this.columnInfo.hasKey);
    }

    @Override
    public final String realmGet$icon() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).E(this.columnInfo.icon);
    }

    @Override
    public final String realmGet$name() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).E(this.columnInfo.name);
    }

    @Override
    public final String realmGet$pointString() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).E(this.columnInfo.pointString);
    }

    @Override
    public final long realmGet$rlLocalId() {
        ((p80) this.proxyState.g).l();
        // rlLocalId and rlRemoteId are read as primitives, so they have no null case.
        return ((qn7) this.proxyState.e).j(this.columnInfo.rlLocalId);
    }

    @Override
    public final long realmGet$rlRemoteId() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).j(this.columnInfo.rlRemoteId);
    }

    @Override
    public final String realmGet$rlUniqueId() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).E(this.columnInfo.rlUniqueId);
    }

    @Override
    public final String realmGet$thumbnailPath() {
        ((p80) this.proxyState.g).l();
        return ((qn7) this.proxyState.e).E(this.columnInfo.thumbnailPath);
    }

    @Override
    public final void realmSet$creationDate(Long l) {
        // Setters share one pattern. When b is false, the row is written directly after l(). When
        // b is true, the write happens only if c is true, and it goes through row.d() with the row
        // key M(). When b is true and c is false, nothing is written. A null Long clears the
        // column.
        if (!this.proxyState.b) {
            ((p80) this.proxyState.g).l();
            if (l == null) {
                ((qn7) this.proxyState.e).y(this.columnInfo.creationDate);
            } else {
                ((qn7) this.proxyState.e).m(this.columnInfo.creationDate, l);
            }
        } else if (this.proxyState.c) {
            qn7 row = (qn7) this.proxyState.e;
            if (l == null) {
                row.d().E(this.columnInfo.creationDate, row.M());
            } else {
                row.d().D(this.columnInfo.creationDate, row.M(), l);
            }
        }
    }

    @Override
    public final void realmSet$description(String str) {
        if (!this.proxyState.b) {
            ((p80) this.proxyState.g).l();
            if (str == null) {
                ((qn7) this.proxyState.e).y(this.columnInfo.description);
            } else {
                ((qn7) this.proxyState.e).b(this.columnInfo.description, str);
            }
        } else if (this.proxyState.c) {
            qn7 row = (qn7) this.proxyState.e;
            if (str == null) {
                row.d().E(this.columnInfo.description, row.M());
            } else {
                row.d().F(this.columnInfo.description, row.M(), str);
            }
        }
    }

    @Override
    public final void realmSet$group(RlGroupModel rlGroupModel) {
        p80 baseRealm = (p80) this.proxyState.g;
        t67 realm = (t67) baseRealm;
        // Direct path: null clears the link. Otherwise the group is passed to state.e before its
        // row key from M() is linked.
        if (!this.proxyState.b) {
            baseRealm.l();
            if (rlGroupModel == null) {
                ((qn7) this.proxyState.e).r(this.columnInfo.group);
            } else {
                this.proxyState.e(rlGroupModel);
                ((qn7) this.proxyState.e).k(this.columnInfo.group, ((qn7) ((f97) rlGroupModel).b().e).M());
            }
        } else if (this.proxyState.c && !((List) this.proxyState.h).contains("group")) {
            // When b is true, the write is also skipped if h lists "group". An unmanaged group is
            // first passed through realm.s0, and the result is what gets linked.
            RlGroupModel obj = rlGroupModel;
            if (rlGroupModel != null && !c97.isManaged(rlGroupModel)) {
                obj = (RlGroupModel) realm.s0(rlGroupModel);
            }
            py1 state = this.proxyState;
            qn7 row = (qn7) state.e;
            if (obj == null) {
                row.r(this.columnInfo.group);
            } else {
                state.e(obj);
                row.d().C(this.columnInfo.group, row.M(), ((qn7) ((f97) obj).b().e).M());
            }
        }
    }

    @Override
    public final void realmSet$hasKey(String str) {
        if (!this.proxyState.b) {
            ((p80) this.proxyState.g).l();
            if (str != null) {
                ((qn7) this.proxyState.e).b(this.columnInfo.hasKey, str);
            } else {
                // hasKey is non-nullable: a null is passed to RealmLog2.error instead of being
                // written.
                RealmLog2.error("Trying to set non-nullable field 'hasKey' to null.");
            }
        } else if (this.proxyState.c) {
            qn7 row = (qn7) this.proxyState.e;
            if (str != null) {
                row.d().F(this.columnInfo.hasKey, row.M(), str);
            } else {
                RealmLog2.error("Trying to set non-nullable field 'hasKey' to null.");
            }
        }
    }

    @Override
    public final void realmSet$icon(String str) {
        if (!this.proxyState.b) {
            ((p80) this.proxyState.g).l();
            if (str == null) {
                ((qn7) this.proxyState.e).y(this.columnInfo.icon);
            } else {
                ((qn7) this.proxyState.e).b(this.columnInfo.icon, str);
            }
        } else if (this.proxyState.c) {
            qn7 row = (qn7) this.proxyState.e;
            if (str == null) {
                row.d().E(this.columnInfo.icon, row.M());
            } else {
                row.d().F(this.columnInfo.icon, row.M(), str);
            }
        }
    }

    @Override
    public final void realmSet$name(String str) {
        if (!this.proxyState.b) {
            ((p80) this.proxyState.g).l();
            if (str == null) {
                ((qn7) this.proxyState.e).y(this.columnInfo.name);
            } else {
                ((qn7) this.proxyState.e).b(this.columnInfo.name, str);
            }
        } else if (this.proxyState.c) {
            qn7 row = (qn7) this.proxyState.e;
            if (str == null) {
                row.d().E(this.columnInfo.name, row.M());
            } else {
                row.d().F(this.columnInfo.name, row.M(), str);
            }
        }
    }

    @Override
    public final void realmSet$pointString(String str) {
        if (!this.proxyState.b) {
            ((p80) this.proxyState.g).l();
            if (str == null) {
                ((qn7) this.proxyState.e).y(this.columnInfo.pointString);
            } else {
                ((qn7) this.proxyState.e).b(this.columnInfo.pointString, str);
            }
        } else if (this.proxyState.c) {
            qn7 row = (qn7) this.proxyState.e;
            if (str == null) {
                row.d().E(this.columnInfo.pointString, row.M());
            } else {
                row.d().F(this.columnInfo.pointString, row.M(), str);
            }
        }
    }

    @Override
    public final void realmSet$rlLocalId(long rlLocalId) {
        // With b true the call returns without effect. Otherwise, after l(), it always reaches
        // ErrorHelper.fail, because rlLocalId is the key that copyOrUpdate and insert search by.
        if (this.proxyState.b) {
            return;
        }
        ((p80) this.proxyState.g).l();
        ErrorHelper.fail("Primary key field 'rlLocalId' cannot be changed after object was created.");
    }

    @Override
    public final void realmSet$rlRemoteId(long rlRemoteId) {
        // rlRemoteId is a primitive, so there is no null branch in either path.
        if (!this.proxyState.b) {
            ((p80) this.proxyState.g).l();
            ((qn7) this.proxyState.e).m(this.columnInfo.rlRemoteId, rlRemoteId);
        } else if (this.proxyState.c) {
            qn7 row = (qn7) this.proxyState.e;
            row.d().D(this.columnInfo.rlRemoteId, row.M(), rlRemoteId);
        }
    }

    @Override
    public final void realmSet$rlUniqueId(String str) {
        if (!this.proxyState.b) {
            ((p80) this.proxyState.g).l();
            if (str != null) {
                ((qn7) this.proxyState.e).b(this.columnInfo.rlUniqueId, str);
            } else {
                // Like hasKey, rlUniqueId rejects null through RealmLog2.error and writes nothing.
                RealmLog2.error("Trying to set non-nullable field 'rlUniqueId' to null.");
            }
        } else if (this.proxyState.c) {
            qn7 row = (qn7) this.proxyState.e;
            if (str != null) {
                row.d().F(this.columnInfo.rlUniqueId, row.M(), str);
            } else {
                RealmLog2.error("Trying to set non-nullable field 'rlUniqueId' to null.");
            }
        }
    }

    @Override
    public final void realmSet$thumbnailPath(String str) {
        if (!this.proxyState.b) {
            ((p80) this.proxyState.g).l();
            if (str == null) {
                ((qn7) this.proxyState.e).y(this.columnInfo.thumbnailPath);
            } else {
                ((qn7) this.proxyState.e).b(this.columnInfo.thumbnailPath, str);
            }
        } else if (this.proxyState.c) {
            qn7 row = (qn7) this.proxyState.e;
            if (str == null) {
                row.d().E(this.columnInfo.thumbnailPath, row.M());
            } else {
                row.d().F(this.columnInfo.thumbnailPath, row.M(), str);
            }
        }
    }

    @Override
    public final py1 b() {
        // Exposes the state that copyOrUpdate and insert read to tell whether an object is already
        // managed, and by which realm.
        return this.proxyState;
    }
}
