/*
 * Five analytics events, each pairing a subject part from AnalyticsEvents with a click or change
 * part. getKey puts the namespace part in front and returns the combined part's text.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

public enum MapVisibilityEvent implements StatsEvent {
    ADD_GROUP_CLICKED(AnalyticsEvents.ADD_GROUP.plus(AnalyticsEvents.CLICK)),
    ALL_VISIBILITY_CHANGED(AnalyticsEvents.ALL_VISIBILITY.plus(AnalyticsEvents.CHANGE)),
    EDIT_GROUP_CLICKED(AnalyticsEvents.EDIT_GROUP.plus(AnalyticsEvents.CLICK)),
    VISIBILITY_CHANGED(AnalyticsEvents.VISIBILITY.plus(AnalyticsEvents.CHANGE)),
    DELETE_GROUP_CLICKED(AnalyticsEvents.DELETE_GROUP.plus(AnalyticsEvents.CLICK));
    /**
     * Holds the event without the namespace, which getKey adds.
     */
    public final UIAnalytics.Event eventName;
    MapVisibilityEvent(UIAnalytics.Event eventName) {
        this.eventName = eventName;
    }
    
    @Override
    public final String getKey() {
        return AnalyticsEvents.NAMESPACE.plus(eventName).getPart();
    }
}
