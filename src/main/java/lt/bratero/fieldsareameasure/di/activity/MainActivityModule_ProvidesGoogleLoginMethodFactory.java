/*
 * Supplies a GoogleLoginMethod: each get() reads the Context from activityProvider and delegates
 * to MainActivityModule.INSTANCE. The factory stores nothing but the provider, so repeated calls
 * reach the module again.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.use_case.login.google.GoogleLoginMethod;

public final class MainActivityModule_ProvidesGoogleLoginMethodFactory implements Factory<GoogleLoginMethod> {
  private final Provider<Context> activityProvider;

  public MainActivityModule_ProvidesGoogleLoginMethodFactory(Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GoogleLoginMethod get() {
    return providesGoogleLoginMethod(activityProvider.get());
  }

  public static MainActivityModule_ProvidesGoogleLoginMethodFactory create(
      Provider<Context> activityProvider) {
    return new MainActivityModule_ProvidesGoogleLoginMethodFactory(activityProvider);
  }

  public static GoogleLoginMethod providesGoogleLoginMethod(Context activity) {
    // Static path for callers that already hold a Context; a null result from the module throws
    // via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.providesGoogleLoginMethod(activity));
  }
}
