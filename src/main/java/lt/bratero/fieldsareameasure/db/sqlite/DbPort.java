/*
 * Reads every row of the legacy SQLite areas, distances, groups and points-of-interest tables into
 * plain model objects for porting to Realm. Each method queries the whole table and walks the
 * cursor from first to after-last. Each row goes through its model's constructor, and a row that
 * throws is reported to Crashlytics and skipped rather than aborting the whole read.
 */
package lt.bratero.fieldsareameasure.db.sqlite;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.models.measurements.Shape;

/**
 * This class' purpose is to port data from SQLite database to Realm.
 */
@Deprecated
public class DbPort {

    public static List<MeasuringModel> getAreas(SQLiteDatabase sqLiteDatabase) {
        List<MeasuringModel> models = new ArrayList<>();

        Cursor cursor = sqLiteDatabase.query(
                DbQueries.TABLE_AREAS,
                null,
                null,
                null,
                null,
                null,
                null
        );


        // On an empty table moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            try {
                MeasuringModel model = new MeasuringModel(cursor, Shape.AREA);
                models.add(model);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } finally {
                // Advancing in finally moves past a failing row as well; without it the loop would
                // retry the same row forever.
                cursor.moveToNext();
            }
        }

        cursor.close();
        return models;
    }

    public static List<MeasuringModel> getDistances(SQLiteDatabase sqLiteDatabase) {
        List<MeasuringModel> models = new ArrayList<>();

        Cursor cursor = sqLiteDatabase.query(
                DbQueries.TABLE_DISTANCES,
                null,
                null,
                null,
                null,
                null,
                null
        );


        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            try {
                MeasuringModel model = new MeasuringModel(cursor, Shape.DISTANCE);
                models.add(model);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } finally {
                cursor.moveToNext();
            }
        }

        cursor.close();
        return models;
    }

    /**
     * Groups are read with the same skip-on-error walk as the measurement tables.
     */
    public static List<GroupModel> getGroups(SQLiteDatabase sqLiteDatabase) {
        List<GroupModel> models = new ArrayList<>();

        Cursor cursor = sqLiteDatabase.query(
                DbQueries.TABLE_GROUPS,
                null,
                null,
                null,
                null,
                null,
                null
        );


        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            try {
                GroupModel model = new GroupModel(cursor);
                models.add(model);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } finally {
                cursor.moveToNext();
            }
        }

        cursor.close();
        return models;
    }

    public static List<PoiModel> getPois(SQLiteDatabase sqLiteDatabase) {
        List<PoiModel> models = new ArrayList<>();

        Cursor cursor;


        // Only this query is guarded: if the pois table cannot be queried, an empty list is
        // returned instead of throwing.
        try {
            cursor = sqLiteDatabase.query(
                    DbQueries.TABLE_POIS,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );
        } catch (SQLException e) {
            return models;
        }

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            try {
                PoiModel model = new PoiModel(cursor);
                models.add(model);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } finally {
                cursor.moveToNext();
            }
        }

        cursor.close();
        return models;
    }

}
