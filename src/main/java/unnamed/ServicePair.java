/*
 * Immutable holder that pairs a service handle with the callback that goes with it.
 */
package unnamed;

public final class ServicePair {
    public final ServiceHandle serviceHandle;
    public final ServiceCallback callback;

    public ServicePair(ServiceHandle serviceHandle, ServiceCallback callback) {
        this.serviceHandle = serviceHandle;
        this.callback = callback;
    }
}
