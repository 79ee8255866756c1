/*
 * Binds RlGroupModel to one row of an eight-column Realm table keyed on the long rlLocalId.
 * copyOrUpdate and insert write a plain object's eight values into the row holding the same key,
 * creating it when absent, and createDetachedCopy reads a bound row back into a plain
 * RlGroupModel. A proxy takes its realm, row and column indexes in a(), copied from the holder in
 * p80.p, so a() only works between that holder's b and a calls. Getters and setters then go
 * through proxyState and columnInfo; equals and hashCode identify a proxy by realm path, the row's
 * d().p() value and row index.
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

public final class RlGroupModelProxy extends RlGroupModel implements f97 {

    /**
     * Built once in the static block; each g call adds one column description.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Column indexes read by every getter and setter; a() sets it from the holder, so it stays
     * null until a() runs.
     */
    public RlGroupModelColumnInfo columnInfo;
    /**
     * Holds the realm (g), the bound row (e) and the flags b and c that the setters branch on; a()
     * creates it only while it is still null.
     */
    public py1 proxyState;

    static {
        // The primary key column comes first, followed by the remaining fields.
        w3 builder = new w3("RlGroupModel", 8);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // The 8 given to w3 matches the eight g calls; the third argument is true only for this
        // first, primary key column.
        builder.g("", integerType, true, false, true);
        builder.g("rlRemoteId", integerType, false, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.g("rlUniqueId", stringType, false, false, true);
        // The last argument is false only for name, color and creationDate, the three fields whose
        // setters store null; rlUniqueId, passed true, has a null value refused by its setter.
        builder.g("name", stringType, false, false, false);
        builder.g("color", stringType, false, false, false);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.g("deleted", booleanType, false, false, true);
        builder.g("isVisible", booleanType, false, false, true);
        builder.g("creationDate", integerType, false, false, false);
        schemaInfo = builder.k();
    }

    public static RlGroupModel copyOrUpdate(t67 realm, RlGroupModelColumnInfo columnInfo, RlGroupModel object, boolean z, HashMap hashMap, Set set) {
        // An unfrozen managed object is not copied: one from another thread is refused, and one
        // from a realm with the same path is returned unchanged.
        if ((object instanceof f97) && !c97.isFrozen(object)) {
            f97 managedResource = (f97) object;
            if ((p80) managedResource.b().g != null) {
                p80 baseRealm = (p80) managedResource.b().g;
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // The holder carries realm, row and column info into the new proxy's a(); it is filled
        // with b just before a proxy is constructed and cleared with a right after.
        o80 holder = (o80) p80.p.get();
        // hashMap maps each source object to its proxy, so an object met twice in one copy yields
        // the same proxy.
        f97 managedResource2 = (f97) hashMap.get(object);
        if (managedResource2 != null) {
            return (RlGroupModel) managedResource2;
        }
        RlGroupModel rlGroupModel = null;
        // With update requested, the key lookup picks the path: a match builds a proxy on the
        // found row, no match switches z off so the insert path runs.
        if (z) {
            Table table = realm.q.f(RlGroupModel.class);
            long j = columnInfo.rlLocalIdIndex;
            long l = object.realmGet$rlLocalId();
            // Returns -1 when no row holds this key.
            long findFirstInt = Table.nativeFindFirstInt(table.a, j, l);
            if (findFirstInt != -1) {
                try {
                    UncheckedRow r = table.r(findFirstInt);
                    List list = Collections.EMPTY_LIST;
                    holder.b(realm, r, columnInfo, false);
                    rlGroupModel = new RlGroupModelProxy();
                    hashMap.put(object, rlGroupModel);
                } finally {
                    holder.a();
                }
            } else {
                z = false;
            }
        }
        if (z) {
            // A row with this primary key exists: overwrite its columns.
            Table table = realm.q.f(RlGroupModel.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.A(columnInfo.rlLocalIdIndex, object.realmGet$rlLocalId());
            osObjectBuilder.A(columnInfo.rlRemoteIdIndex, object.realmGet$rlRemoteId());
            osObjectBuilder.L(columnInfo.rlUniqueIdIndex, object.realmGet$rlUniqueId());
            osObjectBuilder.L(columnInfo.nameIndex, object.realmGet$name());
            osObjectBuilder.L(columnInfo.colorIndex, object.realmGet$color());
            osObjectBuilder.f(columnInfo.deletedIndex, object.realmGet$deleted());
            osObjectBuilder.f(columnInfo.isVisibleIndex, object.realmGet$isVisible());
            osObjectBuilder.A(columnInfo.creationDateIndex, object.realmGet$creationDate());
            // O() writes the values onto the existing row, and the proxy created above is
            // returned.
            osObjectBuilder.O();
            return rlGroupModel;
        }
        f97 managedResource4 = (f97) hashMap.get(object);
        if (managedResource4 != null) {
            return (RlGroupModel) managedResource4;
        }
        Table table2 = realm.q.f(RlGroupModel.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
        osObjectBuilder.A(columnInfo.rlLocalIdIndex, object.realmGet$rlLocalId());
        osObjectBuilder.A(columnInfo.rlRemoteIdIndex, object.realmGet$rlRemoteId());
        osObjectBuilder.L(columnInfo.rlUniqueIdIndex, object.realmGet$rlUniqueId());
        osObjectBuilder.L(columnInfo.nameIndex, object.realmGet$name());
        osObjectBuilder.L(columnInfo.colorIndex, object.realmGet$color());
        osObjectBuilder.f(columnInfo.deletedIndex, object.realmGet$deleted());
        osObjectBuilder.f(columnInfo.isVisibleIndex, object.realmGet$isVisible());
        osObjectBuilder.A(columnInfo.creationDateIndex, object.realmGet$creationDate());
        // N() creates the row and returns it; the new proxy is bound using the realm's own column
        // info from q.c rather than the columnInfo argument.
        UncheckedRow uncheckedRow = osObjectBuilder.N();
        o80 holder3 = (o80) p80.p.get();
        u01 columnIndices = realm.q.c(RlGroupModel.class);
        List list3 = Collections.EMPTY_LIST;
        holder3.b(realm, uncheckedRow, columnIndices, false);
        RlGroupModelProxy rlGroupModelProxy = new RlGroupModelProxy();
        holder3.a();
        // Recorded so a later visit to the same source returns this proxy.
        hashMap.put(object, rlGroupModelProxy);
        return rlGroupModelProxy;
    }

    public static RlGroupModel createDetachedCopy(RlGroupModel object, int i, HashMap hashMap) {
        RlGroupModel rlGroupModel;
        // A null object yields null.
        if (i > Integer.MAX_VALUE || object == null) {
            return null;
        }
        // hashMap maps each source to an e97 holding the depth it was copied at and the copy.
        // Example: cached at depth 3, a request at depth 5 returns the cached copy unchanged,
        // while a request at depth 1 refills that same copy and lowers its depth to 1.
        e97 indexedHandle = (e97) hashMap.get(object);
        if (indexedHandle == null) {
            rlGroupModel = new RlGroupModel();
            hashMap.put(object, new e97(i, rlGroupModel));
        } else {
            int cachedDepth = indexedHandle.a;
            c97 cachedObject = indexedHandle.b;
            if (i >= cachedDepth) {
                return (RlGroupModel) cachedObject;
            }
            rlGroupModel = (RlGroupModel) cachedObject;
            indexedHandle.a = i;
        }
        // object must be a managed proxy; a plain RlGroupModel fails this cast with
        // ClassCastException.
        f97 managedResource = (f97) object;
        py1 proxyState = managedResource.b();
        t67 realm = (t67) (p80) proxyState.g;
        // Each value goes through the source getter, which checks its realm, into a plain setter
        // on the copy.
        rlGroupModel.realmSet$rlLocalId(object.realmGet$rlLocalId());
        rlGroupModel.realmSet$rlRemoteId(object.realmGet$rlRemoteId());
        rlGroupModel.realmSet$rlUniqueId(object.realmGet$rlUniqueId());
        rlGroupModel.realmSet$name(object.realmGet$name());
        rlGroupModel.realmSet$color(object.realmGet$color());
        rlGroupModel.realmSet$deleted(object.realmGet$deleted());
        rlGroupModel.realmSet$isVisible(object.realmGet$isVisible());
        rlGroupModel.realmSet$creationDate(object.realmGet$creationDate());
        return rlGroupModel;
    }

    public static long insert(t67 realm, RlGroupModel object, HashMap hashMap) {
        long j;
        long j2;
        // An unfrozen managed object already in a realm with the same path is not written again;
        // its row index is returned.
        if ((object instanceof f97) && !c97.isFrozen(object)) {
            f97 managedResource = (f97) object;
            p80 baseRealm = (p80) managedResource.b().g;
            if (baseRealm != null && baseRealm.c.c.equals(realm.c.c)) {
                return ((qn7) managedResource.b().e).M();
            }
        }
        Table table = realm.q.f(RlGroupModel.class);
        long nativePtr = table.a;
        RlGroupModelColumnInfo columnInfo = (RlGroupModelColumnInfo) realm.q.c(RlGroupModel.class);
        long j2nd = columnInfo.rlLocalIdIndex;
        object.realmGet$rlLocalId();
        // Acts as an upsert on rlLocalId: an existing row with the key is reused, otherwise
        // createRowWithPrimaryKey makes one. Example: key 42 already at row 7 gives j = 7, and the
        // other columns of row 7 are overwritten.
        long nativeFindFirstInt = Table.nativeFindFirstInt(nativePtr, j2nd, object.realmGet$rlLocalId());
        if (nativeFindFirstInt == -1) {
            j = OsObject.createRowWithPrimaryKey(table, j2nd, object.realmGet$rlLocalId());
        } else {
            j = nativeFindFirstInt;
        }
        // Unlike copyOrUpdate, hashMap here maps the source to its row index as a Long.
        hashMap.put(object, Long.valueOf(j));
        // Each set call takes the table's nativePtr, a column index, the row index and the value;
        // rlLocalId is not set again because the row was found or created by it.
        Table.nativeSetLong(nativePtr, columnInfo.rlRemoteIdIndex, j, object.realmGet$rlRemoteId(), false);
        String realmGet$rlUniqueId = object.realmGet$rlUniqueId();
        long j3rd = columnInfo.rlUniqueIdIndex;
        // A null string is written with nativeSetNull rather than skipped, so reusing a row clears
        // any earlier value.
        if (realmGet$rlUniqueId != null) {
            Table.nativeSetString(nativePtr, j3rd, j, realmGet$rlUniqueId, false);
            j2 = j;
        } else {
            j2 = j;
            Table.nativeSetNull(nativePtr, j3rd, j2, false);
        }
        String realmGet$name = object.realmGet$name();
        long j4th = columnInfo.nameIndex;
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr, j4th, j2, realmGet$name, false);
        } else {
            Table.nativeSetNull(nativePtr, j4th, j2, false);
        }
        String realmGet$color = object.realmGet$color();
        long j5th = columnInfo.colorIndex;
        if (realmGet$color != null) {
            Table.nativeSetString(nativePtr, j5th, j2, realmGet$color, false);
        } else {
            Table.nativeSetNull(nativePtr, j5th, j2, false);
        }
        long j6th = columnInfo.deletedIndex;
        Table.nativeSetBoolean(nativePtr, j6th, j2, object.realmGet$deleted(), false);
        long j7th = columnInfo.isVisibleIndex;
        Table.nativeSetBoolean(nativePtr, j7th, j2, object.realmGet$isVisible(), false);
        Number realmGet$creationDate = object.realmGet$creationDate();
        long j8th = columnInfo.creationDateIndex;
        // creationDate is boxed, so null clears the column; both branches return the row index.
        if (realmGet$creationDate != null) {
            Table.nativeSetLong(nativePtr, j8th, j2, realmGet$creationDate.longValue(), false);
            return j2;
        }
        long j9th = j8th;
        Table.nativeSetNull(nativePtr, j9th, j2, false);
        return j2;
    }

    public RlGroupModelProxy() {
        proxyState.B();
    }

    @Override
    public final void a() {
        // Runs once per proxy: a later call keeps the first binding.
        if (proxyState != null) {
            return;
        }
        // Reads the holder, so it must run while the holder is filled; holder.c supplies the
        // column indexes, and holder a, b, d and e become proxyState's g, e, c and h.
        o80 holder = (o80) p80.p.get();
        this.columnInfo = (RlGroupModelColumnInfo) holder.c;
        py1 proxyState = new py1(this);
        this.proxyState = proxyState;
        proxyState.g = holder.a;
        proxyState.e = holder.b;
        proxyState.c = holder.d;
        proxyState.h = holder.e;
    }

    @Override
    public final py1 b() {
        return proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by location, not by field values: same realm path, same L() and version ID,
        // same d().p() of the row and same row index.
        if (o == null || RlGroupModelProxy.class != o.getClass()) return false;
        RlGroupModelProxy rlGroupModelProxy = (RlGroupModelProxy) o;
        p80 baseRealm = (p80) proxyState.g;
        p80 baseRealm2 = (p80) rlGroupModelProxy.proxyState.g;
        String it = baseRealm.c.c;
        String it2 = baseRealm2.c.c;
        // Two null paths count as equal; a null path never matches a non-null one.
        if (it != null || it2 != null) {
            if (it != null) {
                if (!it.equals(it2)) {
                    return false;
                }
            } else {
                if (it2 != null) {
                    return false;
                }
            }
        }
        // Proxies from realms with the same path but a different L() or version ID compare unequal
        // even when they point at the same row index.
        if (baseRealm.L() != baseRealm2.L() || !baseRealm.f.getVersionID().equals(baseRealm2.f.getVersionID())) {
            return false;
        }
        String it3 = ((qn7) proxyState.e).d().p();
        String it4 = ((qn7) rlGroupModelProxy.proxyState.e).d().p();
        if (it3 != null || it4 != null) {
            if (it3 != null) {
                if (!it3.equals(it4)) {
                    return false;
                }
            } else {
                if (it4 != null) {
                    return false;
                }
            }
        }
        return ((qn7) proxyState.e).M() == ((qn7) rlGroupModelProxy.proxyState.e).M();
    }
    @Override
    public final int hashCode() {
        py1 proxyState = this.proxyState;
        String path = ((p80) proxyState.g).c.c;
        String type = ((qn7) proxyState.e).d().p();
        long rowIndex = ((qn7) proxyState.e).M();
        // 527 is 17 * 31; path, d().p() and the folded row index are all values equals compares,
        // so equal proxies hash alike.
        int r = (path != null ? path.hashCode() : 0) + 527;
        r = (r * 31) + (type != null ? type.hashCode() : 0);
        r = (r * 31) + (int) (rowIndex ^ (rowIndex >>> 32));
        return r;
    }

    @Override
    public final String realmGet$color() {
        p80 baseRealm = (p80) proxyState.g;
        // Every getter calls l() on the realm before reading the bound row.
        baseRealm.l();
        return ((qn7) proxyState.e).E(columnInfo.colorIndex);
    }

    @Override
    public final Long realmGet$creationDate() {
        p80 baseRealm = (p80) proxyState.g;
        baseRealm.l();
        // q() reports a null cell, which is returned as null without reading j().
        if (((qn7) proxyState.e).q(columnInfo.creationDateIndex)) {
            return null;
        }
        return ((qn7) proxyState.e).j(columnInfo.creationDateIndex);
    }

    @Override
    public final boolean realmGet$deleted() {
        p80 baseRealm = (p80) proxyState.g;
        baseRealm.l();
        return ((qn7) proxyState.e).i(columnInfo.deletedIndex);
    }

    @Override
    public final boolean realmGet$isVisible() {
        p80 baseRealm = (p80) proxyState.g;
        baseRealm.l();
        return ((qn7) proxyState.e).i(columnInfo.isVisibleIndex);
    }

    @Override
    public final String realmGet$name() {
        p80 baseRealm = (p80) proxyState.g;
        baseRealm.l();
        return ((qn7) proxyState.e).E(columnInfo.nameIndex);
    }

    @Override
    public final long realmGet$rlLocalId() {
        p80 baseRealm = (p80) proxyState.g;
        baseRealm.l();
        return ((qn7) proxyState.e).j(columnInfo.rlLocalIdIndex);
    }

    @Override
    public final long realmGet$rlRemoteId() {
        p80 baseRealm = (p80) proxyState.g;
        baseRealm.l();
        return ((qn7) proxyState.e).j(columnInfo.rlRemoteIdIndex);
    }

    @Override
    public final String realmGet$rlUniqueId() {
        p80 baseRealm = (p80) proxyState.g;
        baseRealm.l();
        return ((qn7) proxyState.e).E(columnInfo.rlUniqueIdIndex);
    }

    @Override
    public final void realmSet$color(String value) {
        py1 proxyState = this.proxyState;
        // Setters have two modes: with proxyState.b false the realm is checked and the bound row
        // written directly, y() storing null; with b true the write goes through the row's d() at
        // index M() only when c is also set, and is otherwise dropped.
        if (!proxyState.b) {
            p80 baseRealm = (p80) proxyState.g;
            baseRealm.l();
            if (value == null) {
                ((qn7) this.proxyState.e).y(columnInfo.colorIndex);
                return;
            } else {
                ((qn7) this.proxyState.e).b(columnInfo.colorIndex, value);
                return;
            }
        }
        if (proxyState.c) {
            qn7 row = (qn7) proxyState.e;
            if (value == null) {
                row.d().E(columnInfo.colorIndex, row.M());
            } else {
                row.d().F(columnInfo.colorIndex, row.M(), value);
            }
        }
    }

    @Override
    public final void realmSet$creationDate(Long value) {
        py1 proxyState = this.proxyState;
        if (!proxyState.b) {
            p80 baseRealm = (p80) proxyState.g;
            baseRealm.l();
            // null clears the column through y(); any other value is stored through m().
            if (value == null) {
                ((qn7) this.proxyState.e).y(columnInfo.creationDateIndex);
                return;
            } else {
                ((qn7) this.proxyState.e).m(columnInfo.creationDateIndex, value);
                return;
            }
        }
        if (proxyState.c) {
            qn7 row = (qn7) proxyState.e;
            if (value == null) {
                row.d().E(columnInfo.creationDateIndex, row.M());
            } else {
                row.d().D(columnInfo.creationDateIndex, row.M(), value);
            }
        }
    }

    @Override
    public final void realmSet$deleted(boolean value) {
        py1 proxyState = this.proxyState;
        if (!proxyState.b) {
            p80 baseRealm = (p80) proxyState.g;
            baseRealm.l();
            ((qn7) this.proxyState.e).e(columnInfo.deletedIndex, value);
            return;
        }
        if (proxyState.c) {
            qn7 row = (qn7) proxyState.e;
            row.d().A(columnInfo.deletedIndex, row.M(), value);
        }
    }

    @Override
    public final void realmSet$isVisible(boolean value) {
        py1 proxyState = this.proxyState;
        if (!proxyState.b) {
            p80 baseRealm = (p80) proxyState.g;
            baseRealm.l();
            ((qn7) this.proxyState.e).e(columnInfo.isVisibleIndex, value);
            return;
        }
        if (proxyState.c) {
            qn7 row = (qn7) proxyState.e;
            row.d().A(columnInfo.isVisibleIndex, row.M(), value);
        }
    }

    @Override
    public final void realmSet$name(String value) {
        py1 proxyState = this.proxyState;
        if (!proxyState.b) {
            p80 baseRealm = (p80) proxyState.g;
            baseRealm.l();
            if (value == null) {
                ((qn7) this.proxyState.e).y(columnInfo.nameIndex);
                return;
            } else {
                ((qn7) this.proxyState.e).b(columnInfo.nameIndex, value);
                return;
            }
        }
        if (proxyState.c) {
            qn7 row = (qn7) proxyState.e;
            if (value == null) {
                row.d().E(columnInfo.nameIndex, row.M());
            } else {
                row.d().F(columnInfo.nameIndex, row.M(), value);
            }
        }
    }

    @Override
    public final void realmSet$rlLocalId(long value) {
        py1 proxyState = this.proxyState;
        // With proxyState.b set the call does nothing; otherwise no column is written and only the
        // message is passed to Assertions.j.
        if (proxyState.b) {
            return;
        }
        p80 baseRealm = (p80) proxyState.g;
        baseRealm.l();
        Assertions.j("Primary key field 'rlLocalId' cannot be changed after object was created.");
    }

    @Override
    public final void realmSet$rlRemoteId(long value) {
        py1 proxyState = this.proxyState;
        if (!proxyState.b) {
            p80 baseRealm = (p80) proxyState.g;
            baseRealm.l();
            ((qn7) this.proxyState.e).m(columnInfo.rlRemoteIdIndex, value);
            return;
        }
        if (proxyState.c) {
            qn7 row = (qn7) proxyState.e;
            row.d().D(columnInfo.rlRemoteIdIndex, row.M(), value);
        }
    }

    @Override
    public final void realmSet$rlUniqueId(String value) {
        py1 proxyState = this.proxyState;
        if (!proxyState.b) {
            p80 baseRealm = (p80) proxyState.g;
            baseRealm.l();
            // A null rlUniqueId writes nothing in either mode; the message is only logged through
            // RealmLog2.f.
            if (value != null) {
                ((qn7) this.proxyState.e).b(columnInfo.rlUniqueIdIndex, value);
                return;
            } else {
                RealmLog2.f("Trying to set non-nullable field 'rlUniqueId' to null.");
                return;
            }
        }
        if (proxyState.c) {
            qn7 row = (qn7) proxyState.e;
            if (value != null) {
                row.d().F(columnInfo.rlUniqueIdIndex, row.M(), value);
            } else {
                RealmLog2.f("Trying to set non-nullable field 'rlUniqueId' to null.");
            }
        }
    }
}
