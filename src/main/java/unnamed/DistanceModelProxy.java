/*
 * Maps the RlDistanceModel entity onto one row of a Realm table. A static block declares the
 * twelve-column schema, and each instance reads and writes its row through proxyState and
 * columnInfo. An instance is set up in two steps: release() copies the realm, row, column info and
 * construction flags out of the thread-local BaseRealmDatabase.objectContext, and the constructor
 * then marks construction finished. While proxyState.underConstruction is true, setters write
 * default values straight into the table. The static copyOrUpdate, createDetachedCopy and insert
 * convert whole objects between managed and unmanaged form, and each passes a cache on to the
 * RlGroupModelProxy calls it makes.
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
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;

public final class DistanceModelProxy extends RlDistanceModel
        implements ManagedResource {

    /**
     * Schema of the RlDistanceModel table, built once when the class is initialized.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys used by every getter and setter; release() fills this from the thread-local
     * context.
     */
    public DistanceModelColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags; it stays null until release() runs.
     */
    public ObjectProxyState proxyState;
    static {
        // The 12 given here equals the number of properties added below. rlLocalId is the only
        // property whose first flag is true; it is the primary key that copyOrUpdate and insert
        // use to look up rows.
        ObjectSchemaBuilder objectBuilder = new ObjectSchemaBuilder("RlDistanceModel", 12);
        RealmFieldType fieldType = RealmFieldType.INTEGER;
        objectBuilder.addProperty("rlLocalId", fieldType, true, false, true);
        objectBuilder.addProperty("rlRemoteId", fieldType, false, false, true);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        objectBuilder.addProperty("rlUniqueId", realmFieldType, false, false, true);
        objectBuilder.addProperty("name", realmFieldType, false, false, false);
        objectBuilder.addProperty("uniqueMeasureId", realmFieldType, false, false, false);
        // group is the only link column, and it points into the RlGroupModel table.
        objectBuilder.addLinkProperty("group", RealmFieldType.OBJECT, "RlGroupModel");
        objectBuilder.addProperty("coordinates", realmFieldType, false, false, false);
        objectBuilder.addProperty("creationDate", fieldType, false, false, false);
        objectBuilder.addProperty("icon", realmFieldType, false, false, false);
        objectBuilder.addProperty("thumbnailPath", realmFieldType, false, false, false);
        objectBuilder.addProperty("hasKey", realmFieldType, false, false, true);
        // distance is the only double column; the ids and creationDate share the INTEGER type
        // chosen above.
        objectBuilder.addProperty("distance", RealmFieldType.DOUBLE, false, false, true);
        schemaInfo = objectBuilder.build();
    }
    /**
     * Dereferences proxyState at once, so release() must already have set it. After this call,
     * setters stop writing defaults and write through the row with validity checks.
     */
    public DistanceModelProxy() {
        proxyState.finishConstruction();
    }
    /**
     * Returns early once proxyState exists, so a later call keeps the first binding. Otherwise it
     * expects objectContext to have been set beforehand, as copyOrUpdate does just before each new
     * DistanceModelProxy().
     */
    @Override
    public void release() {
        if (proxyState != null) {
            return;
        }
        final ResultHolder objectContext = (ResultHolder) BaseRealmDatabase.objectContext.get();
        columnInfo = (DistanceModelColumnInfo) objectContext.callback;
        ObjectProxyState proxy = new ObjectProxyState(this);
        proxyState = proxy;
        proxy.realm = objectContext.request;
        proxy.row = objectContext.session;
        proxy.acceptDefaultValue = objectContext.active;
        proxy.excludedFields = objectContext.pending;
    }

    /**
     * copyOrUpdate and insert read this to find which realm owns another managed object and which
     * row backs it.
     */
    @Override
    public ObjectProxyState getSnapshot() {
        return proxyState;
    }

    @Override
    public Object clone() {
        return super.cloneModel();
    }

    /**
     * Returns a managed RlDistanceModel for object in realm. A managed, non-frozen object from a
     * realm with the same configuration path is returned as is. Otherwise the cache is consulted.
     * With update set, the row with the same rlLocalId is looked up and overwritten, and if none
     * exists a new row is created. The cache maps source objects to their managed proxies, and the
     * recursive group copy shares it.
     */
    public static RlDistanceModel copyOrUpdate(RealmDatabase realm, DistanceModelColumnInfo columnInfo, RlDistanceModel object, boolean update, HashMap cache, Set flags) {
        if (object instanceof ManagedResource && !RealmObjectHelper.isFrozen(object)) {
            ManagedResource managedObject = (ManagedResource) object;
            if (managedObject.getSnapshot().realm != null) {
                BaseRealmDatabase otherRealm = (BaseRealmDatabase) managedObject.getSnapshot().realm;
                // Objects owned by another thread's realm are rejected with an exception.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching configuration path means the object already belongs to this realm, so
                // no copy is made.
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        final ResultHolder objectContext = (ResultHolder) BaseRealmDatabase.objectContext.get();
        // A source object that was already copied earlier in this call tree, for example through a
        // shared group link, yields its earlier proxy.
        ManagedResource cachedRealmObject = (ManagedResource) cache.get(object);
        if (cachedRealmObject != null) {
            return (RlDistanceModel) cachedRealmObject;
        }
        DistanceModelProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(RlDistanceModel.class);
            long pkColumnKey = columnInfo.rlLocalIdColKey;
            long pkValue = object.realmGet$rlLocalId();
            // -1 means no row has this rlLocalId. In that case the method creates a new row even
            // though update was requested.
            long rowIndex = Table.nativeFindFirstInt(table.a, pkColumnKey, pkValue);
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.r(rowIndex);
                    List excludeFields = Collections.EMPTY_LIST;
                    // The proxy constructor picks up this context through release(). The finally
                    // resets it even when construction throws, so the next proxy built on this
                    // thread does not bind to this row.
                    objectContext.set(realm, row, columnInfo, false);
                    realmObject = new DistanceModelProxy();
                    // The proxy is cached before the group is handled, so a later lookup of the
                    // same source object, including one made during the group copy, finds it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.reset();
                }
            }
        }
        if (canUpdate) {
            // Overwrite the existing row with the values of the given object.
            Table table = realm.schema.getTable(RlDistanceModel.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.A(columnInfo.rlLocalIdColKey, object.realmGet$rlLocalId());
            builder.A(columnInfo.rlRemoteIdColKey, object.realmGet$rlRemoteId());
            builder.L(columnInfo.rlUniqueIdColKey, object.realmGet$rlUniqueId());
            builder.L(columnInfo.nameColKey, object.realmGet$name());
            builder.L(columnInfo.uniqueMeasureIdColKey, object.realmGet$uniqueMeasureId());
            RlGroupModel groupObj = object.realmGet$group();
            if (groupObj == null) {
                builder.D(columnInfo.groupColKey);
            } else {
                RlGroupModel cachedGroupObj = (RlGroupModel) cache.get(groupObj);
                if (cachedGroupObj != null) {
                    builder.G(columnInfo.groupColKey, cachedGroupObj);
                } else {
                    // An uncached group is copied with update forced to true, whatever the caller
                    // passed.
                    builder.G(columnInfo.groupColKey, RlGroupModelProxy.copyOrUpdate(realm, (RlGroupModelColumnInfo) realm.schema.getColumnInfo(RlGroupModel.class), groupObj, true, cache, flags));
                }
            }
            builder.L(columnInfo.coordinatesColKey, object.realmGet$coordinates());
            builder.A(columnInfo.creationDateColKey, object.realmGet$creationDate());
            builder.L(columnInfo.iconColKey, object.realmGet$icon());
            builder.L(columnInfo.thumbnailPathColKey, object.realmGet$thumbnailPath());
            builder.L(columnInfo.hasKeyColKey, object.realmGet$hasKey());
            builder.l(columnInfo.distanceColKey, object.realmGet$distance());
            builder.O();
            // Returns the proxy bound to the found row, which now holds the values written above.
            return realmObject;
        } else {
            ManagedResource realmResult = (ManagedResource) cache.get(object);
            if (realmResult != null) {
                return (RlDistanceModel) realmResult;
            }
            // Create path: all scalar columns go into one builder. The group link is set only
            // after the proxy exists, through realmSet$group.
            Table table = realm.schema.getTable(RlDistanceModel.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.A(columnInfo.rlLocalIdColKey, object.realmGet$rlLocalId());
            builder.A(columnInfo.rlRemoteIdColKey, object.realmGet$rlRemoteId());
            builder.L(columnInfo.rlUniqueIdColKey, object.realmGet$rlUniqueId());
            builder.L(columnInfo.nameColKey, object.realmGet$name());
            builder.L(columnInfo.uniqueMeasureIdColKey, object.realmGet$uniqueMeasureId());
            builder.L(columnInfo.coordinatesColKey, object.realmGet$coordinates());
            builder.A(columnInfo.creationDateColKey, object.realmGet$creationDate());
            builder.L(columnInfo.iconColKey, object.realmGet$icon());
            builder.L(columnInfo.thumbnailPathColKey, object.realmGet$thumbnailPath());
            builder.L(columnInfo.hasKeyColKey, object.realmGet$hasKey());
            builder.l(columnInfo.distanceColKey, object.realmGet$distance());
            // N() returns the new row, and the proxy below is bound to it.
            UncheckedRow row = builder.N();
            final ResultHolder context = (ResultHolder) BaseRealmDatabase.objectContext.get();
            BaseColumnInfo proxyColumnInfo = realm.schema.getColumnInfo(RlDistanceModel.class);
            List excludeFields = Collections.EMPTY_LIST;
            // Set immediately before the constructor so that release() binds the proxy to the new
            // row, then reset right after.
            context.set(realm, row, proxyColumnInfo, false);
            DistanceModelProxy objectProxy = new DistanceModelProxy();
            context.reset();
            // Cached before the link is set, so a group whose copy leads back to this object gets
            // this proxy.
            cache.put(object, objectProxy);
            RlGroupModel groupObj = object.realmGet$group();
            if (groupObj == null) {
                objectProxy.realmSet$group(null);
            } else {
                RlGroupModel cachedGroupObj = (RlGroupModel) cache.get(groupObj);
                if (cachedGroupObj != null) {
                    objectProxy.realmSet$group(cachedGroupObj);
                } else {
                    // Unlike the update path, this passes update through unchanged. It can still
                    // be true here when the rlLocalId lookup found no row.
                    objectProxy.realmSet$group(RlGroupModelProxy.copyOrUpdate(realm, (RlGroupModelColumnInfo) realm.schema.getColumnInfo(RlGroupModel.class), groupObj, update, cache, flags));
                }
            }
            return objectProxy;
        }
    }

    /**
     * Builds an unmanaged RlDistanceModel holding the row's values, and copies the group one level
     * deeper. The cache maps each source object to a ProgressTask that records the smallest depth
     * it was copied at, along with the copy. A copy made at a depth no greater than maxDepth is
     * reused. Reaching a cached object at a smaller depth refills its copy and records the new
     * depth. For example, a group first reached at depth 2 and later at depth 1 has its fields
     * rewritten on the second visit.
     */
    public static RlDistanceModel createDetachedCopy(RlDistanceModel object, int maxDepth, HashMap cache) {
        RlDistanceModel unmanagedObject;
        if (maxDepth > Integer.MAX_VALUE || object == null) {
            return null;
        }
        ProgressTask cachedObject = (ProgressTask) cache.get(object);
        if (cachedObject == null) {
            unmanagedObject = new RlDistanceModel();
            // A new copy is cached before its fields are filled, so a link leading back to this
            // object reuses it instead of recursing.
            cache.put(object, new ProgressTask(maxDepth, unmanagedObject));
        } else if (maxDepth >= cachedObject.index) {
            return (RlDistanceModel) cachedObject.handle;
        } else {
            RlDistanceModel cachedCopy = (RlDistanceModel) cachedObject.handle;
            cachedObject.index = maxDepth;
            unmanagedObject = cachedCopy;
        }
        RealmDatabase source = (RealmDatabase) (BaseRealmDatabase) ((ManagedResource) object).getSnapshot().realm;
        unmanagedObject.realmSet$rlLocalId(object.realmGet$rlLocalId());
        unmanagedObject.realmSet$rlRemoteId(object.realmGet$rlRemoteId());
        unmanagedObject.realmSet$rlUniqueId(object.realmGet$rlUniqueId());
        unmanagedObject.realmSet$name(object.realmGet$name());
        unmanagedObject.realmSet$uniqueMeasureId(object.realmGet$uniqueMeasureId());
        // The group is copied at maxDepth + 1 and shares this cache.
        unmanagedObject.realmSet$group(RlGroupModelProxy.createDetachedCopy(object.realmGet$group(), maxDepth + 1, cache));
        unmanagedObject.realmSet$coordinates(object.realmGet$coordinates());
        unmanagedObject.realmSet$creationDate(object.realmGet$creationDate());
        unmanagedObject.realmSet$icon(object.realmGet$icon());
        unmanagedObject.realmSet$thumbnailPath(object.realmGet$thumbnailPath());
        unmanagedObject.realmSet$hasKey(object.realmGet$hasKey());
        unmanagedObject.realmSet$distance(object.realmGet$distance());
        return unmanagedObject;
    }

    /**
     * Writes object straight to the table without building proxies and returns its row key. A
     * managed object from a realm with the same path simply returns its existing key. Otherwise
     * the row with the same rlLocalId is reused or created, so a second insert overwrites the row
     * rather than adding one, and every column is rewritten, with a null written as a column null.
     */
    public static long insert(RealmDatabase realm, RlDistanceModel object, HashMap cache) {
        if ((object instanceof ManagedResource) && !RealmObjectHelper.isFrozen(object)) {
            ManagedResource objectProxy = (ManagedResource) object;
            if (objectProxy.getSnapshot().realm != null && ((BaseRealmDatabase) objectProxy.getSnapshot().realm).configuration.path.equals(realm.configuration.path)) {
                return ((RealmColumnAccessor) objectProxy.getSnapshot().row).getObjectKey();
            }
        }
        Table table = realm.schema.getTable(RlDistanceModel.class);
        long tableNativePtr = table.a;
        DistanceModelColumnInfo columnInfo = (DistanceModelColumnInfo) realm.schema.getColumnInfo(RlDistanceModel.class);
        long pkColumnKey = columnInfo.rlLocalIdColKey;
        object.realmGet$rlLocalId();
        // -1 means no row has this primary key yet.
        long cacheableFindWithPrimaryKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$rlLocalId());
        if (cacheableFindWithPrimaryKey == -1) {
            cacheableFindWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$rlLocalId());
        }
        // This cache maps source objects to Long row keys, not to proxies, so a cache shared with
        // copyOrUpdate would fail the Long cast at the group lookup. The key is stored before the
        // group is written.
        cache.put(object, Long.valueOf(cacheableFindWithPrimaryKey));
        Table.nativeSetLong(tableNativePtr, columnInfo.rlRemoteIdColKey, cacheableFindWithPrimaryKey, object.realmGet$rlRemoteId(), false);
        String realmGet$rlUniqueId = object.realmGet$rlUniqueId();
        long rlUniqueIdColKey = columnInfo.rlUniqueIdColKey;
        if (realmGet$rlUniqueId != null) {
            Table.nativeSetString(tableNativePtr, rlUniqueIdColKey, cacheableFindWithPrimaryKey, realmGet$rlUniqueId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rlUniqueIdColKey, cacheableFindWithPrimaryKey, false);
        }
        String realmGet$name = object.realmGet$name();
        long nameColKey = columnInfo.nameColKey;
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, nameColKey, cacheableFindWithPrimaryKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, nameColKey, cacheableFindWithPrimaryKey, false);
        }
        String realmGet$uniqueMeasureId = object.realmGet$uniqueMeasureId();
        long uniqueMeasureIdColKey = columnInfo.uniqueMeasureIdColKey;
        if (realmGet$uniqueMeasureId != null) {
            Table.nativeSetString(tableNativePtr, uniqueMeasureIdColKey, cacheableFindWithPrimaryKey, realmGet$uniqueMeasureId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, uniqueMeasureIdColKey, cacheableFindWithPrimaryKey, false);
        }
        RlGroupModel realmGet$group = object.realmGet$group();
        if (realmGet$group != null) {
            // A cached key is reused; otherwise the group is inserted first, recursively, and its
            // returned key is linked.
            Long groupKey = (Long) cache.get(realmGet$group);
            if (groupKey == null) {
                groupKey = Long.valueOf(RlGroupModelProxy.insert(realm, realmGet$group, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.groupColKey, cacheableFindWithPrimaryKey, groupKey.longValue(), false);
        } else {
            // A null group clears any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.groupColKey, cacheableFindWithPrimaryKey);
        }
        String realmGet$coordinates = object.realmGet$coordinates();
        long coordinatesColKey = columnInfo.coordinatesColKey;
        if (realmGet$coordinates != null) {
            Table.nativeSetString(tableNativePtr, coordinatesColKey, cacheableFindWithPrimaryKey, realmGet$coordinates, false);
        } else {
            Table.nativeSetNull(tableNativePtr, coordinatesColKey, cacheableFindWithPrimaryKey, false);
        }
        // creationDate is a boxed Long, so null becomes a column null. rlRemoteId and distance are
        // primitives and are always written.
        Long realmGet$creationDate = object.realmGet$creationDate();
        long creationDateColKey = columnInfo.creationDateColKey;
        if (realmGet$creationDate != null) {
            Table.nativeSetLong(tableNativePtr, creationDateColKey, cacheableFindWithPrimaryKey, realmGet$creationDate.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, creationDateColKey, cacheableFindWithPrimaryKey, false);
        }
        String realmGet$icon = object.realmGet$icon();
        long iconColKey = columnInfo.iconColKey;
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, iconColKey, cacheableFindWithPrimaryKey, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, iconColKey, cacheableFindWithPrimaryKey, false);
        }
        String realmGet$thumbnailPath = object.realmGet$thumbnailPath();
        long thumbnailPathColKey = columnInfo.thumbnailPathColKey;
        if (realmGet$thumbnailPath != null) {
            Table.nativeSetString(tableNativePtr, thumbnailPathColKey, cacheableFindWithPrimaryKey, realmGet$thumbnailPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, thumbnailPathColKey, cacheableFindWithPrimaryKey, false);
        }
        String realmGet$hasKey = object.realmGet$hasKey();
        long hasKeyColKey = columnInfo.hasKeyColKey;
        if (realmGet$hasKey != null) {
            Table.nativeSetString(tableNativePtr, hasKeyColKey, cacheableFindWithPrimaryKey, realmGet$hasKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, hasKeyColKey, cacheableFindWithPrimaryKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColKey, cacheableFindWithPrimaryKey, object.realmGet$distance(), false);
        return cacheableFindWithPrimaryKey;
    }

    /**
     * Every getter calls checkIfValid on the realm before reading this proxy's row by column key.
     */
    @Override
    public double realmGet$distance() {
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getDouble(columnInfo.distanceColKey);
    }
    @Override
    public RlGroupModel realmGet$group() {
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        // An empty link reads as null, and no object is fetched.
        if (((RealmColumnAccessor) proxyState.row).isNullLink(columnInfo.groupColKey)) {
            return null;
        }
        BaseRealmDatabase realm = (BaseRealmDatabase) proxyState.realm;
        long groupKey = ((RealmColumnAccessor) proxyState.row).getLink(columnInfo.groupColKey);
        List excludeFields = Collections.EMPTY_LIST;
        // Turns the linked row key into a managed RlGroupModel through the realm.
        return (RlGroupModel) realm.getObject(RlGroupModel.class, groupKey);
    }
    @Override
    public String realmGet$hasKey() {
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getString(columnInfo.hasKeyColKey);
    }
    @Override
    public String realmGet$icon() {
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getString(columnInfo.iconColKey);
    }
    @Override
    public String realmGet$name() {
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getString(columnInfo.nameColKey);
    }
    @Override
    public long realmGet$rlLocalId() {
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getLong(columnInfo.rlLocalIdColKey);
    }
    @Override
    public long realmGet$rlRemoteId() {
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getLong(columnInfo.rlRemoteIdColKey);
    }
    @Override
    public String realmGet$rlUniqueId() {
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getString(columnInfo.rlUniqueIdColKey);
    }
    @Override
    public String realmGet$thumbnailPath() {
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getString(columnInfo.thumbnailPathColKey);
    }
    @Override
    public String realmGet$uniqueMeasureId() {
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getString(columnInfo.uniqueMeasureIdColKey);
    }
    @Override
    public String realmGet$coordinates() {
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getString(columnInfo.coordinatesColKey);
    }
    @Override
    public Long realmGet$creationDate() {
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        // creationDate is nullable, so a null cell returns null rather than 0.
        if (((RealmColumnAccessor) proxyState.row).isNull(columnInfo.creationDateColKey)) {
            return null;
        }
        return Long.valueOf(((RealmColumnAccessor) proxyState.row).getLong(columnInfo.creationDateColKey));
    }

    /**
     * Setters have two phases. During construction they write the default straight into the table
     * by object key when acceptDefaultValue is set, and do nothing when it is not. After
     * construction they check the realm's validity and write through the row.
     */
    @Override
    public void realmSet$distance(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            row.getTable().B(columnInfo.distanceColKey, row.getObjectKey(), value);
            return;
        }
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        ((RealmColumnAccessor) proxyState.row).setDouble(columnInfo.distanceColKey, value);
    }

    @Override
    public void realmSet$group(RlGroupModel value) {
        RealmDatabase baseRealm = (RealmDatabase) (BaseRealmDatabase) proxyState.realm;
        if (proxyState.underConstruction) {
            // During construction the link is skipped when defaults are off or when "group" is
            // among excludedFields.
            if (!proxyState.acceptDefaultValue || ((List) proxyState.excludedFields).contains("group")) {
                return;
            }
            // An unmanaged group is first copied into this realm, so the link has a row key to
            // point at.
            if (value != null && !RealmObjectHelper.isManaged(value)) {
                value = (RlGroupModel) baseRealm.copyToDatabase(value);
            }
            RealmColumnAccessor accessor = (RealmColumnAccessor) proxyState.row;
            if (value == null) {
                accessor.nullifyLink(columnInfo.groupColKey);
            } else {
                proxyState.checkValidObject(value);
                accessor.getTable().C(columnInfo.groupColKey, accessor.getObjectKey(), ((RealmColumnAccessor) ((ManagedResource) value).getSnapshot().row).getObjectKey());
            }
        } else {
            // After construction no copy is made. The row key is read from value's proxyState, so
            // value must be a managed proxy; checkValidObject is called on it first.
            baseRealm.checkIfValid();
            if (value == null) {
                ((RealmColumnAccessor) proxyState.row).nullifyLink(columnInfo.groupColKey);
                return;
            }
            proxyState.checkValidObject(value);
            ((RealmColumnAccessor) proxyState.row).setLink(columnInfo.groupColKey, ((RealmColumnAccessor) ((ManagedResource) value).getSnapshot().row).getObjectKey());
        }
    }

    @Override
    public void realmSet$hasKey(String value) {
        // hasKey is non-nullable, so in both phases a null goes to RealmLog2.fail instead of being
        // written.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            if (value != null) {
                row.getTable().F(columnInfo.hasKeyColKey, row.getObjectKey(), value);
                return;
            }
            RealmLog2.fail("Trying to set non-nullable field 'hasKey' to null.");
            return;
        }
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        if (value != null) {
            ((RealmColumnAccessor) proxyState.row).setString(columnInfo.hasKeyColKey, value);
        } else {
            RealmLog2.fail("Trying to set non-nullable field 'hasKey' to null.");
        }
    }

    @Override
    public void realmSet$icon(String value) {
        // Nullable string setters write a column null for null in both phases.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.iconColKey, row.getObjectKey());
                return;
            } else {
                row.getTable().F(columnInfo.iconColKey, row.getObjectKey(), value);
                return;
            }
        }
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        if (value == null) {
            ((RealmColumnAccessor) proxyState.row).setNull(columnInfo.iconColKey);
        } else {
            ((RealmColumnAccessor) proxyState.row).setString(columnInfo.iconColKey, value);
        }
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.nameColKey, row.getObjectKey());
                return;
            } else {
                row.getTable().F(columnInfo.nameColKey, row.getObjectKey(), value);
                return;
            }
        }
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        if (value == null) {
            ((RealmColumnAccessor) proxyState.row).setNull(columnInfo.nameColKey);
        } else {
            ((RealmColumnAccessor) proxyState.row).setString(columnInfo.nameColKey, value);
        }
    }

    @Override
    public void realmSet$rlLocalId(long value) {
        // rlLocalId is the primary key. Writes during construction are ignored because the
        // builders write the key when the row is made; later writes go to RealmErrors.fail.
        if (proxyState.underConstruction) {
            return;
        }
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        RealmErrors.fail("Primary key field 'rlLocalId' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$rlRemoteId(long value) {
        // Same two phases with the branches reversed: after construction write through the row;
        // during construction write the default through the table.
        if (!proxyState.underConstruction) {
            ((BaseRealmDatabase) proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) proxyState.row).setLong(columnInfo.rlRemoteIdColKey, value);
            return;
        }
        if (!proxyState.acceptDefaultValue) {
            return;
        }
        RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
        row.getTable().D(columnInfo.rlRemoteIdColKey, row.getObjectKey(), value);
    }

    @Override
    public void realmSet$rlUniqueId(String value) {
        // rlUniqueId is non-nullable like hasKey, so a null is reported rather than stored.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            if (value != null) {
                row.getTable().F(columnInfo.rlUniqueIdColKey, row.getObjectKey(), value);
                return;
            }
            RealmLog2.fail("Trying to set non-nullable field 'rlUniqueId' to null.");
            return;
        }
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        if (value != null) {
            ((RealmColumnAccessor) proxyState.row).setString(columnInfo.rlUniqueIdColKey, value);
        } else {
            RealmLog2.fail("Trying to set non-nullable field 'rlUniqueId' to null.");
        }
    }

    @Override
    public void realmSet$thumbnailPath(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.thumbnailPathColKey, row.getObjectKey());
                return;
            } else {
                row.getTable().F(columnInfo.thumbnailPathColKey, row.getObjectKey(), value);
                return;
            }
        }
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        if (value == null) {
            ((RealmColumnAccessor) proxyState.row).setNull(columnInfo.thumbnailPathColKey);
        } else {
            ((RealmColumnAccessor) proxyState.row).setString(columnInfo.thumbnailPathColKey, value);
        }
    }

    @Override
    public void realmSet$uniqueMeasureId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.uniqueMeasureIdColKey, row.getObjectKey());
                return;
            } else {
                row.getTable().F(columnInfo.uniqueMeasureIdColKey, row.getObjectKey(), value);
                return;
            }
        }
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        if (value == null) {
            ((RealmColumnAccessor) proxyState.row).setNull(columnInfo.uniqueMeasureIdColKey);
        } else {
            ((RealmColumnAccessor) proxyState.row).setString(columnInfo.uniqueMeasureIdColKey, value);
        }
    }

    @Override
    public void realmSet$coordinates(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.coordinatesColKey, row.getObjectKey());
                return;
            } else {
                row.getTable().F(columnInfo.coordinatesColKey, row.getObjectKey(), value);
                return;
            }
        }
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        if (value == null) {
            ((RealmColumnAccessor) proxyState.row).setNull(columnInfo.coordinatesColKey);
        } else {
            ((RealmColumnAccessor) proxyState.row).setString(columnInfo.coordinatesColKey, value);
        }
    }

    @Override
    public void realmSet$creationDate(Long value) {
        // The unboxed long is stored; null becomes a column null.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.creationDateColKey, row.getObjectKey());
                return;
            } else {
                row.getTable().D(columnInfo.creationDateColKey, row.getObjectKey(), value.longValue());
                return;
            }
        }
        ((BaseRealmDatabase) proxyState.realm).checkIfValid();
        if (value == null) {
            ((RealmColumnAccessor) proxyState.row).setNull(columnInfo.creationDateColKey);
        } else {
            ((RealmColumnAccessor) proxyState.row).setLong(columnInfo.creationDateColKey, value.longValue());
        }
    }
}
