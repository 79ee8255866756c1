/*
 * Receiving side of a binder interface for paid-event callbacks. asInterface returns the local
 * object when queryLocalInterface finds one and wraps the binder in a proxy otherwise. onTransact
 * handles two codes: code 1 reads a ParcelableEntry and checks the parcel was fully read, and code
 * 2 replies with the int 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class OnPaidEventListenerStub extends BaseRecord implements PaidEventListener {
    public OnPaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    public static PaidEventListener asInterface(IBinder binder) {
        if(binder == null) {
            return null;
        }

        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        return local instanceof PaidEventListener ? ((PaidEventListener)local) : new PaidEventListenerProxy(binder);
    }

    @Override
    public final void onPaidEvent(ParcelableEntry entry) {
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Codes other than 1 and 2 return false, which tells the binder framework the transaction
        // was not handled.
        if(code != 1) {
            if(code != 2) {
                return false;
            }

            reply.writeNoException();
            ClassLoader loader = ParcelUtils.CLASS_LOADER;
            reply.writeInt(1);
            return true;
        }

        ParcelableEntry entry = (ParcelableEntry) ParcelUtils.readParcelable(data, ParcelableEntry.CREATOR);
        ParcelUtils.checkFullyRead(data);
        reply.writeNoException();
        return true;
    }

    @Override
    public final boolean isTransactionValid() {
        return true;
    }
}
