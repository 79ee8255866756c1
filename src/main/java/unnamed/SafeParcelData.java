/*
 * Parcelable holder of three ints and two booleans, which writeToParcel serializes as numbered
 * fields inside a header block, with CREATOR used to read them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelData extends SafeParcelableBase {
    public final int count;
    public final boolean enabled;
    public final boolean visible;
    public final int level;
    public final int limit;
    public static final Parcelable.Creator<SafeParcelData> CREATOR = new IndexedCreator((byte) 17);

    /**
     * The constructor arguments come in a different order from the fields: both booleans come
     * last.
     */
    public SafeParcelData(int count, int level, int limit, boolean enabled, boolean visible) {
        super();
        this.count = count;
        this.enabled = enabled;
        this.visible = visible;
        this.level = level;
        this.limit = limit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // finishHeader takes the position that beginHeader returns, so all field writes must sit
        // between these two calls.
        int headerPosition = ParcelWriter.beginHeader(20293, dest);
        ParcelWriter.writeInt(dest, 1, this.count);
        ParcelWriter.writeBoolean(dest, 2, this.enabled);
        ParcelWriter.writeBoolean(dest, 3, this.visible);
        ParcelWriter.writeInt(dest, 4, this.level);
        ParcelWriter.writeInt(dest, 5, this.limit);
        ParcelWriter.finishHeader(headerPosition, dest);
    }
}
