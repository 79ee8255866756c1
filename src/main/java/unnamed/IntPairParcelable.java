/*
 * Parcelable pair of ints, written as field ids 1 and 2 inside an object header. CREATOR is a
 * TypedParcelCreator constructed with byte 16.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntPairParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<IntPairParcelable> CREATOR = new TypedParcelCreator((byte) 16);

    public final int first;

    public final int second;

    public IntPairParcelable(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader needs, so both field
        // writes must stay between these two calls.
        int headerPosition = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeInt(dest, 1, this.first);
        ParcelWriter.writeInt(dest, 2, this.second);
        ParcelWriter.finishObjectHeader(headerPosition, dest);
    }
}
