/*
 * An immutable, parcelable pair of GeoPoint values named open and close. It has null-safe value
 * equality, a matching hash and a string form labelled Period.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Endpoints implements Parcelable {
    public static final Creator<Endpoints> CREATOR = new TypedParcelCreator((byte) 6);
    public final GeoPoint close;
    public final GeoPoint open;

    public Endpoints(GeoPoint open, GeoPoint close) {
        this.open = open;
        this.close = close;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Two instances are equal when each end matches, with two nulls counting as a match; any
     * object that is not an Endpoints is unequal.
     */
    @Override
    public final boolean equals(Object object) {

        GeoPoint open = this.open;
        GeoPoint open2;
        GeoPoint close;
        GeoPoint close2;
        if (object == this) {
            return true;
        } else {
            if (object instanceof Endpoints) {
                Endpoints endpoints = (Endpoints) object;
                open2 = endpoints.open;
                if (open == null ? open2 == null : open.equals(open2)) {
                    close = this.close;
                    close2 = endpoints.close;
                    return close == null ? close2 == null : close.equals(close2);
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        GeoPoint open = this.open;
        int open_code = 0;
        if (open != null) {
            open_code = open.hashCode();
        }

        // With both ends null, the hash is (0 ^ 1000003) * 1000003, which overflows to -721379959;
        // the final XOR with 0 leaves it unchanged.
        int code__ = (open_code ^ 1000003) * 1000003;
        GeoPoint close = this.close;
        int close_code = 0;
        if (close != null) {
            close_code = close.hashCode();
        }

        return code__ ^ close_code;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.open);
        String valueOf2 = String.valueOf(this.close);
        // The 20 covers the fixed labels "Period{open=" (12 characters) and ", close=" (8
        // characters), and the 1 covers the closing brace.
        StringBuilder stringBuilder = new StringBuilder((valueOf.length() + 20) + valueOf2.length() + 1);
        ComposeSetter.appendAll(stringBuilder, "Period{open=", valueOf, ", close=", valueOf2);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Open is written before close, so a reader must take them in this order.
        out.writeParcelable(this.open, flags);
        out.writeParcelable(this.close, flags);
    }
}
