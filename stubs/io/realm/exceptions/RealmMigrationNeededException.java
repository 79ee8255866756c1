// Stand-in for Realm Java's RealmMigrationNeededException.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    private final String path;

    public RealmMigrationNeededException(String path, String message) {
        super(message);
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
