/*
 * Parcelable holding two strings and two parcelable values, built from parcels through a shared
 * ParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItem extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new ParcelCreator((byte) 21);

    public final String firstKey;

    public final String secondKey;

    public final ItemDetail firstValue;

    public final ItemExtra secondValue;

    public ParcelableItem(String firstKey, String secondKey, ItemDetail firstValue, ItemExtra secondValue) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginHeader is handed to finishHeader to close the block. Fields
        // go in with ids 1 to 4 in declaration order, and the flags are passed on to both nested
        // parcelables.
        int i = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.firstKey);
        ParcelWriter.writeString(parcel, 2, this.secondKey);
        ParcelWriter.writeParcelable(parcel, 3, this.firstValue, flags);
        ParcelWriter.writeParcelable(parcel, 4, this.secondValue, flags);
        ParcelWriter.finishHeader(i, parcel);
    }
}
