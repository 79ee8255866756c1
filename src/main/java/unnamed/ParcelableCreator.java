/*
 * Builds seven types from one creator class. Kind 0 reads an ItemList2, kinds 1 to 5 build Item1
 * to Item5, and any other kind builds Item6. Both createFromParcel forms use the same switch, and
 * the one-argument form passes a null class loader. newArray follows the same mapping, so for a
 * given kind the arrays match the objects it reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final byte kind;

    public ParcelableCreator(byte kind) {
        this.kind = kind;
    }

    /**
     * Reads an int count and then that many values. A count of 0 returns an ItemList2 from its
     * no-argument constructor; otherwise the values go through an immutable list builder in parcel
     * order. A null loader falls back to this class's own loader.
     */
    public static ItemList2 readList(Parcel parcel, ClassLoader loader) {
        if (loader == null) {
            loader = ParcelableCreator.class.getClassLoader();
        }

        int count = parcel.readInt();
        if (count == 0) {
            return new ItemList2();
        } else {
            ImmutableListBuilder builder = ImmutableLists.factory.builder();
            int index = 0;
            while (index < count) {
                Object value = parcel.readValue(loader);
                builder.add((Object) value);
                ++index;
            }
            return new ItemList2(builder.build());
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return readList(parcel, null);
            case 1:
                return new Item1(parcel, null);
            case 2:
                return new Item2(parcel, null);
            case 3:
                return new Item3(parcel, null);
            case 4:
                return new Item4(parcel, null);
            case 5:
                return new Item5(parcel, null);
            default:
                {
                    // After the constructor reads its part, x, y and a nested Parcelable follow in
                    // that order. The writer must use the same order, or these fields read shifted
                    // data.
                    Item6 item = new Item6(parcel, null);
                    int x = parcel.readInt();
                    item.x = x;
                    int y = parcel.readInt();
                    item.y = y;
                    item.extra = parcel.readParcelable(null);
                    return item;
                }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ItemList2[size];
            case 1:
                return new Item1[size];
            case 2:
                return new Item2[size];
            case 3:
                return new Item3[size];
            case 4:
                return new Item4[size];
            case 5:
                return new Item5[size];
            default:
                return new Item6[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.kind) {
            case 0:
                return readList(parcel, loader);
            case 1:
                return new Item1(parcel, loader);
            case 2:
                return new Item2(parcel, loader);
            case 3:
                return new Item3(parcel, loader);
            case 4:
                return new Item4(parcel, loader);
            case 5:
                return new Item5(parcel, loader);
            default:
                {
                    Item6 item = new Item6(parcel, loader);
                    int x = parcel.readInt();
                    item.x = x;
                    int y = parcel.readInt();
                    item.y = y;
                    // Here the nested Parcelable is read with the caller's loader, where the
                    // one-argument form passes null.
                    item.extra = parcel.readParcelable(loader);
                    return item;
                }
        }
    }
}
