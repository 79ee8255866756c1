/*
 * Reports three promo screen events (shown, app opened and dismissed) to two sinks. Each public
 * method first logs a Firebase event whose name carries the with_desc flag. It then builds a hit
 * map under the "Apps Promo" category and passes it to the inherited sendEvent.
 */
package lt.bratero.fieldsareameasure.analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;

import lt.bratero.fieldsareameasure.FAMApp;

public class AppsPromoAnalytics extends BaseAnalytics {
    private static final String TAG = "AppsPromoAnalytics";

    private static final String CAT_PROMO = "Apps Promo";

    public static void sendAppsPromoShown(Boolean with_desc) {
        // The Boolean is joined into the event name as text, so true gives
        // "AppsPromoShown-description:true" and null gives "AppsPromoShown-description:null".
        sendFirebaseEvent("AppsPromoShown-description:"+with_desc);
        sendEvent(new HitBuilders.EventBuilder()
                .setCategory(CAT_PROMO)
                .setAction("AppsPromoShown")
                .build());
    }

    public static void sendAppsPromoAppOpened(String label, Boolean with_desc) {

        sendFirebaseEvent("AppsPromoAppOpened-description:"+with_desc);
        sendEvent(new HitBuilders.EventBuilder()
                .setCategory(CAT_PROMO)
                .setAction("AppsPromoAppOpened")
                .setLabel("Package name: " + label)
                .build());
    }

    public static void sendAppsPromoDismissed(int dismissValue, Boolean with_desc) {
        sendFirebaseEvent("AppsPromoDismissed-description:"+with_desc);
        sendEvent(new HitBuilders.EventBuilder().setCategory(CAT_PROMO)
            .setAction("AppsPromoDismissed")
            .setLabel("Interest level")
            .setValue(dismissValue)
            .build());
    }

    private static void sendFirebaseEvent(String eventName){
        // The parameter bundle is null, so only the event name is logged; the Context comes from
        // the FAMApp companion.
        FirebaseAnalytics.getInstance(FAMApp.Companion.getContext()).logEvent(eventName,null);
    }
}
