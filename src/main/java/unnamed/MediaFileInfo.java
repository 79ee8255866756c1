/*
 * Parcelable record of a media item: an index, a content Uri and a local file. writeToParcel
 * writes them in that order, with the file as its path string or null, and CREATOR has to read
 * them back in the same order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public final class MediaFileInfo extends ContextReceiverBase implements Parcelable {
   public static final Parcelable.Creator<MediaFileInfo> CREATOR = new ParcelCreator((byte)12);
   public int mediaIndex;
   public Uri contentUri;
   public File localFile;

   public MediaFileInfo() {
      super((byte)3);
      // The index starts at -1 rather than 0 until it is assigned.
      this.mediaIndex = -1;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // getClass makes a null parcel throw before anything is written.
      parcel.getClass();
      parcel.writeInt(this.mediaIndex);
      parcel.writeParcelable(this.contentUri, 0);
      File local = this.localFile;
      parcel.writeString(local != null ? local.getPath() : null);
   }
}
