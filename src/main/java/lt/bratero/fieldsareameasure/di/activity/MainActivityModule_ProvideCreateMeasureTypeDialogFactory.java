/*
 * Provides a CreateMeasureTypeDialog by giving the module's provideCreateMeasureTypeDialog the
 * Context read from its provider.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.CreateMeasureTypeDialog;

public final class MainActivityModule_ProvideCreateMeasureTypeDialogFactory implements Factory<CreateMeasureTypeDialog> {
  /**
   * Typed as Context despite its name, and called once per get().
   */
  private final Provider<Context> activityProvider;

  public MainActivityModule_ProvideCreateMeasureTypeDialogFactory(
      Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CreateMeasureTypeDialog get() {
    return provideCreateMeasureTypeDialog(activityProvider.get());
  }

  public static MainActivityModule_ProvideCreateMeasureTypeDialogFactory create(
      Provider<Context> activityProvider) {
    return new MainActivityModule_ProvideCreateMeasureTypeDialogFactory(activityProvider);
  }

  /**
   * Static form of get() for a caller that already holds the Context. It rejects a null result
   * with NullPointerException.
   */
  public static CreateMeasureTypeDialog provideCreateMeasureTypeDialog(Context activity) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideCreateMeasureTypeDialog(activity));
  }
}
