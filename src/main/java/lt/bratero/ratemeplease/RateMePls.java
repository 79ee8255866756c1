/*
 * Shared settings for a rating prompt: public bundle key names and a default API URL, one lazily
 * created RateMePlsKotlin instance, and a chained builder that writes each option into a single
 * Conf. Each builder setter forwards its value to Conf and returns the builder, so calls can be
 * chained before build.
 */
package lt.bratero.ratemeplease;

import lt.bratero.ratemeplease.java_interfaces.RateMePlsTranslationInterface;

public class RateMePls {
    public static String API_URL = "https://feedback.example/";
    public static String BUNDLE_RATING_STARS = "rating";
    public static String BUNDLE_RATING_FEEDBACK = "feedback";
    public static String BUNDLE_RATING_EMAIL = "email";

    public static RateMePlsKotlin instance;

    /**
     * Creates the instance on the first call and returns the same one afterward; because the field
     * is public, assigning it replaces what later calls return.
     */
    public static RateMePlsKotlin getInstance() {
        if (instance == null) {
            instance = new RateMePlsKotlin();
        }
        return instance;
    }


    public static class ConfBuilder {
        private Conf conf;

        public ConfBuilder() {
            conf = new Conf();
        }

        /**
         * Returns the builder's own Conf, not a copy, so setter calls made after build still
         * change the returned object.
         */
        public Conf build() {
            return conf;
        }

        public ConfBuilder setAccentColor(int color) {
            conf.setAccentColor(color);
            return this;
        }

        public ConfBuilder setFacebookPageId(String fbPageId) {
            conf.setFacebookPageId(fbPageId);
            return this;
        }

        public ConfBuilder setFacebookPageName(String fbPageName) {
            conf.setFacebookPageName(fbPageName);
            return this;
        }

        public ConfBuilder setFacebookMessageText(String message) {
            conf.setFacebookMessageText(message);
            return this;
        }

        public ConfBuilder setFacebookShareDescription(String description) {
            conf.setFacebookShareDescription(description);
            return this;
        }

        public ConfBuilder setTwitterPageId(String twitterPageId) {
            conf.setTwitterPageId(twitterPageId);
            return this;
        }

        /**
         * The hash tag is stored through Conf's setTwitterHashTag.
         */
        public ConfBuilder setTwitterShortHashTag(String twitterHashTag) {
            conf.setTwitterHashTag(twitterHashTag);
            return this;
        }

        public ConfBuilder setTwitterTweetMessage(String tweetMessage) {
            conf.setTwitterTweetMessage(tweetMessage);
            return this;
        }

        public ConfBuilder setRatingThreshold(float ratingThreshold) {
            conf.setRatingThreshold(ratingThreshold);
            return this;
        }

        /**
         * The trigger count is stored as Conf's minimum open count.
         */
        public ConfBuilder setTriggerOpenCount(int triggerOpenCount) {
            conf.setMinOpenCount(triggerOpenCount);
            return this;
        }

        /**
         * The trigger count is stored as Conf's minimum event count.
         */
        public ConfBuilder setTriggerEventCount(int triggerEventCount) {
            conf.setMinEventCount(triggerEventCount);
            return this;
        }

        public ConfBuilder setTriggerTimeInHours(float triggerTimeInHours) {
            // Converts hours to milliseconds in float, and the cast drops the fraction: 1.5 hours
            // gives 1.5 × 3,600,000 = 5,400,000 ms.
            conf.setMinTimeInMillsPassed((long)(triggerTimeInHours * 60 * 60 * 1000f));
            return this;
        }

        public ConfBuilder setApiUrl(String apiUrl) {
            conf.setApiUrl(apiUrl);
            return this;
        }

        public ConfBuilder setEnabled(boolean enabled) {
            conf.setEnabled(enabled);
            return this;
        }

        public ConfBuilder setTranslations(RateMePlsTranslationInterface translations) {
            // The translations are kept as Conf's string interface.
            conf.setStringInterface(translations);
            return this;
        }
    }
}
