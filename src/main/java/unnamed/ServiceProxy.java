package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements RemoteService, IInterface {

    public final IBinder remote;

    public ServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Always recycles data, even on failure. The returned reply belongs to the caller, who must
     * recycle it. On a RuntimeException or RemoteException the reply is recycled here before the
     * exception is rethrown.
     */
    public final Parcel transactAndRead(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(transactionCode, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
