/*
 * Parcelable record of an id, a type, a string value and a timestamp. It is written in the
 * safe-parcel field format, and CREATOR uses selector 18.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelCreators((byte) 18);
    public final int id;
    public final int type;
    public final String value;
    public final long timestamp;

    /**
     * The parameters take the timestamp before the value, unlike the order of the fields.
     */
    public ParcelableEntry(int id, int type, long timestamp, String value) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each field is tagged with its id, 1 to 4, inside a header that is opened here and closed
        // after the last write.
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, this.id);
        ParcelWriter.writeInt(parcel, 2, this.type);
        ParcelWriter.writeString(parcel, 3, this.value);
        ParcelWriter.writeLong(parcel, 4, this.timestamp);
        ParcelWriter.finishHeader(header, parcel);
    }
}
