/*
 * Parcelable value object wrapping one long; equality and hashing depend only on that long, and a
 * shared CREATOR reads instances back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LongValue implements Parcelable {
    public final long value;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the long is written, so the CREATOR must read exactly that one value back.
        out.writeLong(value);
    }

    public int describeContents() {
        return 0;
    }

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LongValue)) {
            return false;
        }
        LongValue that = (LongValue) o;
        return value == that.value;
    }

    public int hashCode() {
        // Hashes the boxed long as a one-element array: for value 5 the result is 31 + 5 = 36, and
        // equal values always give equal hashes.
        return Arrays.hashCode(new Object[]{value});
    }

    public static final Parcelable.Creator<LongValue> CREATOR;

    static {
        CREATOR = new ParcelCreator((byte)15);
    }
}
