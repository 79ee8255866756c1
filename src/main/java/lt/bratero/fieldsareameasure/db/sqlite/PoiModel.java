/*
 * Holds one legacy points-of-interest row and converts it into a Realm point of interest, linking
 * it to the group whose local id matches the row's group_id column.
 */
package lt.bratero.fieldsareameasure.db.sqlite;

import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;

import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.utils.Utils;

@Deprecated
public class PoiModel {
    private final static String KEY_ID = "id";
    private final static String KEY_REMOTE_ID = "remote_id";
    private final static String KEY_GROUP_REMOTE_ID = "group_id";
    private final static String KEY_NAME = "name";
    private final static String KEY_DESCRIPTION = "description";
    private final static String KEY_LAT = "latitude";
    private final static String KEY_LON = "longitude";



    private long mId = -1;
    private long mRemoteId = -1;
    private long mGroupId = -1;
    private String mTitle;
    private String mDescription;
    private LatLng mLatLng;


    public PoiModel(Cursor cursor) {
        this.mId = cursor.getLong(cursor.getColumnIndex(KEY_ID));
        this.mRemoteId = cursor.getLong(cursor.getColumnIndex(KEY_REMOTE_ID));
        this.mTitle = cursor.getString(cursor.getColumnIndex(KEY_NAME));
        this.mGroupId = cursor.getLong(cursor.getColumnIndex(KEY_GROUP_REMOTE_ID));
        this.mDescription = cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION));

        // Coordinates are set only when both latitude and longitude columns exist; otherwise
        // mLatLng stays null and that null is carried into the Realm model.
        if (cursor.getColumnIndex(KEY_LAT) != -1 && cursor.getColumnIndex(KEY_LON) != -1) {
            this.mLatLng = new LatLng(
                    Utils.round(cursor.getDouble (cursor.getColumnIndex(KEY_LAT)), 7),
                    Utils.round(cursor.getDouble (cursor.getColumnIndex(KEY_LON)), 7)
            );
        }

    }

    /**
     * Unlike MeasuringModel, the group lookup runs even for an id of 0 or -1, and simply yields
     * null when no group matches.
     */
    public RlPoiModel toRlPoiModel(Realm realmInstance) {
        final RlPoiModel rlPoi = new RlPoiModel();
        rlPoi.setRlLocalId(this.mId);
        rlPoi.setRlRemoteId(mRemoteId);
        rlPoi.setName(this.mTitle);
        rlPoi.setDescription(this.mDescription);

        final LatLng latLng = this.mLatLng;
        rlPoi.setLatLng(latLng);
        rlPoi.setGroup(this.getGroup(realmInstance));

        return rlPoi;
    }

    /**
     * Matches on the Realm group's local id; returns null if none exists.
     */
    private RlGroupModel getGroup(Realm realmInstance) {
        return realmInstance.where(RlGroupModel.class)
                .equalTo("rlLocalId", this.mGroupId)
                .findFirst();
    }
}
