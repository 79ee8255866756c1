/*
 * Forwards ad lifecycle events to a remote listener over a binder, each as a one-way transaction
 * so the caller does not wait for the other process. Every method gets a fresh data parcel from
 * obtainData, writes any argument into it and sends it under a fixed code. The codes are 1 loaded,
 * 2 failed to load, 3 swipe dismissed, 4 closed, 5 left application, 6 opened, 7 clicked, 8 app
 * event and 9 impression.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdListenerProxy extends BinderProxyBase implements AdListenerBinder {
    public AdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdListener", (byte) 8);
    }

    @Override
    public final void onAppEvent(ResponseInfoParcel info) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, info);
        transactOneway(8, data);
    }

    @Override
    public final void onAdImpression() {
        transactOneway(9, obtainData());
    }

    @Override
    public final void onAdClicked() {
        transactOneway(7, obtainData());
    }

    @Override
    public final void onAdOpened() {
        transactOneway(6, obtainData());
    }

    @Override
    public final void onAdLoaded() {
        transactOneway(1, obtainData());
    }

    @Override
    public final void onAdFailedToLoad(int code) {
        Parcel data = obtainData();
        data.writeInt(code);
        transactOneway(2, data);
    }

    @Override
    public final void onAdSwipeDismissed() {
        transactOneway(3, obtainData());
    }

    @Override
    public final void onAdLeftApplication() {
        transactOneway(5, obtainData());
    }

    @Override
    public final void onAdClosed() {
        transactOneway(4, obtainData());
    }
}
