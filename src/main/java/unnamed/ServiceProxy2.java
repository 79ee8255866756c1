/*
 * Makes three remote calls over a binder. Each call writes an interface, a string and an int, in
 * that order, into a parcel from obtainParcel. It then runs transactAndRead with its own
 * transaction code and reads the reply into a RemoteObjectWrapper. The remote side reads arguments
 * by position, so changing the write order or a code breaks the call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy that marshals calls to a remote binder service.
 */
public final class ServiceProxy2 extends BaseStub {

  public ServiceProxy2(IBinder remoteContainer, String localContainer, byte state) {
    super(remoteContainer, localContainer, state);
  }

  public RemoteObjectWrapper fetchItem(ContextWrapper2 item, String id, int position)
          throws RemoteException {
    Parcel localParcel = obtainParcel();
    ParcelWriter.writeInterface(localParcel, item);
    localParcel.writeString(id);
    localParcel.writeInt(position);
    // Code 2. fetchItemAlt sends the same arguments under code 4, so only the code tells the
    // remote which operation to run.
    Parcel remoteParcel = transactAndRead(2, localParcel);
    RemoteObjectWrapper resultWrapper = ReflectionUtils2.readWrapper(remoteParcel);
    return resultWrapper;
  }

  public RemoteObjectWrapper fetchItemWithExtra(ContextWrapper2 item, String id, int position, ContextWrapper2 extra)
          throws RemoteException {
    Parcel localParcel = obtainParcel();
    ParcelWriter.writeInterface(localParcel, item);
    localParcel.writeString(id);
    localParcel.writeInt(position);
    // The extra interface is written last, after position, and this call uses code 8.
    ParcelWriter.writeInterface(localParcel, extra);
    Parcel remoteParcel = transactAndRead(8, localParcel);
    RemoteObjectWrapper resultWrapper = ReflectionUtils2.readWrapper(remoteParcel);
    return resultWrapper;
  }

  public RemoteObjectWrapper fetchItemAlt(ContextWrapper2 item, String id, int position)
          throws RemoteException {
    Parcel localParcel = obtainParcel();
    ParcelWriter.writeInterface(localParcel, item);
    localParcel.writeString(id);
    localParcel.writeInt(position);
    Parcel remoteParcel = transactAndRead(4, localParcel);
    RemoteObjectWrapper resultWrapper = ReflectionUtils2.readWrapper(remoteParcel);
    return resultWrapper;
  }
}
