/*
 * Creates an EditRadiusDialog from a Context, Units and a UnitsRenderersFactory. The factory
 * stores a Provider for each; get() draws one value from each and passes them to the module's
 * provideEditRadiusDialog, which must not return null.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.EditRadiusDialog;

public final class MapDialogsProvider_ProvideEditRadiusDialogFactory implements Factory<EditRadiusDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<UnitsRenderersFactory> renderersFactoryProvider;

  public MapDialogsProvider_ProvideEditRadiusDialogFactory(Provider<Context> contextProvider,
      Provider<Units> unitsProvider, Provider<UnitsRenderersFactory> renderersFactoryProvider) {
    this.contextProvider = contextProvider;
    this.unitsProvider = unitsProvider;
    this.renderersFactoryProvider = renderersFactoryProvider;
  }

  @Override
  public EditRadiusDialog get() {
    // Each time get() runs, the providers are queried in parameter order: context, units, then
    // renderers factory.
    return provideEditRadiusDialog(contextProvider.get(), unitsProvider.get(), renderersFactoryProvider.get());
  }

  public static MapDialogsProvider_ProvideEditRadiusDialogFactory create(
      Provider<Context> contextProvider, Provider<Units> unitsProvider,
      Provider<UnitsRenderersFactory> renderersFactoryProvider) {
    // create() does not share instances; each call wraps the given providers in a new factory.
    return new MapDialogsProvider_ProvideEditRadiusDialogFactory(contextProvider, unitsProvider, renderersFactoryProvider);
  }

  public static EditRadiusDialog provideEditRadiusDialog(Context context, Units units,
      UnitsRenderersFactory renderersFactory) {
    // A null from the module raises a NullPointerException before the dialog reaches the caller.
    return Preconditions.checkNotNullFromProvides(MapDialogsProvider.INSTANCE.provideEditRadiusDialog(context, units, renderersFactory));
  }
}
