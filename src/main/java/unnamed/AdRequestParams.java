/*
 * Freezes an AdRequestBuilder into final fields for one ad request. The constructor reads the
 * builder once. Most values are copied by reference, but a few are derived: a rebuilt AdRequest
 * whose restricted flag also honours the builder's forceRestricted, ad settings that fall back to
 * the retry policy's settings, a retry policy that exists only when click URLs are present, and a
 * fetch-time counter. isAdUnitIdValid later checks the stored id against a pattern read from the
 * shared config flags.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;

public final class AdRequestParams {
    public final String adUnitId;

    public final AdContentInfo adContentInfo;

    public final RequestMetadata requestMetadata;

    public final AdRequest requestSettings;

    public final ErrorInfo errorInfo;

    public final Flags adSettings;

    public final AdListener listener;

    public final SwitchState callback;

    public final int timeoutMillis;

    public final ArrayList clickUrls;

    public final ArrayList impressionUrls;

    public final Placement placement;

    public final boolean isTestMode;

    public final boolean isPersonalized;
    public final Bundle extras;

    public final StatusParcel2 requestLocator;

    public final RetryPolicy retryPolicy;

    public final AdParams sessionState;

    public final NativeAdMeta nativeAdMeta;

    public final boolean isForeground;

    public final boolean isSecure;

    public final Bundle serverExtras;

    public final AtomicLong lastFetchTime;

    public final JSONArray jsonPayload;

    public AdRequestParams(final AdRequestBuilder adRequestBuilder) {
        this.placement = adRequestBuilder.placement;
        this.adUnitId = adRequestBuilder.adUnitId;
        this.requestMetadata = adRequestBuilder.requestMetadata;
        // The builder's requestSettings must be non-null, because its fields are read one by one
        // here and fed into a new AdRequest.
        final AdRequest requestSettings = adRequestBuilder.requestSettings;
        this.extras = requestSettings.extras;

        final int version = requestSettings.version;
        final long timestamp = requestSettings.timestamp;
        final Bundle payload = requestSettings.payload;
        final int format = requestSettings.format;
        final List keywords = requestSettings.keywords;
        final boolean personalized = requestSettings.personalized;
        final int maxAdSize = requestSettings.maxAdSize;
        // Restricted is true when either side asks for it. For example, false on the request with
        // true on forceRestricted gives true.
        final boolean restricted = requestSettings.restricted || adRequestBuilder.forceRestricted;
        final String contentUrl = requestSettings.contentUrl;

        final Token token = requestSettings.token;
        final Location location = requestSettings.location;
        final String referrer = requestSettings.referrer;
        final Bundle appExtras = requestSettings.appExtras;
        final Bundle userExtras = requestSettings.userExtras;
        final List mediaUrls = requestSettings.mediaUrls;
        final String title = requestSettings.title;
        final String subtitle = requestSettings.subtitle;
        final boolean debug = requestSettings.debug;
        final StringPairParcelable pairs = requestSettings.pairs;
        final int slot = requestSettings.slot;
        final String label = requestSettings.label;
        final List tagList = requestSettings.tagList;
        // The sizes value is turned into an int before it goes into the rebuilt request.
        final int int1 = IntUtils.toInt(requestSettings.sizes);
        final AdRequest requestSettings2 = adRequestBuilder.requestSettings;
        // The rebuilt request is kept instead of the builder's own, so this instance carries the
        // merged restricted flag and the converted sizes.
        this.requestSettings = new AdRequest(version, timestamp, payload, format, keywords, personalized, maxAdSize, restricted, contentUrl, token, location, referrer, appExtras, userExtras, mediaUrls, title, subtitle, debug, pairs, slot, label, tagList, int1, requestSettings2.sessionId, requestSettings2.mode, requestSettings2.deadline, requestSettings2.lastFetchTime, requestSettings2.flags);
        Object adSettings;
        // Settings set on the builder win. Otherwise the builder's retry policy supplies them, and
        // with neither present the field is null.
        if ((adSettings = adRequestBuilder.adSettings) == null) {
            if (adRequestBuilder.retryPolicy != null) {
                adSettings = adRequestBuilder.retryPolicy.settings;
            } else {
                adSettings = null;
            }
        }
        this.adSettings = (Flags) adSettings;
        this.clickUrls = adRequestBuilder.clickUrls;
        this.impressionUrls = adRequestBuilder.impressionUrls;

        Object build;
        // A retry policy is kept only when clickUrls is non-null. In that case the builder's
        // policy is used, or a default one is built when the builder has none. With clickUrls null
        // the policy is null even if the builder set one.
        if (this.clickUrls != null) {
            if ((build = adRequestBuilder.retryPolicy) == null) {
                final RetryPolicyBuilder defaults = new RetryPolicyBuilder();
                final RetryPolicyBuilder copy = new RetryPolicyBuilder(defaults);
                build = new RetryPolicy(copy);
            }
        } else {
            build = null;
        }
        this.retryPolicy = (RetryPolicy) build;
        this.adContentInfo = adRequestBuilder.adContentInfo;
        this.timeoutMillis = adRequestBuilder.timeoutMillis;
        this.listener = adRequestBuilder.listener;
        this.callback = adRequestBuilder.callback;
        this.errorInfo = adRequestBuilder.errorInfo;
        this.requestLocator = adRequestBuilder.requestLocator;
        final AdParams sourceState = adRequestBuilder.sessionState;
        // A fresh AdParams receives the builder's values field, so this instance holds its own
        // AdParams object rather than the builder's. The builder's sessionState must be non-null.
        final AdParams sessionState = new AdParams();
        sessionState.values = sourceState.values;
        this.sessionState = sessionState;
        this.isTestMode = adRequestBuilder.isTestMode;
        this.isPersonalized = adRequestBuilder.isPersonalized;
        this.nativeAdMeta = adRequestBuilder.nativeAdMeta;
        this.isForeground = adRequestBuilder.isForeground;
        this.serverExtras = adRequestBuilder.serverExtras;
        final long lastFetchTime = this.requestSettings.lastFetchTime;
        AtomicLong atomicLong;
        // A non-zero lastFetchTime on the rebuilt request seeds a new counter, so 5000 gives an
        // AtomicLong starting at 5000. Zero falls back to the builder's counter object, which is
        // then shared with the builder and may be null.
        if (lastFetchTime != 0L) {
            atomicLong = new AtomicLong(lastFetchTime);
        } else {
            atomicLong = adRequestBuilder.lastFetchTime;
        }
        this.lastFetchTime = atomicLong;
        this.isSecure = adRequestBuilder.isSecure;
        this.jsonPayload = adRequestBuilder.jsonPayload;
    }

    /**
     * String.matches needs the whole id to fit the configured pattern, not just part of it. A null
     * adUnitId throws NullPointerException here.
     */
    public final boolean isAdUnitIdValid() {
        return this.adUnitId.matches((String) ConfigHolder2.instance.flags.get(ConfigKeys.adUnitIdPattern));
    }
}
