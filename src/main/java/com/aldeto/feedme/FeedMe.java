package com.aldeto.feedme;

import com.aldeto.feedme.java_interfaces.FeedBackTranslationInterface;

/**
 * The entry point for the FeedMe library.
 * <p>
 * Gives access to the shared FeedMe instance and to the configuration builder.
 */
public class FeedMe {

    /** Server's main domain URL. */
    public static String API_URL = "https://feedback.example";

    /** Bundle key for the feedback passed to the dialog. */
    public static String BUNDLE_FEEDBACK = "feedback";

    /**
     * The main FeedMe instance used during application lifetime.
     *
     * @see FeedMe#getInstance() 
     */
    public static FeedMeMain instance;

    /**
     * Gets the current instance of FeedMe, creating it if it does not exist yet.
     *
     * @see FeedMeMain
     * @return instance of the main logic class
     */
    public static FeedMeMain getInstance() {
        // The instance is created on the first call and reused after that. The field is public and
        // not final, so assigning it elsewhere replaces what later calls return.
        if (instance == null) {
            instance = new FeedMeMain();
        }
        return instance;
    }

    /**
     * Builds a FeedMe configuration.
     *
     * @see Conf
     */
    public static class ConfBuilder {
        /**
         * Each builder owns a single Conf. build() returns that same object rather than a copy, so
         * setters called after build() still change it.
         */
        private Conf conf;

        /**
         * The default constructor initializes a new default configuration.
         */
        public ConfBuilder() {
            this.conf = new Conf();
        }

        /**
         * Returns the built conf object.
         *
         * @return the built conf object
         */
        public Conf build() {
            return conf;
        }

        /**
         * Sets color of the accent interface elements.
         *
         * @param accentColor integer representation of the color
         * @return this builder
         */
        public ConfBuilder setAccentColor(int accentColor) {
            conf.setAccentColor(accentColor);
            return this;
        }

        /**
         * Sets the server's url address.
         *
         * @param baseUrl string representation of the api's url
         * @return this builder
         */
        public ConfBuilder setApiUrl(String baseUrl) {
            conf.setApiUrl(baseUrl);
            return this;
        }

        /**
         * Passes the value straight to the configuration, with no default applied here.
         */
        public ConfBuilder setEnabled(boolean enabled) {
            conf.setEnabled(enabled);
            return this;
        }

        /**
         * Sets a custom question number.
         *
         * @param questionId the question's id
         * @return this builder
         */
        public ConfBuilder setQuestionNumber(int questionId) {
            conf.setQuestionNumber(questionId);
            return this;
        }

        public ConfBuilder setQuestion(String question) {
            conf.setQuestion(question);
            return this;
        }

        public ConfBuilder setQuestionTitle(String question) {
            conf.setQuestionTitle(question);
            return this;
        }

        /**
         * Sets the translation interface.
         *
         * @param stringInterface the translations instance
         * @return this builder
         */
        public ConfBuilder setTranslations(FeedBackTranslationInterface stringInterface) {
            conf.setStringInterface(stringInterface);
            return this;
        }

        /**
         * Sets the minimum event count needed to open the rating dialog.
         *
         * @param minEventCount minimum event count
         * @return this builder
         */
        public ConfBuilder setTriggerEventCount(int minEventCount) {
            conf.setMinEventCount(minEventCount);
            return this;
        }

        /**
         * Sets the minimum number of times the app must be opened to be able to
         * open the rating dialog.
         *
         * @param minOpenCount minimum number of times the app is opened to show
         *                     the dialog
         * @return this builder
         */
        public ConfBuilder setTriggerOpenCount(int minOpenCount) {
            conf.setMinOpenCount(minOpenCount);
            return this;
        }

        /**
         * Sets the minimum time that needs to pass to be able to open the
         * rating dialog.
         *
         * @param timeInHours minimum time in hours
         * @return this builder
         */
        public ConfBuilder setTriggerTimeInHours(float timeInHours) {
            // Converts hours to milliseconds, for example 1.5 hours gives 1.5 × 3,600,000 =
            // 5,400,000 ms. The product is computed in float, and the cast drops any fraction of a
            // millisecond. Negative input stays negative, and very large values clamp at
            // Long.MAX_VALUE.
            conf.setMinTimeInMillsPassed((long) (timeInHours * 60 * 60 * 1000));
            return this;
        }

    }
}
