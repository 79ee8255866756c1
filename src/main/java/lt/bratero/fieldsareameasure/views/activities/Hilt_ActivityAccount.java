/*
 * Base class for ActivityAccount that runs dependency injection once, when the activity's context
 * first becomes available. The constructor registers a listener, and the listener calls inject().
 * inject() reaches the component through GeneratedComponentManagerHolder and passes this activity
 * to injectActivityAccount.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityAccount extends ActivityBase {
    /**
     * Guards inject(). It is set before the component call, so a later call does nothing even if
     * the first one threw.
     */
    private boolean injected = false;

    Hilt_ActivityAccount() {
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
            injected = true;
            ((ActivityAccount_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivityAccount((ActivityAccount) UnsafeCasts.<ActivityAccount>unsafeCast(this));
        }
    }
}
