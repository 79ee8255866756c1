/*
 * Wraps an IBinder, its descriptor and a kind byte, passing all three unchanged to the BaseStub
 * constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2 extends BaseStub implements RemoteInterface {
   public BinderProxy2(IBinder binder, String descriptor, byte kind) {
      super(binder, descriptor, kind);
   }
}
