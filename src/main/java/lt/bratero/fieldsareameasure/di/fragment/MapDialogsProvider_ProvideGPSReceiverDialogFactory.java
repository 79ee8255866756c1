/*
 * Creates a GPSReceiverDialog from a Context alone: get() reads the Context provider and hands the
 * value to the module's provideGPSReceiverDialog, rejecting null.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog;

public final class MapDialogsProvider_ProvideGPSReceiverDialogFactory implements Factory<GPSReceiverDialog> {
  private final Provider<Context> contextProvider;

  public MapDialogsProvider_ProvideGPSReceiverDialogFactory(Provider<Context> contextProvider) {
    // Only the provider is kept; the Context itself is fetched on each get().
    this.contextProvider = contextProvider;
  }

  @Override
  public GPSReceiverDialog get() {
    return provideGPSReceiverDialog(contextProvider.get());
  }

  public static MapDialogsProvider_ProvideGPSReceiverDialogFactory create(
      Provider<Context> contextProvider) {
    return new MapDialogsProvider_ProvideGPSReceiverDialogFactory(contextProvider);
  }

  public static GPSReceiverDialog provideGPSReceiverDialog(Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MapDialogsProvider.INSTANCE.provideGPSReceiverDialog(context));
  }
}
