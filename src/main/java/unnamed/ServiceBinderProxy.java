/*
 * Binder proxy for ServiceInterface that hands the remote binder, interface name and byte to
 * BaseStub.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends BaseStub implements ServiceInterface {

    public ServiceBinderProxy(IBinder remote, String interfaceName, byte dummy) {
        super(remote, interfaceName, dummy);
    }
}
