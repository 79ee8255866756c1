/*
 * Base class for ActivityImportSelection, extending ActivityBase rather than ActivityToolbar. It
 * injects its dependencies once on first context availability: the constructor registers a
 * listener, and the listener's inject() looks up the component and calls
 * injectActivityImportSelection.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityImportSelection extends ActivityBase {
    private boolean injected = false;

    Hilt_ActivityImportSelection() {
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
     * Both casts are required at run time: this must implement GeneratedComponentManagerHolder and
     * be an ActivityImportSelection, or a ClassCastException is thrown.
     */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityImportSelection_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivityImportSelection((ActivityImportSelection) UnsafeCasts.<ActivityImportSelection>unsafeCast(this));
        }
    }
}
