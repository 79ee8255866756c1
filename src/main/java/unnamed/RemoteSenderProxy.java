/*
 * Client side of a binder interface that marshals a request into a parcel and sends it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteSenderProxy extends BinderProxyBase implements RemoteSender
{
    @Override
    public void sendRequest(RemoteRequest request) {
        // The request is written into the obtained parcel and sent with transaction code 1.
        Parcel data = this.obtainData();
        ParcelCodec.writeValue(data, request);
        this.transact(1, data);
    }

    public RemoteSenderProxy(IBinder binder, String descriptor, byte kind) {
        super(binder, descriptor, kind);
    }
}
