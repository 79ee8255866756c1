/*
 * Holds its own shallow copy of a SparseArray of Parcelables and writes it to a Parcel inside a
 * framed object. Field 1 holds the entry count followed by each key and either its Parcelable or 0
 * for a null value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseArrayParcelable extends ParcelableBase {
    public static final Parcelable.Creator<SparseArrayParcelable> CREATOR = new CreatorDispatcher((byte) 24);

    public final SparseArray values;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Each begin call returns a value that must be handed to finishObjectHeader, with the
        // inner array frame closed before the outer one.
        int header = ParcelWriter.beginObjectHeader(20293, out);
        SparseArray sparseArrayClone = this.values.clone();
        if (sparseArrayClone != null) {
            int arrayHeader = ParcelWriter.beginObjectHeader(1, out);
            int size = sparseArrayClone.size();
            out.writeInt(size);
            for (int i = 0; i < size; i++) {
                // Keys and values are written in the array's index order, so a reader must consume
                // them in the same pairs.
                out.writeInt(sparseArrayClone.keyAt(i));
                Parcelable parcelable = (Parcelable) sparseArrayClone.valueAt(i);
                if (parcelable == null) {
                    out.writeInt(0);
                } else {
                    ParcelWriter.writeSizedParcelable(out, parcelable, 0);
                }
            }
            ParcelWriter.finishObjectHeader(arrayHeader, out);
        }
        ParcelWriter.finishObjectHeader(header, out);
    }

    public SparseArrayParcelable(SparseArray sparseArray) {
        super();
        // A null argument becomes an empty array, so values is never null. Cloning keeps later
        // changes to the caller's array from affecting what is written.
        if (sparseArray != null) {
            this.values = (SparseArray) sparseArray.clone();
        } else {
            this.values = new SparseArray(0);
        }
    }
}
