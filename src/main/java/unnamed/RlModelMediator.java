/*
 * Provides a fixed lookup layer between the Realm runtime and fifteen persisted model classes.
 * Every method tests its input against that same list with a chain of equality checks and either
 * returns the class's name, its schema description, a new proxy instance or a filled column-info
 * object. Anything outside the list ends in schemaMissingException, or in a logged error and null
 * for null or empty input. newInstance binds a per-call object context only for the time it takes
 * to build a proxy. Subclasses supply the field-name set that defines mediator equality, plus
 * copying, inserting and detached copies.
 */
package unnamed;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroundOverlay;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer;

/**
 * This class holds information about available model classes.
 * It is used by various Realm framework classes.
 */
public abstract class RlModelMediator {

    /**
     * Turns a stored table name back into its model class. The names tested here must stay in step
     * with the strings getClassName returns, or a name read from the schema cannot be mapped back
     * to its class.
     */
    public Class getClassForName(String className) {

        // Null and empty names are handled together and do not reach the schema-miss path: they
        // log an error and return null instead of raising the "not part of the schema" failure.
        if (className == null || className.isEmpty()) {
            Logger2.error("A class extending RealmObject must be provided");
            return null;
        }

        // Each match is an exact, case-sensitive String.equals check, so "rlwmslayer" or
        // "RlWMSLayer " with a trailing space falls through every branch to the failure at the
        // end.
        if (className.equals("RlWMSLayer")) {
            return lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer.class;
        }

        // RlTileProviderModel is referenced through its import, while the other model classes in
        // this chain are written out in full; both forms name the same class.
        if (className.equals("RlTileProviderModel")) {
            return RlTileProviderModel.class;
        }

        if (className.equals("RlSearchModel")) {
            return lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel.class;
        }

        if (className.equals("RlPoiPhotoModel")) {
            return lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel.class;
        }

        if (className.equals("RlPoiModel")) {
            return lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel.class;
        }

        if (className.equals("RlNotePhotoModel")) {
            return lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel.class;
        }

        if (className.equals("RlNoteModel")) {
            return lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel.class;
        }

        if (className.equals("RlGroupModel")) {
            return lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel.class;
        }

        if (className.equals("RlGroundOverlay")) {
            return lt.bratero.fieldsareameasure.db.realm.model.RlGroundOverlay.class;
        }

        if (className.equals("RlFieldPhotoModel")) {
            return lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel.class;
        }

        if (className.equals("RlFieldModel")) {
            return lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel.class;
        }

        if (className.equals("RlDistancePhotoModel")) {
            return lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel.class;
        }

        if (className.equals("RlDistanceModel")) {
            return lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel.class;
        }

        // RlSubscriptionModel and RlFamUserModel have no import, so they resolve within this
        // file's own package rather than the model package the other thirteen come from.
        if (className.equals("RlSubscriptionModel")) {
            return RlSubscriptionModel.class;
        }

        if (className.equals("RlFamUserModel")) {
            return RlFamUserModel.class;
        }
        // Reached only when no known name matched. The message quotes the unknown name, as in
        // "'Foo' is not part of the schema for this Realm." If Assertions.fail returns instead of
        // throwing, the caller receives null.
        Assertions.fail(ComposeSetter.concat("'", className, "' is not part of the schema for this Realm."));
        return null;
    }

    /**
     * Builds a new map from each model class to the schema description held by its proxy class.
     * The proxies expose that description under different field names (schemaInfo, SCHEMA_INFO,
     * expectedObjectSchemaInfo), so each entry must use the one its proxy defines.
     */
    public HashMap getSchemaInfoMap() {

        // Fifteen entries are added below, one per model class. A fresh map is created on every
        // call, so callers can modify the result without affecting later calls.
        HashMap map = new HashMap(15);

        // Keys are the model classes themselves, not the proxy classes, so lookups must be made
        // with the class a caller sees, for example RlWMSLayer.class rather than
        // RlWmsLayerProxy.class.
        map.put(RlWMSLayer.class, RlWmsLayerProxy.schemaInfo);

        map.put(RlTileProviderModel.class, RlTileProviderModelProxy.schemaInfo);

        map.put(RlSearchModel.class, RlSearchModelProxy.schemaInfo);

        map.put(RlPoiPhotoModel.class, RlPoiPhotoModelProxy.schemaInfo);

        map.put(RlPoiModel.class, PoiModelRealmProxy.SCHEMA_INFO);

        map.put(RlNotePhotoModel.class, RlNotePhotoRealmProxy.schemaInfo);

        map.put(RlNoteModel.class, RlNoteModelRealmProxy.expectedObjectSchemaInfo);

        map.put(RlGroupModel.class, RlGroupModelProxy.schemaInfo);

        map.put(RlGroundOverlay.class, RlGroundOverlayProxy.schemaInfo);

        map.put(RlFieldPhotoModel.class, RlFieldPhotoModelProxy.schemaInfo);

        map.put(RlFieldModel.class, RlFieldModelProxy.expectedObjectSchemaInfo);

        map.put(RlDistancePhotoModel.class, RlDistancePhotoModelProxy.schemaInfo);

        map.put(RlDistanceModel.class, DistanceModelProxy.schemaInfo);

        map.put(RlSubscriptionModel.class, RlSubscriptionModelProxy.schemaInfo);

        map.put(RlFamUserModel.class, RlFamUserModelProxy.schemaInfo);

        // The map is raw, so callers cast each value to OsObjectSchemaInfo themselves.
        return map;
    }

    /**
     * The set returned here alone decides equals and hashCode below, so two mediators whose
     * subclasses report the same field names compare equal whatever else differs.
     */
    public abstract Set getFieldNames();

    /**
     * The inverse of getClassForName. The returned string is the table name that createColumnInfo
     * passes to getObjectSchemaInfo, so changing one of these strings means changing it in all
     * three places.
     */
    public String getClassName(Class clazz) {

        // Matching uses Class.equals, so only the exact model class succeeds. A proxy subclass
        // such as RlWmsLayerProxy is not equal to RlWMSLayer and falls through to the exception. A
        // null clazz throws NullPointerException on the first check.
        if (clazz.equals(RlWMSLayer.class)) {
          return "RlWMSLayer";
        }

        if (clazz.equals(RlTileProviderModel.class)) {
          return "RlTileProviderModel";
        }

        if (clazz.equals(RlSearchModel.class)) {
          return "RlSearchModel";
        }

        if (clazz.equals(RlPoiPhotoModel.class)) {
          return "RlPoiPhotoModel";
        }

        if (clazz.equals(RlPoiModel.class)) {
          return "RlPoiModel";
        }

        if (clazz.equals(RlNotePhotoModel.class)) {
          return "RlNotePhotoModel";
        }

        if (clazz.equals(RlNoteModel.class)) {
          return "RlNoteModel";
        }

        if (clazz.equals(RlGroupModel.class)) {
          return "RlGroupModel";
        }

        if (clazz.equals(RlGroundOverlay.class)) {
          return "RlGroundOverlay";
        }

        if (clazz.equals(RlFieldPhotoModel.class)) {
          return "RlFieldPhotoModel";
        }

        if (clazz.equals(RlFieldModel.class)) {
          return "RlFieldModel";
        }

        if (clazz.equals(RlDistancePhotoModel.class)) {
          return "RlDistancePhotoModel";
        }

        if (clazz.equals(RlDistanceModel.class)) {
          return "RlDistanceModel";
        }

        if (clazz.equals(RlSubscriptionModel.class)) {
          return "RlSubscriptionModel";
        }

        if (clazz.equals(RlFamUserModel.class)) {
          return "RlFamUserModel";
        }
        // The exception is built by the static helper and thrown here; the helper itself only
        // returns it.
        throw schemaMissingException(clazz);

    }

    /**
     * Unlike the exact matching elsewhere, this accepts any class assignable to one of the fifteen
     * models, so proxies and other subclasses also count. For example, RlFieldModelProxy passes
     * here even though getClassName would reject it.
     */
    public boolean isModelClass(Class clazz) {

        // Evaluation stops at the first assignable match. A null clazz makes isAssignableFrom
        // throw NullPointerException, so callers must not pass null.
        return RlWMSLayer.class.isAssignableFrom(clazz) || RlTileProviderModel.class.isAssignableFrom(clazz)
                || RlSearchModel.class.isAssignableFrom(clazz) || RlPoiPhotoModel.class.isAssignableFrom(clazz)
                || RlPoiModel.class.isAssignableFrom(clazz) || RlNotePhotoModel.class.isAssignableFrom(clazz)
                || RlNoteModel.class.isAssignableFrom(clazz) || RlGroupModel.class.isAssignableFrom(clazz)
                || RlGroundOverlay.class.isAssignableFrom(clazz) || RlFieldPhotoModel.class.isAssignableFrom(clazz)
                || RlFieldModel.class.isAssignableFrom(clazz) || RlDistancePhotoModel.class.isAssignableFrom(clazz)
                || RlDistanceModel.class.isAssignableFrom(clazz) || RlSubscriptionModel.class.isAssignableFrom(clazz)
                || RlFamUserModel.class.isAssignableFrom(clazz);
    }

    /**
     * Every known model class yields false, and anything else throws, so this method cannot return
     * true as written. A caller that branches on a true result never takes that branch.
     */
    public boolean checkModelClass(Class clazz) {

        // Exact class equality again, so a proxy subclass passed here reaches the exception rather
        // than a false result.
        if (clazz.equals(RlWMSLayer.class)) {
          return false;
        }

        if (clazz.equals(RlTileProviderModel.class)) {
          return false;
        }

        if (clazz.equals(RlSearchModel.class)) {
          return false;
        }

        if (clazz.equals(RlPoiPhotoModel.class)) {
          return false;
        }

        if (clazz.equals(RlPoiModel.class)) {
          return false;
        }

        if (clazz.equals(RlNotePhotoModel.class)) {
          return false;
        }

        if (clazz.equals(RlNoteModel.class)) {
          return false;
        }

        if (clazz.equals(RlGroupModel.class)) {
          return false;
        }

        if (clazz.equals(RlGroundOverlay.class)) {
          return false;
        }

        if (clazz.equals(RlFieldPhotoModel.class)) {
          return false;
        }

        if (clazz.equals(RlFieldModel.class)) {
          return false;
        }

        if (clazz.equals(RlDistancePhotoModel.class)) {
          return false;
        }

        if (clazz.equals(RlDistanceModel.class)) {
          return false;
        }

        if (clazz.equals(RlSubscriptionModel.class)) {
          return false;
        }

        if (clazz.equals(RlFamUserModel.class)) {
          return false;
        }
        // Same schema-miss exception as getClassName, so both methods reject the same inputs.
        throw schemaMissingException(clazz);

    }

    /**
     * Creates the proxy object for a model class while a shared object context holds the realm,
     * row, column info and default-value flag. The proxy constructor can read these only during
     * this call. The cast through clazz.cast checks that each proxy really is an instance of its
     * model class.
     */
    @SuppressWarnings("unchecked")
    public RealmModel newInstance(Class clazz,
                                  Object baseRealm,
                                  Row row,
                                  ColumnInfo columnInfo,
                                  boolean acceptDefaultValue) {

        List emptyList = Collections.EMPTY_LIST;
        // The context comes from BaseRealm.objectContext, not from a parameter, so it is shared
        // with whatever else reads that context during proxy construction.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();

        try {
            // The context is filled before the null check and before any proxy is built, so the
            // proxy sees this call's realm and row. The cast of baseRealm to BaseRealm throws
            // ClassCastException for any other type, and that still runs the finally block.
            objectContext.set((BaseRealm) baseRealm,  row, columnInfo, acceptDefaultValue);

            // This null check comes after the context is set, but the finally block still clears
            // it, so the failure leaves no stale context behind.
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }

            // The proxy class for each model does not always follow the model's name; for example
            // RlPoiModel maps to PoiModelRealmProxy and RlDistanceModel to DistanceModelProxy. The
            // same pairs appear in getSchemaInfoMap.
            if (clazz.equals(RlWMSLayer.class)) {
                return (RealmModel) clazz.cast(new RlWmsLayerProxy());
            }

            if (clazz.equals(RlTileProviderModel.class)) {
                return (RealmModel) clazz.cast(new RlTileProviderModelProxy());
            }

            if (clazz.equals(RlSearchModel.class)) {
                return (RealmModel) clazz.cast(new RlSearchModelProxy());
            }

            if (clazz.equals(RlPoiPhotoModel.class)) {
                return (RealmModel) clazz.cast(new RlPoiPhotoModelProxy());
            }

            if (clazz.equals(RlPoiModel.class)) {
                return (RealmModel) clazz.cast(new PoiModelRealmProxy());
            }

            if (clazz.equals(RlNotePhotoModel.class)) {
                return (RealmModel) clazz.cast(new RlNotePhotoRealmProxy());
            }

            if (clazz.equals(RlNoteModel.class)) {
                return (RealmModel) clazz.cast(new RlNoteModelRealmProxy());
            }

            if (clazz.equals(RlGroupModel.class)) {
                return (RealmModel) clazz.cast(new RlGroupModelProxy());
            }

            if (clazz.equals(RlGroundOverlay.class)) {
                return (RealmModel) clazz.cast(new RlGroundOverlayProxy());
            }

            if (clazz.equals(RlFieldPhotoModel.class)) {
                return (RealmModel) clazz.cast(new RlFieldPhotoModelProxy());
            }

            if (clazz.equals(RlFieldModel.class)) {
                return (RealmModel) clazz.cast(new RlFieldModelProxy());
            }

            if (clazz.equals(RlDistancePhotoModel.class)) {
                return (RealmModel) clazz.cast(new RlDistancePhotoModelProxy());
            }

            if (clazz.equals(RlDistanceModel.class)) {
                return (RealmModel) clazz.cast(new DistanceModelProxy());
            }

            if (clazz.equals(RlSubscriptionModel.class)) {
                return (RealmModel) clazz.cast(new RlSubscriptionModelProxy());
            }
            if (clazz.equals(RlFamUserModel.class)) {
                return (RealmModel) clazz.cast(new RlFamUserModelProxy());
            }
            // Unknown classes throw here. The finally block still clears the context first,
            // because the throw happens inside the try.
            throw schemaMissingException(clazz);
        } finally {
            // Clearing in finally means the realm and row bound above are released on both the
            // return and the throw paths. Without it, a later construction could pick up this
            // call's row.
            objectContext.clear();
        }

    }

    /**
     * Builds the column-key holder for one model by looking up each persisted field in the given
     * OsSchemaInfo. Each branch creates its holder, fetches the object schema under the same table
     * name getClassName returns, then stores the key that addColumnDetails reports for every
     * field.
     */
    public ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {

        // A null class logs an error and returns null rather than throwing, which differs from
        // newInstance, where null raises NullPointerException.
        if (clazz == null) {
            Logger2.error("A class extending RealmObject must be provided");
            return null;
        }

        if (clazz.equals(RlWMSLayer.class)) {
            // Reads the proxy's expected schema; the value itself is not used
            OsObjectSchemaInfo proxySchemaInfo = RlWmsLayerProxy.schemaInfo;
            // The first constructor argument equals the number of addColumnDetails calls in its
            // branch: 8 here for id through crs. Adding or removing a column means changing that
            // number to match.
            RlWmsLayerColumnInfo columnInfo = new RlWmsLayerColumnInfo(8, true);
            // The lookup key is the table name string, not the class, so it must match the name
            // stored in the schema and returned by getClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlWMSLayer");
            // Both string arguments are identical in every call in this method, so each model
            // field is stored under a column of the same name. The returned value is written back
            // into the matching field of the holder.
            columnInfo.id = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.provider = columnInfo.addColumnDetails("provider", "provider", objectSchemaInfo);
            columnInfo.visible = columnInfo.addColumnDetails("visible", "visible", objectSchemaInfo);
            columnInfo.alpha = columnInfo.addColumnDetails("alpha", "alpha", objectSchemaInfo);
            columnInfo.key = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            columnInfo.title = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.imageFormat = columnInfo.addColumnDetails("imageFormat", "imageFormat", objectSchemaInfo);
            columnInfo.crs = columnInfo.addColumnDetails("crs", "crs", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlTileProviderModel.class)) {
            OsObjectSchemaInfo proxySchemaInfo = RlTileProviderModelProxy.schemaInfo;
            // Seven columns follow, id through visible, matching the 7 passed here.
            RlTileProviderModelColumnInfo columnInfo = new RlTileProviderModelColumnInfo(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlTileProviderModel");
            columnInfo.id = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.title = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.url = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
            columnInfo.type = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.alpha = columnInfo.addColumnDetails("alpha", "alpha", objectSchemaInfo);
            columnInfo.fileCache = columnInfo.addColumnDetails("fileCache", "fileCache", objectSchemaInfo);
            columnInfo.visible = columnInfo.addColumnDetails("visible", "visible", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlSearchModel.class)) {
            OsObjectSchemaInfo proxySchemaInfo = RlSearchModelProxy.schemaInfo;
            // Six columns follow, placeId through timestamp, matching the 6 passed here.
            RlSearchModelColumnInfo columnInfo = new RlSearchModelColumnInfo(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlSearchModel");
            columnInfo.placeId = columnInfo.addColumnDetails("placeId", "placeId", objectSchemaInfo);
            columnInfo.placeType = columnInfo.addColumnDetails("placeType", "placeType", objectSchemaInfo);
            columnInfo.description = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.placeLatitude = columnInfo.addColumnDetails("placeLatitude", "placeLatitude", objectSchemaInfo);
            columnInfo.placeLongitude = columnInfo.addColumnDetails("placeLongitude", "placeLongitude", objectSchemaInfo);
            columnInfo.timestamp = columnInfo.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlPoiPhotoModel.class)) {
            OsObjectSchemaInfo proxySchemaInfo = RlPoiPhotoModelProxy.schemaInfo;
            // Seven columns follow, rlLocalId through creationDate, matching the 7 passed here.
            RlPoiPhotoModelColumnInfo columnInfo = new RlPoiPhotoModelColumnInfo(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlPoiPhotoModel");
            columnInfo.rlLocalId = columnInfo.addColumnDetails("rlLocalId", "rlLocalId", objectSchemaInfo);
            columnInfo.rlRemoteId = columnInfo.addColumnDetails("rlRemoteId", "rlRemoteId", objectSchemaInfo);
            columnInfo.rlUniqueId = columnInfo.addColumnDetails("rlUniqueId", "rlUniqueId", objectSchemaInfo);
            columnInfo.description = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.uri = columnInfo.addColumnDetails("uri", "uri", objectSchemaInfo);
            columnInfo.poi = columnInfo.addColumnDetails("poi", "poi", objectSchemaInfo);
            columnInfo.creationDate = columnInfo.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlPoiModel.class)) {
            OsObjectSchemaInfo proxySchemaInfo = PoiModelRealmProxy.SCHEMA_INFO;
            // Eleven columns are added below, rlLocalId through hasKey, matching the 11 passed
            // here.
            RlPoiModelColumnInfo columnInfo = new RlPoiModelColumnInfo(11, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlPoiModel");
            columnInfo.rlLocalId = columnInfo.addColumnDetails("rlLocalId", "rlLocalId", objectSchemaInfo);
            columnInfo.rlRemoteId = columnInfo.addColumnDetails("rlRemoteId", "rlRemoteId", objectSchemaInfo);
            columnInfo.rlUniqueId = columnInfo.addColumnDetails("rlUniqueId", "rlUniqueId", objectSchemaInfo);
            columnInfo.name = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.description = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.pointString = columnInfo.addColumnDetails("pointString", "pointString", objectSchemaInfo);
            columnInfo.group = columnInfo.addColumnDetails("group", "group", objectSchemaInfo);
            columnInfo.creationDate = columnInfo.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            columnInfo.icon = columnInfo.addColumnDetails("icon", "icon", objectSchemaInfo);
            columnInfo.thumbnailPath = columnInfo.addColumnDetails("thumbnailPath", "thumbnailPath", objectSchemaInfo);
            columnInfo.hasKey = columnInfo.addColumnDetails("hasKey", "hasKey", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlNotePhotoModel.class)) {
            OsObjectSchemaInfo proxySchemaInfo = RlNotePhotoRealmProxy.schemaInfo;
            // Seven columns follow, rlLocalId through creationDate, matching the 7 passed here.
            RlNotePhotoModelColumnInfo columnInfo = new RlNotePhotoModelColumnInfo(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlNotePhotoModel");
            columnInfo.rlLocalId = columnInfo.addColumnDetails("rlLocalId", "rlLocalId", objectSchemaInfo);
            columnInfo.rlRemoteId = columnInfo.addColumnDetails("rlRemoteId", "rlRemoteId", objectSchemaInfo);
            columnInfo.rlUniqueId = columnInfo.addColumnDetails("rlUniqueId", "rlUniqueId", objectSchemaInfo);
            columnInfo.description = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.note = columnInfo.addColumnDetails("note", "note", objectSchemaInfo);
            columnInfo.uri = columnInfo.addColumnDetails("uri", "uri", objectSchemaInfo);
            columnInfo.creationDate = columnInfo.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlNoteModel.class)) {
            OsObjectSchemaInfo proxySchemaInfo = RlNoteModelRealmProxy.expectedObjectSchemaInfo;
            // For RlNoteModel the holder is a LongFieldsState with 8 slots, and the eight columns
            // are added in order rlLocalId, rlRemoteId, rlUniqueId, content, field, distance, poi,
            // creationDate.
            LongFieldsState columnInfo = new LongFieldsState(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlNoteModel");
            // The holder's fields hitCount, missCount, evictionCount, loadCount, loadTime,
            // totalLoadTime, expireCount and expireTime receive those eight column keys in that
            // order. Code reading the note's columns must use these field names.
            columnInfo.hitCount = columnInfo.addColumnDetails("rlLocalId", "rlLocalId", objectSchemaInfo);
            columnInfo.missCount = columnInfo.addColumnDetails("rlRemoteId", "rlRemoteId", objectSchemaInfo);
            columnInfo.evictionCount = columnInfo.addColumnDetails("rlUniqueId", "rlUniqueId", objectSchemaInfo);
            columnInfo.loadCount = columnInfo.addColumnDetails("content", "content", objectSchemaInfo);
            columnInfo.loadTime = columnInfo.addColumnDetails("field", "field", objectSchemaInfo);
            columnInfo.totalLoadTime = columnInfo.addColumnDetails("distance", "distance", objectSchemaInfo);
            columnInfo.expireCount = columnInfo.addColumnDetails("poi", "poi", objectSchemaInfo);
            columnInfo.expireTime = columnInfo.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlGroupModel.class)) {
            OsObjectSchemaInfo proxySchemaInfo = RlGroupModelProxy.schemaInfo;
            // Eight columns follow, rlLocalId through creationDate, matching the 8 passed here.
            RlGroupModelColumnInfo columnInfo = new RlGroupModelColumnInfo(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlGroupModel");
            columnInfo.rlLocalId = columnInfo.addColumnDetails("rlLocalId", "rlLocalId", objectSchemaInfo);
            columnInfo.rlRemoteId = columnInfo.addColumnDetails("rlRemoteId", "rlRemoteId", objectSchemaInfo);
            columnInfo.rlUniqueId = columnInfo.addColumnDetails("rlUniqueId", "rlUniqueId", objectSchemaInfo);
            columnInfo.name = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.color = columnInfo.addColumnDetails("color", "color", objectSchemaInfo);
            columnInfo.deleted = columnInfo.addColumnDetails("deleted", "deleted", objectSchemaInfo);
            columnInfo.isVisible = columnInfo.addColumnDetails("isVisible", "isVisible", objectSchemaInfo);
            columnInfo.creationDate = columnInfo.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlGroundOverlay.class)) {
            OsObjectSchemaInfo proxySchemaInfo = RlGroundOverlayProxy.schemaInfo;
            // Ten columns follow, id through visible, matching the 10 passed here.
            RlGroundOverlayColumnInfo columnInfo = new RlGroundOverlayColumnInfo(10, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlGroundOverlay");
            columnInfo.id = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.uri = columnInfo.addColumnDetails("uri", "uri", objectSchemaInfo);
            columnInfo.bearing = columnInfo.addColumnDetails("bearing", "bearing", objectSchemaInfo);
            columnInfo.width = columnInfo.addColumnDetails("width", "width", objectSchemaInfo);
            columnInfo.height = columnInfo.addColumnDetails("height", "height", objectSchemaInfo);
            columnInfo.pointString = columnInfo.addColumnDetails("pointString", "pointString", objectSchemaInfo);
            columnInfo.alpha = columnInfo.addColumnDetails("alpha", "alpha", objectSchemaInfo);
            columnInfo.title = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.zIndex = columnInfo.addColumnDetails("zIndex", "zIndex", objectSchemaInfo);
            columnInfo.visible = columnInfo.addColumnDetails("visible", "visible", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlFieldPhotoModel.class)) {
            OsObjectSchemaInfo proxySchemaInfo = RlFieldPhotoModelProxy.schemaInfo;
            // Seven columns follow, rlLocalId through creationDate, matching the 7 passed here.
            RlFieldPhotoModelColumnInfo columnInfo = new RlFieldPhotoModelColumnInfo(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlFieldPhotoModel");
            columnInfo.rlLocalId = columnInfo.addColumnDetails("rlLocalId", "rlLocalId", objectSchemaInfo);
            columnInfo.rlRemoteId = columnInfo.addColumnDetails("rlRemoteId", "rlRemoteId", objectSchemaInfo);
            columnInfo.rlUniqueId = columnInfo.addColumnDetails("rlUniqueId", "rlUniqueId", objectSchemaInfo);
            columnInfo.description = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.uri = columnInfo.addColumnDetails("uri", "uri", objectSchemaInfo);
            columnInfo.field = columnInfo.addColumnDetails("field", "field", objectSchemaInfo);
            columnInfo.creationDate = columnInfo.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlFieldModel.class)) {
            OsObjectSchemaInfo proxySchemaInfo = RlFieldModelProxy.expectedObjectSchemaInfo;
            // Thirteen columns are added below, rlLocalId through area, matching the 13 passed
            // here. It is the widest model in this method.
            RlFieldModelColumnInfo columnInfo = new RlFieldModelColumnInfo(13, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlFieldModel");
            columnInfo.rlLocalId = columnInfo.addColumnDetails("rlLocalId", "rlLocalId", objectSchemaInfo);
            columnInfo.rlRemoteId = columnInfo.addColumnDetails("rlRemoteId", "rlRemoteId", objectSchemaInfo);
            columnInfo.rlUniqueId = columnInfo.addColumnDetails("rlUniqueId", "rlUniqueId", objectSchemaInfo);
            columnInfo.name = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.group = columnInfo.addColumnDetails("group", "group", objectSchemaInfo);
            columnInfo.coordinates = columnInfo.addColumnDetails("coordinates", "coordinates", objectSchemaInfo);
            columnInfo.uniqueMeasureId = columnInfo.addColumnDetails("uniqueMeasureId", "uniqueMeasureId", objectSchemaInfo);
            columnInfo.creationDate = columnInfo.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            columnInfo.icon = columnInfo.addColumnDetails("icon", "icon", objectSchemaInfo);
            columnInfo.thumbnailPath = columnInfo.addColumnDetails("thumbnailPath", "thumbnailPath", objectSchemaInfo);
            columnInfo.hasKey = columnInfo.addColumnDetails("hasKey", "hasKey", objectSchemaInfo);
            columnInfo.distance = columnInfo.addColumnDetails("distance", "distance", objectSchemaInfo);
            columnInfo.area = columnInfo.addColumnDetails("area", "area", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlDistancePhotoModel.class)) {
            OsObjectSchemaInfo proxySchemaInfo = RlDistancePhotoModelProxy.schemaInfo;
            // The RlDistancePhotoModel holder is a CounterSnapshot with 7 slots, filled from the
            // columns rlLocalId, rlRemoteId, rlUniqueId, description, uri, distance and
            // creationDate.
            CounterSnapshot columnInfo = new CounterSnapshot(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlDistancePhotoModel");
            // Those seven column keys land in the fields count, sum, min, max, total, first and
            // last in that order. For example, the key for the uri column is read back through
            // total.
            columnInfo.count = columnInfo.addColumnDetails("rlLocalId", "rlLocalId", objectSchemaInfo);
            columnInfo.sum = columnInfo.addColumnDetails("rlRemoteId", "rlRemoteId", objectSchemaInfo);
            columnInfo.min = columnInfo.addColumnDetails("rlUniqueId", "rlUniqueId", objectSchemaInfo);
            columnInfo.max = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.total = columnInfo.addColumnDetails("uri", "uri", objectSchemaInfo);
            columnInfo.first = columnInfo.addColumnDetails("distance", "distance", objectSchemaInfo);
            columnInfo.last = columnInfo.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlDistanceModel.class)) {
            OsObjectSchemaInfo proxySchemaInfo = DistanceModelProxy.schemaInfo;
            // Twelve columns follow, rlLocalId through distance, matching the 12 passed here. This
            // model has no area column, unlike RlFieldModel.
            DistanceModelColumnInfo columnInfo = new DistanceModelColumnInfo(12, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlDistanceModel");
            columnInfo.rlLocalId = columnInfo.addColumnDetails("rlLocalId", "rlLocalId", objectSchemaInfo);
            columnInfo.rlRemoteId = columnInfo.addColumnDetails("rlRemoteId", "rlRemoteId", objectSchemaInfo);
            columnInfo.rlUniqueId = columnInfo.addColumnDetails("rlUniqueId", "rlUniqueId", objectSchemaInfo);
            columnInfo.name = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.uniqueMeasureId = columnInfo.addColumnDetails("uniqueMeasureId", "uniqueMeasureId", objectSchemaInfo);
            columnInfo.group = columnInfo.addColumnDetails("group", "group", objectSchemaInfo);
            columnInfo.coordinates = columnInfo.addColumnDetails("coordinates", "coordinates", objectSchemaInfo);
            columnInfo.creationDate = columnInfo.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            columnInfo.icon = columnInfo.addColumnDetails("icon", "icon", objectSchemaInfo);
            columnInfo.thumbnailPath = columnInfo.addColumnDetails("thumbnailPath", "thumbnailPath", objectSchemaInfo);
            columnInfo.hasKey = columnInfo.addColumnDetails("hasKey", "hasKey", objectSchemaInfo);
            columnInfo.distance = columnInfo.addColumnDetails("distance", "distance", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlSubscriptionModel.class)) {
            OsObjectSchemaInfo proxySchemaInfo = RlSubscriptionModelProxy.schemaInfo;
            // Seven columns follow, id through features, matching the 7 passed here.
            RlSubscriptionModelColumnInfo columnInfo = new RlSubscriptionModelColumnInfo(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlSubscriptionModel");
            columnInfo.id = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.subscriptionId = columnInfo.addColumnDetails("subscriptionId", "subscriptionId", objectSchemaInfo);
            columnInfo.service = columnInfo.addColumnDetails("service", "service", objectSchemaInfo);
            columnInfo.state = columnInfo.addColumnDetails("state", "state", objectSchemaInfo);
            columnInfo.updatedAt = columnInfo.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            columnInfo.expiresAt = columnInfo.addColumnDetails("expiresAt", "expiresAt", objectSchemaInfo);
            columnInfo.features = columnInfo.addColumnDetails("features", "features", objectSchemaInfo);
            return columnInfo;
        }

        if (clazz.equals(RlFamUserModel.class)) {
            OsObjectSchemaInfo proxySchemaInfo = RlFamUserModelProxy.schemaInfo;
            // Eight columns follow, uniqueId through modifiedAtMills, matching the 8 passed here.
            RlFamUserModelColumnInfo columnInfo = new RlFamUserModelColumnInfo(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlFamUserModel");
            columnInfo.uniqueId = columnInfo.addColumnDetails("uniqueId", "uniqueId", objectSchemaInfo);
            columnInfo.userId = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            columnInfo.profileId = columnInfo.addColumnDetails("profileId", "profileId", objectSchemaInfo);
            columnInfo.isTrail = columnInfo.addColumnDetails("isTrail", "isTrail", objectSchemaInfo);
            columnInfo.isSubscribed = columnInfo.addColumnDetails("isSubscribed", "isSubscribed", objectSchemaInfo);
            columnInfo.trailExpiresAt = columnInfo.addColumnDetails("trailExpiresAt", "trailExpiresAt", objectSchemaInfo);
            columnInfo.subscriptionList = columnInfo.addColumnDetails("subscriptionList", "subscriptionList", objectSchemaInfo);
            columnInfo.modifiedAtMills = columnInfo.addColumnDetails("modifiedAtMills", "modifiedAtMills", objectSchemaInfo);
            return columnInfo;
        }
        // A non-null class outside the fifteen models throws here, whereas null returned early
        // above.
        throw schemaMissingException(clazz);

    }

    /**
     * Takes no class argument, so it gives the same answer for every model.
     */
    public boolean isEmbedded() {

        return true;
    }

    /**
     * Resolves the model class from the object passed in and rejects it. Each of the fifteen known
     * models throws notEmbeddedException and anything else throws schemaMissingException, so no
     * call completes normally. The realm, parent and cache arguments are not read.
     */
    @SuppressWarnings("unchecked")
    public void insertEmbedded(Realm realm, RealmModel parentObject,RealmModel embeddedReprObject, HashMap cache) {

        // The superclass is taken because managed objects are proxy subclasses of their models. A
        // RlWmsLayerProxy therefore resolves to RlWMSLayer. A plain unmanaged model instance
        // instead yields the model's own parent class and lands in the final schema-miss
        // exception.
        Class clazz = embeddedReprObject.getClass().getSuperclass();
        if (clazz.equals(RlWMSLayer.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer");
        }

        if (clazz.equals(RlTileProviderModel.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel");
        }

        if (clazz.equals(RlSearchModel.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel");
        }

        if (clazz.equals(RlPoiPhotoModel.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel");
        }

        if (clazz.equals(RlPoiModel.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel");
        }

        if (clazz.equals(RlNotePhotoModel.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel");
        }

        if (clazz.equals(RlNoteModel.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel");
        }

        if (clazz.equals(RlGroupModel.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel");
        }

        if (clazz.equals(RlGroundOverlay.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.model.RlGroundOverlay");
        }

        if (clazz.equals(RlFieldPhotoModel.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel");
        }

        if (clazz.equals(RlFieldModel.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel");
        }

        if (clazz.equals(RlDistancePhotoModel.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel");
        }

        if (clazz.equals(RlDistanceModel.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel");
        }

        if (clazz.equals(RlSubscriptionModel.class)) {
            // The two cache-model entries report a different package prefix in their messages from
            // the thirteen entries above. The text is passed through to the exception unchanged.
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.cache_models.RlSubscriptionModel");
        }

        if (clazz.equals(RlFamUserModel.class)) {
            throw notEmbeddedException("lt.bratero.fieldsareameasure.db.realm.cache_models.RlFamUserModel");
        }
        // Reached for a superclass outside the list, including the case of an unmanaged model
        // object described above.
        throw schemaMissingException(clazz);

    }

    public abstract RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set excludeFields);

    public abstract long insert(Realm realm, RealmObjectHelper table, HashMap cache);

    public abstract RealmModel createDetachedCopy(RealmModel realmObject, HashMap cache);

    /**
     * Final, so subclasses cannot redefine equality. Two mediators are equal exactly when their
     * getFieldNames sets are equal, whatever their concrete class.
     */
    @Override
    public final boolean equals(Object o) {
        // instanceof also returns false for null, so equals(null) gives false without calling
        // getFieldNames on the argument.
        if (!(o instanceof RlModelMediator)) {
            return false;
        }
        RlModelMediator mediator = (RlModelMediator) o;
        // Set equality ignores order, so field sets {a, b} and {b, a} make two mediators equal. A
        // null set from this mediator throws NullPointerException here.
        return getFieldNames().equals(mediator.getFieldNames());
    }

    /**
     * Derived from the same set as equals, so equal mediators always produce equal hash codes, as
     * HashMap and HashSet require.
     */
    @Override
    public final int hashCode() {
        return getFieldNames().hashCode();
    }


    /**
     * Returns the exception rather than throwing it, so each caller writes throw in front of the
     * call. This keeps the compiler aware that the method ends there.
     */
    public static RealmException schemaMissingException(Class clazz) {
        // The message quotes Class.toString, which carries a "class " prefix. An unknown Foo
        // therefore reads "'class Foo' is not part of the schema for this Realm.", unlike the bare
        // name quoted by getClassForName.
        return new RealmException(ComposeSetter.concat("'", clazz.toString(), "' is not part of the schema for this Realm."));
    }

    /**
     * Like schemaMissingException, this only builds the exception, and insertEmbedded throws it.
     */
    public static IllegalStateException notEmbeddedException(String className) {
        // String.concat appends the given name as passed, so the message shows the full qualified
        // name chosen at each call site in insertEmbedded.
        return new IllegalStateException("This class is not marked embedded: ".concat(className));
    }
}
