package unnamed;

/**
 * Each constant's key is the namespace combined with that constant's event name.
 */
public enum MapVisibilityEvent implements StatsEvent {
    ADD_GROUP_CLICKED(AnalyticsEvents.ADD_GROUP.combine(AnalyticsEvents.CLICK)),
    ALL_VISIBILITY_CHANGED(AnalyticsEvents.ALL_VISIBILITY.combine(AnalyticsEvents.CHANGE)),
    EDIT_GROUP_CLICKED(AnalyticsEvents.EDIT_GROUP.combine(AnalyticsEvents.CLICK)),
    VISIBILITY_CHANGED(AnalyticsEvents.VISIBILITY.combine(AnalyticsEvents.CHANGE)),
    DELETE_GROUP_CLICKED(AnalyticsEvents.DELETE_GROUP.combine(AnalyticsEvents.CLICK));
    public final AnalyticsEventName eventName;
    MapVisibilityEvent(AnalyticsEventName eventName) {
        this.eventName = eventName;
    }
    
    @Override
    public final String getKey() {
        // A new combined name is built on every call.
        return AnalyticsEvents.NAMESPACE.combine(eventName).name;
    }
}
