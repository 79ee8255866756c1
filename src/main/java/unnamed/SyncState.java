/*
 * Carries a snapshot of Android Parcelable state across process boundaries: two integer counters,
 * two optional int arrays with their counts, three flags and a list. writeToParcel emits these
 * fields in a fixed order, and a reader must consume them in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SyncState implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.major);
        parcel.writeInt(this.minor);
        parcel.writeInt(this.size);
        // Each array is written only when the count before it is positive, so a reader must check
        // that count first. A size of 0 leaves indices out of the parcel entirely.
        if(this.size > 0) {
            parcel.writeIntArray(this.indices);
        }
        parcel.writeInt(this.length);
        if(this.length > 0) {
            parcel.writeIntArray(this.values);
        }
        // Booleans are written as the ints 1 or 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeInt(this.visible ? 1 : 0);
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeList(this.items);
    }

    public static final Parcelable.Creator<SyncState> CREATOR = new ParcelCreator2((byte) 4);

    public int major;

    public int minor;

    public int size;

    public int[] indices;

    public int length;

    public int[] values;

    public boolean enabled;
    public boolean visible;
    public boolean selected;
    public ArrayList items;
}
