package lt.bratero.fieldsareameasure.analytics;

import com.google.android.gms.analytics.HitBuilders;

/**
 * Category/action/label events of the older screens, built as hits like the other BaseAnalytics
 * senders. The screen name given to the constructor or setScreenName goes with each later event
 * as its screen ("&cd").
 */
public class GAnalytics extends BaseAnalytics {
    private String screenName;

    public GAnalytics() {
    }

    public GAnalytics(String screenName) {
        this.screenName = screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void sendEvent(String category, String action, String label) {
        sendEvent(category, action, label, null);
    }

    /**
     * A null label, value or screen name is left out of the hit.
     */
    public void sendEvent(String category, String action, String label, Long value) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action);
        if (label != null)
            builder.setLabel(label);
        if (value != null)
            builder.setValue(value);
        if (screenName != null)
            builder.set("&cd", screenName);
        sendEvent(builder.build());
    }
}
