/*
 * Wraps Firebase Remote Config as the app's single source of tunable settings: init registers
 * local defaults for most keys, synchronize fetches and activates server values, and the static
 * getters read the active values. Every getter goes through FirebaseRemoteConfig.getInstance(), so
 * they all share one config store and see fetched values only after activation. Flag getters
 * mostly compare the text with "true" ignoring case, numeric getters mostly narrow the stored long
 * to int or float, and a few substitute a fallback when the value is empty, zero or unrecognised.
 */
package lt.bratero.fieldsareameasure;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

import lt.taltavo.magicpreferences.MagicBooleanPreference;
import lt.bratero.fieldsareameasure.search.data.SearchProvider;

/**
 * Holds only static members and keeps no instance state of its own.
 */
public class FireConfigs {

    /**
     * Remote Config key names shared by init and the getters below; a key that init gives no
     * default reads as the library's empty value until a fetch supplies one.
     */
    public static final String FEED_ME_TRIGGER_OPEN_COUNT = "FeedMeTriggerOpenCount";
    public static final String FEED_ME_TRIGGER_TIME_IN_HOURS = "FeedMeTriggerTimeInHours";
    public static final String FEED_ME_TRIGGER_EVENT_COUNT = "FeedMeTriggerEventCount";
    public static final String FEED_ME_QUESTION_TITLE = "FeedMeQuestionTitle";
    public static final String FEED_ME_QUESTION = "FeedMeQuestion";
    public static final String FEED_ME_QUESTION_NUMBER = "FeedMeQuestionNumber";
    public static final String FEED_ME_ENABLED = "FeedMeEnabled";
    public static final String PROMO_MAIN_IMAGE_URL = "PromoMainImageUrl";
    public static final String PROMO_ICON_IMAGE_URL = "PromoIconImageUrl";
    public static final String PROMO_APP_DESCRIPTION = "PromoAppDescription";
    public static final String PROMO_APP_TITLE = "PromoAppTitle";
    public static final String PROMO_APP_PACKAGE_NAME = "PromoAppPackageName";
    public static final String PROMO_IS_SINGLE_APP_CAMPAIGN = "PromoIsSingleAppCampaign";
    public static final String PROMO_IS_VIDEO_CAMPAIGN = "PromoIsVideoCampaign";
    public static final String PROMO_VIDEO_ID = "PromoVideoId";
    public static final String PROMO_TRIGGER_OPEN_COUNT = "PromoTriggerOpenCount";
    public static final String PROMO_TRIGGER_TIME_IN_HOURS = "PromoTriggerTimeInHours";
    public static final String PROMO_CAMPAIGN_ID = "PromoCampaignId";
    public static final String PROMO_SHOW_COUNT = "PromoShowCount";
    public static final String PROMO_DIALOG_TYPE = "PromoDialogType";
    public static final String PROMO_ACTION_BUTTON_STRING_TERM = "PromoActionButtonStringTerm";
    public static final String PROMO_CLOSE_BUTTON_STRING_TERM = "PromoCloseButtonStringTerm";
    public static final String PROMO_FORCE_SHOW = "PromoForceShow";
    public static final String PROMO_MODULUS_FOR_AD_PROMO = "PromoModulusForAdPromo";
    public static final String RATEMEPLS_RATING_THRESHOLD = "RateMePlsRatingThreshold";
    public static final String RATEMEPLS_TRIGGER_OPEN_COUNT = "RateMePlsTriggerOpenCount";
    public static final String RATEMEPLS_TRIGGER_TIME_IN_HOURS = "RateMePlsTriggerTimeInHours";
    public static final String RATEMEPLS_TRIGGER_EVENT_COUNT = "RateMePlsTriggerEventCount";
    public static final String UPDATE_DIALOG_VERSION_CODE = "UpdateDialogVersionCode";
    public static final String PROMO_PREMIUM_DIALOG_STYLE = "PromoPermiumDialogStyle";
    public static final String PREMIUM_DIALOG_STYLE = "PermiumDialogStyle";
    public static final String INSTA_BUY_FLOW = "InstaBuyFlow";

    /**
     * Static, so one preference object is shared across the process; the key and false are passed
     * to it when the class loads.
     */
    public static final MagicBooleanPreference REFRESH_WHEN_CONNECTION
            = new MagicBooleanPreference(null, "firebase_refresh_when_connection", false);

    public static final String SUBSCRIPTION_PRODUCT_ID = "subscription_product_id";
    public static final String ADS_PROVIDER = "ads_provider";
    /**
     * The four values getAdsProvider accepts for ADS_PROVIDER, compared ignoring case.
     */
    public static final String ADS_PROVIDER_MOPUB = "mopub";
    public static final String ADS_PROVIDER_IRONSOURCE = "ironsource";
    public static final String ADS_PROVIDER_MANUAL = "manual";
    public static final String ADS_PROVIDER_ADMOB = "admob";
    public static final String CLOUD_TEXT_ARRANGEMENT = "cloud_text_arrangement";
    public static final String PROMO_V2_TEXT_ARRANGEMENT = "promo_v2_text_arrangement";
    public static final String PROMO_12_TO_1_MO_SWITCH_POINT = "promo_12_to_1_mo_switch_point";
    public static final String ON_APP_OPEN_AD_FREQUENCY_IN_MINUTES = "on_app_open_ad_frequency_in_minutes";
    public static final String APP_RATE_TRIGGER_MEASURES_COUNT = "AppRateTriggerMeasuresCount";

    /**
     * Neither this key nor USE_HERE_MAP_PROVIDER gets a default in init, so their getters return
     * false unless a fetched value reads "true".
     */
    @Deprecated
    public static final String LOCATION_SEARCH_FOR_TRAIL = "LocationSearchForTrail";
    @Deprecated
    public static final String USE_HERE_MAP_PROVIDER = "UseHereMapProvider";
    /**
     * Text values under these keys are mapped onto SearchProvider constants by
     * getFreeSearchProvider and getPremiumSearchProvider; init sets both to "none".
     */
    public static final String SEARCH_PROVIDER_FREE = "search_provider_free";
    public static final String SEARCH_PROVIDER_PREMIUM = "search_provider_premium";

    /**
     * Must run before the getters for these defaults to back keys that have no fetched value.
     * Defaults are boxed as Long, Integer, Double, Boolean or String, and the getters read them
     * back as long, double or text.
     */
    public static void init() {
        // Built with no options set, so the library's own fetch settings apply.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        Map<String, Object> defaultConfigs = new HashMap<>();
        defaultConfigs.put(FEED_ME_TRIGGER_OPEN_COUNT, 4L);
        defaultConfigs.put(FEED_ME_TRIGGER_TIME_IN_HOURS, 60L);
        defaultConfigs.put(FEED_ME_TRIGGER_EVENT_COUNT, 4L);
        defaultConfigs.put(FEED_ME_QUESTION_TITLE, "We want ask your help");
        defaultConfigs.put(FEED_ME_QUESTION, "Leave your feedback about our application");
        defaultConfigs.put(FEED_ME_QUESTION_NUMBER, 0);
        defaultConfigs.put(FEED_ME_ENABLED, false);
        defaultConfigs.put(PROMO_MAIN_IMAGE_URL, "");
        defaultConfigs.put(PROMO_ICON_IMAGE_URL, "");
        defaultConfigs.put(PROMO_APP_DESCRIPTION, "");
        defaultConfigs.put(PROMO_APP_TITLE, "");
        defaultConfigs.put(PROMO_APP_PACKAGE_NAME, "");
        defaultConfigs.put(PROMO_IS_SINGLE_APP_CAMPAIGN, false);
        defaultConfigs.put(PROMO_IS_VIDEO_CAMPAIGN, false);
        defaultConfigs.put(PROMO_VIDEO_ID, "");
        defaultConfigs.put(PROMO_TRIGGER_OPEN_COUNT, 0);
        defaultConfigs.put(PROMO_TRIGGER_TIME_IN_HOURS, 96);
        defaultConfigs.put(PROMO_DIALOG_TYPE, 2);
        defaultConfigs.put(PROMO_ACTION_BUTTON_STRING_TERM, "");
        defaultConfigs.put(PROMO_CLOSE_BUTTON_STRING_TERM, "");
        defaultConfigs.put(PROMO_FORCE_SHOW, false);
        defaultConfigs.put(PROMO_CAMPAIGN_ID, 1);
        defaultConfigs.put(PROMO_SHOW_COUNT, 1);
        defaultConfigs.put(PROMO_MODULUS_FOR_AD_PROMO, 0);

        defaultConfigs.put(RATEMEPLS_RATING_THRESHOLD, 3.0d);
        defaultConfigs.put(RATEMEPLS_TRIGGER_OPEN_COUNT, 3);
        defaultConfigs.put(RATEMEPLS_TRIGGER_TIME_IN_HOURS, 72);
        defaultConfigs.put(RATEMEPLS_TRIGGER_EVENT_COUNT, 1000);

        defaultConfigs.put(PROMO_PREMIUM_DIALOG_STYLE, 0);
        defaultConfigs.put(UPDATE_DIALOG_VERSION_CODE, 0);
        defaultConfigs.put(PREMIUM_DIALOG_STYLE, 1);
        defaultConfigs.put(INSTA_BUY_FLOW, true);
        defaultConfigs.put(SEARCH_PROVIDER_FREE, "none");
        defaultConfigs.put(SEARCH_PROVIDER_PREMIUM, "none");
        defaultConfigs.put(ADS_PROVIDER, ADS_PROVIDER_ADMOB);
        defaultConfigs.put(CLOUD_TEXT_ARRANGEMENT, 1);
        defaultConfigs.put(PROMO_V2_TEXT_ARRANGEMENT, 1);
        defaultConfigs.put(PROMO_12_TO_1_MO_SWITCH_POINT, 15);
        defaultConfigs.put(ON_APP_OPEN_AD_FREQUENCY_IN_MINUTES, 5);
        defaultConfigs.put(APP_RATE_TRIGGER_MEASURES_COUNT, 2);
        // Both calls return tasks that are not awaited, so the defaults and settings take effect
        // asynchronously after init returns.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaultConfigs);
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(configSettings);
    }

    /**
     * Fetches server values, then activates them so the getters can see them. The caller's
     * completion listener runs only after activation completes, and it receives the fetch task
     * rather than the activation task, so it can check whether the fetch itself succeeded. If the
     * fetch fails, onFailureListener runs and activation still proceeds, so the completion
     * listener also fires with the failed fetch task.
     */
    public static void synchronize(Activity activity,
                                   OnCompleteListener<Void> activityOnCompleteListener,
                                   OnFailureListener onFailureListener) {
        // A fetched result younger than 3600 seconds is reused instead of contacting the server;
        // the completion listener is tied to the activity, so the library drops it when that
        // activity stops.
        FirebaseRemoteConfig.getInstance().fetch(3600)
                .addOnCompleteListener(activity, (task -> {
                    // Runs whether the fetch succeeded or failed, because this is a completion
                    // listener; an activation failure also goes to onFailureListener.
                    FirebaseRemoteConfig.getInstance().activate()
                            .addOnCompleteListener((t) -> {
                                activityOnCompleteListener.onComplete(task);
                            })
                            .addOnFailureListener(onFailureListener);
                }))
                .addOnFailureListener(activity, onFailureListener);
    }

    /**
     * Keys read by literal name, such as "apps_promo", have no default in init, so they return
     * false until a fetched value equals "true" ignoring case.
     */
    public static boolean isAppsPromoEnabled() {
        String string = FirebaseRemoteConfig.getInstance().getString("apps_promo");
        return string.equalsIgnoreCase("true");
    }

    @Deprecated
    public static boolean isLocationSearchForTrail() {
        // Reads the same key as LOCATION_SEARCH_FOR_TRAIL, written here as a literal.
        String string = FirebaseRemoteConfig.getInstance().getString("LocationSearchForTrail");
        return string.equalsIgnoreCase("true");
    }

    @Deprecated
    public static boolean isHereMapProvider() {
        String string = FirebaseRemoteConfig.getInstance().getString(USE_HERE_MAP_PROVIDER);
        return string.equalsIgnoreCase("true");
    }

    public static boolean isAppsPromoDescriptionsEnabled() {
        String string = FirebaseRemoteConfig.getInstance().getString("apps_promo_description");
        return string.equalsIgnoreCase("true");
    }

    public static boolean isFixedFullScreenAdBug() {
        String string = FirebaseRemoteConfig.getInstance().getString("full_screen_ad_bug_fixed");
        return string.equalsIgnoreCase("true");
    }

    /**
     * An empty value falls back to the built-in monthly product id. old1moSub falls back to the
     * same id, so the current and old ids differ only once the server sets them.
     */
    @Deprecated
    public static String current1moSub() {
        String string = FirebaseRemoteConfig.getInstance().getString("subscription_1mo_current");
        return TextUtils.isEmpty(string) ? "pro_subscription_monthly" : string;
    }

    @Deprecated
    public static String current6moSub() {
        String string = FirebaseRemoteConfig.getInstance().getString("subscription_6mo_current");
        return TextUtils.isEmpty(string) ? "pro_subscription_6_monthly" : string;
    }

    @Deprecated
    public static String current12moSub() {
        String string = FirebaseRemoteConfig.getInstance().getString("subscription_12mo_current");
        return TextUtils.isEmpty(string) ? "pro_subscription_12_monthly" : string;
    }

    /**
     * Uses the same fallback ids as the current*Sub methods, but reads the *_old keys.
     */
    @Deprecated
    public static String old1moSub() {
        String string = FirebaseRemoteConfig.getInstance().getString("subscription_1mo_old");
        return TextUtils.isEmpty(string) ? "pro_subscription_monthly" : string;
    }

    @Deprecated
    public static String old6moSub() {
        String string = FirebaseRemoteConfig.getInstance().getString("subscription_6mo_old");
        return TextUtils.isEmpty(string) ? "pro_subscription_6_monthly" : string;
    }

    @Deprecated
    public static String old12moSub() {
        String string = FirebaseRemoteConfig.getInstance().getString("subscription_12mo_old");
        return TextUtils.isEmpty(string) ? "pro_subscription_12_monthly" : string;
    }

    /**
     * Maps the premium key's text onto a SearchProvider by comparing it, ignoring case, with each
     * constant's key in the order NONE, IN_HOUSE, GOOGLE, LOCATION_IQ. Text that matches no key,
     * such as an empty value or a misspelling, yields NONE rather than an error.
     */
    public static SearchProvider getPremiumSearchProvider() {
        String value = FirebaseRemoteConfig.getInstance().getString(SEARCH_PROVIDER_PREMIUM);
        if (value == null) {
            value = SearchProvider.NONE.getKey();
        }
        if (value.equalsIgnoreCase(SearchProvider.NONE.getKey())) {
            return SearchProvider.NONE;
        } else if (value.equalsIgnoreCase(SearchProvider.IN_HOUSE.getKey())) {
            return SearchProvider.IN_HOUSE;
        } else if (value.equalsIgnoreCase(SearchProvider.GOOGLE.getKey())) {
            return SearchProvider.GOOGLE;
        } else if (value.equalsIgnoreCase(SearchProvider.LOCATION_IQ.getKey())) {
            return SearchProvider.LOCATION_IQ;
        } else {
            return SearchProvider.NONE;
        }
    }

    /**
     * Same mapping as getPremiumSearchProvider, applied to the free-tier key.
     */
    public static SearchProvider getFreeSearchProvider() {
        String value = FirebaseRemoteConfig.getInstance().getString(SEARCH_PROVIDER_FREE);
        if (value == null) {
            value = SearchProvider.NONE.getKey();
        }
        if (value.equalsIgnoreCase(SearchProvider.NONE.getKey())) {
            return SearchProvider.NONE;
        } else if (value.equalsIgnoreCase(SearchProvider.IN_HOUSE.getKey())) {
            return SearchProvider.IN_HOUSE;
        } else if (value.equalsIgnoreCase(SearchProvider.GOOGLE.getKey())) {
            return SearchProvider.GOOGLE;
        } else if (value.equalsIgnoreCase(SearchProvider.LOCATION_IQ.getKey())) {
            return SearchProvider.LOCATION_IQ;
        } else {
            return SearchProvider.NONE;
        }
    }

    /**
     * Narrows the stored long to int; the init default of 4 reads back as 4.
     */
    public static Integer getFeedMeTriggerOpenCount() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(FEED_ME_TRIGGER_OPEN_COUNT);
    }

    public static Float getFeedMeTriggerTimeInHours() {
        // Read as a whole number of hours, so the float result has no fraction: the default 60
        // reads back as 60.0.
        return (float) FirebaseRemoteConfig.getInstance().getLong(FEED_ME_TRIGGER_TIME_IN_HOURS);

    }

    public static Integer getFeedMeTriggerEventCount() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(FEED_ME_TRIGGER_EVENT_COUNT);
    }

    public static String getFeedMeQuestionTitle() {
        return FirebaseRemoteConfig.getInstance().getString(FEED_ME_QUESTION_TITLE);
    }

    public static String getFeedMeQuestion() {
        return FirebaseRemoteConfig.getInstance().getString(FEED_ME_QUESTION);
    }

    public static Integer getFeedMeQuestionNumber() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(FEED_ME_QUESTION_NUMBER);
    }

    /**
     * Compares the text instead of calling getBoolean, so only "true" in any letter case counts;
     * the false default from init reads as false.
     */
    public static boolean isFeedMeEnabled() {
        String string = FirebaseRemoteConfig.getInstance().getString(FEED_ME_ENABLED);
        return string.equalsIgnoreCase("true");
    }

    public static boolean isPromotePROVersion() {
        String string = FirebaseRemoteConfig.getInstance().getString("is_promote_pro_version");
        return string.equalsIgnoreCase("true");
    }

    public static String getPromoMainImageUrl() {
        return FirebaseRemoteConfig.getInstance().getString(PROMO_MAIN_IMAGE_URL);
    }

    public static String getPromoIconImageUrl() {
        return FirebaseRemoteConfig.getInstance().getString(PROMO_ICON_IMAGE_URL);
    }

    public static String getPromoAppDescription() {
        return FirebaseRemoteConfig.getInstance().getString(PROMO_APP_DESCRIPTION);
    }

    public static String getPromoAppTitle() {
        return FirebaseRemoteConfig.getInstance().getString(PROMO_APP_TITLE);
    }

    public static String getPromoAppPackageName() {
        return FirebaseRemoteConfig.getInstance().getString(PROMO_APP_PACKAGE_NAME);
    }

    public static Boolean getPromoIsSingleAppCampaign() {
        return FirebaseRemoteConfig.getInstance().getString(PROMO_IS_SINGLE_APP_CAMPAIGN).equalsIgnoreCase("true");
    }

    public static Boolean getPromoIsVideoCampaign() {
        return FirebaseRemoteConfig.getInstance().getString(PROMO_IS_VIDEO_CAMPAIGN).equalsIgnoreCase("true");
    }

    public static String getPromoVideoId() {
        return FirebaseRemoteConfig.getInstance().getString(PROMO_VIDEO_ID);
    }

    /**
     * Casting to int keeps only the low 32 bits, so a stored value outside the int range comes
     * back changed.
     */
    public static int getPromoTriggerOpenCount() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(PROMO_TRIGGER_OPEN_COUNT);
    }

    /**
     * Unlike the other numeric getters, this keeps the full long; the init default 96 reads back
     * as 96.
     */
    public static Long getPromoTriggerTimeInHours() {
        return FirebaseRemoteConfig.getInstance().getLong(PROMO_TRIGGER_TIME_IN_HOURS);
    }

    public static int getPromoCampaignId() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(PROMO_CAMPAIGN_ID);
    }

    public static int getPromoShowCount() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(PROMO_SHOW_COUNT);
    }

    public static int getPromoDialogType() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(PROMO_DIALOG_TYPE);
    }

    public static String getPromoActionButtonStringTerm() {
        return FirebaseRemoteConfig.getInstance().getString(PROMO_ACTION_BUTTON_STRING_TERM);
    }

    public static String getPromoCloseButtonStringTerm() {
        return FirebaseRemoteConfig.getInstance().getString(PROMO_CLOSE_BUTTON_STRING_TERM);
    }

    /**
     * Reads through getBoolean instead of the text comparison the other flags use, so which
     * spellings count as true follows the library's parsing.
     */
    public static boolean getPromoForceShow() {
        return FirebaseRemoteConfig.getInstance().getBoolean(PROMO_FORCE_SHOW);
    }

    public static int getPromoAdPromoModulus() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(PROMO_MODULUS_FOR_AD_PROMO);
    }

    /**
     * Converts the double to float; the init default 3.0 reads back as 3.0f.
     */
    public static float getRateMePlsRatingThreshold() {
        return (float) FirebaseRemoteConfig.getInstance().getDouble(RATEMEPLS_RATING_THRESHOLD);
    }

    public static int getRateMePlsTriggerOpenCount() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(RATEMEPLS_TRIGGER_OPEN_COUNT);
    }

    public static int getRateMePlsTriggerTimeInHours() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(RATEMEPLS_TRIGGER_TIME_IN_HOURS);
    }

    public static int getRateMePlsTriggerEventCount() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(RATEMEPLS_TRIGGER_EVENT_COUNT);
    }

    public static int getUpdateDialogVersionCode() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(UPDATE_DIALOG_VERSION_CODE);
    }

    /**
     * Defaults to true in init, so this returns true until a fetched value other than "true"
     * replaces it.
     */
    public static Boolean getInstaBuyFlow() {
        return FirebaseRemoteConfig.getInstance().getString(INSTA_BUY_FLOW).equalsIgnoreCase("true");
    }

    /**
     * Returns the fetched text with its own letter case when it matches one of the four provider
     * names ignoring case, so "AdMob" comes back as "AdMob", not "admob", and callers must ignore
     * case to match every accepted spelling. Any other text falls back to admob, which is also the
     * init default.
     */
    public static String getAdsProvider() {
        String value = FirebaseRemoteConfig.getInstance().getString(ADS_PROVIDER);
        if (value == null) {
            return ADS_PROVIDER_ADMOB;
        } else {
            if (value.equalsIgnoreCase(ADS_PROVIDER_MOPUB) ||
                    value.equalsIgnoreCase(ADS_PROVIDER_IRONSOURCE) ||
                    value.equalsIgnoreCase(ADS_PROVIDER_MANUAL) ||
                    value.equalsIgnoreCase(ADS_PROVIDER_ADMOB)) {
                return value;
            }
        }
        return ADS_PROVIDER_ADMOB;
    }

    /**
     * The style and arrangement getters below narrow their long to int. Init defaults are 0 for
     * PROMO_PREMIUM_DIALOG_STYLE and 1 for PREMIUM_DIALOG_STYLE, CLOUD_TEXT_ARRANGEMENT and
     * PROMO_V2_TEXT_ARRANGEMENT.
     */
    public static int getPromoPremiumDialogStyle() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(PROMO_PREMIUM_DIALOG_STYLE);
    }

    public static int getPremiumDialogStyle() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(PREMIUM_DIALOG_STYLE);
    }

    public static int getCloudPremiumTextArrangement() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(CLOUD_TEXT_ARRANGEMENT);
    }

    public static int getPromoV2TextArrangement() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(PROMO_V2_TEXT_ARRANGEMENT);
    }

    /**
     * The init default is 15.
     */
    public static int get12To1MonthPriceSwitchPoint() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(PROMO_12_TO_1_MO_SWITCH_POINT);
    }

    /**
     * Converts the minute count to milliseconds after replacing a stored 0 with 5. With the
     * default 5 this gives 5 * 1000 * 60 = 300000 ms, and with 10 it gives 600000 ms. The
     * multiplication is done in long, so minute counts too large for int arithmetic still convert
     * correctly.
     */
    public static long getAppOpenAdInterval() {
        long value = FirebaseRemoteConfig.getInstance().getLong(ON_APP_OPEN_AD_FREQUENCY_IN_MINUTES);
        value = value == 0 ? 5 : value;
        return value * 1000 * 60;
    }

    /**
     * The init default is 2.
     */
    public static int getAppRateTriggerMeasuresCount() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(APP_RATE_TRIGGER_MEASURES_COUNT);
    }
}
