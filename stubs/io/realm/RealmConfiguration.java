// Stand-in for Realm Java's RealmConfiguration: names the store (file) and its schema version and migration.
package io.realm;

import java.io.File;

import io.realm.coroutines.FlowFactory;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File directory;
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean deleteIfMigrationNeeded;
    private final boolean inMemory;
    private final boolean readOnly;
    private final Object[] modules;
    private final FlowFactory flowFactory;
    private final boolean allowQueriesOnUiThread;
    private final boolean allowWritesOnUiThread;

    RealmConfiguration(Builder b) {
        // Before init the directory stays null and getPath gives the bare name, where Realm's
        // Builder throws when init has not been called.
        this.directory = b.directory != null ? b.directory : Realm.filesDir();
        this.name = b.name;
        this.schemaVersion = b.schemaVersion;
        this.migration = b.migration;
        this.deleteIfMigrationNeeded = b.deleteIfMigrationNeeded;
        this.inMemory = b.inMemory;
        this.readOnly = b.readOnly;
        this.modules = b.modules;
        this.flowFactory = b.flowFactory;
        this.allowQueriesOnUiThread = b.allowQueriesOnUiThread;
        this.allowWritesOnUiThread = b.allowWritesOnUiThread;
    }

    public File getRealmDirectory() {
        return directory;
    }

    public String getRealmFileName() {
        return name;
    }

    /** The store is keyed by this path, so two configurations of one file share their data. */
    public String getPath() {
        return directory == null ? name : new File(directory, name).getAbsolutePath();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteIfMigrationNeeded;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isInMemory() {
        return inMemory;
    }

    public Object[] getModules() {
        return modules;
    }

    public FlowFactory getFlowFactory() {
        return flowFactory;
    }

    public boolean isAllowQueriesOnUiThread() {
        return allowQueriesOnUiThread;
    }

    public boolean isAllowWritesOnUiThread() {
        return allowWritesOnUiThread;
    }

    @Override
    public boolean equals(Object o) {
        // Only the path and schema version are compared here, where Realm's configuration equality
        // also covers its other settings.
        return o instanceof RealmConfiguration && ((RealmConfiguration) o).getPath().equals(getPath())
                && ((RealmConfiguration) o).schemaVersion == schemaVersion;
    }

    @Override
    public int hashCode() {
        return getPath().hashCode() * 31 + Long.hashCode(schemaVersion);
    }

    public static class Builder {
        private File directory;
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteIfMigrationNeeded;
        private boolean inMemory;
        private boolean readOnly;
        private Object[] modules = new Object[0];
        private FlowFactory flowFactory;
        private boolean allowQueriesOnUiThread = true;
        private boolean allowWritesOnUiThread;

        public Builder() {
        }

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder name(String name) {
            // Null or empty names are accepted here, where Realm's Builder rejects them.
            this.name = name;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            // The key is ignored and not checked here, where Realm encrypts the file with it and
            // rejects any key that is not 64 bytes long.
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher.");
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteIfMigrationNeeded = true;
            return this;
        }

        public Builder inMemory() {
            this.inMemory = true;
            return this;
        }

        public Builder readOnly() {
            this.readOnly = true;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            Object[] all = new Object[additionalModules.length + 1];
            all[0] = baseModule;
            System.arraycopy(additionalModules, 0, all, 1, additionalModules.length);
            this.modules = all;
            return this;
        }

        public Builder flowFactory(FlowFactory factory) {
            this.flowFactory = factory;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            this.allowQueriesOnUiThread = allow;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            this.allowWritesOnUiThread = allow;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
