// Stand-in for the Google Maps SDK's MapsInitializer: there is no renderer to load, so initialising always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    /** The renderers the SDK knows; the map views here draw no tiles, so the requested one is used. */
    public enum Renderer { LEGACY, LATEST }

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }

    /** Uses the preferred renderer and tells the callback which one, as the SDK does once it is ready. */
    public static synchronized int initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        Renderer renderer = preferredRenderer != null ? preferredRenderer : Renderer.LATEST;
        if (callback != null) {
            callback.onMapsSdkInitialized(renderer);
        }
        return 0;
    }
}
