/*
 * Holds one legacy area or distance row and converts it into a Realm field or distance. The
 * constructor builds a polygon or line shape from the type flag and parses the WKT coordinates
 * column into that shape's points. It also keeps the raw coordinates text for error reports.
 * toRlField and toRlDistance then turn the points back into WKT, attach the group looked up by
 * local id in the given Realm, and return an unmanaged model. They return null when conversion
 * throws.
 */
package lt.bratero.fieldsareameasure.db.sqlite;

import android.database.Cursor;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;

import java.io.Serializable;

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.models.measurements.LineModel;
import lt.bratero.fieldsareameasure.models.measurements.PolygonModel;
import lt.bratero.fieldsareameasure.models.measurements.Shape;
import lt.bratero.fieldsareameasure.utils.CursorUtil;
import lt.bratero.fieldsareameasure.utils.WktUtils;

/**
 * This class' purpose is to port data from SQLite database to Realm.
 */
@Deprecated
public class MeasuringModel implements Serializable {
    private final static String KEY_ID = "id";
    private final static String KEY_REMOTE_ID = "remote_id";
    private final static String KEY_UNIQUE_MEASURE_ID = "unique_id";
    private final static String KEY_GROUP_LOCAL_ID = "group_id";
    private final static String KEY_NAME = "name";
    private final static String KEY_COORDINATES = "coordinates";
    private Shape shape;
    private int mMeasuringType;
    private long mId = -1;
    private long mRemoteId = -1;
    private String mUniqueMeasureId;
    private String mName = "";
    private long mGroupId = -1;
    /**
     * Kept verbatim so that failed or empty conversions can report the original coordinates.
     */
    private String legacyCoordinates;


    /**
     * Any type other than Shape.AREA or Shape.DISTANCE throws IllegalArgumentException, so DbPort
     * skips that row.
     */
    public MeasuringModel(Cursor cursor, int measureAreaOrDistance) {
        this.shape = MeasuringModel.initShapeByMeasuringType(measureAreaOrDistance);
        this.mId = CursorUtil.getPrimativeLong(cursor, KEY_ID);
        this.shape.setId(this.mId);
        this.mRemoteId = CursorUtil.getPrimativeLong(cursor, KEY_REMOTE_ID);

        if (Shape.AREA == measureAreaOrDistance) {
            this.mMeasuringType = Shape.AREA;
            // Areas are marked as already having midpoints, while distances are not.
            this.shape.setMidPointsCreated(true);
        } else if (Shape.DISTANCE == measureAreaOrDistance) {
            this.mMeasuringType = Shape.DISTANCE;
            this.shape.setMidPointsCreated(false);
        } else {
            throw new IllegalArgumentException("Invalid measuring type: " + measureAreaOrDistance);
        }

        this.mName = CursorUtil.getPrimativeString(cursor, KEY_NAME);
        this.mGroupId = CursorUtil.getLong(cursor, KEY_GROUP_LOCAL_ID);
        this.legacyCoordinates = CursorUtil.getPrimativeString(cursor, KEY_COORDINATES);
        // The points are parsed here, so an unparsable coordinates string fails construction
        // rather than conversion.
        this.shape.setPoints(WktUtils.INSTANCE.getWKT2Points(this.legacyCoordinates));
        this.mUniqueMeasureId = CursorUtil.getPrimativeString(cursor, KEY_UNIQUE_MEASURE_ID);
    }

    private static Shape initShapeByMeasuringType(int measuringType) {
        switch (measuringType) {
            case Shape.DISTANCE:
                return new LineModel();
            case Shape.AREA:
                return new PolygonModel();
            default:
                throw new IllegalArgumentException("Invalid measuring type: " + measuringType);
        }
    }
    
    /**
     * Returns null when no Realm group has this local id.
     */
    private RlGroupModel getGroup(Realm realmInstance) {
        return realmInstance.where(RlGroupModel.class)
                .equalTo("rlLocalId", this.mGroupId)
                .findFirst();
    }

    /**
     * Returns null if the WKT conversion throws IllegalArgumentException, after reporting the
     * legacy coordinates; callers must handle a null result.
     */
    public RlDistanceModel toRlDistance(Realm realmInstance) {
        try {

            final RlDistanceModel rlDistance = new RlDistanceModel();
            rlDistance.setRlLocalId(this.mId);
            rlDistance.setRlRemoteId(this.mRemoteId);
            rlDistance.setName(this.mName);

            final String wkt = WktUtils.INSTANCE.linePoints2WKT(shape.getPoints());
            rlDistance.setCoordinates(wkt);

            // add group if not empty, otherwise, lets leave the group null
            if (this.mGroupId != 0) {
                rlDistance.setGroup(this.getGroup(realmInstance));
            }

            rlDistance.setUniqueMeasureId(this.mUniqueMeasureId);
            return rlDistance;

        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("FAILED: " + this.legacyCoordinates));
        }

        return null;
    }

    public RlFieldModel toRlField(Realm realmInstance) {
        try {
            // Built from the main vertex list, so only the polygon's main vertices go into the
            // WKT.
            final String wkt = WktUtils.INSTANCE.polygonPoints2WKT(shape.getMainVertexList());

            RlFieldModel rlField = new RlFieldModel();
            rlField.setRlLocalId(this.mId);
            rlField.setRlRemoteId(this.mRemoteId);
            rlField.setName(this.mName);

            // An empty polygon is reported but still converted and returned, not rejected.
            if (wkt.contains("EMPTY")) {
                FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("EMPTY: " + this.legacyCoordinates + " " + wkt));
            }

            // add group if not empty, otherwise, lets leave the group null
            if (this.mGroupId != 0) {
                rlField.setGroup(this.getGroup(realmInstance));
            }

            // attach polygon wtk to coordinates.
            // we will be able to parse back to polygon
            rlField.setCoordinates(wkt);
            rlField.setUniqueMeasureId(this.mUniqueMeasureId);

            return rlField;
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("FAILED: " + this.legacyCoordinates));
        }

        return null;
    }




}
