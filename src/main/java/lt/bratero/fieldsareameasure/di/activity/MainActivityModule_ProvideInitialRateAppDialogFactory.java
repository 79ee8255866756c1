/*
 * Yields an InitialRateAppDialog made by the module from a Context fetched from the provider on
 * each get() call.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.rating.InitialRateAppDialog;

public final class MainActivityModule_ProvideInitialRateAppDialogFactory implements Factory<InitialRateAppDialog> {
  private final Provider<Context> activityProvider;

  public MainActivityModule_ProvideInitialRateAppDialogFactory(
      Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public InitialRateAppDialog get() {
    return provideInitialRateAppDialog(activityProvider.get());
  }

  /**
   * Has the same effect as the constructor and is offered as a static creator that takes the
   * provider.
   */
  public static MainActivityModule_ProvideInitialRateAppDialogFactory create(
      Provider<Context> activityProvider) {
    return new MainActivityModule_ProvideInitialRateAppDialogFactory(activityProvider);
  }

  /**
   * Throws NullPointerException if the module's dialog is null.
   */
  public static InitialRateAppDialog provideInitialRateAppDialog(Context activity) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideInitialRateAppDialog(activity));
  }
}
