/*
 * Supplies an AppleLoginMethod from the Context held as activityProvider; each get() reads the
 * provider and delegates to MainActivityModule.INSTANCE without caching the result.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.use_case.login.apple.AppleLoginMethod;

public final class MainActivityModule_ProvidesAppleLoginMethodFactory implements Factory<AppleLoginMethod> {
  private final Provider<Context> activityProvider;

  public MainActivityModule_ProvidesAppleLoginMethodFactory(Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AppleLoginMethod get() {
    return providesAppleLoginMethod(activityProvider.get());
  }

  public static MainActivityModule_ProvidesAppleLoginMethodFactory create(
      Provider<Context> activityProvider) {
    return new MainActivityModule_ProvidesAppleLoginMethodFactory(activityProvider);
  }

  public static AppleLoginMethod providesAppleLoginMethod(Context activity) {
    // Any Context is accepted by type; a null returned by the module is rejected by
    // checkNotNullFromProvides with an exception.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.providesAppleLoginMethod(activity));
  }
}
