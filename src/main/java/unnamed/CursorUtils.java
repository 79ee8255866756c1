/*
 * Reads every stored group, field, distance or point-of-interest record and copies each into a
 * MatrixCursor whose columns follow the matching static name array. queryCursor opens a database
 * instance from the supplied configuration, hands it to one builder chosen by type, and closes it
 * in a finally block, so each builder must read all rows before returning. Small helpers sit
 * alongside: edge-effect pulls that differ by Android version, a persisted usage counter, and two
 * factories that wrap text or bytes in pfd objects.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.MatrixCursor;
import android.os.Build;
import android.widget.EdgeEffect;

import java.util.Arrays;

import lt.bratero.fieldsareameasure.FAMApp;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;

public abstract class CursorUtils {
    /**
     * Field rows use the same six columns, in the same order, as distance rows; buildFieldCursor
     * writes its values in exactly this order.
     */
    public static final String[] fieldColumns;
    public static final String[] distanceColumns = {"id", "remote_id", "unique_id", "name", "remote_group_id", "coordinates"};
    public static final String[] groupColumns = {"id", "remote_id", "name", "color"};
    public static final String[] poiColumns = {"id", "remote_id", "name", "description", "remote_group_id", "latitude", "longitude"};

    static {
        String[] strArr = {"id", "remote_id", "unique_id", "name", "remote_group_id", "coordinates"};
        fieldColumns = strArr;
    }

    public static MatrixCursor queryCursor(int type, AppDatabase database) {
        // The instance closes in the finally below as soon as a builder returns or throws, so no
        // builder may hand back anything that still reads from it.
        t67 realm = t67.w0(database.realmConfiguration);
        try {
            // The ordinal selects the data type: groups, fields, distances or points of interest.
            int ordinal = StringBuilders.ordinal(type);
            if (ordinal == 0) {
                return buildGroupCursor(realm);
            }
            if (ordinal == 1) {
                return buildFieldCursor(realm);
            }
            if (ordinal == 2) {
                return buildDistanceCursor(realm);
            }
            if (ordinal == 3) {
                return buildPoiCursor(realm);
            }
            // Any other ordinal ends here, and the finally still closes the instance.
            throw new UnsupportedOperationException("The specified data type does not exist or is currently unsupported");
        } finally {
            realm.close();
        }
    }

    public static MatrixCursor buildDistanceCursor(t67 realm) {
        r97 results = realm.y0(RlDistanceModel.class).g();
        String[] columns = distanceColumns;
        MatrixCursor matrixCursor = new MatrixCursor(columns);
        ResultsIterator iterator = new ResultsItemGetter(results);
        while (iterator.hasNext()) {
            // Each item passes through realm.b0 before its getters run; the row values come from
            // the object that call returns.
            RlDistanceModel it = (RlDistanceModel) realm.b0((RlDistanceModel) iterator.next());
            RlGroupModel group = it.getGroup();
            // The remote_group_id column receives the group's local id, or -1 when the record has
            // no group, so readers must treat -1 as ungrouped.
            long j = -1;
            if (group != null) {
                j = group.getLocalId();
            }
            // Values follow distanceColumns: local id, remote id, unique measure id, name, group
            // id, coordinates.
            matrixCursor.addRow(new Object[]{Long.valueOf(it.getLocalId()), Long.valueOf(it.getRemoteId()), it.getUniqueMeasureId(), it.getName(), Long.valueOf(j), it.getCoordinates()});
        }
        return matrixCursor;
    }

    public static MatrixCursor buildFieldCursor(t67 realm) {
        r97 results = realm.y0(RlFieldModel.class).g();
        String[] columns = fieldColumns;
        MatrixCursor matrixCursor = new MatrixCursor(columns);
        ResultsIterator iterator = new ResultsItemGetter(results);
        while (iterator.hasNext()) {
            RlFieldModel it = (RlFieldModel) realm.b0((RlFieldModel) iterator.next());
            RlGroupModel group = it.getGroup();
            long j = -1;
            if (group != null) {
                j = group.getLocalId();
            }
            matrixCursor.addRow(new Object[]{Long.valueOf(it.getLocalId()), Long.valueOf(it.getRemoteId()), it.getUniqueMeasureId(), it.getName(), Long.valueOf(j), it.getCoordinates()});
        }
        return matrixCursor;
    }

    public static MatrixCursor buildGroupCursor(t67 realm) {
        r97 results = realm.y0(RlGroupModel.class).g();
        String[] columns = groupColumns;
        MatrixCursor matrixCursor = new MatrixCursor(columns);
        ResultsIterator iterator = new ResultsItemGetter(results);
        while (iterator.hasNext()) {
            RlGroupModel it = (RlGroupModel) realm.b0((RlGroupModel) iterator.next());
            // Group rows have no group reference, so they carry only id, remote id, name and
            // colour.
            matrixCursor.addRow(new Object[]{Long.valueOf(it.getLocalId()), Long.valueOf(it.getRemoteId()), it.getName(), it.getColor()});
        }
        return matrixCursor;
    }

    public static MatrixCursor buildPoiCursor(t67 realm) {
        r97 results = realm.y0(RlPoiModel.class).g();
        String[] columns = poiColumns;
        MatrixCursor matrixCursor = new MatrixCursor(columns);
        ResultsIterator iterator = new ResultsItemGetter(results);
        while (iterator.hasNext()) {
            RlPoiModel it = (RlPoiModel) realm.b0((RlPoiModel) iterator.next());
            RlGroupModel group = it.getGroup();
            long j = -1;
            if (group != null) {
                j = group.getLocalId();
            }
            // The LatLng is split into two double columns, latitude then longitude, matching the
            // last two poiColumns entries.
            matrixCursor.addRow(new Object[]{Long.valueOf(it.getLocalId()), Long.valueOf(it.getRemoteId()), it.getName(), it.getDescription(), Long.valueOf(j), Double.valueOf(it.getLatLng().latitude), Double.valueOf(it.getLatLng().longitude)});
        }
        return matrixCursor;
    }

    /**
     * On API 31 and newer the value comes from wc2.b; earlier versions always get 0.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return wc2.b(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * Adds one to the int stored under counter.name(), starting from 0 when absent; a stored 4
     * becomes 5.
     */
    public static void incrementCounter(UsageCounter counter) {
        Context context = FAMApp.context;
        // FAMApp.context must be set before any call; a null context ends in an exception instead
        // of a default.
        if (context == null) {
            l54.n("context");
            throw null;
        }
        SharedPreferences preferences = context.getSharedPreferences("lt.bratero.fieldsareameasure:preferences_kotlin", 0);
        int i = preferences.getInt(counter.name(), 0) + 1;
        Context context1 = FAMApp.context;
        if (context1 == null) {
            l54.n("context");
            throw null;
        }
        SharedPreferences preferences1 = context1.getSharedPreferences("lt.bratero.fieldsareameasure:preferences_kotlin", 0);
        SharedPreferences.Editor putInt = preferences1.edit();
        putInt.putInt(counter.name(), i);
        // commit writes synchronously, so the new count is stored before the method returns.
        putInt.commit();
    }

    /**
     * On API 31 and newer the consumed amount comes from wc2.c; earlier versions call onPull
     * directly and report the full delta f as consumed.
     */
    public static float onPullEdge(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return wc2.c(edgeEffect, f, f2);
        }
        edgeEffect.onPull(f, f2);
        return f;
    }

    public static final pfd fromString(String string) {
        // et0.a selects the encoding, and the original string is also handed to d on the new
        // object.
        byte[] bytes = string.getBytes(et0.a);
        pfd byteString = new pfd(bytes);
        byteString.d(string);
        return byteString;
    }

    public static final pfd fromBytes(byte... bytes) {
        // The varargs array is copied first, so later changes to the caller's array cannot reach
        // the new object.
        byte[] copyOf = Arrays.copyOf(bytes, bytes.length);
        return new pfd(copyOf);
    }
}
