/*
 * Base class for ActivityLandingPage, built on ActivityBase. It injects its dependencies once when
 * a context first becomes available: a listener registered in the constructor calls inject(),
 * which reaches the component through GeneratedComponentManagerHolder and calls
 * injectActivityLandingPage.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityLandingPage extends ActivityBase {
    private boolean injected = false;

    Hilt_ActivityLandingPage() {
        _initHiltInternal();
    }
    /**
     * Registration happens in the constructor, before any lifecycle callback, so injection is tied
     * to context availability rather than to a specific callback.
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
            ((ActivityLandingPage_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivityLandingPage((ActivityLandingPage) UnsafeCasts.<ActivityLandingPage>unsafeCast(this));
        }
    }
}
