/*
 * Provides a GoodReviewRateAppDialog by handing the Context from its provider to the module's
 * provideGoodReviewRateAppDialog.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.rating.GoodReviewRateAppDialog;

public final class MainActivityModule_ProvideGoodReviewRateAppDialogFactory implements Factory<GoodReviewRateAppDialog> {
  private final Provider<Context> activityProvider;

  public MainActivityModule_ProvideGoodReviewRateAppDialogFactory(
      Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Runs the provider lookup and the module call anew each time, since nothing is stored between
   * calls.
   */
  @Override
  public GoodReviewRateAppDialog get() {
    return provideGoodReviewRateAppDialog(activityProvider.get());
  }

  public static MainActivityModule_ProvideGoodReviewRateAppDialogFactory create(
      Provider<Context> activityProvider) {
    return new MainActivityModule_ProvideGoodReviewRateAppDialogFactory(activityProvider);
  }

  /**
   * Static path for callers that already hold a Context. A null from the module throws
   * NullPointerException.
   */
  public static GoodReviewRateAppDialog provideGoodReviewRateAppDialog(Context activity) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideGoodReviewRateAppDialog(activity));
  }
}
