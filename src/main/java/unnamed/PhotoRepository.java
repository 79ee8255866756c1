package unnamed;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface;
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry;
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry;
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;

/**
 * Finds and counts photos attached to fields, distances and points of interest.
 */
public final class PhotoRepository implements GroupSource {
    /**
     * Its config.configuration is used by every method to open a fresh Realm instance.
     */
    public final RealmProvider realmProvider;
    public final RealmSyncRepository photoMapper;

    /**
     * The getClass calls throw NullPointerException on a null argument, so a repository is never
     * built with a null provider or mapper.
     */
    public PhotoRepository(RealmProvider realmProvider, RealmSyncRepository photoMapper) {
        realmProvider.getClass();
        photoMapper.getClass();
        this.realmProvider = realmProvider;
        this.photoMapper = photoMapper;
    }

    /**
     * Each element must be an AreaMeasureSource: a null element throws at getClass and another
     * type throws at the cast. Unlike the geometry methods, there is no empty check, so an empty
     * list still reaches the query as a zero-length array. Fields with ids 4 and 7 give the array
     * {4, 7}.
     */
    public final long countFieldPhotosByIds(List list) {
        Realm realm = Realm.getInstance(this.realmProvider.config.configuration);
        try {
            realm.getClass();
            ArrayList fieldIds = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ItemData field = (AreaMeasureSource) iterator.next();
                field.getClass();
                fieldIds.add(Long.valueOf(field.getId()));
            }
            Long[] idArray = (Long[]) fieldIds.toArray(new Long[0]);

            RealmQuery query = realm.where(RlFieldPhotoModel.class);
            query.k("field.rlLocalId", idArray);
            long photoCount = query.b();

            return photoCount;
        } finally {
            realm.close();
        }
    }

    public final ArrayList findDistancePhotos(DistanceItemType area) {
        Realm realm = Realm.getInstance(this.realmProvider.config.configuration);
        try {
            realm.getClass();
            RealmQuery query = realm.where(RlDistancePhotoModel.class);
            query.e("distance.rlLocalId", area.getId());
            // The return value is computed before the finally block closes the Realm, so the copy
            // is made while the instance is still open.
            return realm.copyFromRealm(query.g());
        } finally {
            realm.close();
        }
    }

    /**
     * Dispatches on the model's Realm class and then casts to the matching item type, so the model
     * must be both. Anything that is not a distance, field or point-of-interest model returns
     * SharedEmptyList.instance. Each helper opens and closes its own Realm, so two instances are
     * open during the call.
     */
    public final List findPhotosForModel(ItemData model) {
        model.getClass();
        BaseRealm realm = Realm.getInstance(this.realmProvider.config.configuration);
        try {
            realm.getClass();
            return model instanceof RlDistanceModel ? findDistancePhotos((DistanceItemType) model)
                    : model instanceof RlFieldModel ? findFieldPhotos((AreaMeasureSource) model)
                    : model instanceof RlPoiModel ? findPoiPhotos((PoiItemType) model) : SharedEmptyList.instance;
        } finally {
            realm.close();
        }
    }

    public final ArrayList findFieldPhotos(AreaMeasureSource area) {
        Realm realm = Realm.getInstance(this.realmProvider.config.configuration);
        try {
            realm.getClass();
            RealmQuery query = realm.where(RlFieldPhotoModel.class);
            query.e("field.rlLocalId", area.getId());
            return realm.copyFromRealm(query.g());
        } finally {
            realm.close();
        }
    }

    /**
     * Adds the results of three queries, one each for field, distance and point-of-interest
     * photos, each built on its owner's rlLocalId path. Note photos are not part of this total.
     */
    public final long countAllPhotos() {
        Realm realm = Realm.getInstance(this.realmProvider.config.configuration);
        try {
            // Count field photos
            RealmQuery fieldQuery = realm.where(RlFieldPhotoModel.class);
            fieldQuery.d("field.rlLocalId");
            long fieldPhotosCount = fieldQuery.b();

            // Count distance photos
            RealmQuery distanceQuery = realm.where(RlDistancePhotoModel.class);
            distanceQuery.d("distance.rlLocalId");
            long distancePhotosCount = distanceQuery.b();

            // Count POI photos
            RealmQuery poiQuery = realm.where(RlPoiPhotoModel.class);
            poiQuery.d("poi.rlLocalId");
            long poiPhotosCount = poiQuery.b();

            return fieldPhotosCount + distancePhotosCount + poiPhotosCount;
        } finally {
            realm.close();
        }
    }

    public final ArrayList findDistancePhotosWithContentUri() {
        Realm realm = Realm.getInstance(this.realmProvider.config.configuration);
        try {
            realm.getClass();
            RealmQuery query = realm.where(RlDistancePhotoModel.class);
            // The three sibling methods below repeat this uri query for field, note and
            // point-of-interest photos.
            query.a("uri", "content://");
            return realm.copyFromRealm(query.g());
        } finally {
            realm.close();
        }
    }

    public final ArrayList findFieldPhotosWithContentUri() {
        Realm realm = Realm.getInstance(this.realmProvider.config.configuration);
        try {
            realm.getClass();
            RealmQuery query = realm.where(RlFieldPhotoModel.class);
            query.a("uri", "content://");
            return realm.copyFromRealm(query.g());
        } finally {
            realm.close();
        }
    }

    /**
     * The only lookup here that reads note photos.
     */
    public final ArrayList findNotePhotosWithContentUri() {
        Realm realm = Realm.getInstance(this.realmProvider.config.configuration);
        try {
            realm.getClass();
            RealmQuery query = realm.where(RlNotePhotoModel.class);
            query.a("uri", "content://");
            return realm.copyFromRealm(query.g());
        } finally {
            realm.close();
        }
    }

    public final ArrayList findPoiPhotosWithContentUri() {
        Realm realm = Realm.getInstance(this.realmProvider.config.configuration);
        try {
            realm.getClass();
            RealmQuery query = realm.where(RlPoiPhotoModel.class);
            query.a("uri", "content://");
            return realm.copyFromRealm(query.g());
        } finally {
            realm.close();
        }
    }

    // Find photos by geometry list
    public final ArrayList findPhotosByGeometries(List geometries) {
        // A null list throws NullPointerException here, before any Realm is opened.
        geometries.getClass();
        Realm realm = Realm.getInstance(this.realmProvider.config.configuration);
        try {
            realm.getClass();
            ArrayList fieldIds = new ArrayList();
            ArrayList distanceIds = new ArrayList();
            ArrayList poiIds = new ArrayList();
            // Polygons go to fieldIds, lines to distanceIds and points to poiIds, and a null
            // element or any other type is skipped. Example: a polygon with id 5, a point with id
            // 9 and a line with id 2 give [5], [2] and [9], which leads to three queries.
            for (BaseGeometryInterface geometry : (List<BaseGeometryInterface>) geometries) {
                if (geometry instanceof PolygonGeometry) {
                    fieldIds.add(Long.valueOf(((PolygonGeometry) geometry).getGeometryId()));
                } else if (geometry instanceof LineGeometry) {
                    distanceIds.add(Long.valueOf(((LineGeometry) geometry).getGeometryId()));
                } else if (geometry instanceof PointGeometry) {
                    poiIds.add(Long.valueOf(((PointGeometry) geometry).getGeometryId()));
                }
            }
            // Results are appended as field, then distance, then point-of-interest photos. An
            // empty or unmatched input returns this list empty without running any query.
            ArrayList allPhotos = new ArrayList();
            if (!fieldIds.isEmpty()) {
                RealmQuery query = realm.where(RlFieldPhotoModel.class);
                query.k("field.rlLocalId", (Long[]) fieldIds.toArray(new Long[0]));
                allPhotos.addAll(realm.copyFromRealm(query.g()));
            }
            if (!distanceIds.isEmpty()) {
                RealmQuery query = realm.where(RlDistancePhotoModel.class);
                query.k("distance.rlLocalId", (Long[]) distanceIds.toArray(new Long[0]));
                allPhotos.addAll(realm.copyFromRealm(query.g()));
            }
            if (!poiIds.isEmpty()) {
                RealmQuery query2 = realm.where(RlPoiPhotoModel.class);
                query2.k("poi.rlLocalId", (Long[]) poiIds.toArray(new Long[0]));
                allPhotos.addAll(realm.copyFromRealm(query2.g()));
            }
            return allPhotos;
        } finally {
            realm.close();
        }
    }

    // Counts photos by geometry list
    public final long countPhotosByGeometries(List list) {
        // Splits ids exactly as findPhotosByGeometries does, but adds up the long returned by each
        // query instead of collecting rows.
        list.getClass();
        Realm realm = Realm.getInstance(this.realmProvider.config.configuration);
        try {
            realm.getClass();
            ArrayList fieldIds = new ArrayList();
            ArrayList distanceIds = new ArrayList();
            ArrayList poiIds = new ArrayList();
            for (BaseGeometryInterface element : (List<BaseGeometryInterface>) list) {
                if (element instanceof PolygonGeometry) {
                    fieldIds.add(Long.valueOf(((PolygonGeometry) element).getGeometryId()));
                } else if (element instanceof LineGeometry) {
                    distanceIds.add(Long.valueOf(((LineGeometry) element).getGeometryId()));
                } else if (element instanceof PointGeometry) {
                    poiIds.add(Long.valueOf(((PointGeometry) element).getGeometryId()));
                }
            }
            // Stays 0 when no element is a polygon, line or point, since every query is then
            // skipped. Example: one polygon and one point add the field and point-of-interest
            // results, and distances contribute nothing.
            long totalCount = 0;
            if (!fieldIds.isEmpty()) {
                RealmQuery query = realm.where(RlFieldPhotoModel.class);
                query.k("field.rlLocalId", (Long[]) fieldIds.toArray(new Long[0]));
                totalCount = 0 + query.b();
            }
            if (!distanceIds.isEmpty()) {
                RealmQuery query2 = realm.where(RlDistancePhotoModel.class);
                query2.k("distance.rlLocalId", (Long[]) distanceIds.toArray(new Long[0]));
                totalCount += query2.b();
            }
            if (!poiIds.isEmpty()) {
                RealmQuery query3 = realm.where(RlPoiPhotoModel.class);
                query3.k("poi.rlLocalId", (Long[]) poiIds.toArray(new Long[0]));
                totalCount += query3.b();
            }
            return totalCount;
        } finally {
            realm.close();
        }
    }

    /**
     * Same pattern as findFieldPhotos, keyed on poi.rlLocalId and the point-of-interest's id.
     */
    public final ArrayList findPoiPhotos(PoiItemType area) {
        Realm realm = Realm.getInstance(this.realmProvider.config.configuration);
        try {
            realm.getClass();
            RealmQuery query = realm.where(RlPoiPhotoModel.class);
            query.e("poi.rlLocalId", area.getId());
            return realm.copyFromRealm(query.g());
        } finally {
            realm.close();
        }
    }
}
