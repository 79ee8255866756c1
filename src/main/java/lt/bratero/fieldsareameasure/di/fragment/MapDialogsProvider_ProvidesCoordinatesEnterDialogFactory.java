/*
 * Creates a CoordinatesEnterDialog from a Context and a DecimalFormat; get() reads both providers
 * and passes the values to the module's providesCoordinatesEnterDialog, rejecting null.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.text.DecimalFormat;

import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;

public final class MapDialogsProvider_ProvidesCoordinatesEnterDialogFactory implements Factory<CoordinatesEnterDialog> {
  private final Provider<Context> contextProvider;

  /**
   * Typed only as DecimalFormat; which formatter arrives here is decided by whoever builds this
   * factory and passes the provider in.
   */
  private final Provider<DecimalFormat> decimalFormatProvider;

  public MapDialogsProvider_ProvidesCoordinatesEnterDialogFactory(Provider<Context> contextProvider,
      Provider<DecimalFormat> decimalFormatProvider) {
    this.contextProvider = contextProvider;
    this.decimalFormatProvider = decimalFormatProvider;
  }

  @Override
  public CoordinatesEnterDialog get() {
    return providesCoordinatesEnterDialog(contextProvider.get(), decimalFormatProvider.get());
  }

  public static MapDialogsProvider_ProvidesCoordinatesEnterDialogFactory create(
      Provider<Context> contextProvider, Provider<DecimalFormat> decimalFormatProvider) {
    // Each call creates a new factory; the providers are stored and not read until get().
    return new MapDialogsProvider_ProvidesCoordinatesEnterDialogFactory(contextProvider, decimalFormatProvider);
  }

  public static CoordinatesEnterDialog providesCoordinatesEnterDialog(Context context,
      DecimalFormat decimalFormat) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MapDialogsProvider.INSTANCE.providesCoordinatesEnterDialog(context, decimalFormat));
  }
}
