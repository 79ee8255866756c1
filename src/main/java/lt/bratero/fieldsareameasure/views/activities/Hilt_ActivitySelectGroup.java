package lt.bratero.fieldsareameasure.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects ActivitySelectGroup's fields when the context becomes available. ComponentActivity
 * dispatches that inside onCreate, so the fields are set by the time super.onCreate() returns.
 */
public abstract class Hilt_ActivitySelectGroup extends ActivityToolbar {
    private boolean injected = false;

    Hilt_ActivitySelectGroup() {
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
        // The flag is set before injecting, so any later call does nothing. It stays set even if
        // the injection throws.
        if (!injected) {
            injected = true;
            ((ActivitySelectGroup_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivitySelectGroup((ActivitySelectGroup) UnsafeCasts.<ActivitySelectGroup>unsafeCast(this));
        }
    }
}
