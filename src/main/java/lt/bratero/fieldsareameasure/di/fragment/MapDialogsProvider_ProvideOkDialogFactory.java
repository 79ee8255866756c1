/*
 * Supplies an OkDialog to Dagger. get() pulls a Context from the injected provider and passes it
 * to MapDialogsProvider.INSTANCE.provideOkDialog. Preconditions.checkNotNullFromProvides then
 * throws if that method returns null, so a null dialog fails at injection time instead of later.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lt.bratero.fieldsareameasure.dialogs.OkDialog;

public final class MapDialogsProvider_ProvideOkDialogFactory implements Factory<OkDialog> {
  private final Provider<Context> contextProvider;

  public MapDialogsProvider_ProvideOkDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkDialog get() {
    return provideOkDialog(contextProvider.get());
  }

  public static MapDialogsProvider_ProvideOkDialogFactory create(
      Provider<Context> contextProvider) {
    return new MapDialogsProvider_ProvideOkDialogFactory(contextProvider);
  }

  public static OkDialog provideOkDialog(Context context) {
    return Preconditions.checkNotNullFromProvides(MapDialogsProvider.INSTANCE.provideOkDialog(context));
  }
}
