/*
 * Parcelable pair of strings, written as a header-framed object with the first string as field 1
 * and the second as field 2; CREATOR is an IndexedCreator built with selector 29.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends q2
{
    public static final Parcelable.Creator<StringPairParcelable> CREATOR;
    public final String first;
    public final String second;
    
    static {
        CREATOR = (Parcelable.Creator)new IndexedCreator((byte)29);
    }
    
    public StringPairParcelable(final String first, final String second) {
        super();
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // endHeader needs the position returned by beginHeader, so both field writes must stay
        // between these two calls.
        final int beginObjectHeader = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.endHeader(beginObjectHeader, parcel);
    }
}
