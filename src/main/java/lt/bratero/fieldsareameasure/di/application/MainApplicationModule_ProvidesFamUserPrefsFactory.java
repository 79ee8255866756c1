/*
 * Supplies FamUserPrefs built from the application Context. The factory keeps a Context provider,
 * reads it on each get(), and passes the Context to the module's providesFamUserPrefs. A null
 * FamUserPrefs is rejected with an exception.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.fam_user.FamUserPrefs;

public final class MainApplicationModule_ProvidesFamUserPrefsFactory implements Factory<FamUserPrefs> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the provider unresolved; no Context is needed until get() runs.
   */
  public MainApplicationModule_ProvidesFamUserPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FamUserPrefs get() {
    return providesFamUserPrefs(contextProvider.get());
  }

  public static MainApplicationModule_ProvidesFamUserPrefsFactory create(
      Provider<Context> contextProvider) {
    return new MainApplicationModule_ProvidesFamUserPrefsFactory(contextProvider);
  }

  /**
   * Static path that get() also uses, so both apply the same null check.
   */
  public static FamUserPrefs providesFamUserPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.providesFamUserPrefs(context));
  }
}
