/*
 * Carries a calling app's identity (ids, name, package, signature and token) plus an SDK version
 * string and a version code, and writes them into a parcel through ParcelWriter. CREATOR is the
 * Parcelable entry point for rebuilding instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientSettings extends SafeParcelBase {
    public static final Parcelable.Creator<ClientSettings> CREATOR = new ParcelableCreators((byte) 27);
    public final String appId;
    public final String appName;
    public final String packageName;
    public final String signature;
    public final String token;
    public final String sdkVersion;
    public int versionCode;

    /**
     * This form leaves versionCode at 0 and sets sdkVersion to the fixed literal shown.
     */
    public ClientSettings(String appId, String appName, String packageName, String signature, String token) {
        this.appId = appId;
        this.appName = appName;
        this.packageName = packageName;
        this.signature = signature;
        this.token = token;
        this.sdkVersion = "22.0.1";
    }

    public ClientSettings(String appId, String appName, String packageName, String signature, String token, int versionCode, String sdkVersion) {
        this.appId = appId;
        this.appName = appName;
        this.packageName = packageName;
        this.signature = signature;
        this.token = token;
        this.versionCode = versionCode;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginHeader must be passed to finishHeader after every field is
        // written. Fields are tagged with ids 1 to 7 in declaration order, and versionCode is the
        // only int among them.
        int v = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.appId);
        ParcelWriter.writeString(parcel, 2, this.appName);
        ParcelWriter.writeString(parcel, 3, this.packageName);
        ParcelWriter.writeString(parcel, 4, this.signature);
        ParcelWriter.writeString(parcel, 5, this.token);
        ParcelWriter.writeInt(parcel, 6, this.versionCode);
        ParcelWriter.writeString(parcel, 7, this.sdkVersion);
        ParcelWriter.finishHeader(v, parcel);
    }
}
