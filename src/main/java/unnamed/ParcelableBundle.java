/*
 * Parcelable carrier of a version, a LocationInfo and an AccountInfoParcel. writeToParcel writes
 * them as fields 1, 2 and 3 between a header opened and closed by ParcelWriter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundle extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ParcelCreator((byte) 19);
    public final int version;
    public final LocationInfo location;
    public final AccountInfoParcel options;

    public ParcelableBundle(int version, LocationInfo location, AccountInfoParcel options) {
        this.version = version;
        this.location = location;
        this.options = options;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        // The value from beginHeader must go to finishHeader after the last field, so every field
        // write belongs between these two calls.
        int j = ParcelWriter.beginHeader(20293, dest);
        ParcelWriter.writeInt(dest, 1, this.version);
        // The write flags i are passed on unchanged to each nested Parcelable.
        ParcelWriter.writeParcelable(dest, 2, this.location, i);
        ParcelWriter.writeParcelable(dest, 3, this.options, i);
        ParcelWriter.finishHeader(j, dest);
    }
}
