/*
 * Parcelable pair of an int index and a boolean flag, written as numbered fields 1 and 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagState extends q2 {
    public static final Parcelable.Creator<ParcelableFlagState> CREATOR = new ParcelCreator2((byte) 14);

    public final int index;
    public final boolean enabled;

    public ParcelableFlagState(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginHeader goes to finishHeader after both fields, so any new
        // field must be written between those calls under a new number.
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, index);
        ParcelWriter.writeBoolean(parcel, 2, enabled);
        ParcelWriter.finishHeader(header, parcel);
    }
}
