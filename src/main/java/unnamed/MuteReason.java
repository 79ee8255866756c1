/*
 * Holds a mute reason's id and text and serves them over Binder under the mute-reason interface
 * descriptor. asInterface turns a binder into an IMuteReason, and dispatchTransaction answers
 * incoming transaction codes.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class MuteReason extends BaseRecord implements IMuteReason {
   public final String reasonId;
   public final String reasonText;

   public MuteReason(String reasonId, String reasonText) {
      super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
      this.reasonId = reasonId;
      this.reasonText = reasonText;
   }

   /**
    * Returns null for a null binder. Returns the local object when the binder belongs to this
    * process and implements IMuteReason. Otherwise it wraps the binder in a proxy that forwards
    * calls.
    */
   public static IMuteReason asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
         return (IMuteReason)(localInterface instanceof IMuteReason ? (IMuteReason)localInterface : new RemoteVersionProxy(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason", (byte)8));
      }
   }

   @Override
   public final String getReasonId() {
      return this.reasonId;
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      switch (code) {
         case 1:
            reply.writeNoException();
            reply.writeString(this.reasonId);
            return true;
         case 2:
            reply.writeNoException();
            reply.writeString(this.reasonText);
            return true;
         default:
            return false;
      }
   }

   @Override
   public final String getReasonText() {
      return this.reasonText;
   }
}
