/*
 * Base class for ActivityFieldSave that injects its dependencies once, when its context first
 * becomes available. A listener added in the constructor calls inject(), which casts the component
 * to ActivityFieldSave_GeneratedInjector and passes this activity in.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityFieldSave extends ActivityToolbar {
    private boolean injected = false;

    Hilt_ActivityFieldSave() {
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
        // Checked and raised before the component call, so injection does not run twice even if
        // inject() is re-entered.
        if (!injected) {
            injected = true;
            ((ActivityFieldSave_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivityFieldSave((ActivityFieldSave) UnsafeCasts.<ActivityFieldSave>unsafeCast(this));
        }
    }
}
