/*
 * Creates a BadReviewRateAppDialog by passing the Context from its single provider into the
 * module's provideBadReviewRateAppDialog.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.rating.BadReviewRateAppDialog;

public final class MainActivityModule_ProvideBadReviewRateAppDialogFactory implements Factory<BadReviewRateAppDialog> {
  /**
   * Typed only as Context despite its name, and that Context is exactly what the module receives.
   */
  private final Provider<Context> activityProvider;

  public MainActivityModule_ProvideBadReviewRateAppDialogFactory(
      Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BadReviewRateAppDialog get() {
    return provideBadReviewRateAppDialog(activityProvider.get());
  }

  public static MainActivityModule_ProvideBadReviewRateAppDialogFactory create(
      Provider<Context> activityProvider) {
    return new MainActivityModule_ProvideBadReviewRateAppDialogFactory(activityProvider);
  }

  /**
   * Static path for a caller that already holds the Context. A null dialog from the module raises
   * NullPointerException.
   */
  public static BadReviewRateAppDialog provideBadReviewRateAppDialog(Context activity) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideBadReviewRateAppDialog(activity));
  }
}
