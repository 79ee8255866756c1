// Stand-in for the holder behind Firebase Analytics' Kotlin extension (Firebase.analytics): the lazily created instance and the lock that guards its creation.
package com.google.firebase.analytics.ktx;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public static final Object lock = new Object();
    /** Created once under lock by the first caller. */
    public static volatile FirebaseAnalytics analytics;

    private AnalyticsHolder() {
    }
}
