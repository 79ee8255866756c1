/*
 * Mutable record of one component's connection: bound flag, ServiceBinding, pending-item queue and
 * integer state, starting at false, null, empty and 0.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionState {
    public final ComponentName componentName;
    public boolean bound = false;
    public ServiceBinding connection = null;
    public final ArrayDeque pendingQueue = new ArrayDeque();
    public int connectionState = 0;

    public ServiceConnectionState(ComponentName componentName) {
        this.componentName = componentName;
    }
}
