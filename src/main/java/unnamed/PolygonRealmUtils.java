/*
 * Collects three groups of static helpers. One renders a switch through the composer. Another
 * turns LatLng rings into WKT polygon text. The rest check whether a Realm model object or
 * RealmAny value belongs to a given Realm and copy it in when needed. polygonToWkt closes and
 * filters rings before passing them to buildWkt. copyRealmAny applies the same ownership rules as
 * needsCopy and then uses copyOrInsert, which updates in place or inserts fresh depending on
 * whether the class has a primary key.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import io.realm.internal.OsObjectStore;
import io.realm.internal.UncheckedRow;
import io.realm.internal.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class PolygonRealmUtils {

    public static final Object SENTINEL = new Object();

    /**
     * Folds per-argument change bits into flags so the composer can decide whether to render or
     * skip the group.
     */
    public static final void renderSwitch(int flags, UiComposer composer, ValueProducer action, List polygons, boolean isLtr) {
        action.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginGroup(552122945);
        // Bits 4 or 2 record whether isLtr changed. Bits 32 or 16 record the action, but only when
        // the caller left bits 48 clear. Bits 256 or 128 record polygons. With flags 0 and nothing
        // changed, changed is 2|16|128 = 146, so (146 & 147) != 146 is false. If isLtr changed it
        // is 148, and the test is true.
        int withChecked = (composerImpl.changedFlag(isLtr) ? 4 : 2) | flags;
        int changed = ((flags & 48) == 0 ? withChecked | (composerImpl.changedInstance(action) ? 32 : 16) : withChecked) | (composerImpl.changedValue(polygons) ? 256 : 128);
        if (composerImpl.shouldRender(changed & 1, (changed & 147) != 146)) {
            SwitchComposable.render(
                    isLtr,
                    action,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    0.0f,
                    ComposableLambdas.rememberLambda(784183548, new ListContentLambda(polygons, (byte) 1), composerImpl),
                    composerImpl,
                    changed & 126,
                    2044
            );
        } else {
            composerImpl.skipGroup();
        }
        // When endGroup returns a session, a SwitchRestartLambda holding the original flags and
        // arguments becomes its innerListener.
        ViewSession session = composerImpl.endGroup();
        if (session != null) {
            session.innerListener = new SwitchRestartLambda(flags, action, polygons, isLtr);
        }
    }

    /**
     * Writes prefix str, then each polygon as a parenthesised list of "longitude latitude" pairs
     * separated by ", ". Outer parentheses are added when there is more than one polygon or
     * forceParens is set. Example: "POLYGON ", one ring a,b,c and forceParens true give "POLYGON
     * ((ax ay, bx by, cx cy))".
     */
    public static String buildWkt(String str, List polygons, boolean forceParens) {
        int length = str.length() + 4;
        Iterator it = polygons.iterator();
        int size = 0;
        while (it.hasNext()) {
            size += ((List) it.next()).size();
        }
        // The capacity is 40 characters per point plus the prefix length plus 4. For example, 5
        // points after "POLYGON " (8 characters) reserve 212.
        StringBuilder sb = StringBuilders.newBuilder(size * 40 + length, str);
        if (polygons.size() > 1 || forceParens) {
            sb.append('(');
        }
        Iterator it2 = polygons.iterator();
        int i = 0;
        while (it2.hasNext()) {
            Object next = it2.next();
            int nextIndex = i + 1;
            // i can turn negative only by wrapping past Integer.MAX_VALUE, and that is reported as
            // an index overflow.
            if (i < 0) {
                FileUtils.throwIndexOverflow();
                throw null;
            }
            List list = (List) next;
            sb.append('(');
            Iterator it3 = list.iterator();
            int i2 = 0;
            while (it3.hasNext()) {
                Object next2 = it3.next();
                int nextIndex2 = i2 + 1;
                if (i2 < 0) {
                    FileUtils.throwIndexOverflow();
                    throw null;
                }
                LatLng latLng = (LatLng) next2;
                // Longitude is written before latitude, matching WKT's x-then-y order.
                sb.append(latLng.longitude);
                sb.append(' ');
                sb.append(latLng.latitude);
                if (i2 < list.size() - 1) {
                    sb.append(", ");
                }
                i2 = nextIndex2;
            }
            sb.append(')');
            if (i < polygons.size() - 1) {
                sb.append(", ");
            }
            i = nextIndex;
        }
        if (polygons.size() > 1 || forceParens) {
            sb.append(')');
        }
        return sb.toString();
    }

    /**
     * Returns false when model already belongs to realm and true when it must be copied.
     * Cross-instance cases that cannot be copied go to RealmLog2.raise or
     * FlowHelper.throwIllegalState. Their false result is reached only if those calls return.
     */
    public static boolean needsCopy(RealmInstanceBase realm, ModelObject model) {
        if (model instanceof ManagedResource) {
            ManagedResource managed = (ManagedResource) model;
            if (managed instanceof DynamicModelObject) {
                RealmInstanceBase realm1 = (RealmInstanceBase) ((DynamicModelObject) managed).proxyState.realm;
                // For the same instance, the object's Realm is validated and its table's class
                // name is read before returning false.
                if (realm1 == realm) {
                    ProxyStateHolder state = ((DynamicModelObject) model).proxyState;
                    ((RealmInstanceBase) state.realm).checkValid();
                    ((RealmColumnAccessor) state.row).getTable().getClassName();
                    return false;
                }
                // A different instance on the same thread and an instance on another thread get
                // different messages.
                if (realm.threadId == realm1.threadId) {
                    RealmLog2.raise("Cannot pass DynamicRealmObject between Realm instances.");
                    return false;
                }
                FlowHelper.throwIllegalState("Cannot pass an object to a Realm instance created in another thread.");
                return false;
            }
            // A managed object with an attached row in a Realm at the same file path needs no copy
            // if it is this very instance; another instance is reported. A detached row, another
            // path or an unmanaged object reaches return true.
            if ((RealmColumnAccessor) managed.getSnapshot().row != null && ((RealmInstanceBase) managed.getSnapshot().realm).configuration.path.equals(realm.configuration.path)) {
                if (realm == (RealmInstanceBase) managed.getSnapshot().realm) {
                    return false;
                }
                RealmLog2.raise("Cannot pass an object from another Realm instance.");
                return false;
            }
        }
        return true;
    }

    public static ModelObject copyOrInsert(RealmInstanceBase realm, ModelObject object) {
        RealmInstance realm1 = (RealmInstance) realm;
        RlModelMediator defaultMediator = realm1.configuration.schemaMediator;
        Class clazz = object.getClass();
        // The schema name comes from the original model class rather than the runtime class, and
        // is then used for the primary-key lookup.
        String className = defaultMediator.getClassName(Util.getOriginalModelClass(clazz));
        // objects with a primary key are updated in place
        if (OsObjectStore.getPrimaryKeyForObject(realm1.sharedRealm, className) != null) {
            return realm1.copyOrUpdate(object);
        }
        return realm1.copyNew(object);
    }

    /**
     * Only OBJECT values are examined, and any other type returns the same box. An object already
     * managed by realm returns the box unchanged. Otherwise the object is copied in and rewrapped,
     * with a null copy becoming NullRealmAny.
     */
    public static RealmAnyBox copyRealmAny(RealmInstanceBase realm, RealmAnyBox realmAny) {
        RealmAnyHolder holder = realmAny.holder;
        if (holder.type == AnyValueType.OBJECT) {
            Class clazz = holder.getValueClass();
            ModelObject value = (ModelObject) realmAny.holder.getValue(clazz);
            if (value instanceof ManagedResource) {
                ManagedResource managed = (ManagedResource) value;
                if (managed instanceof DynamicModelObject) {
                    RealmInstanceBase anotherRealm = (RealmInstanceBase) ((DynamicModelObject) managed).proxyState.realm;
                    if (anotherRealm == realm) {
                        return realmAny;
                    }
                    if (realm.threadId == anotherRealm.threadId) {
                        RealmLog2.raise("Cannot copy DynamicRealmObject between Realm instances.");
                        return null;
                    }
                    FlowHelper.throwIllegalState("Cannot copy an object to a Realm instance created in another thread.");
                    return null;
                }
                // Embedded classes are refused before the file-path check.
                if (realm.getSchema().schemaForClass(clazz).table.isEmbedded()) {
                    RealmLog2.raise("Embedded objects are not supported by RealmAny.");
                    return null;
                }
                if ((RealmColumnAccessor) managed.getSnapshot().row != null && ((RealmInstanceBase) managed.getSnapshot().realm).configuration.path.equals(realm.configuration.path)) {
                    if (realm == (RealmInstanceBase) managed.getSnapshot().realm) {
                        return realmAny;
                    }
                    RealmLog2.raise("Cannot copy an object from another Realm instance.");
                    return null;
                }
            }
            // Unmanaged objects, and managed ones at another path, are copied here through
            // copyOrInsert.
            ModelObject copied = copyOrInsert(realm, value);
            realmAny = new RealmAnyBox(copied == null ? new NullRealmAny() : new ObjectRealmAny(copied));
        }
        return realmAny;
    }

    /**
     * For a typed RealmInstance, the schema is looked up by the object's class. For any other
     * Realm, the object is cast to DynamicModelObject and looked up by its table's class name.
     */
    public static boolean isEmbedded(RealmInstanceBase realm, ModelObject model) {
        if (realm instanceof RealmInstance) {
            return ((RealmInstance) realm).schema.schemaForClass(model.getClass()).table.isEmbedded();
        }
        ProxyStateHolder state = ((DynamicModelObject) model).proxyState;
        ((RealmInstanceBase) state.realm).checkValid();
        String className = ((RealmColumnAccessor) state.row).getTable().getClassName();
        return realm.getSchema().schemaForName(className).table.isEmbedded();
    }

    /**
     * Builds a managed object for row obj in the table of collection's model class, then passes it
     * with a fresh empty cache to insertEmbedded.
     */
    public static void populateObject(RealmInstance realm, ModelObject collection, long obj) {
        RlModelMediator mediator = realm.configuration.schemaMediator;
        Class realmCollectionClass = Util.getOriginalModelClass(collection.getClass());
        ModelSchema schema = realm.schema;
        UncheckedRow row = schema.tableFor(realmCollectionClass).uncheckedRow(obj);
        ColumnInfoSet columnIndices = schema.columnInfoFor(realmCollectionClass);
        List excludedFields = Collections.EMPTY_LIST;
        ModelObject managedObject = mediator.newInstance(realmCollectionClass, realm, row, columnIndices, true);
        HashMap cache = new HashMap();
        Set propertyFilters = Collections.EMPTY_SET;
        mediator.insertEmbedded(realm, collection, managedObject, cache);
    }

    /**
     * Empty input, or an empty first ring, gives "POLYGON EMPTY". Otherwise each ring is copied,
     * closed and filtered before buildWkt adds the outer parentheses.
     */
    public static String polygonToWkt(ArrayList polygon) {
        if (polygon.isEmpty() || ((List) CollectionsJVM.first(polygon)).isEmpty()) {
            return "POLYGON EMPTY";
        }
        ArrayList src = new ArrayList();
        for (List p : (ArrayList<List>) polygon) {
            ArrayList p1 = CollectionsJVM.toMutableList(p);
            LatLng firstPoint = (LatLng) CollectionsJVM.first(p1);
            LatLng lastPoint = (LatLng) CollectionsJVM.last(p1);
            double latitude = firstPoint.latitude;
            double longitude = firstPoint.longitude;
            // close the ring if it is open
            if (latitude != lastPoint.latitude || longitude != lastPoint.longitude) {
                p1.add(new LatLng(latitude, longitude));
            }
            // Rings need at least 4 points after closing. A triangle a,b,c becomes a,b,c,a and is
            // kept, while a,b becomes a,b,a and is dropped.
            if (p1.size() >= 4) {
                src.add(p1);
            }
        }
        return buildWkt("POLYGON ", src, true);
    }
}
