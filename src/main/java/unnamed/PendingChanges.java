/*
 * Immutable pair of counts, unsynced rows and queued objects, equal only when both counts match;
 * the constructor takes unsyncedRows first.
 */
package unnamed;

public final class PendingChanges {
    public final long queuedObjects;
    public final long unsyncedRows;

    public PendingChanges(long unsyncedRows, long queuedObjects) {
        this.unsyncedRows = unsyncedRows;
        this.queuedObjects = queuedObjects;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingChanges)) {
            return false;
        }
        PendingChanges pendingChanges = (PendingChanges) obj;
        if (this.unsyncedRows != pendingChanges.unsyncedRows) {
            return false;
        }
        return this.queuedObjects == pendingChanges.queuedObjects;
    }

    @Override
    public final int hashCode() {
        // Example: unsyncedRows 2 and queuedObjects 3 give 2*31+3 = 65, since Long.hashCode of a
        // small non-negative long is the value itself.
        return Long.hashCode(this.queuedObjects) + (Long.hashCode(this.unsyncedRows) * 31);
    }

    @Override
    public final String toString() {
        // The text lists unsyncedRows before queuedObjects, matching the labels passed here.
        StringBuilder s = StringUtils2.prefixedLong(this.unsyncedRows, "PendingChanges(unsyncedRows=", ", queuedObjects=");
        return ParserUtils.appendLongAndString(this.queuedObjects, ")", s);
    }
}
