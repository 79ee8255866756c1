/*
 * Copies all rows of one Realm model type (groups, fields, distances or points of interest) into
 * an in-memory MatrixCursor for querying. createDataCursorFor opens a Realm from the given
 * Database and picks the builder matching DATA_TYPE. That builder reads every result into a row
 * under the matching column array, and the Realm is closed afterwards in finally. Because each row
 * holds plain values read before the close, the cursor remains usable once the Realm is gone.
 */
package lt.bratero.fieldsareameasure.db;

import android.database.MatrixCursor;

import io.realm.Realm;
import io.realm.RealmResults;

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.exceptions.DatabaseNotInitializedException;

/**
 * A single specialized factory for realm db to cursor copy methods to provide a specialised
 * cursor to query for unique data
 */
public class RealmMatrixCursorFactory {

    public final static String KEY_ID = "id";
    public final static String KEY_REMOTE_ID = "remote_id";
    public final static String KEY_UNIQUE_MEASURE_ID = "unique_id";
    public final static String KEY_GROUP_LOCAL_ID = "group_id";
    public final static String KEY_GROUP_REMOTE_ID = "remote_group_id";
    public final static String KEY_NAME = "name";
    public final static String KEY_DESCRIPTION = "description";
    public final static String KEY_COORDINATES = "coordinates";
    public final static String KEY_COLOR = "color";
    public final static String KEY_LAT = "latitude";
    public final static String KEY_LON = "longitude";

    /**
     * Column order here must match the order of values in the row built by createGroupDataCursor.
     */
    public final static String[] COLUMNS_GROUPS = {
            KEY_ID,
            KEY_REMOTE_ID,
            KEY_NAME,
            KEY_COLOR
    };
    /**
     * Shared by fields and distances; the builders fill the group column with the linked group's
     * local id, or -1 when there is no group.
     */
    public final static String[] COLUMNS_FIELDS = {
            KEY_ID,
            KEY_REMOTE_ID,
            KEY_UNIQUE_MEASURE_ID,
            KEY_NAME,
            KEY_GROUP_REMOTE_ID,
            KEY_COORDINATES
    };

    public final static String[] COLUMNS_DISTANCES = {
            KEY_ID,
            KEY_REMOTE_ID,
            KEY_UNIQUE_MEASURE_ID,
            KEY_NAME,
            KEY_GROUP_REMOTE_ID,
            KEY_COORDINATES
    };

    /**
     * Latitude and longitude are separate columns, split from the model's LatLng in
     * createPoiDataCursor.
     */
    public final static String[] COLUMNS_POI = {
            KEY_ID,
            KEY_REMOTE_ID,
            KEY_NAME,
            KEY_DESCRIPTION,
            KEY_GROUP_REMOTE_ID,
            KEY_LAT,
            KEY_LON
    };

    /**
     * Returns a zero-column, zero-row cursor when the database is not initialized. The Realm is
     * closed in every case, including after a return or an exception thrown from a builder.
     */
    public static MatrixCursor createDataCursorFor(DATA_TYPE dataType, boolean isUnmanaged, Database database) {
        Realm realm = null;
        try {
            realm = database.getRealmInstance();

            switch (dataType) {
                case GROUP:
                    return createGroupDataCursor(realm, isUnmanaged);
                case FIELD:
                    return createFieldDataCursor(realm, isUnmanaged);
                case DISTANCE:
                    return createDistanceDataCursor(realm, isUnmanaged);
                case POI:
                    return createPoiDataCursor(realm, isUnmanaged);
                default:
                    // Reached only if a new DATA_TYPE constant is added without a builder case.
                    throw new UnsupportedOperationException("The specified data type does not exist or is currently unsupported");
            }
        } catch (DatabaseNotInitializedException e) {
            return new MatrixCursor(new String[0]);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private static MatrixCursor createGroupDataCursor(Realm realm, boolean isUnmanaged) {
        final RealmResults<RlGroupModel> groupResults = realm.where(RlGroupModel.class).findAll();
        MatrixCursor cursor = new MatrixCursor(COLUMNS_GROUPS);

        for (RlGroupModel group : groupResults) {
            // When isUnmanaged is set, each object is detached with copyFromRealm before its
            // values are read; the values placed in the row come from the same stored object
            // either way.
            if (isUnmanaged) {
                group = realm.copyFromRealm(group);
            }

            cursor.addRow( new Object[] {
                    group.getLocalId(),
                    group.getRemoteId(),
                    group.getName(),
                    group.getColor()
            });
        }
        return cursor;
    }

    private static MatrixCursor createFieldDataCursor(Realm realm, boolean isUnmanaged) {
        final RealmResults<RlFieldModel> fieldResults = realm.where(RlFieldModel.class).findAll();
        MatrixCursor cursor = new MatrixCursor(COLUMNS_FIELDS);

        for (RlFieldModel field : fieldResults) {
            if (isUnmanaged) {
                field = realm.copyFromRealm(field);
            }
            cursor.addRow(new Object[]{
                    field.getLocalId(),
                    field.getRemoteId(),
                    field.getUniqueMeasureId(),
                    field.getName(),
                    field.getGroup() != null ? field.getGroup().getLocalId() : -1L,
                    field.getCoordinates()
            });

        }

        return cursor;
    }

    private static MatrixCursor createDistanceDataCursor(Realm realm, boolean isUnmanaged) {
        final RealmResults<RlDistanceModel> distanceResults = realm.where(RlDistanceModel.class).findAll();
        MatrixCursor cursor = new MatrixCursor(COLUMNS_DISTANCES);

        for (RlDistanceModel distance : distanceResults) {
            if (isUnmanaged) {
                distance = realm.copyFromRealm(distance);
            }
            cursor.addRow(new Object[]{
                    distance.getLocalId(),
                    distance.getRemoteId(),
                    distance.getUniqueMeasureId(),
                    distance.getName(),
                    distance.getGroup() != null ? distance.getGroup().getLocalId() : -1L,
                    distance.getCoordinates()
            });

        }

        return cursor;
    }

    private static MatrixCursor createPoiDataCursor(Realm realm, boolean isUnmanaged) {
        final RealmResults<RlPoiModel> distanceResults = realm.where(RlPoiModel.class).findAll();
        MatrixCursor cursor = new MatrixCursor(COLUMNS_POI);

        for (RlPoiModel poi : distanceResults) {
            if (isUnmanaged) {
                poi = realm.copyFromRealm(poi);
            }
            final Long localId = poi.getLocalId();
            final Long remotId = poi.getRemoteId();
            final String name = poi.getName();
            final String desc = poi.getDescription();
            // -1L stands for no linked group.
            final Long groupLocalId = poi.getGroup() != null ? poi.getGroup().getLocalId() : -1L;
            // getLatLng is dereferenced directly, so a point of interest without a LatLng would
            // throw here.
            final Double lat = poi.getLatLng().latitude;
            final Double lng = poi.getLatLng().longitude;

            cursor.addRow(new Object[]{
                    localId,
                    remotId,
                    name,
                    desc,
                    groupLocalId,
                    lat,
                    lng
            });

        }

        return cursor;
    }

    /**
     * Selects which model and column set createDataCursorFor uses.
     */
    public enum DATA_TYPE {
        GROUP,
        FIELD,
        DISTANCE,
        POI
    }
}
