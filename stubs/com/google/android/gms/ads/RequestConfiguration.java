// Stand-in for the Google Mobile Ads SDK's RequestConfiguration: the content rating the app asks for.
package com.google.android.gms.ads;

/**
 * Keeps only the maximum ad content rating, none of the SDK's other request settings.
 */
public class RequestConfiguration {
    public static final String MAX_AD_CONTENT_RATING_MA = "MA";

    private final String maxAdContentRating;

    private RequestConfiguration(String maxAdContentRating) {
        this.maxAdContentRating = maxAdContentRating;
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public static class Builder {
        private String maxAdContentRating;

        public Builder setMaxAdContentRating(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(maxAdContentRating);
        }
    }
}
