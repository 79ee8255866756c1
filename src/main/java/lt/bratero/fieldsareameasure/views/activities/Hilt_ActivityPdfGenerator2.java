/*
 * Base class for ActivityPdfGenerator2, separate from the one for ActivityPdfGenerator, with its
 * own flag and injector type. The constructor registers a listener that calls inject(), and
 * inject() calls injectActivityPdfGenerator2 on the component once.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityPdfGenerator2 extends ActivityToolbar {
    private boolean injected = false;

    Hilt_ActivityPdfGenerator2() {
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
        // First call flips the flag and injects; every later call skips the block.
        if (!injected) {
            injected = true;
            ((ActivityPdfGenerator2_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivityPdfGenerator2((ActivityPdfGenerator2) UnsafeCasts.<ActivityPdfGenerator2>unsafeCast(this));
        }
    }
}
