/*
 * Parcelable holding string lists, an array of androidx.fragment.app.b records, an int index, a
 * tag string and two typed lists. Its CREATOR is a ParcelCreator of variant 23.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class b93 implements Parcelable {
    public static final Parcelable.Creator<b93> CREATOR = new ParcelCreator((byte) 23);
    public ArrayList addedFragmentNames;
    public ArrayList removedFragmentNames;
    public androidx.fragment.app.b[] backStackRecords;
    public int primaryNavIndex;
    public String lastTag;
    public ArrayList savedNames;
    public ArrayList savedRecords;
    public ArrayList pendingRecords;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written in a fixed order: two string lists, the typed array, the int, the
        // string, a string list and two typed lists. A reader must consume them in exactly this
        // order.
        parcel.writeStringList(this.addedFragmentNames);
        parcel.writeStringList(this.removedFragmentNames);
        parcel.writeTypedArray(this.backStackRecords, i);
        parcel.writeInt(this.primaryNavIndex);
        parcel.writeString(this.lastTag);
        parcel.writeStringList(this.savedNames);
        parcel.writeTypedList(this.savedRecords);
        parcel.writeTypedList(this.pendingRecords);
    }
}
