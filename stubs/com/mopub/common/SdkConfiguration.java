// Stand-in for the MoPub SDK's SdkConfiguration: the ad unit and consent choice the app starts it with.
package com.mopub.common;

public class SdkConfiguration {
    private final String adUnitId;
    private final boolean legitimateInterestAllowed;

    private SdkConfiguration(String adUnitId, boolean legitimateInterestAllowed) {
        this.adUnitId = adUnitId;
        this.legitimateInterestAllowed = legitimateInterestAllowed;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean getLegitimateInterestAllowed() {
        return legitimateInterestAllowed;
    }

    /**
     * Keeps only the ad unit and consent choice; the library's builder also takes log level and
     * mediation settings.
     */
    public static class Builder {
        private final String adUnitId;
        private boolean legitimateInterestAllowed;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            legitimateInterestAllowed = allowed;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId, legitimateInterestAllowed);
        }
    }
}
