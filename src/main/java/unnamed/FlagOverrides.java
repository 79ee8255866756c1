/*
 * Parcelable wrapper around a list of FlagOverride entries. Equality compares only the lists,
 * toString joins each entry's own appendTo text, and writeToParcel stores the list as field 2
 * inside a header; CREATOR, a ParcelCreator with variant 15, rebuilds instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class FlagOverrides extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new ParcelCreator((byte) 15);
    /**
     * Holds the caller's list itself rather than a copy, so later changes to that list show in
     * equals, toString and the parcel.
     */
    public final List overrides;

    public FlagOverrides(ArrayList arrayList) {
        this.overrides = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagOverrides)) {
            return false;
        }
        FlagOverrides flagOverrides = (FlagOverrides) obj;
        // Two instances are equal when their lists are equal element by element and in order.
        return this.overrides.equals(flagOverrides.overrides);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FlagOverrides(");
        // A separator goes before every entry but the first: two entries give FlagOverrides(a, b),
        // and an empty list gives FlagOverrides().
        boolean first = true;
        for (FlagOverride flagOverride : (List<FlagOverride>) this.overrides) {
            if (!first) {
                sb.append(", ");
            }
            flagOverride.appendTo(sb);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginHeader must be given to finishHeader after the last field,
        // and writeList sits between the two calls.
        int beginHeader = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeList(parcel, 2, this.overrides);
        ParcelWriter.finishHeader(beginHeader, parcel);
    }
}
