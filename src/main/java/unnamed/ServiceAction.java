/*
 * Value wrapper around a TrackingMode, compared by the identity of that mode.
 */
package unnamed;

public final class ServiceAction implements ServiceActionType {

    public final TrackingMode action;

    public ServiceAction(TrackingMode trackingMode) {
        this.action = trackingMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ServiceAction) {
                ServiceAction otherTrackingMode = (ServiceAction) other;
                // Uses ==, so two wrappers are equal only when they hold the same TrackingMode
                // reference; equal wrappers therefore share the hash code below.
                if (this.action == otherTrackingMode.action) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public final int hashCode() {
        return this.action.hashCode();
    }


    @Override
    public final String toString() {
        return "RecordServiceAction(action=" + this.action + ")";
    }
}
