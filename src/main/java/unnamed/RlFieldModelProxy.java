/*
 * Backs the Realm model RlFieldModel with a managed proxy that reads and writes one table row by
 * column index, and supplies that type's schema plus its copy and insert routines. copyOrUpdate
 * and insert move an object into the realm, match rows by the rlLocalId primary key and recurse
 * into the linked RlGroupModel; createDetachedCopy goes the other way and builds an unmanaged
 * copy. A proxy takes its realm, row and column info from the thread-local ResultHolder when
 * release runs, and copyOrUpdate fills that holder around each proxy it constructs. Every setter
 * has one path while proxyState.underConstruction is set and another for a finished object.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;

public final class RlFieldModelProxy extends RlFieldModel
        implements ManagedResource {

    /**
     * Supplies the column index for each field; every getter and setter uses it to address the
     * row, and release takes it from the holder's callback slot.
     */
    public RlFieldModelColumnInfo columnInfo;
    /**
     * Carries the realm, row, acceptDefaultValue flag, excluded field names and underConstruction
     * flag that the getters and setters consult; release creates it.
     */
    public ProxyState proxyState;

    public RlFieldModelProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void release() {
        // Once proxyState exists the call does nothing, so the state is taken from the holder only
        // the first time.
        if (this.proxyState != null) {
            return;
        }
        // The holder is thread-local, so this reads whatever the current thread last stored;
        // copyOrUpdate sets it with realm, row and column info just before constructing a proxy
        // and clears it afterwards.
        ResultHolder holderData = (ResultHolder) BaseRealm.threadLocalHolder.get();
        columnInfo = (RlFieldModelColumnInfo) holderData.callback;
        ProxyState state = new ProxyState(this);
        proxyState = state;
        state.realm = holderData.request;
        state.row = holderData.session;
        state.acceptDefaultValue = holderData.active;
        state.excludeFields = holderData.pending;
    }

    /**
     * Exposes this state so that copyOrUpdate, insert and realmSet$group can reach another proxy's
     * realm and row key.
     */
    @Override
    public final ProxyState getSnapshot() {
        return proxyState;
    }

    @Override
    final public Object clone() {
        return super.clone();
    }

    /**
     * Each getter checks that the realm is still valid before reading, then reads its column in
     * the bound row. area, distance and both ids come back as primitives, with no null case.
     */
    @Override
    public final double realmGet$area() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RowHandle) proxyState.row).getDouble(columnInfo.areaIndex);
    }

    @Override
    public final String realmGet$coordinates() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RowHandle) proxyState.row).getString(columnInfo.coordinatesIndex);
    }

    @Override
    public final Long realmGet$creationDate() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // creationDate is nullable, so the cell is tested first and an empty cell maps to null
        // instead of a number.
        if (((RowHandle) proxyState.row).isNull(columnInfo.creationDateIndex)) {
            return null;
        }
        return ((RowHandle) proxyState.row).getLong(columnInfo.creationDateIndex);
    }

    @Override
    public final double realmGet$distance() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RowHandle) proxyState.row).getDouble(columnInfo.distanceIndex);
    }

    @Override
    public final RlGroupModel realmGet$group() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // An empty link gives null; otherwise the realm resolves the stored row key into an
        // RlGroupModel object.
        if (((RowHandle) proxyState.row).isNullLink(columnInfo.groupIndex)) {
            return null;
        }
        BaseRealm realm = (BaseRealm) proxyState.realm;
        return (RlGroupModel) realm.get(RlGroupModel.class, ((RowHandle) proxyState.row).getLink(columnInfo.groupIndex));
    }

    @Override
    public final String realmGet$hasKey() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RowHandle) proxyState.row).getString(columnInfo.hasKeyIndex);
    }

    @Override
    public final String realmGet$icon() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RowHandle) proxyState.row).getString(columnInfo.iconIndex);
    }

    @Override
    public final String realmGet$name() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RowHandle) proxyState.row).getString(columnInfo.nameIndex);
    }

    @Override
    public final long realmGet$rlLocalId() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RowHandle) proxyState.row).getLong(columnInfo.rlLocalIdIndex);
    }

    @Override
    public final long realmGet$rlRemoteId() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RowHandle) proxyState.row).getLong(columnInfo.rlRemoteIdIndex);
    }

    @Override
    public final String realmGet$rlUniqueId() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RowHandle) proxyState.row).getString(columnInfo.rlUniqueIdIndex);
    }

    @Override
    public final String realmGet$thumbnailPath() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RowHandle) proxyState.row).getString(columnInfo.thumbnailPathIndex);
    }

    @Override
    public final String realmGet$uniqueMeasureId() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RowHandle) proxyState.row).getString(columnInfo.uniqueMeasureIdIndex);
    }

    @Override
    public final void realmSet$area(double value) {
        // While the object is being built, the value goes straight to the row's table by object
        // key and the realm validity check is skipped. After construction, the realm is checked
        // and the row's own setter is used.
        if (proxyState.underConstruction) {
            // With acceptDefaultValue false the value is dropped, so an assignment made during
            // construction leaves the row unchanged.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RowHandle row = (RowHandle) proxyState.row;
            row.getTable().B(columnInfo.areaIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((RowHandle) this.proxyState.row).setDouble(columnInfo.areaIndex, value);
    }

    @Override
    public final void realmSet$coordinates(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RowHandle row = (RowHandle) proxyState.row;
            // A null value clears the cell. name, icon, thumbnailPath, uniqueMeasureId and
            // creationDate accept null in the same way on both paths.
            if (value == null) {
                row.getTable().E(columnInfo.coordinatesIndex, row.getObjectKey());
            } else {
                row.getTable().F(columnInfo.coordinatesIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((RowHandle) this.proxyState.row).setNull(columnInfo.coordinatesIndex);
        } else {
            ((RowHandle) this.proxyState.row).setString(columnInfo.coordinatesIndex, value);
        }
    }

    @Override
    public final void realmSet$creationDate(Long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RowHandle row = (RowHandle) proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.creationDateIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.creationDateIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((RowHandle) this.proxyState.row).setNull(columnInfo.creationDateIndex);
        } else {
            ((RowHandle) this.proxyState.row).setLong(columnInfo.creationDateIndex, value);
        }
    }

    @Override
    public final void realmSet$distance(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RowHandle row = (RowHandle) proxyState.row;
            row.getTable().B(columnInfo.distanceIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((RowHandle) this.proxyState.row).setDouble(columnInfo.distanceIndex, value);
    }

    @Override
    public final void realmSet$group(RlGroupModel value) {
        // Cast to Realm rather than BaseRealm because copyToRealm is needed for unmanaged group
        // objects.
        Realm bgRealm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            // Also skips when the excluded field names, treated here as a List, contain "group".
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludeFields).contains("group")) {
                return;
            }
            // An unmanaged group is copied into this realm first, so the link can point at a real
            // row key.
            if (value != null && !RealmObjectHelper.isManaged(value)) {
                value = (RlGroupModel) bgRealm.copyToRealm(value);
            }
            RowHandle row = (RowHandle) proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.groupIndex);
                return;
            }
            // The target must pass checkValidObject. Its row key is then read from its own proxy
            // state and stored as the link.
            proxyState.checkValidObject(value);
            row.getTable().C(columnInfo.groupIndex, row.getObjectKey(), ((RowHandle) ((ManagedResource) value).getSnapshot().row).getObjectKey());
            return;
        }
        // Outside construction, the same null and validity rules apply, but they go through the
        // row's link setters.
        bgRealm.checkIfValid();
        if (value == null) {
            ((RowHandle) this.proxyState.row).nullifyLink(columnInfo.groupIndex);
        } else {
            proxyState.checkValidObject(value);
            ((RowHandle) this.proxyState.row).setLink(columnInfo.groupIndex, ((RowHandle) ((ManagedResource) value).getSnapshot().row).getObjectKey());
        }
    }

    @Override
    public final void realmSet$hasKey(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RowHandle row = (RowHandle) proxyState.row;
            // hasKey is required in the schema, so a null is never stored: a warning is logged and
            // the cell keeps its value.
            if (value != null) {
                row.getTable().F(columnInfo.hasKeyIndex, row.getObjectKey(), value);
            } else {
                RealmLog2.warning("Trying to set non-nullable field 'hasKey' to null.");
            }
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        // The same rule holds after construction: a null only logs a warning.
        if (value != null) {
            ((RowHandle) this.proxyState.row).setString(columnInfo.hasKeyIndex, value);
        } else {
            RealmLog2.warning("Trying to set non-nullable field 'hasKey' to null.");
        }
    }

    @Override
    public final void realmSet$icon(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RowHandle row = (RowHandle) proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.iconIndex, row.getObjectKey());
            } else {
                row.getTable().F(columnInfo.iconIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((RowHandle) this.proxyState.row).setNull(columnInfo.iconIndex);
        } else {
            ((RowHandle) this.proxyState.row).setString(columnInfo.iconIndex, value);
        }
    }

    @Override
    public final void realmSet$name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RowHandle row = (RowHandle) proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.nameIndex, row.getObjectKey());
            } else {
                row.getTable().F(columnInfo.nameIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((RowHandle) this.proxyState.row).setNull(columnInfo.nameIndex);
        } else {
            ((RowHandle) this.proxyState.row).setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public final void realmSet$rlLocalId(long value) {
        // rlLocalId is the primary key. Here it is ignored during construction; its value reaches
        // the row through the builder in copyOrUpdate or through createRowWithPrimaryKey in
        // insert.
        if (proxyState.underConstruction) {
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        // After construction, any change is reported as an error and the row is not written.
        ErrorReporter.report("Primary key field 'rlLocalId' cannot be changed after object was created.");
    }

    @Override
    public final void realmSet$rlRemoteId(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RowHandle row = (RowHandle) proxyState.row;
            row.getTable().D(columnInfo.rlRemoteIdIndex, row.getObjectKey(), value);
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        ((RowHandle) this.proxyState.row).setLong(columnInfo.rlRemoteIdIndex, value);
    }

    @Override
    public final void realmSet$rlUniqueId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RowHandle row = (RowHandle) proxyState.row;
            // rlUniqueId is required as well, so a null is only logged and never written.
            if (value != null) {
                row.getTable().F(columnInfo.rlUniqueIdIndex, row.getObjectKey(), value);
            } else {
                RealmLog2.warning("Trying to set non-nullable field 'rlUniqueId' to null.");
            }
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value != null) {
            ((RowHandle) this.proxyState.row).setString(columnInfo.rlUniqueIdIndex, value);
        } else {
            RealmLog2.warning("Trying to set non-nullable field 'rlUniqueId' to null.");
        }
    }

    @Override
    public final void realmSet$thumbnailPath(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RowHandle row = (RowHandle) proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.thumbnailPathIndex, row.getObjectKey());
            } else {
                row.getTable().F(columnInfo.thumbnailPathIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((RowHandle) this.proxyState.row).setNull(columnInfo.thumbnailPathIndex);
        } else {
            ((RowHandle) this.proxyState.row).setString(columnInfo.thumbnailPathIndex, value);
        }
    }

    @Override
    public final void realmSet$uniqueMeasureId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RowHandle row = (RowHandle) proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.uniqueMeasureIdIndex, row.getObjectKey());
            } else {
                row.getTable().F(columnInfo.uniqueMeasureIdIndex, row.getObjectKey(), value);
            }
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        if (value == null) {
            ((RowHandle) this.proxyState.row).setNull(columnInfo.uniqueMeasureIdIndex);
        } else {
            ((RowHandle) this.proxyState.row).setString(columnInfo.uniqueMeasureIdIndex, value);
        }
    }

    /**
     * Built once when the class loads; it describes the RlFieldModel table with thirteen columns
     * in this order.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        ObjectSchemaBuilder builder0 = new ObjectSchemaBuilder("RlFieldModel", 13);
        // rlLocalId is the only field with the first flag set, which matches its role as the
        // primary key in copyOrUpdate and insert.
        builder0.addField("rlLocalId", RealmFieldType.INTEGER, true, false, true);
        builder0.addField("rlRemoteId", RealmFieldType.INTEGER, false, false, true);
        builder0.addField("rlUniqueId", RealmFieldType.STRING, false, false, true);
        builder0.addField("name", RealmFieldType.STRING, false, false, false);
        // group is the only link column and points into the RlGroupModel table.
        builder0.addLink("group", RealmFieldType.OBJECT, "RlGroupModel");
        builder0.addField("coordinates", RealmFieldType.STRING, false, false, false);
        builder0.addField("uniqueMeasureId", RealmFieldType.STRING, false, false, false);
        builder0.addField("creationDate", RealmFieldType.INTEGER, false, false, false);
        builder0.addField("icon", RealmFieldType.STRING, false, false, false);
        builder0.addField("thumbnailPath", RealmFieldType.STRING, false, false, false);
        // The last flag is true for rlLocalId, rlRemoteId, rlUniqueId, hasKey, distance and area,
        // the same fields whose setters take a primitive or refuse null.
        builder0.addField("hasKey", RealmFieldType.STRING, false, false, true);
        builder0.addField("distance", RealmFieldType.DOUBLE, false, false, true);
        builder0.addField("area", RealmFieldType.DOUBLE, false, false, true);
        return builder0.build();
    }

    /**
     * Returns a managed RlFieldModel for object, chosen in this order: the object itself if it
     * already lives in this realm file, a copy cached earlier in this call tree, an existing row
     * overwritten when update is true and rlLocalId matches, or else a new row. cache maps source
     * objects to managed copies, so shared or cyclic group references are copied once.
     */
    public static RlFieldModel copyOrUpdate(Realm realm, RlFieldModelColumnInfo columnInfo, RlFieldModel object, boolean update, HashMap cache, Set limitFields) {
        ModelSchema schema = realm.schema;
        // A managed, unfrozen object that belongs to another thread is rejected. One from the same
        // file, compared by canonicalPath, needs no copy.
        if (object instanceof ManagedResource && !RealmObjectHelper.isFrozen(object)) {
            ManagedResource managed = (ManagedResource) object;
            if (managed.getSnapshot().realm != null) {
                final BaseRealm otherRealm = (BaseRealm) managed.getSnapshot().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        ThreadLocal holderLocal = BaseRealm.threadLocalHolder;
        final ResultHolder holderData = (ResultHolder) holderLocal.get();
        // A hit means this object was already copied earlier in the same recursive call.
        Object cachedResource = (ManagedResource) cache.get(object);
        if (cachedResource != null) {
            return (RlFieldModel) cachedResource;
        }
        RlFieldModelProxy cachedRealmObject;
        boolean canUpdate;
        // Without update there is no lookup, and a new row is built unless the cache already holds
        // a copy.
        if (update) {
            Table table = schema.getTable(RlFieldModel.class);
            final long pkColumnIndex = columnInfo.rlLocalIdIndex;
            long primaryKeyValue = object.realmGet$rlLocalId();
            // Finds the row with this rlLocalId, where -1 means none. For example, update=true
            // with id 42 absent sets canUpdate false, and the code falls through to create a new
            // row with id 42.
            long rowIndex = Table.nativeFindFirstInt(table.a, pkColumnIndex, primaryKeyValue);
            if (rowIndex == -1L) {
                cachedRealmObject = null;
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.r(rowIndex);
                    // The holder must be filled before the constructor runs so the new proxy binds
                    // to this row. The finally block clears it even if construction throws, so no
                    // stale context stays on the thread.
                    holderData.set(realm, row, columnInfo, false);
                    cachedRealmObject = new RlFieldModelProxy();
                    // Cached before the group is copied, so a group that leads back to this object
                    // finds the proxy.
                    cache.put(object, cachedRealmObject);
                } finally {
                    holderData.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
            cachedRealmObject = null;
        }
        if (canUpdate) {
            // Overwrite the existing row that has the same primary key.
            Table table = schema.getTable(RlFieldModel.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, limitFields);
            builder.A(columnInfo.rlLocalIdIndex, object.realmGet$rlLocalId());
            builder.A(columnInfo.rlRemoteIdIndex, object.realmGet$rlRemoteId());
            builder.L(columnInfo.rlUniqueIdIndex, object.realmGet$rlUniqueId());
            builder.L(columnInfo.nameIndex, object.realmGet$name());
            RlGroupModel groupObj = object.realmGet$group();
            if (groupObj == null) {
                builder.D(columnInfo.groupIndex);
            } else {
                // A group already copied in this call is reused; otherwise it is copied
                // recursively with update forced to true.
                RlGroupModel cachegroup = (RlGroupModel) cache.get(groupObj);
                long groupIndex = columnInfo.groupIndex;
                if (cachegroup != null) {
                    builder.G(groupIndex, cachegroup);
                } else {
                    builder.G(groupIndex, RlGroupModelProxy.copyOrUpdate(realm, (RlGroupModelColumnInfo) schema.getColumnInfo(RlGroupModel.class), groupObj, true, cache, limitFields));
                }
            }
            builder.L(columnInfo.coordinatesIndex, object.realmGet$coordinates());
            builder.L(columnInfo.uniqueMeasureIdIndex, object.realmGet$uniqueMeasureId());
            builder.A(columnInfo.creationDateIndex, object.realmGet$creationDate());
            builder.L(columnInfo.iconIndex, object.realmGet$icon());
            builder.L(columnInfo.thumbnailPathIndex, object.realmGet$thumbnailPath());
            builder.L(columnInfo.hasKeyIndex, object.realmGet$hasKey());
            builder.l(columnInfo.distanceIndex, object.realmGet$distance());
            builder.l(columnInfo.areaIndex, object.realmGet$area());
            builder.O();
            // Returns the proxy bound to the existing row, which now holds the values written
            // above.
            return cachedRealmObject;
        }
        Object cachedCopy = (ManagedResource) cache.get(object);
        if (cachedCopy != null) {
            return (RlFieldModel) cachedCopy;
        }
        // New-row path: the scalar columns go through the builder, and the group link is set only
        // after the row exists and a proxy wraps it.
        Table table = schema.getTable(RlFieldModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, limitFields);
        builder.A(columnInfo.rlLocalIdIndex, object.realmGet$rlLocalId());
        builder.A(columnInfo.rlRemoteIdIndex, object.realmGet$rlRemoteId());
        builder.L(columnInfo.rlUniqueIdIndex, object.realmGet$rlUniqueId());
        builder.L(columnInfo.nameIndex, object.realmGet$name());
        builder.L(columnInfo.coordinatesIndex, object.realmGet$coordinates());
        builder.L(columnInfo.uniqueMeasureIdIndex, object.realmGet$uniqueMeasureId());
        builder.A(columnInfo.creationDateIndex, object.realmGet$creationDate());
        builder.L(columnInfo.iconIndex, object.realmGet$icon());
        builder.L(columnInfo.thumbnailPathIndex, object.realmGet$thumbnailPath());
        builder.L(columnInfo.hasKeyIndex, object.realmGet$hasKey());
        builder.l(columnInfo.distanceIndex, object.realmGet$distance());
        builder.l(columnInfo.areaIndex, object.realmGet$area());
        UncheckedRow row = builder.N();
        // The holder is refilled with the new row so that the proxy constructed next binds to it,
        // and it is cleared right after.
        ResultHolder newHolder = (ResultHolder) holderLocal.get();
        ModelColumnInfo newColumnInfo = schema.getColumnInfo(RlFieldModel.class);
        newHolder.set(realm, row, newColumnInfo, false);
        RlFieldModelProxy realmObject = new RlFieldModelProxy();
        newHolder.clear();
        // Cached before the group is resolved, so a cycle back to this object reuses this proxy.
        cache.put(object, realmObject);

        // The link is resolved in order: null clears it, a cached copy is reused, and otherwise
        // the group is copied with the caller's update flag.
        RlGroupModel groupObj = object.realmGet$group();
        if (groupObj == null) {
            realmObject.realmSet$group(null);
            return realmObject;
        }
        RlGroupModel cachegroup = (RlGroupModel) cache.get(groupObj);
        if (cachegroup != null) {
            realmObject.realmSet$group(cachegroup);
            return realmObject;
        }
        realmObject.realmSet$group(RlGroupModelProxy.copyOrUpdate(realm, (RlGroupModelColumnInfo) schema.getColumnInfo(RlGroupModel.class), groupObj, update, cache, limitFields));
        return realmObject;
    }

    /**
     * Builds an unmanaged RlFieldModel with the same values and copies the linked group one depth
     * level deeper. cache maps each source to a CacheData holding its copy and the smallest depth
     * at which it was reached, so each source yields one copy even when it is reached twice.
     */
    public static RlFieldModel createDetachedCopy(RlFieldModel realmObject, int currentDepth, HashMap cache) {
        // A null source gives null, which also ends the recursion on an empty group link.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        CacheData cachedObject = (CacheData) cache.get(realmObject);
        RlFieldModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RlFieldModel();
            // Cached before the fields are filled, so a group that links back here returns this
            // same copy.
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy; refill it when it is reached at a smaller depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RlFieldModel) cachedObject.object;
            }
            unmanagedObject = (RlFieldModel) cachedObject.object;
            // Example: a source first reached at depth 3 and now at depth 1 gets minDepth 1, and
            // its fields and group are copied again from this shallower level.
            cachedObject.minDepth = currentDepth;
        }
        RlFieldModel realmSource = realmObject;
        RlFieldModel realmTarget = unmanagedObject;
        ProxyState refSnapshot = ((ManagedResource) realmObject).getSnapshot();
        final Realm realm = (Realm) refSnapshot.realm;
        // Fields are copied through the target's own setters, in schema order with group in the
        // middle.
        realmTarget.realmSet$rlLocalId(realmSource.realmGet$rlLocalId());
        realmTarget.realmSet$rlRemoteId(realmSource.realmGet$rlRemoteId());
        realmTarget.realmSet$rlUniqueId(realmSource.realmGet$rlUniqueId());
        realmTarget.realmSet$name(realmSource.realmGet$name());

        // Deep copy of group
        realmTarget.realmSet$group(RlGroupModelProxy.createDetachedCopy(realmSource.realmGet$group(), currentDepth + 1, cache));

        realmTarget.realmSet$coordinates(realmSource.realmGet$coordinates());
        realmTarget.realmSet$uniqueMeasureId(realmSource.realmGet$uniqueMeasureId());
        realmTarget.realmSet$creationDate(realmSource.realmGet$creationDate());
        realmTarget.realmSet$icon(realmSource.realmGet$icon());
        realmTarget.realmSet$thumbnailPath(realmSource.realmGet$thumbnailPath());
        realmTarget.realmSet$hasKey(realmSource.realmGet$hasKey());
        realmTarget.realmSet$distance(realmSource.realmGet$distance());
        realmTarget.realmSet$area(realmSource.realmGet$area());

        return unmanagedObject;
    }


    /**
     * Writes object into this realm's RlFieldModel table and returns its row key, reusing the row
     * with the same rlLocalId or creating one. cache maps source objects to row keys, so a group
     * already inserted in this call is linked rather than inserted again.
     */
    public static long insert(Realm realm, RlFieldModel object, HashMap cache) {
        // An unfrozen object already managed by a realm with this canonicalPath is not rewritten;
        // its own object key is returned.
        if (object instanceof ManagedResource && !RealmObjectHelper.isFrozen(object)
                && ((ManagedResource) object).getSnapshot().realm != null
                && ((BaseRealm) ((ManagedResource) object).getSnapshot().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RowHandle) ((ManagedResource) object).getSnapshot().row).getObjectKey();
        }
        Table table = realm.schema.getTable(RlFieldModel.class);
        long tableNativePtr = table.a;
        RlFieldModelColumnInfo columnInfo = (RlFieldModelColumnInfo) realm.schema.getColumnInfo(RlFieldModel.class);
        long pkColumnIndex = columnInfo.rlLocalIdIndex;
        object.realmGet$rlLocalId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$rlLocalId());
        if (rowIndex == -1L) {
            // No row has this primary key yet, so one is created with the key set, and the other
            // columns are written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$rlLocalId());
        }
        // Recorded before the group is handled, so a group that leads back here links to this row
        // instead of being inserted again.
        cache.put(object, rowIndex);
        // Every column is overwritten, so a reused row takes all of its values from object, and
        // nulls clear cells.
        Table.nativeSetLong(tableNativePtr, columnInfo.rlRemoteIdIndex, rowIndex, object.realmGet$rlRemoteId(), false);
        String realmGet$rlUniqueId = object.realmGet$rlUniqueId();
        if (realmGet$rlUniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rlUniqueIdIndex, rowIndex, realmGet$rlUniqueId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rlUniqueIdIndex, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        RlGroupModel groupObj = object.realmGet$group();
        if (groupObj != null) {
            // The group's row key comes from the cache, or from a recursive insert when it is not
            // yet cached.
            Long cacheindex_group = (Long) cache.get(groupObj);
            if (cacheindex_group == null) {
                cacheindex_group = RlGroupModelProxy.insert(realm, groupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.groupIndex, rowIndex, cacheindex_group, false);
        } else {
            // With no group, any existing link on a reused row is cleared.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.groupIndex, rowIndex);
        }
        String realmGet$coordinates = object.realmGet$coordinates();
        if (realmGet$coordinates != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coordinatesIndex, rowIndex, realmGet$coordinates, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coordinatesIndex, rowIndex, false);
        }
        String realmGet$uniqueMeasureId = object.realmGet$uniqueMeasureId();
        if (realmGet$uniqueMeasureId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueMeasureIdIndex, rowIndex, realmGet$uniqueMeasureId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueMeasureIdIndex, rowIndex, false);
        }
        Number realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        String realmGet$icon = object.realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        String realmGet$thumbnailPath = object.realmGet$thumbnailPath();
        if (realmGet$thumbnailPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailPathIndex, rowIndex, realmGet$thumbnailPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailPathIndex, rowIndex, false);
        }
        String realmGet$hasKey = object.realmGet$hasKey();
        if (realmGet$hasKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hasKeyIndex, rowIndex, realmGet$hasKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasKeyIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, object.realmGet$distance(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.areaIndex, rowIndex, object.realmGet$area(), false);
        return rowIndex;
    }
}
