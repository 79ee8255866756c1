/*
 * Base class for ActivityPdfGenerator that injects its dependencies once on first context
 * availability. The constructor registers a listener calling inject(), which casts the component
 * to ActivityPdfGenerator_GeneratedInjector and passes this activity.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityPdfGenerator extends ActivityToolbar {
    private boolean injected = false;

    Hilt_ActivityPdfGenerator() {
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
     * Overrides the inject() of ActivityToolbar. The flag makes repeated calls harmless, and the
     * checked cast means only an ActivityPdfGenerator can pass through.
     */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityPdfGenerator_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivityPdfGenerator((ActivityPdfGenerator) UnsafeCasts.<ActivityPdfGenerator>unsafeCast(this));
        }
    }
}
