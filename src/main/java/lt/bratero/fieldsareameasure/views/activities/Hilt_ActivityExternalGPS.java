/*
 * Base class for ActivityExternalGPS. The constructor only registers the listener. The work is in
 * inject(), which fetches the component through GeneratedComponentManagerHolder and hands this
 * activity to injectActivityExternalGPS.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection happens
 * when the context first becomes available.
 */
public abstract class Hilt_ActivityExternalGPS extends ActivityToolbar {
    private boolean injected = false;

    Hilt_ActivityExternalGPS() {
        _initHiltInternal();
    }
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Callable from the listener and through any override chain. The injected flag makes every
     * call after the first a no-op, so dependencies are written only once per activity.
     */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityExternalGPS_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivityExternalGPS((ActivityExternalGPS) UnsafeCasts.<ActivityExternalGPS>unsafeCast(this));
        }
    }
}
