/*
 * Client-side binder proxy that uses transaction codes 1 through 7, one per method.
 * Argument-carrying methods write their value into the parcel from obtainData before calling
 * transact. Codes are local to this interface, so sendResponseInfo uses 5 here rather than the 3
 * used by the other proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteCallbackProxyB extends BaseStub implements RemoteCallbackInterfaceB {

    public RemoteCallbackProxyB(IBinder binder, String descriptor, byte flag) {

        super(binder, descriptor, flag);
    }

    @Override
    public final void sendResponseInfo(ResponseInfoParcel info) {

        Parcel data = this.obtainData();
        ParcelUtils.writeParcelable(data, info);
        this.transact(5, data);
    }

    @Override
    public final void sendConfig(ParcelableConfig config) {

        Parcel data = this.obtainData();
        // The config is written as an interface rather than a parcelable before transaction 3 is
        // sent.
        ParcelUtils.writeInterface(data, config);
        this.transact(3, data);
    }

    @Override
    public final void transactCode1() {

        this.transact(1, this.obtainData());
    }

    @Override
    public final void transactCode6() {

        this.transact(6, this.obtainData());
    }

    @Override
    public final void transactCode7() {

        this.transact(7, this.obtainData());
    }

    @Override
    public final void sendValue(int value) {

        Parcel data = this.obtainData();
        // A single int is the whole payload of transaction 4.
        data.writeInt(value);
        this.transact(4, data);
    }

    @Override
    public final void transactCode2() {

        this.transact(2, this.obtainData());
    }
}
