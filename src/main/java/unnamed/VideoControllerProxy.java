/*
 * Binder client for the IVideoController interface descriptor. setLifecycleCallbacks sends the
 * callbacks as one-way transaction code 8, and getLifecycleCallbacks sends code 11 and reads a
 * binder back from the reply. The three float getters each throw a NullPointerException through
 * throw null.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class VideoControllerProxy extends BaseStub implements VideoControllerApi {
   public VideoControllerProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.ads.internal.client.IVideoController", (byte)8);
   }

   @Override
   public final float getFirstMetric() {
      throw null;
   }

   @Override
   public final float getSecondMetric() {
      throw null;
   }

   @Override
   public final void setLifecycleCallbacks(LifecycleCallbacksBinder callbacks) {
      Parcel data = this.obtainRequest();
      // The callbacks are written as an interface binder, so the remote side receives a binder
      // reference.
      ParcelUtils.writeInterface(data, callbacks);
      this.transactOneWay(8, data);
   }

   @Override
   public final float getThirdMetric() {
      throw null;
   }

   @Override
   public final LifecycleCallbacksBinder getLifecycleCallbacks() {
      Parcel reply = this.transactForReply(11, this.obtainRequest());
      IBinder binder = reply.readStrongBinder();
      LifecycleCallbacksBinder callbacks;
      // A null binder in the reply yields null callbacks.
      if (binder == null) {
         callbacks = null;
      } else {
         // queryLocalInterface returns the local object when the binder lives in this process;
         // otherwise the binder is wrapped in a new LifecycleCallbacksBinder.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
         if (localInterface instanceof LifecycleCallbacksBinder) {
            callbacks = (LifecycleCallbacksBinder)localInterface;
         } else {
            callbacks = new LifecycleCallbacksBinder(binder);
         }
      }

      // Recycled only after the binder has been read, so the reply is not touched afterwards.
      reply.recycle();
      return callbacks;
   }
}
