/*
 * Holds connectivity state: a state flow of the connected flag that starts false, a listener set,
 * the system ConnectivityManager, and a coroutine scope on its own single-thread executor. The
 * constructor also starts a network scan coroutine on a second single-thread scope, which is not
 * stored in a field.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetworkStateMonitor {
    public boolean active;
    public ConnectivityCallback callback;
    public final MutableValueFlow connectedState = StateFlowFactory.create(Boolean.FALSE);
    public final CoroutineScopeHolder scope;
    public final ConnectivityManager connectivityManager;
    public final HashSet listeners;

    public NetworkStateMonitor(Context context) {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor.getClass();
        ExecutorDispatcher dispatcher = new ExecutorDispatcher(newSingleThreadExecutor);
        // The kept scope runs on a dedicated thread, separate from the scan scope built below.
        this.scope = CoroutineUtils.scopeOf(ContextCombiner.combine(JobFactory.newJob(), dispatcher));
        ExecutorService newSingleThreadExecutor2 = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor2.getClass();
        ExecutorDispatcher scanDispatcher = new ExecutorDispatcher(newSingleThreadExecutor2);
        CoroutineScopeHolder scanScope = CoroutineUtils.scopeOf(ContextCombiner.combine(JobFactory.newJob(), scanDispatcher));
        Object systemService = context.getSystemService("connectivity");
        // A missing connectivity service fails construction here with a NullPointerException.
        systemService.getClass();
        this.connectivityManager = (ConnectivityManager) systemService;
        this.listeners = new HashSet();
        // The scan coroutine receives this monitor, so every field is assigned before the launch.
        AnalyticsHolder.launch(scanScope, null, null, new NetworkScanCoroutine(this, null, (byte)0), 3);
    }
}
