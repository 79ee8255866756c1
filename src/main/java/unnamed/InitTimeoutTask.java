/*
 * Runnable for an AdapterInitializer, doing one of two jobs chosen by kind. Kind 0 finishes
 * initialization: when the LOG_INIT_EVENTS flag is on it flushes the event log once, then notifies
 * the tracker and sets initialized. Any other kind reports a timeout if initialization has not
 * completed. The first path locks the event log and the second locks the initializer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class InitTimeoutTask implements Runnable {
    public final byte kind;
    public final AdapterInitializer owner;

    public InitTimeoutTask(AdapterInitializer owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdapterInitializer initializer = this.owner;
                InitEventLog eventLog = initializer.eventLog;
                // Holding the event log's lock makes the check of finishLogged and its update one
                // step.
                synchronized (eventLog) {
                    AdFlag flag = AdFlags.LOG_INIT_EVENTS;
                    // Sends all collected events once, ending with an "init_finished" entry
                    if ((Boolean) AdsClientSingleton.instance.flagStore.read(flag) && !eventLog.finishLogged) {
                        HashMap event = eventLog.newEvent();
                        event.put("action", "init_finished");
                        ArrayList events = eventLog.events;
                        events.add(event);
                        for (Map pending : (ArrayList<Map>) events) {
                            eventLog.sink.send(pending);
                        }
                        eventLog.finishLogged = true;
                    }
                }
                // The tracker is notified and initialized is set even when logging is off or the
                // flush already happened.
                initializer.tracker.onInitFinished();
                initializer.initialized = true;
                return;
            default:
                AdapterInitializer timedOut = this.owner;
                synchronized (timedOut) {
                    // Nothing happens if completed is already true, so a timeout that fires after
                    // success does nothing.
                    if (!timedOut.completed) {
                        AppServices services = AppServices.INSTANCE;
                        services.getClass();
                        // Milliseconds since startTime, cast to int for the status entry.
                        long elapsed = SystemClock.elapsedRealtime() - timedOut.startTime;
                        String adapterName = "com.google.android.gms.ads.MobileAds";
                        timedOut.updateAdapterStatus(adapterName, ((int)elapsed), "Timeout.", false);
                        timedOut.eventLog.logAdapterEvent(adapterName, "timeout");
                        timedOut.tracker.onAdapterEvent(adapterName, "timeout");
                        // Fails initResult with a plain Exception once the status, log and tracker
                        // have been updated.
                        timedOut.initResult.setException(new Exception());
                    }
                    return;
                }
        }
    }
}
