/*
 * Base class for ActivityDistanceSave that injects its dependencies the first time a context is
 * available. A listener added in the constructor calls inject(), which casts the component to
 * ActivityDistanceSave_GeneratedInjector and hands it this activity.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityDistanceSave extends ActivityToolbar {
    private boolean injected = false;

    Hilt_ActivityDistanceSave() {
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
     * Overrides the inject() of ActivityToolbar. The cast of this to ActivityDistanceSave is
     * checked, so any other subclass would throw ClassCastException here.
     */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityDistanceSave_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivityDistanceSave((ActivityDistanceSave) UnsafeCasts.<ActivityDistanceSave>unsafeCast(this));
        }
    }
}
