/*
 * Marker interface that adds nothing to BaseTracker beyond a distinct type.
 */
package unnamed;

public interface TrackingListener extends BaseTracker {
}
