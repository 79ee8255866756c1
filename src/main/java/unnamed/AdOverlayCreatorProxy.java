/*
 * Binder proxy for the ad overlay creator interface, handing BaseStub the binder, its descriptor
 * and kind 8.
 */
package unnamed;

import android.os.IBinder;

public final class AdOverlayCreatorProxy extends BaseStub implements AdOverlayCreator {
   public AdOverlayCreatorProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator", (byte)8);
   }
}
