/*
 * Supplies AppInfo by resolving a Context provider when get() runs and handing the Context to
 * MainApplicationModule.INSTANCE through the static provideAppInfo.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.AppInfo;

public final class MainApplicationModule_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final Provider<Context> contextProvider;

  public MainApplicationModule_ProvideAppInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfo get() {
    // No AppInfo is stored; each call reaches the module again.
    return provideAppInfo(contextProvider.get());
  }

  public static MainApplicationModule_ProvideAppInfoFactory create(
      Provider<Context> contextProvider) {
    return new MainApplicationModule_ProvideAppInfoFactory(contextProvider);
  }

  public static AppInfo provideAppInfo(Context context) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(
        MainApplicationModule.INSTANCE.provideAppInfo(context));
  }
}
