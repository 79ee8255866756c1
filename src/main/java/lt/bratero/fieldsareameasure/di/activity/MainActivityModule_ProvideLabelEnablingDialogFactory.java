/*
 * Builds a LabelEnablingDialog from a Context and a PreferencesManager. Both are taken from
 * providers when get() runs and passed to the module's provideLabelEnablingDialog, and a null
 * result is rejected.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.dialogs.LabelEnablingDialog;

public final class MainActivityModule_ProvideLabelEnablingDialogFactory implements Factory<LabelEnablingDialog> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the PreferencesManager, the module's second argument, which is read after the Context
   * on each get().
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public MainActivityModule_ProvideLabelEnablingDialogFactory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public LabelEnablingDialog get() {
    return provideLabelEnablingDialog(contextProvider.get(), preferencesManagerProvider.get());
  }

  public static MainActivityModule_ProvideLabelEnablingDialogFactory create(
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MainActivityModule_ProvideLabelEnablingDialogFactory(contextProvider, preferencesManagerProvider);
  }

  /**
   * Static form of get() for callers that already hold both values. It throws NullPointerException
   * when the module returns null.
   */
  public static LabelEnablingDialog provideLabelEnablingDialog(Context context,
      PreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideLabelEnablingDialog(context, preferencesManager));
  }
}
