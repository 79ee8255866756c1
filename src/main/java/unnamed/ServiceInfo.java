/*
 * Parcelable record of a name, major and minor numbers, an address and flags. The values are
 * written as numbered fields inside a framed block and rebuilt through the creator with tag 24.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ServiceInfo> CREATOR = new TypedParcelCreator((byte) 24);

    public final int flags;
    public final int major;
    public final int minor;
    public final String name;
    public final String address;

    public ServiceInfo(String name, int major, int minor, String address, int flags) {
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.address = address;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field numbers follow write order (major, minor, name, address, flags), not constructor
        // order; changing a number changes the written layout.
        int m = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, this.major);
        ParcelWriter.writeInt(parcel, 2, this.minor);
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.writeString(parcel, 4, this.address);
        ParcelWriter.writeInt(parcel, 5, this.flags);
        ParcelWriter.finishHeader(m, parcel);
    }
}
