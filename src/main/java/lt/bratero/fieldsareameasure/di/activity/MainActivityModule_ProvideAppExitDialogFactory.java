/*
 * Builds an AppExitDialog from a Context and an AdsManager. Both are pulled from their providers
 * and passed to the module's provideAppExitDialog.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.ads.AdsManager;
import lt.bratero.fieldsareameasure.dialogs.AppExitDialog;

public final class MainActivityModule_ProvideAppExitDialogFactory implements Factory<AppExitDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public MainActivityModule_ProvideAppExitDialogFactory(Provider<Context> contextProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.contextProvider = contextProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public AppExitDialog get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the
    // AdsManager provider. Each get() repeats both lookups and the module call.
    return provideAppExitDialog(contextProvider.get(), adsManagerProvider.get());
  }

  public static MainActivityModule_ProvideAppExitDialogFactory create(
      Provider<Context> contextProvider, Provider<AdsManager> adsManagerProvider) {
    return new MainActivityModule_ProvideAppExitDialogFactory(contextProvider, adsManagerProvider);
  }

  /**
   * Throws NullPointerException when the module hands back null instead of a dialog.
   */
  public static AppExitDialog provideAppExitDialog(Context context, AdsManager adsManager) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideAppExitDialog(context, adsManager));
  }
}
