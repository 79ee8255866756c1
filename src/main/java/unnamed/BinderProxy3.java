/*
 * Binder proxy that forwards the remote binder, descriptor and kind unchanged to BaseStub.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy3 extends BaseStub {
    public BinderProxy3(IBinder remote, String desc, byte kind) {super(remote, desc, kind);}
}
