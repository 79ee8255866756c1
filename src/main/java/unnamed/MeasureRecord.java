/*
 * Holds one saved measurement, an area or a distance, read from a database cursor row, and
 * converts it into a storage model. The constructor reads the ids, name, group and WKT
 * coordinates, then parses the coordinates into rounded LatLng points. It drops a final point that
 * repeats the first. toRealmDistance and toRealmField rebuild coordinate text from those points
 * and set the group when groupId is non-zero. On IllegalArgumentException, both report the raw
 * coordinates and return null.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;

import io.realm.RealmQuery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;

public final class MeasureRecord implements Serializable {
    public final String coordinates;
    public String name = "";
    public final ArrayList points;
    /**
     * True for an area and false for a distance, set only from the measuring type given to the
     * constructor.
     */
    public final boolean type;
    public final String uniqueId;
    /**
     * -1 stands for an id that is unset or was null in the cursor.
     */
    public long localId = -1;
    public long remoteId = -1;
    public long groupId = -1;

    public MeasureRecord(Cursor cursor, GeometryType measuringType) {
        GeometryType distance = GeometryType.DISTANCE;
        String missing = null;
        GeometryType area = GeometryType.AREA;
        // Any measuring type other than AREA or DISTANCE is rejected before the cursor is touched;
        // throwInvalid is expected to throw, and the following throw null keeps this path from
        // falling through.
        if(area != measuringType && distance != measuringType) {
            ErrorUtils.throwInvalid(measuringType, "Invalid measuring type: ");
            throw null;
        }

        int localIdIndex = cursor.getColumnIndex("");
        this.localId = !cursor.isNull(localIdIndex) ? cursor.getLong(localIdIndex) : -1L;
        int remoteIdIndex = cursor.getColumnIndex("remote_id");
        this.remoteId = !cursor.isNull(remoteIdIndex) ? cursor.getLong(remoteIdIndex) : -1L;
        if(area == measuringType) {
            this.type = true;
        }
        else {
            if(distance != measuringType) {
                ErrorUtils.throwInvalid(measuringType, "Invalid measuring type: ");
                throw null;
            }

            this.type = false;
        }

        int nameIndex = cursor.getColumnIndex("name");
        // A null name column leaves name null, replacing the "" default.
        this.name = !cursor.isNull(nameIndex) ? cursor.getString(nameIndex) : null;
        this.groupId = cursor.getLong(cursor.getColumnIndex("group_id"));
        int coordinatesIndex = cursor.getColumnIndex("coordinates");
        this.coordinates = !cursor.isNull(coordinatesIndex) ? cursor.getString(coordinatesIndex) : null;
        List parsed = WktUtils.parseWkt(this.coordinates, true);
        ArrayList rounded = new ArrayList<>();
        // Example: a parsed ring A, B, C, A has 4 points, so the loop adds rounded A, B and C and
        // skips the last A because it equals the first; with 3 or fewer points the last point is
        // kept.
        for(int i = 0; i < parsed.size(); i++) {
            LatLng point = (LatLng)parsed.get(i);
            if(i < parsed.size() - 1) {
                rounded.add(new LatLng(MapUtils.round(point.latitude), MapUtils.round(point.longitude)));
            }
            else if(parsed.size() > 3) {
                // The last point is skipped when it closes the ring onto the first one
                LatLng firstPoint = (LatLng)parsed.get(0);
                double latitude = point.latitude;
                double longitude = point.longitude;
                // The match against the first point uses the unrounded coordinates.
                if(latitude != firstPoint.latitude || longitude != firstPoint.longitude) {
                    rounded.add(new LatLng(MapUtils.round(latitude), MapUtils.round(longitude)));
                }
            }
            else {
                rounded.add(new LatLng(MapUtils.round(point.latitude), MapUtils.round(point.longitude)));
            }
        }

        this.points = rounded;
        int uniqueIdIndex = cursor.getColumnIndex("unique_id");
        this.uniqueId = !cursor.isNull(uniqueIdIndex) ? cursor.getString(uniqueIdIndex) : missing;
    }

    public final RlDistanceModel toRealmDistance(Realm realm) {
        try {
            RlDistanceModel model = new RlDistanceModel();
            model.setRlLocalId(this.localId);
            model.setRlRemoteId(this.remoteId);
            model.setName(this.name);
            Pattern pattern = WktUtils.COORDINATE_PATTERN;
            model.setCoordinates(WktUtils.toPolyline(this.points));
            long groupId = this.groupId;
            // A groupId of 0 leaves the group unset; any other value sets the group from an
            // RlGroupModel query built with that id.
            if(groupId != 0) {
                RealmQuery query = realm.where(RlGroupModel.class);
                query.e("", groupId);
                model.setGroup(((RlGroupModel)query.i()));
            }

            model.setUniqueMeasureId(this.uniqueId);
            return model;
        }
        catch(IllegalArgumentException e) {
            CrashReporter.getInstance().report(new IllegalArgumentException("FAILED: " + this.coordinates));
            return null;
        }
    }

    public final RlFieldModel toRealmField(Realm realm) {
        String coordinates = this.coordinates;
        try {
            Pattern pattern = WktUtils.COORDINATE_PATTERN;
            ArrayList source = this.points;
            if(this.type) {
                // Areas keep only the points at even positions
                ArrayList evenPoints = new ArrayList<>();
                // Example: for five points P0 to P4, the polygon is built from P0, P2 and P4.
                for(int i = 0; i < source.size(); i++) {
                    if(i % 2 == 0) {
                        evenPoints.add((LatLng)source.get(i));
                    }
                }

                source = evenPoints;
            }

            String wkt = WktUtils.toWktPolygon(source);
            RlFieldModel model = new RlFieldModel();
            model.setRlLocalId(this.localId);
            model.setRlRemoteId(this.remoteId);
            model.setName(this.name);
            // A WKT result containing EMPTY is reported, but the model is still built and returned
            // with it.
            if(wkt.contains("EMPTY")) {
                CrashReporter.getInstance().report(new IllegalArgumentException("EMPTY: " + coordinates + " " + wkt));
            }

            long groupId = this.groupId;
            if(groupId != 0) {
                RealmQuery query = realm.where(RlGroupModel.class);
                query.e("", groupId);
                model.setGroup(((RlGroupModel)query.i()));
            }

            model.setCoordinates(wkt);
            model.setUniqueMeasureId(this.uniqueId);
            return model;
        }
        catch(IllegalArgumentException e) {
            CrashReporter.getInstance().report(new IllegalArgumentException(Strings.concat("FAILED: ", coordinates)));
            return null;
        }
    }
}
