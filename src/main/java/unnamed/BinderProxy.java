/*
 * Final RemoteInterface proxy that hands its binder, descriptor and kind byte straight to
 * BaseStub.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BaseStub implements RemoteInterface {
  public BinderProxy(IBinder iBinder, String descriptor, byte kind) {
    super(iBinder, descriptor, kind);
  }
}
