/*
 * Mutable long held in a chain of snapshot state records, read and written through the snapshot
 * system and writable to a Parcel. Reads resolve the record visible to the current snapshot.
 * Writes take the snapshot lock to get an overwritable record, then report the write after
 * releasing the lock. Concurrent writes merge only when they store the same value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableLongState extends BaseMutableState implements Parcelable, SnapshotState, MutableLongValue, MutableValue {
    /**
     * Parcelable requires this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableMutableLongState> CREATOR = new ParcelCreator((byte) 28);
    public LongStateRecord state;

    @Override
    public final int describeContents() {
        return 0;
    }

    public ParcelableMutableLongState(long value) {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        LongStateRecord longStateRecord = new LongStateRecord(snapshot.getId(), value);
        // When created inside a non-global snapshot, a second record with id 1 holding the same
        // value is chained behind the first.
        if (!(snapshot instanceof GlobalSnapshot)) {
            longStateRecord.next = new LongStateRecord(1L, value);
        }
        this.state = longStateRecord;
    }

    @Override
    public final StateRecord getFirstRecord() {
        return this.state;
    }

    @Override
    public final SnapshotPolicy getEqualityPolicy() {
        return CacheSizeConfig.POLICY;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        // Conflicting writes merge only when both sides hold the same value; returning null marks
        // the conflict as unmergeable.
        if (((LongStateRecord) current).value == ((LongStateRecord) applied).value) {
            return current;
        }
        return null;
    }

    @Override
    public final void setFirstRecord(StateRecord stateRecord) {
        this.state = (LongStateRecord) stateRecord;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(getLongValue());
    }

    public final long getLongValue() {
        return ((LongStateRecord) SnapshotKt.readable(this.state, this)).value;
    }

    public final void setLongValue(long value) {
        LongStateRecord longStateRecord = (LongStateRecord) SnapshotKt.current(this.state);
        // Writing an unchanged value is skipped entirely, so no record is obtained and no write is
        // reported.
        if (longStateRecord.value != value) {
            LongStateRecord first = this.state;
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                ((LongStateRecord) SnapshotKt.overwritableRecord(first, this, snapshot, longStateRecord)).value = value;
            }
            // The write is reported outside the synchronized block, using the snapshot captured
            // inside it.
            SnapshotKt.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object obj) {
        // Accepts any Number and narrows it to long, so 2.9 becomes 2; a non-Number argument
        // throws ClassCastException.
        setLongValue(((Number) obj).longValue());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MutableLongState(value=");
        sb.append(((LongStateRecord) SnapshotKt.current(this.state)).value);
        sb.append(")@");
        sb.append(hashCode());
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the currently readable value goes into the parcel. describeContents returning 0
        // means the parcel holds no file descriptors.
        parcel.writeLong(getLongValue());
    }
}
