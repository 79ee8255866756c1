/*
 * Collects options for building a database whose class key is WorkDatabase: executors, an
 * open-helper factory, callbacks, type converters, migration sets and flags. addMigrations first
 * records every migration's start and end versions, then registers each migration in the
 * container. Multi-instance invalidation starts true, and the other booleans start false.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class RoomDatabaseBuilder {
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public OpenHelperFactory openHelperFactory;
    public final Context context;
    public final String name;
    public boolean allowMainThreadQueries;
    public final ArrayList callbacks = new ArrayList();
    public final ArrayList typeConverters = new ArrayList();
    /**
     * The container that addMigrations feeds. It is created with selector byte 1 and is final, so
     * it is reused across calls.
     */
    public final SchemaMigrationContainer migrationContainer = new SchemaMigrationContainer((byte) 1);
    public final LinkedHashSet migrationWhitelist = new LinkedHashSet();
    /**
     * Insertion-ordered and de-duplicated. For example, migrations 1→2 and 2→3 leave {1, 2, 3}.
     */
    public final LinkedHashSet migrationStartAndEndVersions = new LinkedHashSet();
    public final ArrayList typeConverterList = new ArrayList();
    public boolean destructiveMigrationAllowed;
    public boolean fallbackToDestructive;
    public final TypeKey databaseClass = ReflectionFactory2.holder.typeKeyFor(WorkDatabase.class);
    public boolean multiInstanceInvalidation = true;

    public RoomDatabaseBuilder(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public final void addMigrations(SchemaMigration... migrations) {
        for (SchemaMigration migration : migrations) {
            // Versions are cast to int before boxing, so the set holds Integer values.
            Integer startVersion = (int)migration.startVersion;
            Set startAndEnd = this.migrationStartAndEndVersions;
            startAndEnd.add(startVersion);
            startAndEnd.add((int)migration.endVersion);
        }
        // Every version is recorded before any migration reaches the container. An empty call
        // changes nothing.
        SchemaMigration[] migrationsCopy = Arrays.copyOf(migrations, migrations.length);
        for (SchemaMigration migration : migrationsCopy) {
            migrationContainer.addMigration(migration);
        }
    }
}
