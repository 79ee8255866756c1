/*
 * Binder stub that receives ad-load callbacks over IPC, using the interface descriptor passed to
 * the base class. It turns each incoming transaction code into a call on one of the abstract
 * callback methods.
 */
package unnamed;

import android.os.Parcel;

public abstract class AdLoadCallbackStub extends BaseRecord implements AdLoadCallbackInterface {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel data, Parcel reply) {
        // Code 1 carries no payload and calls onAdLoaded. Code 2 reads a response parcel, checks
        // that nothing is left unread, and calls onAdLoadFailed. Any other code returns false, so
        // the base handles it.
        if (i == 1) {
            onAdLoaded();
        } else if (i != 2) {
            return false;
        } else {
            ResponseInfoParcel responseInfo = (ResponseInfoParcel) ParcelUtils.createParcelable(data, ResponseInfoParcel.CREATOR);
            ParcelUtils.enforceNoDataAvail(data);
            onAdLoadFailed(responseInfo);
        }
        reply.writeNoException();
        return true;
    }
}
