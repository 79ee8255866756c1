/*
 * A Parcelable carrying a name and a count. writeToParcel writes the string first and then the
 * int, so the reader in ParcelCreator kind 22 must read them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringInt implements Parcelable {

    public String name;
    public int count;

    public static final Parcelable.Creator<ParcelableStringInt> CREATOR = new ParcelCreator((byte) 22);

    public ParcelableStringInt(String str, int i) {
        this.name = str;
        this.count = i;
    }

    public ParcelableStringInt() {
    }

    @Override
    public final int describeContents() {
        // Returns 0, meaning the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeInt(this.count);
    }
}
