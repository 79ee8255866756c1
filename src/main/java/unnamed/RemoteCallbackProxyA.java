/*
 * Client-side binder proxy. Each method obtains a data parcel from BaseStub, writes at most one
 * argument, and sends a transaction with a fixed code from 1 to 5. The codes are the contract with
 * the remote side, so changing a number changes which remote operation runs.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteCallbackProxyA extends BaseStub implements RemoteCallbackInterfaceA {

    public RemoteCallbackProxyA(IBinder binder, String descriptor, byte flag) {

        super(binder, descriptor, flag);
    }

    @Override
    public final void transactCode2() {

        this.transact(2, this.obtainData());
    }

    @Override
    public final void sendResponseInfo(ResponseInfoParcel info) {

        // The parcelable must be written before transact, because code 3 sends the parcel as it
        // stands at that point.
        Parcel data = this.obtainData();
        ParcelUtils.writeParcelable(data, info);
        this.transact(3, data);
    }

    @Override
    public final void transactCode4() {

        this.transact(4, this.obtainData());
    }

    @Override
    public final void transactCode1() {

        this.transact(1, this.obtainData());
    }

    @Override
    public final void transactCode5() {

        this.transact(5, this.obtainData());
    }
}
