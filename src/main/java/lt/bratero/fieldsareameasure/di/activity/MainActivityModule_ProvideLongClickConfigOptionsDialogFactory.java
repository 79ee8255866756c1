/*
 * Supplies a MultiOptionalExpandableDialog through the module's
 * provideLongClickConfigOptionsDialog. get() resolves the Context provider and then the
 * preferences provider, and passes both to the static method of the same name, which asks
 * MainActivityModule.INSTANCE for the dialog and throws NullPointerException if it gets null.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalExpandableDialog;

public final class MainActivityModule_ProvideLongClickConfigOptionsDialogFactory implements Factory<MultiOptionalExpandableDialog> {
  private final Provider<Context> contextProvider;

  /**
   * Held unresolved; its value is fetched only when get() runs, after the Context provider.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  public MainActivityModule_ProvideLongClickConfigOptionsDialogFactory(
      Provider<Context> contextProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  @Override
  public MultiOptionalExpandableDialog get() {
    return provideLongClickConfigOptionsDialog(contextProvider.get(), mPreferencesManagerProvider.get());
  }

  public static MainActivityModule_ProvideLongClickConfigOptionsDialogFactory create(
      Provider<Context> contextProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    return new MainActivityModule_ProvideLongClickConfigOptionsDialogFactory(contextProvider, mPreferencesManagerProvider);
  }

  /**
   * Static, so the value can be produced from already-resolved arguments without building a
   * factory; the null check still applies.
   */
  public static MultiOptionalExpandableDialog provideLongClickConfigOptionsDialog(Context context,
      PreferencesManager mPreferencesManager) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideLongClickConfigOptionsDialog(context, mPreferencesManager));
  }
}
