/*
 * Opens the legacy SQLite database only so that its upgrade hook can hand old data to the
 * SQLite-to-Realm migration. Calling init opens the database; SQLiteOpenHelper then runs onUpgrade
 * when the stored version is below DATABASE_VERSION. The database file name depends on the build
 * flavour.
 */
package lt.bratero.fieldsareameasure.db.sqlite;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lt.bratero.fieldsareameasure.BuildFlavor;
import lt.bratero.fieldsareameasure.db.Database;
import lt.bratero.fieldsareameasure.db.migrations.V10SQLRealmMigration;

@Deprecated
public class DbQueries extends SQLiteOpenHelper {

    private static final String TAG = "DbQueries";
    /**
     * Raising this past a device's stored version is what triggers onUpgrade on the next open.
     */
    public final static int DATABASE_VERSION = 10;


    public Database database;

    /**
     * DB name differs per flavour.
     */
    public static final String DATABASE_NAME_ADFREE = "measures";
    public static final String DATABASE_NAME_PRO = "measures";
    public static final String DATABASE_NAME_BASIC = "allAreas";
    public static final String TABLE_AREAS = "areas";
    public static final String TABLE_DISTANCES = "distances";
    public static final String TABLE_SEARCHES = "searches";
    public static final String TABLE_POIS = "pois";
    public static final String TABLE_GROUPS = "groups";


    /**
     * Opening the database is what runs onCreate or onUpgrade, so this must be called for any
     * porting to happen.
     */
    public void init() {
        this.getReadableDatabase();
    }

    /**
     * The basic flavour uses "allAreas"; the pro flavour and every other flavour use "measures",
     * since both remaining constants hold the same name.
     */
    public static String getDbName() {
        return (BuildFlavor.isFlavourBasic())
                ? DATABASE_NAME_BASIC :
                (BuildFlavor.isFlavorPro())
                        ? DATABASE_NAME_ADFREE :
                        DATABASE_NAME_PRO;
    }

    public DbQueries(Context context, Database database) {
        super(context, getDbName(), null, DATABASE_VERSION);
        this.database = database;
    }

    /**
     * Left empty: a freshly created database has no old data to port, and no tables are defined
     * here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // older SQLite data is moved over to Realm
        if (oldVersion < 10) {

            try {
                // An SQLException from the port is recorded and swallowed, so opening the database
                // still completes.
                V10SQLRealmMigration.INSTANCE.migrate(this.database, sqLiteDatabase);
            } catch (SQLException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

    }
}
