/*
 * Supplies an EmailLoginMethod from the Context in activityProvider, which is read again on each
 * get() and passed to MainActivityModule.INSTANCE; no built login method is kept here.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.use_case.login.email.EmailLoginMethod;

public final class MainActivityModule_ProvidesEmailLoginMethodFactory implements Factory<EmailLoginMethod> {
  private final Provider<Context> activityProvider;

  public MainActivityModule_ProvidesEmailLoginMethodFactory(Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public EmailLoginMethod get() {
    return providesEmailLoginMethod(activityProvider.get());
  }

  public static MainActivityModule_ProvidesEmailLoginMethodFactory create(
      Provider<Context> activityProvider) {
    return new MainActivityModule_ProvidesEmailLoginMethodFactory(activityProvider);
  }

  public static EmailLoginMethod providesEmailLoginMethod(Context activity) {
    // checkNotNullFromProvides guards the module result, so a null becomes an immediate exception
    // rather than a null login method in the injected class.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.providesEmailLoginMethod(activity));
  }
}
