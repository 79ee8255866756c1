/*
 * Forwards RemoteCallback calls across a binder. Each method writes its bundle into a parcel from
 * obtainParcel and sends it with sendTransaction: onStart uses code 1 and onResult uses code 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class RemoteCallbackProxy extends BaseStub implements RemoteCallback {
    @Override // unnamed.RemoteCallback
    public final void onResult(Bundle bundle) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBundle(parcel, bundle);
        sendTransaction(2, parcel);
    }

    @Override // unnamed.RemoteCallback
    public final void onStart(Bundle bundle) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBundle(parcel, bundle);
        sendTransaction(1, parcel);
    }

    public RemoteCallbackProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
