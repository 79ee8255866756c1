/*
 * Supplies the UnitSelectionDialog made by the module's distance-unit method from a Context and
 * Configs. Both are pulled from providers on every get() call.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.dialogs.units.UnitSelectionDialog;

/**
 * Shares its product type with the area-unit factory but calls provideDistanceUnitSelectionDialog.
 * The two therefore yield dialogs set up by different module methods.
 */
public final class MainActivityModule_ProvideDistanceUnitSelectionDialogFactory implements Factory<UnitSelectionDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<Configs> configsProvider;

  public MainActivityModule_ProvideDistanceUnitSelectionDialogFactory(
      Provider<Context> contextProvider, Provider<Configs> configsProvider) {
    this.contextProvider = contextProvider;
    this.configsProvider = configsProvider;
  }

  @Override
  public UnitSelectionDialog get() {
    return provideDistanceUnitSelectionDialog(contextProvider.get(), configsProvider.get());
  }

  public static MainActivityModule_ProvideDistanceUnitSelectionDialogFactory create(
      Provider<Context> contextProvider, Provider<Configs> configsProvider) {
    return new MainActivityModule_ProvideDistanceUnitSelectionDialogFactory(contextProvider, configsProvider);
  }

  /**
   * A null dialog from the module raises NullPointerException instead of being returned.
   */
  public static UnitSelectionDialog provideDistanceUnitSelectionDialog(Context context,
      Configs configs) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideDistanceUnitSelectionDialog(context, configs));
  }
}
