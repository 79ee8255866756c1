/*
 * Carries a status object, two flags, a count and two int arrays across a Parcel. writeToParcel
 * stores each field under its own numbered slot from 1 to 6 inside a header block, and CREATOR is
 * the Parcelable factory for the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<StatusParcel> CREATOR = new StatusParcelCreator((byte) 20);

    public final SafeParcelData status;
    public final boolean enabled;
    public final boolean visible;
    public final int[] ids;
    public final int count;
    public final int[] extraIds;

    public StatusParcel(SafeParcelData status, boolean enabled, boolean visible, int[] ids, int count, int[] extraIds) {
        this.status = status;
        this.enabled = enabled;
        this.visible = visible;
        this.ids = ids;
        this.count = count;
        this.extraIds = extraIds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The slot numbers must stay in step with the reading side, and finishHeader closes the
        // block opened here.
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, status, flags);
        ParcelWriter.writeBoolean(parcel, 2, enabled);
        ParcelWriter.writeBoolean(parcel, 3, visible);
        ParcelWriter.writeIntArray(parcel, 4, ids);
        ParcelWriter.writeInt(parcel, 5, count);
        ParcelWriter.writeIntArray(parcel, 6, extraIds);
        ParcelWriter.finishHeader(header, parcel);
    }
}
