/*
 * Sends sampled usage pings in batches: accumulated pings sit in a shared batch builder, and
 * run(), invoked from a background executor, serializes them into one protobuf payload, empties
 * the batch and POSTs the bytes to a URL taken from a config flag. Whether this process sends at
 * all is decided once and cached in a static, so every sender instance agrees. The batch builder
 * is read and cleared only while holding STORE_LOCK. Send failures are caught in run() and
 * reported to the app's exception log, except a RequestException with code 3.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import java.util.HashMap;
import java.util.List;

public final class CuiPingSender implements Runnable {
    /**
     * Stays null until the first isSampled call, then holds that decision for the life of the
     * process; read and written only under SAMPLING_LOCK.
     */
    public static Boolean cachedSampling = null;
    public static final Object SAMPLING_LOCK = new Object();
    public static final Object STORE_LOCK = new Object();
    public static final Object CONFIG_LOCK = new Object();
    public final Context context;
    public final ClientAppInfo appInfo;
    public final ClientInfo clientInfo;
    /**
     * Batch of pings waiting to be sent; run() checks, serializes and clears it under STORE_LOCK.
     */
    public final CuiPingBatchBuilder store;
    public final ClockSource clock;
    public final List sources;

    public String url;
    public boolean pending;
    public int failureCount;

    public CuiPingSender(Context context, ClientAppInfo appInfo, ClockSource clock, CuiConfig config, ClientInfo clientInfo) {
        this.store = CuiPingBatch.newBuilder();
        this.url = "";
        this.pending = false;
        this.context = context;
        this.appInfo = appInfo;
        this.clock = clock;
        this.clientInfo = clientInfo;
        // The source list is fixed when the sender is built, so changing the flag later does not
        // affect an existing instance.
        this.sources =
                ((Boolean) ConfigHolder2.INSTANCE.flags.get(ConfigKeys.CUI_SOURCE_LIST_ENABLED)).booleanValue()
                        ? CuiSources.all()
                        : ImmutableArrayList.EMPTY;

    }

    /**
     * Hands the snapshot, tagged 27, to the shared background executor so the caller never waits
     * on this work.
     */
    public final void submit(ImmutableSnapshot samples) {
        BackgroundExecutors.DEFAULT.execute(new TaggedRunnable(this, samples, (byte) 27));
    }

    // Decided once per process from the sampling flags.
    public static boolean isSampled() {
        // The lock makes concurrent first callers share one random draw instead of each drawing
        // their own.
        synchronized (SAMPLING_LOCK) {
            Boolean sampled = cachedSampling;
            if (sampled == null) {
                if (((Boolean) CuiFlags.SAMPLING_ENABLED.get()).booleanValue()) {
                    double rate = (Double) CuiFlags.SAMPLING_RATE.get();
                    // Math.random() returns a value in [0, 1), so a rate of 0.05 samples about 5%
                    // of processes, a rate of 0 never samples and a rate of 1 always does.
                    sampled = Math.random() < rate;
                    cachedSampling = sampled;
                } else {
                    sampled = false;
                    cachedSampling = false;
                }
            }
            return sampled;
        }
    }

    @Override
    public void run() {
        if (isSampled()) {
            synchronized (STORE_LOCK) {
                // An empty batch returns early, so no request is made when there is nothing to
                // send.
                if (((CuiPingBatch) this.store.instance).getPingCount() == 0) {
                    return;
                }
            }
            try {
                final byte[] payload;
                // Serializing and clearing happen in one critical section, so no other holder of
                // STORE_LOCK can touch the batch between the snapshot and the clear. copyOnWrite
                // detaches the builder's instance from the message just built, so clearing does
                // not alter the serialized batch.
                synchronized (STORE_LOCK) {
                    payload = ((CuiPingBatch) this.store.build()).toByteArray();
                    this.store.copyOnWrite();
                    ((CuiPingBatch) this.store.instance).clearPings();
                }
                // The URL is read on every send, so a config change takes effect on the next run.
                final String finalUrl =
                        (String) ConfigHolder2.INSTANCE.flags.get(ConfigKeys.CUI_PING_URL);
                final String uploadUrl = finalUrl;
                final PostRequest request =
                        new PostRequest(
                                uploadUrl,
                                60000,
                                new HashMap<>(),
                                payload,
                                "application/x-protobuf");
                Binder.getCallingUid();
                AdKeyBuilder sender = new AdKeyBuilder(context, this.appInfo.id, null);
                sender.send(request);
            } catch (Exception e) {
                // The batch was already cleared before sending, so pings in a failed request are
                // not put back.
                if ((e instanceof RequestException) && ((RequestException) e).code == 3) {
                    // Errors with code 3 are not logged.
                } else {
                    AppServices.INSTANCE.configStore.logException("CuiMonitor.sendCuiPing", e);
                }
            }
        }
    }
}
