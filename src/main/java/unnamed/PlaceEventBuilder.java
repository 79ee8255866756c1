/*
 * Holds the fields of a place event until build turns them into a PlaceEvent. build requires
 * utcTimeMillisSet and checks that a non-null place has a place id. getLogSource returns the log
 * source only while two gates are open.
 */
package unnamed;

public final class PlaceEventBuilder {
    public static volatile PlaceEventBuilder instance;
    public String logSource;
    public long utcTimeMillis;
    public boolean utcTimeMillisSet;
    public Object place;
    public Object metadata;

    public PlaceEvent build() {
        // Only the flag is checked, so callers must set utcTimeMillisSet together with
        // utcTimeMillis; a time of 0 is accepted once the flag is set.
        if (utcTimeMillisSet) {
            PlaceDetails details = (PlaceDetails) place;
            PlaceEvent event = new PlaceEvent(details, logSource, utcTimeMillis, (EventMetadata) metadata);
            if (details != null) {
                // The check runs after the event has been constructed; a null place skips it.
                Checks.checkArgument("Place must have a valid place id.", ((PlaceEntity) details).placeId != null);
            }
            return event;
        }
        Failures.illegalState("Missing required properties: utcTimeMillis");
        return null;
    }

    public String getLogSource() {
        // The && short-circuits, so FeatureGate.isOpen is not called when the feature flag is off;
        // in that case the result is null.
        if (FeatureFlags.enabled.get() && FeatureGate.isOpen()) {
            return logSource;
        }
        return null;
    }
}
