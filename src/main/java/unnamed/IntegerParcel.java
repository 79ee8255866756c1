/*
 * Wraps a single int for parceling. writeToParcel wraps the value, stored under field id 2, in an
 * object header, and CREATOR is the shared creator used to read instances back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntegerParcel extends BaseSafeParcel
{
    public static final Parcelable.Creator<IntegerParcel> CREATOR = new ParcelCreator3((byte) 18);
    public final int value;

    public IntegerParcel(int value)
    {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int n = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 2, value);
        // Takes the position n returned by beginObjectHeader, so the two calls must stay paired
        // around the field writes.
        ParcelWriter.finishObjectHeader(n, parcel);
    }
}
