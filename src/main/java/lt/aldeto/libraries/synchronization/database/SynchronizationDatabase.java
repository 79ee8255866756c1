/*
 * Stores pending model changes in one SQLite table and lets callers add, query, count and delete
 * them. Every method works through the shared transactionDb connection, which opens a writable
 * database lazily on first use. Calls made between beginTransaction and endTransaction therefore
 * join the same transaction, including calls from other classes that share this instance.
 * setTransactionSucess and endTransaction use that connection directly, so beginTransaction or
 * setTransactionDb must run before them. Queries grouped by field type, unique id and action
 * return one row per distinct change, so several edits to one object collapse to a single pending
 * action.
 */
package lt.aldeto.libraries.synchronization.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Database for keeping model changes. SQLite class
 */
public class SynchronizationDatabase extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "synchro";
    public static final String ID = "id";
    // Last modified unix time
    public static final String COLUMN_MODIFIED = "last_sync";
    public static final String COLUMN_TYPE = "field_type";
    public static final String COLUMN_ACTION = "action";
    public static final String COLUMN_CHANGES = "changes";
    public static final String COLUMN_OBJECT_ID = "object_id";
    public static final String COLUMN_UNIQUE_ID = "unique_id";
    private static final int DATABASE_VERSION = 2;
    /**
     * Shared connection for every method here. It stays null until first use, or until
     * setTransactionDb supplies a database that is already inside the caller's own transaction.
     */
    protected SQLiteDatabase transactionDb;

    /**
     * @param context application context
     * @param name    database name (should be unique for one application)
     */
    public SynchronizationDatabase(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);

    }

    /**
     * Add action to the database
     *
     * @param modelAction model action
     */
    public void addAction(ModelAction modelAction) {

        // The id column is left out, so SQLite assigns a new row id from the INTEGER PRIMARY KEY;
        // the id held by the ModelAction is not stored.
        ContentValues values = new ContentValues();
        values.put(COLUMN_MODIFIED, modelAction.getLastModified());
        values.put(COLUMN_TYPE, modelAction.getFieldType());
        values.put(COLUMN_ACTION, modelAction.getAction());
        values.put(COLUMN_OBJECT_ID, modelAction.getRemoteId());
        values.put(COLUMN_CHANGES, modelAction.getChange());
        values.put(COLUMN_UNIQUE_ID, modelAction.getUniqueId());
        if (transactionDb == null) {
            transactionDb = getWritableDatabase();
        }
        transactionDb.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void beginTransaction() {
        if (transactionDb == null) {
            transactionDb = getWritableDatabase();
        }
        // Android SQLite transactions nest. The work is committed only if setTransactionSucess is
        // called before the matching endTransaction; otherwise it is rolled back.
        transactionDb.beginTransaction();
    }

    /**
     * Remove all actions from database
     *
     * @return number of removed actions
     */
    public int clearDatabase() {
        if (transactionDb == null) {
            transactionDb = getWritableDatabase();
        }

        // A null where clause deletes every row; the returned count is the number of rows removed,
        // which is 0 on an empty table.
        return transactionDb.delete(TABLE_NAME, null, null);

    }

    public void endTransaction() {
        transactionDb.endTransaction();
    }

    /**
     * Get all actions for specified field
     *
     * @param field        filed id
     * @param uniqueId     unique local object id
     * @param actionSingle action string
     * @return list of actions
     */
    public List<ModelAction> getActions(String field, String uniqueId, String actionSingle) {
        if (transactionDb == null) {
            transactionDb = getWritableDatabase();
        }
        List<ModelAction> actions = new ArrayList<>();


        // The values are bound as arguments. Every matching row is returned, not one per group, so
        // all duplicates of the same change come back.
        Cursor cursor = transactionDb.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_UNIQUE_ID + "=? "
                + " AND " + COLUMN_TYPE + "=? AND " + COLUMN_ACTION + "=?;", new String[]{uniqueId, field, actionSingle});


        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                actions.add(new ModelAction(cursor));
                cursor.moveToNext();
            }
        }
        cursor.close();

        return actions;
    }

    /**
     * Get all changes which were made after last synchronization in unique field ids.
     * So get one action for each model
     *
     * @param field field type
     * @return list of unique changes
     */
    public List<ModelAction> getAllChanges(String field) {
        List<ModelAction> stringModelActionHashMap = new ArrayList<>();
        if (transactionDb == null) {
            transactionDb = getWritableDatabase();
        }
        // SELECT * with GROUP BY takes the non-grouped columns from one row of each group, and
        // SQLite does not fix which row. For example, three update rows and one create row for the
        // same unique id give two results: one update and one create.
        Cursor cursor = transactionDb.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_TYPE + " =?  GROUP BY " + COLUMN_TYPE +
                "," + COLUMN_UNIQUE_ID + "," + COLUMN_ACTION, new String[]{field});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                stringModelActionHashMap.add(new ModelAction(cursor));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return stringModelActionHashMap;
    }

    /**
     * Gets all changes count
     *
     * @return number of unique changes
     */
    public int getAllChangesCount() {
        if (transactionDb == null) {
            transactionDb = getWritableDatabase();
        }

        // Counts groups rather than rows, so the three updates and one create above give 2.
        Cursor cursor = transactionDb.rawQuery("SELECT * FROM " + TABLE_NAME + " GROUP BY " + COLUMN_TYPE +
                "," + COLUMN_UNIQUE_ID + "," + COLUMN_ACTION, null);
        int count = 0;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                // getCount is the total number of result rows, so reading it once on the first row
                // is enough; an empty result leaves count at 0.
                count = cursor.getCount();
                break;
            }
        }
        cursor.close();
        return count;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // object_id holds the remote id, while unique_id holds the local object id.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + ID + " INTEGER PRIMARY KEY, " + COLUMN_MODIFIED + " INTEGER," + COLUMN_TYPE + " VARCHAR, "
                + COLUMN_ACTION + " VARCHAR, " + COLUMN_CHANGES + " VARCHAR, " + COLUMN_OBJECT_ID + " INTEGER,"
                + COLUMN_UNIQUE_ID + " VARCHAR" + ")");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade from version 1 is handled; any other old version leaves the table as it
        // is.
        switch (oldVersion) {
            case 1:
                // Rebuilds the table in four steps: rename it, create the current schema, copy the
                // seven columns by name, then drop the renamed copy. The version 1 table must
                // already contain all seven columns, or the INSERT fails.
                db.execSQL("ALTER TABLE " + TABLE_NAME + " RENAME TO " + TABLE_NAME + "_old ");
                db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + ID + " INTEGER PRIMARY KEY, " + COLUMN_MODIFIED + " INTEGER," + COLUMN_TYPE + " VARCHAR, "
                        + COLUMN_ACTION + " VARCHAR, " + COLUMN_CHANGES + " VARCHAR, " + COLUMN_OBJECT_ID + " INTEGER,"
                        + COLUMN_UNIQUE_ID + " VARCHAR" + ")");
                db.execSQL("INSERT INTO " + TABLE_NAME + " SELECT " +
                        ID + ", " + COLUMN_MODIFIED + ", " + COLUMN_TYPE + ", " +
                        COLUMN_ACTION + ", " + COLUMN_CHANGES + ", " + COLUMN_OBJECT_ID + ", "
                        + COLUMN_UNIQUE_ID + " FROM " + TABLE_NAME + "_old" + ";");

                db.execSQL("DROP TABLE " + TABLE_NAME + "_old");
                break;
            default:
                break;
        }

    }

    /**
     * Remove action from database
     *
     * @param model field
     * @param action      action
     * @param uniqueId    unique id
     */
    public int removeAction(String model, String action, String uniqueId) {
        if (transactionDb == null) {
            transactionDb = getWritableDatabase();
        }
        // Deletes every pending row for that local object, field type and action, and returns how
        // many were removed.
        return transactionDb.delete(TABLE_NAME, COLUMN_UNIQUE_ID + "=? "
                        + " AND " + COLUMN_TYPE + "=? AND " + COLUMN_ACTION + "=?",
                new String[]{String.valueOf(uniqueId), model, action});
    }

    /**
     * Remove actions by remote id
     *
     * @param model    field
     * @param action   action
     * @param remoteId remote object id
     * @return number of removed actions
     */
    public int removeActionByRemoteId(String model, String action, long remoteId) {
        if (transactionDb == null) {
            transactionDb = getWritableDatabase();
        }
        // Works like removeAction but matches on the remote id, which is passed as a string
        // argument for the binding.
        return transactionDb.delete(TABLE_NAME, COLUMN_OBJECT_ID + "=? "
                        + " AND " + COLUMN_TYPE + "=? AND " + COLUMN_ACTION + "=?",
                new String[]{String.valueOf(remoteId), model, action});
    }

    public void setTransactionDb(SQLiteDatabase db) {
        this.transactionDb = db;
    }

    public void setTransactionSucess() {
        // Requires an open transaction on transactionDb.
        transactionDb.setTransactionSuccessful();
    }

    public int removeAction(long id) {
        if (transactionDb == null) {
            transactionDb = getWritableDatabase();
        }
        // Removes the single row with this primary key and returns 1 if it existed, 0 otherwise.
        return transactionDb.delete(TABLE_NAME, ID + "=? "
                , new String[]{String.valueOf(id)});
    }

    public List<ModelAction> getAllChanges() {
        List<ModelAction> stringModelActionHashMap = new ArrayList<>();
        if (transactionDb == null) {
            transactionDb = getWritableDatabase();
        }
        // Uses the same grouping as getAllChanges(String), but across every field type.
        Cursor cursor = transactionDb.rawQuery("SELECT * FROM " + TABLE_NAME  + " GROUP BY " + COLUMN_TYPE +
                "," + COLUMN_UNIQUE_ID + "," + COLUMN_ACTION, null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                stringModelActionHashMap.add(new ModelAction(cursor));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return stringModelActionHashMap;
    }
}
