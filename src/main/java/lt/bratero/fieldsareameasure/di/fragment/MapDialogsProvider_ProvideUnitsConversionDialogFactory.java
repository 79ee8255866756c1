/*
 * Creates a UnitsConversionDialog from a Context and the app's Configs. The factory stores both
 * providers and, on each get(), reads them and passes the values to the module's
 * provideUnitsConversionDialog.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.dialogs.UnitsConversionDialog;

public final class MapDialogsProvider_ProvideUnitsConversionDialogFactory implements Factory<UnitsConversionDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<Configs> configsProvider;

  public MapDialogsProvider_ProvideUnitsConversionDialogFactory(Provider<Context> contextProvider,
      Provider<Configs> configsProvider) {
    this.contextProvider = contextProvider;
    this.configsProvider = configsProvider;
  }

  @Override
  public UnitsConversionDialog get() {
    // The Context is fetched before Configs, matching the parameter order of the static method.
    return provideUnitsConversionDialog(contextProvider.get(), configsProvider.get());
  }

  public static MapDialogsProvider_ProvideUnitsConversionDialogFactory create(
      Provider<Context> contextProvider, Provider<Configs> configsProvider) {
    // Each call returns a new factory holding the given providers.
    return new MapDialogsProvider_ProvideUnitsConversionDialogFactory(contextProvider, configsProvider);
  }

  public static UnitsConversionDialog provideUnitsConversionDialog(Context context,
      Configs configs) {
    // A null dialog from the module causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(MapDialogsProvider.INSTANCE.provideUnitsConversionDialog(context, configs));
  }
}
