/*
 * Parcelable status record with a version code, two ints and a string; writeToParcel writes them
 * as numbered fields between an object header and its closing call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcel2 extends AbstractSafeParcelable {
  public static final Parcelable.Creator<StatusParcel2> CREATOR = new StatusParcelCreator((byte) 6);
  public final int versionCode;
  public final int firstInt;
  public final String stringValue;
  public final int secondInt;

  public StatusParcel2(int versionCode, int firstInt, int secondInt, String stringValue) {
    this.versionCode = versionCode;
    this.firstInt = firstInt;
    this.stringValue = stringValue;
    this.secondInt = secondInt;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The returned header position must be handed to finishObjectHeader after the last field is
    // written.
    int objectHeader = ParcelWriter.beginObjectHeader(20293, dest);
    ParcelWriter.writeInt(dest, 1, this.firstInt);
    ParcelWriter.writeString(dest, 2, this.stringValue);
    ParcelWriter.writeInt(dest, 3, this.secondInt);
    // The field ids follow firstInt, stringValue and secondInt rather than the constructor's
    // argument order, and versionCode sits apart under id 1000.
    ParcelWriter.writeInt(dest, 1000, this.versionCode);
    ParcelWriter.finishObjectHeader(objectHeader, dest);
 }
}
