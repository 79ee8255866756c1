/*
 * Base for NewPasswordActivity that injects its fields a single time, once a context is available.
 */
package lt.bratero.fieldsareameasure.views.activities.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import lt.bratero.fieldsareameasure.views.activities.ActivityBase;

public abstract class Hilt_NewPasswordActivity extends ActivityBase {
  private boolean injected = false;

  Hilt_NewPasswordActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred to this callback instead of running inside the constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag flips before injectNewPasswordActivity runs, so a second call returns at once, and
    // a throw from injection is not retried.
    if (!injected) {
      injected = true;
      ((NewPasswordActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectNewPasswordActivity(UnsafeCasts.<NewPasswordActivity>unsafeCast(this));
    }
  }
}
