/*
 * Base class for ActivityJPGExport that injects its dependencies once, the first time its context
 * is available. The constructor registers a listener that calls inject(), which fetches the
 * component and passes this activity to injectActivityJPGExport.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityJPGExport extends ActivityToolbar {
    private boolean injected = false;

    Hilt_ActivityJPGExport() {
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
        // The flag keeps injection to a single run per instance, however often inject() is called.
        if (!injected) {
            injected = true;
            ((ActivityJPGExport_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivityJPGExport((ActivityJPGExport) UnsafeCasts.<ActivityJPGExport>unsafeCast(this));
        }
    }
}
