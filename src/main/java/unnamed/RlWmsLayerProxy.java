/*
 * Binds an RlWMSLayer to a row of a Realm table. A static schema describes the eight stored
 * properties. release() fills columnInfo and a ProxyState from the shared BaseRealm.objectContext,
 * and every getter and setter then works through proxyState.row at the column indexes held in
 * columnInfo. Getters first call checkIfValid on the owning realm and read one column each;
 * provider is resolved from a link key into another model. Setters split on proxyState.managed:
 * one branch writes onto the row's Table by column index and row key, the other validates the
 * realm and writes through the row accessor.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.List;

import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer;

public final class RlWmsLayerProxy extends RlWMSLayer implements ManagedResource {

    /**
     * Schema for class RlWMSLayer with eight properties. provider is the only link property, and
     * it targets RlTileProviderModel.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Holds the column index of each property, taken from the context's callback in release().
     * Every accessor reads its index from here, so the field stays null until release() has run.
     */
    public RlWmsLayerColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the valid flag and the excluded field list. release() sets it
     * once, and getSnapshot() returns it.
     */
    public ProxyState proxyState;

    static {
        // The count 8 equals the number of properties added below. provider goes through
        // addLinkProperty because it refers to another model class instead of holding a value.
        final SchemaInfoBuilder builder = new SchemaInfoBuilder("RlWMSLayer", 8);
        builder.addProperty("id", RealmFieldType.STRING, true, false, true);
        builder.addLinkProperty("provider", RealmFieldType.OBJECT, "RlTileProviderModel");
        builder.addProperty("visible", RealmFieldType.BOOLEAN, false, false, true);
        builder.addProperty("alpha", RealmFieldType.FLOAT, false, false, true);
        builder.addProperty("key", RealmFieldType.STRING, false, true, true);
        builder.addProperty("title", RealmFieldType.STRING, false, false, true);
        builder.addProperty("imageFormat", RealmFieldType.STRING, false, false, true);
        builder.addProperty("crs", RealmFieldType.STRING, false, false, true);
        schemaInfo = builder.build();
    }

    public RlWmsLayerProxy() {
        proxyState.markConstructed();
    }

    @Override
    public final void release() {
        // The body runs at most once per instance: after the first call proxyState is non-null,
        // and later calls return here without reading the context.
        if (proxyState != null) {
            return;
        }
        // The context object carries the values for the proxy being set up. Its callback becomes
        // columnInfo, and its other fields seed the new ProxyState.
        final ResultHolder p = (ResultHolder) BaseRealm.objectContext.get();
        columnInfo = (RlWmsLayerColumnInfo) p.callback;

        // ProxyState is built around this proxy, then receives the realm, row, valid flag and
        // excluded field list from the context.
        final ProxyState state = new ProxyState(this);
        proxyState = state;
        state.realm = p.request;
        state.row = p.session;
        state.valid = p.active;
        state.excludeFields = p.pending;
    }

    @Override
    public final ProxyState getSnapshot() {
        return proxyState;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The class comparison is exact, so a subclass or another model's proxy is never equal,
        // even on the same row.
        if (object != null && RlWmsLayerProxy.class == object.getClass()) {
            final RlWmsLayerProxy other = (RlWmsLayerProxy) object;
            final BaseRealm realm = (BaseRealm) proxyState.realm;
            final BaseRealm otherRealm = (BaseRealm) other.proxyState.realm;
            final String path = realm.configuration.path;
            final String otherPath = otherRealm.configuration.path;
            // Both objects must come from realms with the same path (two null paths count as
            // equal), the same frozen state and the same version ID. Only then are the table name
            // and row pointer compared.
            if ((path != null ? path.equals(otherPath) : otherPath == null) && realm.isFrozen() == otherRealm.isFrozen()
                    && realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                final String tableName = ((RealmColumnAccessor) proxyState.row).getTable().p();
                final String otherTableName = ((RealmColumnAccessor) other.proxyState.row).getTable().p();
                // The same table name and the same row native pointer mean both proxies address
                // one row.
                if ((tableName != null ? tableName.equals(otherTableName) : otherTableName == null)
                        && ((RealmColumnAccessor) proxyState.row).getNativePtr() == ((RealmColumnAccessor) other.proxyState.row).getNativePtr()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses only the path, table name and row pointer. equals also requires these three to
        // match, so equal objects always get the same hash.
        final String c = ((BaseRealm) proxyState.realm).configuration.path;
        final String p = ((RealmColumnAccessor) proxyState.row).getTable().p();
        final long nativePtr = ((RealmColumnAccessor) proxyState.row).getNativePtr();
        int hashCode;
        if (c != null) {
            hashCode = c.hashCode();
        }
        else {
            hashCode = 0;
        }
        int hashCode2;
        if (p != null) {
            hashCode2 = p.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // 527 is 17 * 31. Example: a null path and a null table name with row pointer 5 give (527
        // * 31 + 0) * 31 + (5 ^ 0) = 506447 + 5 = 506452. The XOR with the pointer shifted right
        // by 32 folds the high half of the long into the int.
        return (((527 + hashCode) * 31) + hashCode2) * 31 + (int)(nativePtr ^ nativePtr >>> 32);
    }

    @Override
    public final float realmGet$alpha() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // Every simple getter follows this pattern: validate the realm, then read one typed column
        // of the current row at the index from columnInfo.
        return ((RealmColumnAccessor) proxyState.row).getFloat(columnInfo.alphaIndex);
    }

    @Override
    public final String realmGet$crs() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getString(columnInfo.crsIndex);
    }

    @Override
    public final String realmGet$id() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getString(columnInfo.idIndex);
    }

    @Override
    public final String realmGet$imageFormat() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getString(columnInfo.imageFormatIndex);
    }

    @Override
    public final String realmGet$key() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getString(columnInfo.keyIndex);
    }

    @Override
    public final RlTileProviderModel realmGet$provider() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        // A null link returns null without a lookup.
        if (((RealmColumnAccessor) proxyState.row).isNullLink(columnInfo.providerIndex)) {
            return null;
        }
        final BaseRealm realm = (BaseRealm) proxyState.realm;
        // The link column stores the target row's key as a long, and getModel turns that key back
        // into an RlTileProviderModel from the same realm.
        final long linkKey = ((RealmColumnAccessor) proxyState.row).getLong(columnInfo.providerIndex);
        final List list = Collections.EMPTY_LIST;
        return (RlTileProviderModel) realm.getModel(RlTileProviderModel.class, linkKey);
    }

    @Override
    public final String realmGet$title() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getString(columnInfo.titleIndex);
    }

    @Override
    public final boolean realmGet$visible() {
        ((BaseRealm) proxyState.realm).checkIfValid();
        return ((RealmColumnAccessor) proxyState.row).getBoolean(columnInfo.visibleIndex);
    }

    @Override
    public final void realmSet$alpha(final float n) {
        // The managed branch makes no realm check. When the state is not valid, the setter returns
        // without writing anything.
        if (proxyState.managed) {
            if (!proxyState.valid) {
                return;
            }
            final RealmColumnAccessor row = (RealmColumnAccessor) proxyState.row;
            final Table table = row.getTable();
            final long columnIndex = columnInfo.alphaIndex;
            final long rowKey = row.getNativePtr();
            table.d();
            Table.nativeSetFloat(table.a, columnIndex, rowKey, n, true);
        }
        else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) proxyState.row).setFloat(columnInfo.alphaIndex, n);
        }
    }

    @Override
    public final void realmSet$crs(final String s) {
        if (proxyState.managed) {
            if (!proxyState.valid) {
                return;
            }
            // crs is non-nullable. A null value is passed to RealmLog2.reportError and no write is
            // made, in both branches.
            if (s == null) {
                RealmLog2.reportError("Trying to set non-nullable field 'crs' to null.");
                return;
            }
            ((RealmColumnAccessor) proxyState.row).getTable().F(columnInfo.crsIndex, ((RealmColumnAccessor) proxyState.row).getNativePtr(), s);
        }
        else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            if (s == null) {
                RealmLog2.reportError("Trying to set non-nullable field 'crs' to null.");
                return;
            }
            ((RealmColumnAccessor) proxyState.row).setString(columnInfo.crsIndex, s);
        }
    }

    @Override
    public final void realmSet$id(final String s) {
        // For a managed proxy the call returns and id is left unchanged. Otherwise, after the
        // realm check, Assertions.fail receives the primary-key message, so this method never
        // writes id.
        if (proxyState.managed) {
            return;
        }
        ((BaseRealm) proxyState.realm).checkIfValid();
        Assertions.fail("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final void realmSet$imageFormat(final String s) {
        if (proxyState.managed) {
            if (!proxyState.valid) {
                return;
            }
            // imageFormat follows the same null rule as crs: the error is reported and the column
            // is not written.
            if (s == null) {
                RealmLog2.reportError("Trying to set non-nullable field 'imageFormat' to null.");
                return;
            }
            ((RealmColumnAccessor) proxyState.row).getTable().F(columnInfo.imageFormatIndex, ((RealmColumnAccessor) proxyState.row).getNativePtr(), s);
        }
        else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            if (s == null) {
                RealmLog2.reportError("Trying to set non-nullable field 'imageFormat' to null.");
                return;
            }
            ((RealmColumnAccessor) proxyState.row).setString(columnInfo.imageFormatIndex, s);
        }
    }

    @Override
    public final void realmSet$key(final String s) {
        if (proxyState.managed) {
            if (!proxyState.valid) {
                return;
            }
            // key follows the same null rule, and a null value causes no write.
            if (s == null) {
                RealmLog2.reportError("Trying to set non-nullable field 'key' to null.");
                return;
            }
            ((RealmColumnAccessor) proxyState.row).getTable().F(columnInfo.keyIndex, ((RealmColumnAccessor) proxyState.row).getNativePtr(), s);
        }
        else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            if (s == null) {
                RealmLog2.reportError("Trying to set non-nullable field 'key' to null.");
                return;
            }
            ((RealmColumnAccessor) proxyState.row).setString(columnInfo.keyIndex, s);
        }
    }

    @Override
    public final void realmSet$provider(RlTileProviderModel s) {
        final BaseRealm realm = (BaseRealm) proxyState.realm;
        final RealmStore store = (RealmStore) realm;
        if (proxyState.managed) {
            // The managed branch also skips the write when "provider" appears in the excluded
            // field list, which is treated as a List here.
            if (!proxyState.valid || ((List) proxyState.excludeFields).contains("provider")) {
                return;
            }
            // An unmanaged provider is first copied into this realm with copyOrUpdate, and s is
            // replaced by the managed copy. This makes the link point at a managed row.
            if (s != null && !RealmObjectHelper.isManaged(s)) {
                s = (RlTileProviderModel) store.copyOrUpdate(s);
            }
            final RealmColumnAccessor realmColumnAccessor = (RealmColumnAccessor) proxyState.row;
            // Null clears the link column instead of writing a key.
            if (s == null) {
                realmColumnAccessor.clearRow(columnInfo.providerIndex);
                return;
            }
            // checkValidObject runs on the provider before its row is read. The link then stores
            // that row's native pointer as the key.
            proxyState.checkValidObject(s);
            realmColumnAccessor.getTable().C(columnInfo.providerIndex, realmColumnAccessor.getNativePtr(), ((RealmColumnAccessor) ((ManagedResource) s).getSnapshot().row).getNativePtr());
            return;
        }
        // This branch validates the realm and stores the target's row pointer with setLong. No
        // copyOrUpdate happens here, and s is cast to ManagedResource to read its row, so s must
        // already be managed.
        realm.checkIfValid();
        if (s == null) {
            ((RealmColumnAccessor) proxyState.row).clearRow(columnInfo.providerIndex);
            return;
        }
        proxyState.checkValidObject(s);
        ((RealmColumnAccessor) proxyState.row).setLong(columnInfo.providerIndex, ((RealmColumnAccessor) ((ManagedResource) s).getSnapshot().row).getNativePtr());
    }

    @Override
    public final void realmSet$title(final String s) {
        if (proxyState.managed) {
            if (!proxyState.valid) {
                return;
            }
            // title follows the same null rule as the other string setters.
            if (s == null) {
                RealmLog2.reportError("Trying to set non-nullable field 'title' to null.");
                return;
            }
            ((RealmColumnAccessor) proxyState.row).getTable().F(columnInfo.titleIndex, ((RealmColumnAccessor) proxyState.row).getNativePtr(), s);
        }
        else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            if (s == null) {
                RealmLog2.reportError("Trying to set non-nullable field 'title' to null.");
                return;
            }
            ((RealmColumnAccessor) proxyState.row).setString(columnInfo.titleIndex, s);
        }
    }

    @Override
    public final void realmSet$visible(final boolean b) {
        if (proxyState.managed) {
            if (!proxyState.valid) {
                return;
            }
            ((RealmColumnAccessor) proxyState.row).getTable().A(columnInfo.visibleIndex, ((RealmColumnAccessor) proxyState.row).getNativePtr(), b);
        }
        else {
            ((BaseRealm) proxyState.realm).checkIfValid();
            ((RealmColumnAccessor) proxyState.row).setBoolean(columnInfo.visibleIndex, b);
        }
    }

    @Override
    public final String toString() {
        // An object that fails RealmObjectHelper.isValid prints as "Invalid object" without any
        // column being read.
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder sb = new StringBuilder("RlWMSLayer = proxy[{id:");
        sb.append(this.realmGet$id());
        sb.append("}");
        sb.append(",");
        sb.append("{provider:");
        String str;
        // For the link, only the type name or "null" is printed, so the linked object's fields are
        // never read. The output has the shape RlWMSLayer =
        // proxy[{id:...},{provider:null},{visible:true},...].
        if (this.realmGet$provider() != null) {
            str = "RlTileProviderModel";
        }
        else {
            str = "null";
        }
        sb.append(str);
        sb.append("}");
        sb.append(",");
        sb.append("{visible:");
        sb.append(this.realmGet$visible());
        sb.append("}");
        sb.append(",");
        sb.append("{alpha:");
        sb.append(this.realmGet$alpha());
        sb.append("}");
        sb.append(",");
        sb.append("{key:");
        sb.append(this.realmGet$key());
        sb.append("}");
        sb.append(",");
        sb.append("{title:");
        sb.append(this.realmGet$title());
        sb.append("}");
        sb.append(",");
        sb.append("{imageFormat:");
        sb.append(this.realmGet$imageFormat());
        sb.append("}");
        sb.append(",");
        sb.append("{crs:");
        sb.append(this.realmGet$crs());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
