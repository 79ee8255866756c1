/*
 * Reports which rating channel was picked. Each method builds a hit map with the "Rate Me"
 * category, an action naming the channel and the caller's label, then hands it to
 * BaseAnalytics.sendEvent. The class does not extend BaseAnalytics; it can call the protected
 * method because both classes are in the same package.
 */
package lt.bratero.fieldsareameasure.analytics;

import com.google.android.gms.analytics.HitBuilders;

public class RateMePlsAnalytics {
    private static final String TAG = "RateMePlsAnalytics";

    private static final String CATEGORY_RATE_ME = "Rate Me";

    private static final String ACTION_PLAY_STORE = "Play Store";
    private static final String ACTION_FACEBOOK = "Facebook";
    private static final String ACTION_TWITTER = "Twitter";

    /**
     * The label is passed through as given, while the promo class adds a "Package name: " prefix
     * to its label.
     */
    public static void sendPlayStore(String label){
        BaseAnalytics.sendEvent(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RATE_ME)
                .setAction(ACTION_PLAY_STORE)
                .setLabel(label)
                .build());
    }

    public static void sendFacebook(String label){
        BaseAnalytics.sendEvent(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RATE_ME)
                .setAction(ACTION_FACEBOOK)
                .setLabel(label)
                .build());
    }

    public static void sendTwitter(String label){
        BaseAnalytics.sendEvent(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RATE_ME)
                .setAction(ACTION_TWITTER)
                .setLabel(label)
                .build());
    }
}
