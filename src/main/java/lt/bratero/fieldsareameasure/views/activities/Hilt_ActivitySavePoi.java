/*
 * Base class for ActivitySavePoi that injects its dependencies once, when its context first
 * becomes available. A listener added in the constructor calls inject(), which fetches the
 * component through GeneratedComponentManagerHolder and hands this activity to
 * injectActivitySavePoi.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivitySavePoi extends ActivityToolbar {
    private boolean injected = false;

    Hilt_ActivitySavePoi() {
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

    @Override
    protected void inject() {
        if (!injected) {
            int i = 3 << 1;
            // Raised before the component call, so re-entering inject() during injection does
            // nothing.
            injected = true;
            ((ActivitySavePoi_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivitySavePoi((ActivitySavePoi) UnsafeCasts.<ActivitySavePoi>unsafeCast(this));
        }
    }
}
