/*
 * Binder-backed IInterface that forwards its binder, string and byte to BaseStub.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy extends BaseStub implements IInterface {
    public RemoteServiceProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
