/*
 * One Runnable that carries four kinds of deferred work, chosen by mode and held in generic owner,
 * first, second and code slots whose meaning depends on that mode. Mode 0 reports an overlay
 * error, mode 1 publishes a precache-complete event, mode 2 binds a view, and any other mode
 * finishes a wakeful service request. The two typed constructors set mode 0 and mode 3. The
 * generic constructor accepts any mode, so its caller must pass objects of the types the chosen
 * branch casts to.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class MultiTaskRunnable implements Runnable {
    public final byte mode;
    public final Object first;
    public final Object second;
    public final int code;
    public final Object owner;

    /**
     * Mode 0 stores the package as first and the message as second, matching the casts made in
     * run.
     */
    public MultiTaskRunnable(OverlayClient owner, String targetPackage, int errorCode, String errorMessage) {
        this.mode = (byte) 0;
        this.owner = owner;
        this.first = targetPackage;
        this.code = errorCode;
        this.second = errorMessage;
    }

    @Override
    public void run() {
        byte mode = this.mode;
        Object second = this.second;
        Object first = this.first;
        int code = this.code;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                ConcurrentHashMap activeOverlays = ((HsdpClientImpl) ((OverlayClient) owner).client).activeOverlays;
                String targetPackage = (String) first;
                // Removing the overlay before reporting means an error goes out at most once per
                // active overlay; a later report for the same package finds nothing and only logs
                // a warning.
                OverlayHolder overlay = (OverlayHolder) activeOverlays.remove(targetPackage);
                if (overlay == null) {
                    Log.w("HsdpClientImpl", "No active overlay for target package: " + targetPackage + ". Cannot report error.");
                } else {
                    String errorMessage = (String) second;
                    Bundle bundle = new Bundle();
                    bundle.putString("targetPackage", targetPackage);
                    bundle.putInt("errorCode", code);
                    bundle.putString("errorMessage", errorMessage);
                    overlay.callback.onError(bundle);
                }
                return;
            }
            case 1: {
                HashMap event = new HashMap();
                event.put("event", "precacheComplete");
                event.put("src", (String) first);
                event.put("cachedSrc", (String) second);
                // The byte count is sent as a decimal string, because every value put into the
                // event map is a string.
                event.put("totalBytes", Integer.toString(code));
                ((EventSink) owner).publish(event);
                return;
            }
            case 2: {
                ((ViewBinder) owner).bindView((View) first, (ViewHolderData) second, code - 1);
                return;
            }
            default: {
                ServiceHolder holder = (ServiceHolder) owner;
                ServiceLogger logger = (ServiceLogger) first;
                Intent intent = (Intent) second;
                Service service = (Service) holder.service;
                WakefulHandler handler = (WakefulHandler) service;
                // The intent is completed only when claimStartId accepts this start id; otherwise
                // the run does nothing.
                if (handler.claimStartId(code)) {
                    logger.log.infoWithValue("Local AppMeasurementService processed last upload request. StartId", code);
                    ServiceLogger runtimeLogger = MeasurementRuntime.initialize(service, null, null, null).logger;
                    MeasurementRuntime.checkInitialized(runtimeLogger);
                    runtimeLogger.log.info("Completed wakeful intent.");
                    handler.completeIntent(intent);
                }
                return;
            }
        }
    }

    /**
     * Mode 3 lies outside 0 to 2, so run takes the default service branch, which expects the
     * logger in first and the intent in second.
     */
    public MultiTaskRunnable(ServiceHolder owner, int startId, ServiceLogger logger, Intent intent) {
        mode = 3;
        this.owner = owner;
        this.code = startId;
        this.first = logger;
        this.second = intent;
    }

    public MultiTaskRunnable(byte mode, int flag, Object owner, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.code = flag;
        this.owner = owner;
    }
}
