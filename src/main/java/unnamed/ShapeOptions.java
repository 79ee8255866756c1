/*
 * Mutable shape drawing options, including center, radius, width, colors, z-index, flags and
 * points, written in a tagged parcel layout. writeToParcel opens a header, writes each field under
 * its own id from 2 to 10, then closes the header with the position it returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class ShapeOptions extends SafeParcelableBase {
    public static final Parcelable.Creator<ShapeOptions> CREATOR = new ShapeOptionsCreator(((byte)10));
    public LatLng position;
    public double radius;
    public float width;
    public int fillColor;
    public int strokeColor;
    public float zIndex;
    public boolean clickable;
    public boolean visible;
    public ArrayList points;

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position must be passed to finishObjectHeader; every write between the two
        // forms the object's body.
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeParcelable(dest, 2, this.position, flags);
        ParcelWriter.writeDouble(dest, 3, this.radius);
        ParcelWriter.writeFloat(dest, 4, this.width);
        ParcelWriter.writeInt(dest, 5, this.fillColor);
        ParcelWriter.writeInt(dest, 6, this.strokeColor);
        ParcelWriter.writeFloat(dest, 7, this.zIndex);
        ParcelWriter.writeBoolean(dest, 8, this.clickable);
        ParcelWriter.writeBoolean(dest, 9, this.visible);
        // The points are written as a typed list under id 10.
        ParcelWriter.writeTypedList(dest, 10, this.points);
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
