// Stand-in for the Google Maps SDK's MapsInitializer: there is no renderer to load, so initialising always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
