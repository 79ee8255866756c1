/*
 * Maps RlNoteModel objects onto rows of a Realm table. A static block declares the expected
 * schema. Per-field getters and setters read and write the bound row through the column keys held
 * in columnInfo, and static helpers copy, detach or insert whole object graphs. A proxy gets its
 * realm, row, column keys and excluded-field list in release() from BaseRealm.objectContext, which
 * copyOrUpdate fills with set() just before constructing a proxy and clears with reset() right
 * after. The links to field, distance and poi objects are resolved through the caller's HashMap,
 * so an object already in the map is reused instead of being processed again; in
 * createDetachedCopy this holds unless the object is reached at a smaller depth.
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

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;

/**
 * Proxy that stands in for an RlNoteModel bound to a table row; each realmGet$ and realmSet$
 * override goes to that row instead of to plain fields.
 */
public final class RlNoteModelRealmProxy extends RlNoteModel implements ManagedResource {
    /**
     * Schema built once in the static block, listing every column and link this proxy reads or
     * writes.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this table: hitCount is rlLocalId, missCount is rlRemoteId, evictionCount is
     * rlUniqueId, loadCount is content, loadTime is field, totalLoadTime is distance, expireCount
     * is poi and expireTime is creationDate.
     */
    public LongFieldsState columnInfo;
    /**
     * Realm, row, flags and excluded field names for this proxy, filled by release(); every
     * accessor reads it first.
     */
    public ProxyState proxyState;

    // Schema of the RlNoteModel table: 5 plain columns and 3 links
    static {
        // The builder is sized for the 8 properties added below. The first boolean flag is true
        // only for rlLocalId, whose setter refuses changes as a primary key. The last flag is
        // false only for content and creationDate, the two plain fields whose setters accept null,
        // while rlUniqueId, with the flag true, rejects null in its setter.
        SchemaInfoBuilder builder = new SchemaInfoBuilder("RlNoteModel", 8);
        builder.addPersistedProperty("rlLocalId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("rlRemoteId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("rlUniqueId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("field", RealmFieldType.OBJECT, "RlFieldModel");
        builder.addPersistedLinkProperty("distance", RealmFieldType.OBJECT, "RlDistanceModel");
        builder.addPersistedLinkProperty("poi", RealmFieldType.OBJECT, "RlPoiModel");
        builder.addPersistedProperty("creationDate", RealmFieldType.INTEGER, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    public RlNoteModelRealmProxy() {
        this.proxyState.finishConstruction();
    }

    /**
     * Exposes proxyState so other code can reach this object's realm and row; the link setters,
     * copyOrUpdate and insert all do this through a ManagedResource cast.
     */
    @Override
    public final ProxyState getSnapshot() {
        return this.proxyState;
    }

    /**
     * Checks the realm before touching the row, then reads the content column by its key; toString
     * allows for a null result here.
     */
    @Override
    public final String realmGet$content() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getString(this.columnInfo.loadCount);
    }

    /**
     * Nullable Long. The isEmptyAt check on the expireTime column comes first, so a missing value
     * yields null rather than a number; otherwise the stored value is read from the same column
     * and boxed.
     */
    @Override
    public final Long realmGet$creationDate() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((RealmColumnAccessor) this.proxyState.row).isEmptyAt(this.columnInfo.expireTime)) {
            return null;
        }
        return ((RealmColumnAccessor) this.proxyState.row).getObjectKey(this.columnInfo.expireTime);
    }

    /**
     * Follows the link in the totalLoadTime column. When getBoolean on that column is true, the
     * link counts as absent and null is returned. Otherwise getLong gives the target row key and
     * realm.getObject builds a RlDistanceModel for that key.
     */
    @Override
    public final RlDistanceModel realmGet$distance() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((RealmColumnAccessor) this.proxyState.row).getBoolean(this.columnInfo.totalLoadTime)) {
            return null;
        }
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        long realmGet$linkTarget = ((RealmColumnAccessor) this.proxyState.row).getLong(this.columnInfo.totalLoadTime);
        List<String> list = Collections.EMPTY_LIST;
        return (RlDistanceModel) realm.getObject(RlDistanceModel.class, realmGet$linkTarget);
    }

    /**
     * Same link lookup as realmGet$distance, on the loadTime column and returning an RlFieldModel.
     */
    @Override
    public final RlFieldModel realmGet$field() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((RealmColumnAccessor) this.proxyState.row).getBoolean(this.columnInfo.loadTime)) {
            return null;
        }
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        long realmGet$linkTarget = ((RealmColumnAccessor) this.proxyState.row).getLong(this.columnInfo.loadTime);
        List<String> list = Collections.EMPTY_LIST;
        return (RlFieldModel) realm.getObject(RlFieldModel.class, realmGet$linkTarget);
    }

    /**
     * Same link lookup as realmGet$distance, on the expireCount column and returning an
     * RlPoiModel.
     */
    @Override
    public final RlPoiModel realmGet$poi() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((RealmColumnAccessor) this.proxyState.row).getBoolean(this.columnInfo.expireCount)) {
            return null;
        }
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        long realmGet$linkTarget = ((RealmColumnAccessor) this.proxyState.row).getLong(this.columnInfo.expireCount);
        List<String> list = Collections.EMPTY_LIST;
        return (RlPoiModel) realm.getObject(RlPoiModel.class, realmGet$linkTarget);
    }

    /**
     * Reads the primary-key column hitCount, the same column that copyOrUpdate and insert search
     * with nativeFindFirstInt to find an existing row.
     */
    @Override
    public final long realmGet$rlLocalId() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getObjectKey(this.columnInfo.hitCount);
    }

    /**
     * Reads rlRemoteId from the missCount column after the validity check.
     */
    @Override
    public final long realmGet$rlRemoteId() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getObjectKey(this.columnInfo.missCount);
    }

    /**
     * Reads rlUniqueId from the evictionCount column; its setter never stores null.
     */
    @Override
    public final String realmGet$rlUniqueId() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) this.proxyState.row).getString(this.columnInfo.evictionCount);
    }

    /**
     * Two paths depend on proxyState.managed. When it is set, the write happens only if active is
     * also set, and it goes straight to the table with the column key and this row's native
     * pointer. When it is not set, the realm is validity-checked first and the row accessor is
     * written directly.
     */
    @Override
    public final void realmSet$content(String str) {
        if (this.proxyState.managed) {
            if (this.proxyState.active) {
                RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) this.proxyState.row;
                // Null and text take separate table calls because content is a nullable column; no
                // value is rejected here.
                if (str == null) {
                    realmColumnAccessor.getTable().E(this.columnInfo.loadCount, realmColumnAccessor.getNativePtr());
                } else {
                    realmColumnAccessor.getTable().F(this.columnInfo.loadCount, realmColumnAccessor.getNativePtr(), str);
                }
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            if (str == null) {
                ((RealmColumnAccessor) this.proxyState.row).removeRow(this.columnInfo.loadCount);
            } else {
                ((RealmColumnAccessor) this.proxyState.row).setString(this.columnInfo.loadCount, str);
            }
        }
    }

    /**
     * Same two-path shape as realmSet$content. In the first path a non-null Long goes through the
     * same table call that realmSet$rlRemoteId uses for its long value, and null takes the
     * separate call that content also uses for null.
     */
    @Override
    public final void realmSet$creationDate(Long value) {
        if (this.proxyState.managed) {
            if (this.proxyState.active) {
                RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) this.proxyState.row;
                if (value == null) {
                    realmColumnAccessor.getTable().E(this.columnInfo.expireTime, realmColumnAccessor.getNativePtr());
                } else {
                    realmColumnAccessor.getTable().D(this.columnInfo.expireTime, realmColumnAccessor.getNativePtr(), value);
                }
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            if (value == null) {
                ((RealmColumnAccessor) this.proxyState.row).removeRow(this.columnInfo.expireTime);
            } else {
                ((RealmColumnAccessor) this.proxyState.row).setLink(this.columnInfo.expireTime, value);
            }
        }
    }

    /**
     * Sets the distance link. In the first path the write is skipped unless active is set and
     * "distance" is absent from excludeFields. An argument that is not yet managed is first copied
     * in with copyToRealm, so the link always points at a stored row, and the copy rather than the
     * argument is linked.
     */
    @Override
    public final void realmSet$distance(RlDistanceModel rlDistanceModel) {
        BaseRealm baseRealm = (BaseRealm) this.proxyState.realm;
        Realm realm = (Realm) baseRealm;
        if (this.proxyState.managed) {
            if (this.proxyState.active) {
                if (!((List) this.proxyState.excludeFields).contains("distance")) {
                    if (rlDistanceModel != null && !RealmObjectHelper.isManaged(rlDistanceModel)) {
                        rlDistanceModel = (RlDistanceModel) realm.copyToRealm(rlDistanceModel);
                    }
                    ProxyState proxyState = this.proxyState;
                    RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
                    // Null clears the link column and returns before addRelation, so no relation
                    // is recorded for an empty link.
                    if (rlDistanceModel == null) {
                        realmColumnAccessor.clearRow(this.columnInfo.totalLoadTime);
                        return;
                    }
                    proxyState.addRelation(rlDistanceModel);
                    // The target row's native pointer, taken from the target's own proxyState, is
                    // what gets stored in the totalLoadTime column of this row.
                    realmColumnAccessor.getTable().C(this.columnInfo.totalLoadTime, realmColumnAccessor.getNativePtr(), ((RealmColumnAccessor) ((ManagedResource) rlDistanceModel).getSnapshot().row).getNativePtr());
                }
            }
        } else {
            baseRealm.checkIfValid();
            // Unlike the first path, this one does not copy the argument in. A non-null argument
            // must implement ManagedResource, or the cast that reads its row throws
            // ClassCastException.
            if (rlDistanceModel == null) {
                ((RealmColumnAccessor) this.proxyState.row).clearRow(this.columnInfo.totalLoadTime);
                return;
            }
            this.proxyState.addRelation(rlDistanceModel);
            ((RealmColumnAccessor) this.proxyState.row).setLong(this.columnInfo.totalLoadTime, ((RealmColumnAccessor) ((ManagedResource) rlDistanceModel).getSnapshot().row).getNativePtr());
        }
    }

    /**
     * Same logic as realmSet$distance, applied to the field link in the loadTime column and
     * checked against "field" in excludeFields.
     */
    @Override
    public final void realmSet$field(RlFieldModel rlFieldModel) {
        BaseRealm baseRealm = (BaseRealm) this.proxyState.realm;
        Realm realm = (Realm) baseRealm;
        if (this.proxyState.managed) {
            if (this.proxyState.active) {
                if (!((List) this.proxyState.excludeFields).contains("field")) {
                    if (rlFieldModel != null && !RealmObjectHelper.isManaged(rlFieldModel)) {
                        rlFieldModel = (RlFieldModel) realm.copyToRealm(rlFieldModel);
                    }
                    ProxyState proxyState = this.proxyState;
                    RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
                    if (rlFieldModel == null) {
                        realmColumnAccessor.clearRow(this.columnInfo.loadTime);
                        return;
                    }
                    proxyState.addRelation(rlFieldModel);
                    realmColumnAccessor.getTable().C(this.columnInfo.loadTime, realmColumnAccessor.getNativePtr(), ((RealmColumnAccessor) ((ManagedResource) rlFieldModel).getSnapshot().row).getNativePtr());
                }
            }
        } else {
            baseRealm.checkIfValid();
            if (rlFieldModel == null) {
                ((RealmColumnAccessor) this.proxyState.row).clearRow(this.columnInfo.loadTime);
                return;
            }
            this.proxyState.addRelation(rlFieldModel);
            ((RealmColumnAccessor) this.proxyState.row).setLong(this.columnInfo.loadTime, ((RealmColumnAccessor) ((ManagedResource) rlFieldModel).getSnapshot().row).getNativePtr());
        }
    }

    /**
     * Same logic as realmSet$distance, applied to the poi link in the expireCount column and
     * checked against "poi" in excludeFields.
     */
    @Override
    public final void realmSet$poi(RlPoiModel rlPoiModel) {
        BaseRealm baseRealm = (BaseRealm) this.proxyState.realm;
        Realm realm = (Realm) baseRealm;
        if (this.proxyState.managed) {
            if (this.proxyState.active) {
                if (!((List) this.proxyState.excludeFields).contains("poi")) {
                    if (rlPoiModel != null && !RealmObjectHelper.isManaged(rlPoiModel)) {
                        rlPoiModel = (RlPoiModel) realm.copyToRealm(rlPoiModel);
                    }
                    ProxyState proxyState = this.proxyState;
                    RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
                    if (rlPoiModel == null) {
                        realmColumnAccessor.clearRow(this.columnInfo.expireCount);
                        return;
                    }
                    proxyState.addRelation(rlPoiModel);
                    realmColumnAccessor.getTable().C(this.columnInfo.expireCount, realmColumnAccessor.getNativePtr(), ((RealmColumnAccessor) ((ManagedResource) rlPoiModel).getSnapshot().row).getNativePtr());
                }
            }
        } else {
            baseRealm.checkIfValid();
            if (rlPoiModel == null) {
                ((RealmColumnAccessor) this.proxyState.row).clearRow(this.columnInfo.expireCount);
                return;
            }
            this.proxyState.addRelation(rlPoiModel);
            ((RealmColumnAccessor) this.proxyState.row).setLong(this.columnInfo.expireCount, ((RealmColumnAccessor) ((ManagedResource) rlPoiModel).getSnapshot().row).getNativePtr());
        }
    }

    /**
     * The value is never written here. With managed set the call does nothing; without it, the
     * realm is checked and Assertions.fail gets the primary-key message, since rows are found by
     * this key.
     */
    @Override
    public final void realmSet$rlLocalId(long value) {
        if (!this.proxyState.managed) {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            Assertions.fail("Primary key field 'rlLocalId' cannot be changed after object was created.");
        }
    }

    /**
     * The long is written on both paths; a primitive has no null case, unlike content or
     * creationDate.
     */
    @Override
    public final void realmSet$rlRemoteId(long value) {
        if (this.proxyState.managed) {
            if (this.proxyState.active) {
                RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) this.proxyState.row;
                realmColumnAccessor.getTable().D(this.columnInfo.missCount, realmColumnAccessor.getNativePtr(), value);
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) this.proxyState.row).setLink(this.columnInfo.missCount, value);
        }
    }

    /**
     * Null is never stored: on either path it goes to RealmLog2.fail with the non-nullable
     * message, and any text is written to the evictionCount column.
     */
    @Override
    public final void realmSet$rlUniqueId(String str) {
        if (this.proxyState.managed) {
            if (this.proxyState.active) {
                RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) this.proxyState.row;
                if (str != null) {
                    realmColumnAccessor.getTable().F(this.columnInfo.evictionCount, realmColumnAccessor.getNativePtr(), str);
                } else {
                    RealmLog2.fail("Trying to set non-nullable field 'rlUniqueId' to null.");
                }
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            if (str != null) {
                ((RealmColumnAccessor) this.proxyState.row).setString(this.columnInfo.evictionCount, str);
            } else {
                RealmLog2.fail("Trying to set non-nullable field 'rlUniqueId' to null.");
            }
        }
    }

    /**
     * Fills the proxy's state only once: a proxy that already has a proxyState keeps it. The
     * values come from the shared object context, where callback gives the column keys, request
     * the realm, session the row, and pending the excluded field names. The context therefore has
     * to be set before this runs, as copyOrUpdate does around each new proxy.
     */
    @Override
    public final void release() {
        if (this.proxyState != null) {
            return;
        }
        RealmObjectContext realmObjectContext = (RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (LongFieldsState) realmObjectContext.callback;
        ProxyState proxyState2 = new ProxyState(this);
        this.proxyState = proxyState2;
        proxyState2.realm = realmObjectContext.request;
        proxyState2.row = realmObjectContext.session;
        proxyState2.active = realmObjectContext.active;
        proxyState2.excludeFields = realmObjectContext.pending;
    }

    /**
     * Two proxies are equal only if they point at the same row of the same table in the same realm
     * snapshot. The realm path, the frozen state and the shared realm's version ID must all match
     * before table name and row pointer are compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RlNoteModelRealmProxy.class != obj.getClass()) {
            return false;
        }
        RlNoteModelRealmProxy rlNoteModelRealmProxy = (RlNoteModelRealmProxy) obj;
        BaseRealm baseRealm = (BaseRealm) this.proxyState.realm;
        BaseRealm baseRealm2 = (BaseRealm) rlNoteModelRealmProxy.proxyState.realm;
        String str = baseRealm.configuration.path;
        String str2 = baseRealm2.configuration.path;
        // Equal paths alone are not enough: a frozen and a live view of the same file, or two
        // versions, compare unequal even for the same row.
        if (!(str == null ? str2 == null : str.equals(str2)) || baseRealm.isFrozen() != baseRealm2.isFrozen() || !baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = ((RealmColumnAccessor) this.proxyState.row).getTable().p();
        String tableName2 = ((RealmColumnAccessor) rlNoteModelRealmProxy.proxyState.row).getTable().p();
        if ((tableName == null ? tableName2 == null : tableName.equals(tableName2)) && ((RealmColumnAccessor) this.proxyState.row).getNativePtr() == ((RealmColumnAccessor) rlNoteModelRealmProxy.proxyState.row).getNativePtr()) {
            return true;
        }
        return false;
    }

    /**
     * Combines the realm path, table name and row pointer, all of which equals also requires, so
     * equal proxies hash alike. Example with null path and null table name and row pointer 5:
     * ((527 + 0) * 31 + 0) * 31 + 5 = 16337 * 31 + 5 = 506452.
     */
    @Override
    public final int hashCode() {
        BaseRealm baseRealm = (BaseRealm) this.proxyState.realm;
        String str = baseRealm.configuration.path;
        String tableName = ((RealmColumnAccessor) this.proxyState.row).getTable().p();
        long nativePtr = ((RealmColumnAccessor) this.proxyState.row).getNativePtr();
        int i = 0;
        int hashCode = (527 + (str != null ? str.hashCode() : 0)) * 31;
        if (tableName != null) {
            i = tableName.hashCode();
        }
        // The pointer is folded to an int by XOR-ing its upper 32 bits into the lower ones, so
        // rows whose pointers differ only in the high half still hash differently.
        return ((hashCode + i) * 31) + ((int) (nativePtr ^ (nativePtr >>> 32)));
    }

    /**
     * Returns "Invalid object" without reading any column when the object is not valid, since
     * every getter starts with a validity check. Otherwise the output has the shape "RlNoteModel =
     * proxy[{rlLocalId:1},{rlRemoteId:0},...]".
     */
    @Override
    public final String toString() {
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RlNoteModel = proxy[");
        sb.append("{rlLocalId:");
        sb.append(realmGet$rlLocalId());
        sb.append("}");
        sb.append(",");
        sb.append("{rlRemoteId:");
        sb.append(realmGet$rlRemoteId());
        sb.append("}");
        sb.append(",");
        sb.append("{rlUniqueId:");
        sb.append(realmGet$rlUniqueId());
        sb.append("}");
        sb.append(",");
        sb.append("{content:");
        sb.append(realmGet$content() != null ? realmGet$content() : "null");
        sb.append("}");
        sb.append(",");
        // Links are shown only by type name or "null", so printing a note never prints the linked
        // objects' contents.
        sb.append("{field:");
        sb.append(realmGet$field() != null ? "RlFieldModel" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{distance:");
        sb.append(realmGet$distance() != null ? "RlDistanceModel" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{poi:");
        sb.append(realmGet$poi() != null ? "RlPoiModel" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{creationDate:");
        sb.append(realmGet$creationDate() != null ? (Object) realmGet$creationDate() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Returns a managed RlNoteModel for the given object. A live managed object from the same
     * thread and the same realm path comes back unchanged. An object already in hashMap returns
     * its cached proxy. With update set and a row holding the same rlLocalId, that row is
     * overwritten. In every other case a new row is created. Linked objects go through their own
     * proxies' copyOrUpdate with the same map and set, so shared or cyclic links resolve to a
     * single copy.
     */
    public static RlNoteModel copyOrUpdate(Realm realm, LongFieldsState longFieldsState, RlNoteModel rlNoteModel, boolean update, HashMap hashMap, Set set) {
        RealmSchema realmSchema = realm.schema;
        if (rlNoteModel instanceof ManagedResource && !RealmObjectHelper.isFrozen(rlNoteModel)) {
            ManagedResource managedResource = (ManagedResource) rlNoteModel;
            if (managedResource.getSnapshot().realm != null) {
                BaseRealm sourceRealm = (BaseRealm) managedResource.getSnapshot().realm;
                // Objects from another thread's Realm are rejected with an exception.
                if (sourceRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Only a path match short-circuits; a managed object from another realm file falls
                // through and is copied like an unmanaged one.
                if (sourceRealm.configuration.path.equals(realm.configuration.path)) {
                    return rlNoteModel;
                }
            }
        }
        RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.objectContext.get();
        ManagedResource cachedProxy = (ManagedResource) hashMap.get(rlNoteModel);
        if (cachedProxy != null) {
            return (RlNoteModel) cachedProxy;
        }
        // An update is only possible when a row with the same primary key exists
        boolean canUpdate;
        RlNoteModelRealmProxy rlNoteModelRealmProxy;
        if (update) {
            Table table = realmSchema.getTable(RlNoteModel.class);
            long pkColumnKey = longFieldsState.hitCount;
            long realmGet$rlLocalId = rlNoteModel.realmGet$rlLocalId();
            // Finds the row whose primary-key column equals the source's rlLocalId; -1 means no
            // such row, and update then falls back to creating one.
            long nativeFindFirstInt = Table.nativeFindFirstInt(table.a, pkColumnKey, realmGet$rlLocalId);
            if (nativeFindFirstInt == -1) {
                canUpdate = false;
                rlNoteModelRealmProxy = null;
            } else {
                try {
                    UncheckedRow row = table.r(nativeFindFirstInt);
                    List<String> list = Collections.EMPTY_LIST;
                    // The context must be set before the constructor so the new proxy binds to the
                    // found row, and the finally block resets it even if construction fails.
                    objectContext.set(realm, row, longFieldsState, false);
                    rlNoteModelRealmProxy = new RlNoteModelRealmProxy();
                    // The source is cached before its links are copied, so a link chain that leads
                    // back to this note resolves to this proxy instead of recursing.
                    hashMap.put(rlNoteModel, rlNoteModelRealmProxy);
                } finally {
                    objectContext.reset();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
            rlNoteModelRealmProxy = null;
        }
        if (canUpdate) {
            Table table2 = realmSchema.getTable(RlNoteModel.class);
            // Rewrites every column of the existing row in one builder, including links; the set
            // passed in is handed to the builder unchanged.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.A(longFieldsState.hitCount, rlNoteModel.realmGet$rlLocalId());
            osObjectBuilder.A(longFieldsState.missCount, rlNoteModel.realmGet$rlRemoteId());
            osObjectBuilder.L(longFieldsState.evictionCount, rlNoteModel.realmGet$rlUniqueId());
            osObjectBuilder.L(longFieldsState.loadCount, rlNoteModel.realmGet$content());
            RlFieldModel realmGet$field = rlNoteModel.realmGet$field();
            // A null link is written as cleared; a linked object already in hashMap reuses its
            // copy; otherwise it is copied with update forced to true, matching this branch.
            if (realmGet$field == null) {
                osObjectBuilder.D(longFieldsState.loadTime);
            } else {
                RlFieldModel rlFieldModel = (RlFieldModel) hashMap.get(realmGet$field);
                if (rlFieldModel != null) {
                    osObjectBuilder.G(longFieldsState.loadTime, rlFieldModel);
                } else {
                    osObjectBuilder.G(longFieldsState.loadTime, RlFieldModelProxy.copyOrUpdate(realm, (RlFieldModelColumnInfo) realmSchema.getColumnInfo(RlFieldModel.class), realmGet$field, true, hashMap, set));
                }
            }
            RlDistanceModel realmGet$distance = rlNoteModel.realmGet$distance();
            if (realmGet$distance == null) {
                osObjectBuilder.D(longFieldsState.totalLoadTime);
            } else {
                RlDistanceModel rlDistanceModel = (RlDistanceModel) hashMap.get(realmGet$distance);
                if (rlDistanceModel != null) {
                    osObjectBuilder.G(longFieldsState.totalLoadTime, rlDistanceModel);
                } else {
                    osObjectBuilder.G(longFieldsState.totalLoadTime, DistanceModelProxy.copyOrUpdate(realm, (DistanceModelColumnInfo) realmSchema.getColumnInfo(RlDistanceModel.class), realmGet$distance, true, hashMap, set));
                }
            }
            RlPoiModel realmGet$poi = rlNoteModel.realmGet$poi();
            if (realmGet$poi == null) {
                osObjectBuilder.D(longFieldsState.expireCount);
            } else {
                RlPoiModel rlPoiModel = (RlPoiModel) hashMap.get(realmGet$poi);
                if (rlPoiModel != null) {
                    osObjectBuilder.G(longFieldsState.expireCount, rlPoiModel);
                } else {
                    osObjectBuilder.G(longFieldsState.expireCount, PoiModelRealmProxy.copyOrUpdate(realm, (RlPoiModelColumnInfo) realmSchema.getColumnInfo(RlPoiModel.class), realmGet$poi, true, hashMap, set));
                }
            }
            osObjectBuilder.A(longFieldsState.expireTime, rlNoteModel.realmGet$creationDate());
            // The builder's values are applied to the existing row here, and the proxy bound to
            // that row earlier is returned.
            osObjectBuilder.O();
            return rlNoteModelRealmProxy;
        }
        // A recursive copy of a linked object may already have cached this note, for example
        // through a cycle, so the map is checked again before creating a row.
        ManagedResource managedResource3 = (ManagedResource) hashMap.get(rlNoteModel);
        if (managedResource3 != null) {
            return (RlNoteModel) managedResource3;
        }
        Table table3 = realmSchema.getTable(RlNoteModel.class);
        // Only the plain columns are set in the builder; links are set after the proxy exists,
        // because the link setters need a managed proxy to write into.
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
        osObjectBuilder2.A(longFieldsState.hitCount, rlNoteModel.realmGet$rlLocalId());
        osObjectBuilder2.A(longFieldsState.missCount, rlNoteModel.realmGet$rlRemoteId());
        osObjectBuilder2.L(longFieldsState.evictionCount, rlNoteModel.realmGet$rlUniqueId());
        osObjectBuilder2.L(longFieldsState.loadCount, rlNoteModel.realmGet$content());
        osObjectBuilder2.A(longFieldsState.expireTime, rlNoteModel.realmGet$creationDate());
        UncheckedRow row = osObjectBuilder2.N();
        RealmObjectContext realmObjectContext = (RealmObjectContext) BaseRealm.objectContext.get();
        ColumnIndices columnIndices = realmSchema.getColumnInfo(RlNoteModel.class);
        List<String> list = Collections.EMPTY_LIST;
        realmObjectContext.set(realm, row, columnIndices, false);
        RlNoteModelRealmProxy rlNoteModelRealmProxy2 = new RlNoteModelRealmProxy();
        realmObjectContext.reset();
        // Caching the new proxy before following links lets cycles back to this note end at this
        // entry instead of creating a second row.
        hashMap.put(rlNoteModel, rlNoteModelRealmProxy2);
        RlFieldModel realmGet$field2 = rlNoteModel.realmGet$field();
        if (realmGet$field2 == null) {
            rlNoteModelRealmProxy2.realmSet$field((RlFieldModel) null);
        } else {
            RlFieldModel rlFieldModel2 = (RlFieldModel) hashMap.get(realmGet$field2);
            if (rlFieldModel2 != null) {
                rlNoteModelRealmProxy2.realmSet$field(rlFieldModel2);
            } else {
                // Here the caller's update flag is passed on, unlike the update branch above,
                // which always passes true.
                rlNoteModelRealmProxy2.realmSet$field(RlFieldModelProxy.copyOrUpdate(realm, (RlFieldModelColumnInfo) realmSchema.getColumnInfo(RlFieldModel.class), realmGet$field2, update, hashMap, set));
            }
        }
        RlDistanceModel realmGet$distance2 = rlNoteModel.realmGet$distance();
        if (realmGet$distance2 == null) {
            rlNoteModelRealmProxy2.realmSet$distance((RlDistanceModel) null);
        } else {
            RlDistanceModel rlDistanceModel2 = (RlDistanceModel) hashMap.get(realmGet$distance2);
            if (rlDistanceModel2 != null) {
                rlNoteModelRealmProxy2.realmSet$distance(rlDistanceModel2);
            } else {
                rlNoteModelRealmProxy2.realmSet$distance(DistanceModelProxy.copyOrUpdate(realm, (DistanceModelColumnInfo) realmSchema.getColumnInfo(RlDistanceModel.class), realmGet$distance2, update, hashMap, set));
            }
        }
        RlPoiModel realmGet$poi2 = rlNoteModel.realmGet$poi();
        if (realmGet$poi2 == null) {
            rlNoteModelRealmProxy2.realmSet$poi((RlPoiModel) null);
        } else {
            RlPoiModel rlPoiModel2 = (RlPoiModel) hashMap.get(realmGet$poi2);
            if (rlPoiModel2 != null) {
                rlNoteModelRealmProxy2.realmSet$poi(rlPoiModel2);
            } else {
                rlNoteModelRealmProxy2.realmSet$poi(PoiModelRealmProxy.copyOrUpdate(realm, (RlPoiModelColumnInfo) realmSchema.getColumnInfo(RlPoiModel.class), realmGet$poi2, update, hashMap, set));
            }
        }
        return rlNoteModelRealmProxy2;
    }

    /**
     * Builds an unmanaged RlNoteModel copy of a managed one, with i as the current depth; linked
     * objects are copied at depth i + 1 through their proxies. A null source returns null, and
     * that is the only null case, since an int is never above Integer.MAX_VALUE.
     */
    public static RlNoteModel createDetachedCopy(RlNoteModel rlNoteModel, int i, HashMap hashMap) {
        if (i <= Integer.MAX_VALUE && rlNoteModel != null) {
            RlNoteModel rlNoteModel2;
            IndexedHandle indexedHandle = (IndexedHandle) hashMap.get(rlNoteModel);
            // hashMap holds a handle with the depth at which each source was first copied. If the
            // source is seen again at an equal or greater depth, the existing copy is returned. At
            // a smaller depth the same copy is refilled and its depth lowered. For example, a note
            // first copied at depth 3 and met again at depth 1 is refilled, and its links are
            // copied again at depth 2.
            if (indexedHandle == null) {
                rlNoteModel2 = new RlNoteModel();
                hashMap.put(rlNoteModel, new IndexedHandle(i, rlNoteModel2));
            } else if (i >= indexedHandle.index) {
                return (RlNoteModel) indexedHandle.handle;
            } else {
                RlNoteModel rlNoteModel3 = (RlNoteModel) indexedHandle.handle;
                indexedHandle.index = i;
                rlNoteModel2 = rlNoteModel3;
            }
            Realm realm = (Realm) ((ManagedResource) rlNoteModel).getSnapshot().realm;
            rlNoteModel2.realmSet$rlLocalId(rlNoteModel.realmGet$rlLocalId());
            rlNoteModel2.realmSet$rlRemoteId(rlNoteModel.realmGet$rlRemoteId());
            rlNoteModel2.realmSet$rlUniqueId(rlNoteModel.realmGet$rlUniqueId());
            rlNoteModel2.realmSet$content(rlNoteModel.realmGet$content());
            rlNoteModel2.realmSet$field(RlFieldModelProxy.createDetachedCopy(rlNoteModel.realmGet$field(), i + 1, hashMap));
            rlNoteModel2.realmSet$distance(DistanceModelProxy.createDetachedCopy(rlNoteModel.realmGet$distance(), i + 1, hashMap));
            rlNoteModel2.realmSet$poi(PoiModelRealmProxy.createDetachedCopy(rlNoteModel.realmGet$poi(), i + 1, hashMap));
            rlNoteModel2.realmSet$creationDate(rlNoteModel.realmGet$creationDate());
            return rlNoteModel2;
        }
        return null;
    }

    /**
     * Writes the object into the table and returns its row key. A live object already managed by a
     * realm at the same path returns its own row key without writing. Otherwise the row with the
     * same rlLocalId is reused if one exists, or created with that key, and every column is then
     * overwritten. An existing row is therefore updated, not duplicated.
     */
    public static long insert(Realm realm, RlNoteModel rlNoteModel, HashMap hashMap) {
        if (rlNoteModel instanceof ManagedResource) {
            ManagedResource managedResource = (ManagedResource) rlNoteModel;
            if (!RealmObjectHelper.isFrozen(rlNoteModel) && managedResource.getSnapshot().realm != null && ((BaseRealm) managedResource.getSnapshot().realm).configuration.path.equals(realm.configuration.path)) {
                return ((RealmColumnAccessor) managedResource.getSnapshot().row).getNativePtr();
            }
        }
        Table table = realm.schema.getTable(RlNoteModel.class);
        long tablePtr = table.a;
        LongFieldsState longFieldsState = (LongFieldsState) realm.schema.getColumnInfo(RlNoteModel.class);
        long pkColumnKey = longFieldsState.hitCount;
        Long valueOf = Long.valueOf(rlNoteModel.realmGet$rlLocalId());
        long nativeFindFirstInt = valueOf == null ? -1 : Table.nativeFindFirstInt(tablePtr, pkColumnKey, valueOf.longValue());
        if (nativeFindFirstInt == -1) {
            nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(rlNoteModel.realmGet$rlLocalId()));
        }
        long rowKey = nativeFindFirstInt;
        // Unlike copyOrUpdate, this map stores row keys as Long. The note is recorded before its
        // links are inserted, so a link back to it resolves to this row key.
        hashMap.put(rlNoteModel, Long.valueOf(rowKey));
        Table.nativeSetLong(tablePtr, longFieldsState.missCount, rowKey, rlNoteModel.realmGet$rlRemoteId(), false);
        String realmGet$rlUniqueId = rlNoteModel.realmGet$rlUniqueId();
        if (realmGet$rlUniqueId != null) {
            Table.nativeSetString(tablePtr, longFieldsState.evictionCount, rowKey, realmGet$rlUniqueId, false);
        } else {
            Table.nativeSetNull(tablePtr, longFieldsState.evictionCount, rowKey, false);
        }
        String realmGet$content = rlNoteModel.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tablePtr, longFieldsState.loadCount, rowKey, realmGet$content, false);
        } else {
            Table.nativeSetNull(tablePtr, longFieldsState.loadCount, rowKey, false);
        }
        RlFieldModel realmGet$field = rlNoteModel.realmGet$field();
        if (realmGet$field != null) {
            // A linked object already in the map reuses its row key; otherwise it is inserted
            // recursively with the same map, and its row key is linked.
            Long fieldRowKey = (Long) hashMap.get(realmGet$field);
            if (fieldRowKey == null) {
                fieldRowKey = Long.valueOf(RlFieldModelProxy.insert(realm, realmGet$field, hashMap));
            }
            Table.nativeSetLink(tablePtr, longFieldsState.loadTime, rowKey, fieldRowKey.longValue(), false);
        } else {
            // A null link is explicitly cleared, so reinserting over an existing row removes a
            // link that is no longer set.
            Table.nativeNullifyLink(tablePtr, longFieldsState.loadTime, rowKey);
        }
        RlDistanceModel realmGet$distance = rlNoteModel.realmGet$distance();
        if (realmGet$distance != null) {
            Long distanceRowKey = (Long) hashMap.get(realmGet$distance);
            if (distanceRowKey == null) {
                distanceRowKey = Long.valueOf(DistanceModelProxy.insert(realm, realmGet$distance, hashMap));
            }
            Table.nativeSetLink(tablePtr, longFieldsState.totalLoadTime, rowKey, distanceRowKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(tablePtr, longFieldsState.totalLoadTime, rowKey);
        }
        RlPoiModel realmGet$poi = rlNoteModel.realmGet$poi();
        if (realmGet$poi != null) {
            Long poiRowKey = (Long) hashMap.get(realmGet$poi);
            if (poiRowKey == null) {
                poiRowKey = Long.valueOf(PoiModelRealmProxy.insert(realm, realmGet$poi, hashMap));
            }
            Table.nativeSetLink(tablePtr, longFieldsState.expireCount, rowKey, poiRowKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(tablePtr, longFieldsState.expireCount, rowKey);
        }
        Long realmGet$creationDate = rlNoteModel.realmGet$creationDate();
        // creationDate is nullable, so null is stored as a null cell rather than as a number such
        // as 0.
        if (realmGet$creationDate != null) {
            Table.nativeSetLong(tablePtr, longFieldsState.expireTime, rowKey, realmGet$creationDate.longValue(), false);
        } else {
            Table.nativeSetNull(tablePtr, longFieldsState.expireTime, rowKey, false);
        }
        // The same key is stored in hashMap for this note, so callers can reuse it for later links
        // to it.
        return rowKey;
    }
}
