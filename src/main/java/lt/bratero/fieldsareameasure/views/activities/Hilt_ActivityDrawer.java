/*
 * Base class for ActivityDrawer that injects its dependencies once, on first context availability.
 * The constructor registers the listener, and inject() fetches the component through
 * GeneratedComponentManagerHolder and calls injectActivityDrawer with this activity.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityDrawer extends ActivityToolbar {
    private boolean injected = false;

    Hilt_ActivityDrawer() {
        _initHiltInternal();
    }
    /**
     * Runs from the constructor, so the listener is registered before the activity is attached to
     * any context.
     */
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
            injected = true;
            ((ActivityDrawer_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivityDrawer((ActivityDrawer) UnsafeCasts.<ActivityDrawer>unsafeCast(this));
        }
    }
}
