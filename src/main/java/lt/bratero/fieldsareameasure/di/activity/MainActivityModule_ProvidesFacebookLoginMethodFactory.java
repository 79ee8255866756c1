/*
 * Supplies a FacebookLoginMethod by reading the Context in activityProvider on each get() and
 * forwarding it to MainActivityModule.INSTANCE; the factory holds only that provider.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.use_case.login.facebook.FacebookLoginMethod;

public final class MainActivityModule_ProvidesFacebookLoginMethodFactory implements Factory<FacebookLoginMethod> {
  private final Provider<Context> activityProvider;

  public MainActivityModule_ProvidesFacebookLoginMethodFactory(Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FacebookLoginMethod get() {
    return providesFacebookLoginMethod(activityProvider.get());
  }

  public static MainActivityModule_ProvidesFacebookLoginMethodFactory create(
      Provider<Context> activityProvider) {
    // create is a plain wrapper over the constructor, giving the same factory with the same
    // provider.
    return new MainActivityModule_ProvidesFacebookLoginMethodFactory(activityProvider);
  }

  public static FacebookLoginMethod providesFacebookLoginMethod(Context activity) {
    // A null from the module throws here, so injection never receives a missing login method.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.providesFacebookLoginMethod(activity));
  }
}
