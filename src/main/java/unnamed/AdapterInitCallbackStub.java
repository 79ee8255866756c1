/*
 * Receives one adapter's initialization result through onTransact: code 2 takes the success path,
 * and code 3 reads an error string and takes the error path. Under the caller's lock, both paths
 * record the elapsed time on the AdapterInitializer, update its trackers, fill in the
 * AdapterListener, submit the listener's result through the ping sender and then complete the
 * Completer with true or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.SystemClock;

import java.util.Objects;

public final class AdapterInitCallbackStub extends BaseRecord implements AdapterInitCallback {
    public final AdapterInitializer initializer;
    public final AdapterListener listener;
    /**
     * The caller supplies this object, so every callback built with the same one runs its handlers
     * one at a time.
     */
    public final Object lock;
    public final String adapterName;
    public final Completer completer;
    public final long startTimeMillis;

    public AdapterInitCallbackStub(long startTimeMillis, Object lock, String adapterName,
                                   Completer completer, AdapterInitializer initializer, AdapterListener listener) {
        super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        this.lock = lock;
        this.adapterName = adapterName;
        this.startTimeMillis = startTimeMillis;
        this.listener = listener;
        this.completer = completer;
        Objects.requireNonNull(initializer);
        this.initializer = initializer;
    }

    public final void onInitSuccess() {
        synchronized (lock) {
            AdapterInitializer cb = this.initializer;
            String adapter = this.adapterName;
            // Milliseconds since startTimeMillis, which has to come from
            // SystemClock.elapsedRealtime for this difference to mean anything; the result is
            // narrowed to int.
            int elapsed = (int)
                    (SystemClock.elapsedRealtime() - this.startTimeMillis);

            cb.recordResult(adapter, elapsed, "", true);
            cb.statusTracker.markReady(adapter);
            cb.metricsTracker.clearPending(adapter);
            CuiPingSender sender = cb.pingSender;
            AdapterListener listener = this.listener;
            listener.markSuccess(true);
            AboutSchedulerState result = listener.getResult();
            sender.submit(result);
            // Completion comes last, so anything waiting on the completer sees the initializer and
            // the sender already updated.
            completer.complete(true);
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Any code other than 2 or 3 returns false and writes nothing to reply.
        if (code != 2) {
            if (code != 3) return false;
            String err = data.readString();
            ParcelUtils.verifyEnd(data);
            onInitError(err);
        } else {
            onInitSuccess();
        }
        // A handled code writes a no-exception reply and returns true.
        reply.writeNoException();
        return true;
    }

    public final void onInitError(String error) {
        synchronized (lock) {
            AdapterInitializer cb = this.initializer;
            String adapter = this.adapterName;
            int elapsed = (int)
                    (SystemClock.elapsedRealtime() - this.startTimeMillis);

            cb.recordResult(adapter, elapsed, error, false);
            // Both trackers get the fixed reason "error"; the actual message goes only to
            // recordResult and the listener.
            cb.statusTracker.recordError(adapter, "error");
            cb.metricsTracker.recordError(adapter, "error");
            CuiPingSender sender = cb.pingSender;
            AdapterListener listener = this.listener;
            listener.setError(error);
            listener.markSuccess(false);
            AboutSchedulerState result = listener.getResult();
            sender.submit(result);
            completer.complete(false);
        }
    }
}
