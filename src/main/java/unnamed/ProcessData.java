/*
 * A value pairing a process id with a uuid string. Two instances are equal when both pid and uuid
 * match, and hashCode is the uuid's hash plus 31 times the pid's hash.
 */
package unnamed;

public final class ProcessData {

    public final int pid;

    public final String uuid;

    public static final ProcessDataCompanion Companion = new ProcessDataCompanion();

    // Deserialization constructor: both fields have to be present in the mask
    public ProcessData(int seenFields, int pid, String uuid) {
        // Mask 3 has one bit per field (1 and 2), so seenFields 1 gives 1 & 3 = 1, not 3, and the
        // missing field is reported. The throw null ends the branch with a throw even if
        // missingFields returns.
        if (3 != (seenFields & 3)) {
            SerializationErrors.missingFields(seenFields, 3, ProcessDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.pid = pid;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessData)) {
            return false;
        }
        ProcessData processData = (ProcessData) obj;
        return this.pid == processData.pid && EqualityUtils.areEqual(this.uuid, processData.uuid);
    }

    @Override
    public final int hashCode() {
        return this.uuid.hashCode() + (Integer.hashCode(this.pid) * 31);
    }

    @Override
    public final String toString() {
        return "ProcessData(pid=" + this.pid + ", uuid=" + this.uuid + ')';
    }

    public ProcessData(int pid, String uuid) {
        this.pid = pid;
        this.uuid = uuid;
    }
}
