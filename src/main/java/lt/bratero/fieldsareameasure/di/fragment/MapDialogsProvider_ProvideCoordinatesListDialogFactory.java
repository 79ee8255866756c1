/*
 * Creates a CoordinatesListDialog from a Context, a CoordinatesEnterDialog and a
 * CoordinatesScannerManager. Each get() reads all three providers and hands the values to the
 * module's provideCoordinatesListDialog. The enter dialog is therefore obtained through its own
 * provider first and then passed in as a finished object. The module must not return null.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.scan.CoordinatesScannerManager;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesListDialog;

public final class MapDialogsProvider_ProvideCoordinatesListDialogFactory implements Factory<CoordinatesListDialog> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved on every get(), so the list dialog receives whatever enter dialog this provider
   * yields at that moment.
   */
  private final Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider;

  private final Provider<CoordinatesScannerManager> scannerManagerProvider;

  public MapDialogsProvider_ProvideCoordinatesListDialogFactory(
      Provider<Context> contextProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<CoordinatesScannerManager> scannerManagerProvider) {
    this.contextProvider = contextProvider;
    this.coordinatesEnterDialogProvider = coordinatesEnterDialogProvider;
    this.scannerManagerProvider = scannerManagerProvider;
  }

  @Override
  public CoordinatesListDialog get() {
    // The get() calls follow the parameter order: context first, then the enter dialog, then the
    // scanner manager.
    return provideCoordinatesListDialog(contextProvider.get(), coordinatesEnterDialogProvider.get(), scannerManagerProvider.get());
  }

  public static MapDialogsProvider_ProvideCoordinatesListDialogFactory create(
      Provider<Context> contextProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<CoordinatesScannerManager> scannerManagerProvider) {
    // Builds a fresh factory per call; the providers are only stored here and are not invoked
    // until get().
    return new MapDialogsProvider_ProvideCoordinatesListDialogFactory(contextProvider, coordinatesEnterDialogProvider, scannerManagerProvider);
  }

  public static CoordinatesListDialog provideCoordinatesListDialog(Context context,
      CoordinatesEnterDialog coordinatesEnterDialog, CoordinatesScannerManager scannerManager) {
    return Preconditions.checkNotNullFromProvides(MapDialogsProvider.INSTANCE.provideCoordinatesListDialog(context, coordinatesEnterDialog, scannerManager));
  }
}
