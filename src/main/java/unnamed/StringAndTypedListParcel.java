/*
 * Parcelable pair of lists: a string list and a typed list of androidx.fragment.app.b items. The
 * constructor reads them in the same order writeToParcel writes them, strings first, so the two
 * must stay in step. CREATOR is the shared creator used to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StringAndTypedListParcel implements Parcelable {

    public static final Creator<StringAndTypedListParcel> CREATOR =
            new ParcelCreator((byte) 10);
    public final ArrayList strings;
    public final ArrayList typedItems;

    public StringAndTypedListParcel(Parcel in) {
        strings = in.createStringArrayList();
        typedItems = in.createTypedArrayList(androidx.fragment.app.b.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 reports that the contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(strings);
        dest.writeTypedList(typedItems);
    }
}
