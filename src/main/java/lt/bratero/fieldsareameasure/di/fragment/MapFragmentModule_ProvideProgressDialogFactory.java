/*
 * Creates a ProgressDialog by resolving an Android Context from the stored provider and passing it
 * to the module's provideProgressDialog. The context is fetched inside get(), again on each call.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.ProgressDialog;

public final class MapFragmentModule_ProvideProgressDialogFactory implements Factory<ProgressDialog> {
  private final Provider<Context> contextProvider;

  public MapFragmentModule_ProvideProgressDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgressDialog get() {
    // Each get() asks the context provider again and calls the module method again.
    return provideProgressDialog(contextProvider.get());
  }

  public static MapFragmentModule_ProvideProgressDialogFactory create(
      Provider<Context> contextProvider) {
    return new MapFragmentModule_ProvideProgressDialogFactory(contextProvider);
  }

  public static ProgressDialog provideProgressDialog(Context context) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideProgressDialog(context));
  }
}
