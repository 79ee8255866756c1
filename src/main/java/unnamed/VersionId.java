/*
 * Identifies a version by a version number plus an index. Ordering uses only the version, while
 * equality and hashing use both fields. INVALID holds -1 in both fields.
 */
package unnamed;

import io.realm.log.RealmLog;

public final class VersionId implements Comparable {
    @Override
    public final int compareTo(Object other) {
        final VersionId component = (VersionId) other;
        // A null argument is logged through RealmLog and compares as 0 instead of throwing.
        if (component != null) {
            final long selfVersion = this.version;
            final long otherVersion = component.version;
            // Only version is compared here: (5, 1) and (5, 2) give 0, although equals returns
            // false for that pair.
            if (selfVersion > otherVersion) {
                return 1;
            }

            if (selfVersion < otherVersion) {
                return -1;
            }

            return 0;
        } else {
            RealmLog.warn("Version cannot be compared to a null value.");
            return 0;
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // The exact class check means only VersionId instances with matching fields are equal.
        if (other == null || (other.getClass() != VersionId.class)) {
            return false;
        }

        VersionId id = (VersionId) other;
        return version == id.version && index == id.index;
    }

    @Override
    public final int hashCode() {
        // Example: version 2 and index 3 hash to 2 * 31 + 3 = 65.
        return Long.hashCode(version) * 31 + Long.hashCode(index);
    }

    @Override
    public final String toString() {
        return "VersionID{version=" + version + ", index=" + index + "}";
    }

    public final long version;
    public final long index;

    public VersionId(long version, long index) {
        super();
        this.version = version;
        this.index = index;
    }
    public static final VersionId INVALID = new VersionId(-1L, -1L);
}
