/*
 * Provides the UnitSelectionDialog built by the module's area-unit method. It is fed a Context and
 * Configs taken from providers on each get() call.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.dialogs.units.UnitSelectionDialog;

/**
 * Returns the same UnitSelectionDialog type as the distance-unit factory. The two differ only in
 * which module method they call, so the dialog a caller receives depends on which factory serves
 * it.
 */
public final class MainActivityModule_ProvideAreaUnitSelectionDialogFactory implements Factory<UnitSelectionDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<Configs> configsProvider;

  public MainActivityModule_ProvideAreaUnitSelectionDialogFactory(
      Provider<Context> contextProvider, Provider<Configs> configsProvider) {
    this.contextProvider = contextProvider;
    this.configsProvider = configsProvider;
  }

  @Override
  public UnitSelectionDialog get() {
    return provideAreaUnitSelectionDialog(contextProvider.get(), configsProvider.get());
  }

  public static MainActivityModule_ProvideAreaUnitSelectionDialogFactory create(
      Provider<Context> contextProvider, Provider<Configs> configsProvider) {
    return new MainActivityModule_ProvideAreaUnitSelectionDialogFactory(contextProvider, configsProvider);
  }

  /**
   * A null from the module becomes a NullPointerException rather than being returned.
   */
  public static UnitSelectionDialog provideAreaUnitSelectionDialog(Context context,
      Configs configs) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideAreaUnitSelectionDialog(context, configs));
  }
}
