/*
 * Creates a WMSEditDialog from a Context and a WMSCapabilitiesManager. Both arrive through
 * providers stored at construction. Each get() reads them in that order and forwards the values to
 * the module's provideWMSEditDialog, which must not return null.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.WMSCapabilitiesManager;
import lt.bratero.fieldsareameasure.dialogs.WMSEditDialog;

public final class MapDialogsProvider_ProvideWMSEditDialogFactory implements Factory<WMSEditDialog> {
  private final Provider<Context> contextProvider;

  /**
   * The manager is resolved per get(), so the dialog gets whatever instance this provider yields
   * at that time.
   */
  private final Provider<WMSCapabilitiesManager> wmsCapabilitiesManagerProvider;

  public MapDialogsProvider_ProvideWMSEditDialogFactory(Provider<Context> contextProvider,
      Provider<WMSCapabilitiesManager> wmsCapabilitiesManagerProvider) {
    this.contextProvider = contextProvider;
    this.wmsCapabilitiesManagerProvider = wmsCapabilitiesManagerProvider;
  }

  @Override
  public WMSEditDialog get() {
    return provideWMSEditDialog(contextProvider.get(), wmsCapabilitiesManagerProvider.get());
  }

  public static MapDialogsProvider_ProvideWMSEditDialogFactory create(
      Provider<Context> contextProvider,
      Provider<WMSCapabilitiesManager> wmsCapabilitiesManagerProvider) {
    // This is not a shared instance: every call builds a new factory around the given providers.
    return new MapDialogsProvider_ProvideWMSEditDialogFactory(contextProvider, wmsCapabilitiesManagerProvider);
  }

  public static WMSEditDialog provideWMSEditDialog(Context context,
      WMSCapabilitiesManager wmsCapabilitiesManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MapDialogsProvider.INSTANCE.provideWMSEditDialog(context, wmsCapabilitiesManager));
  }
}
