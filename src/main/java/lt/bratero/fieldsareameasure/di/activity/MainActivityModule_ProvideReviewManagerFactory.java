/*
 * Builds an AppReviewManager from nine dependencies: the Context, preferences, remote config,
 * three rate-app dialogs, a feedback API, the Play Core ReviewManager and UI analytics.
 * Construction and create() only store the providers. Each get() resolves all nine left to right
 * in parameter order and passes them to provideReviewManager, which asks
 * MainActivityModule.INSTANCE for the manager and throws NullPointerException if it gets null. The
 * three dialog providers are therefore resolved before the manager is built.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.rating.AppReviewManager;
import lt.bratero.fieldsareameasure.rating.BadReviewRateAppDialog;
import lt.bratero.fieldsareameasure.rating.FeedbackApi;
import lt.bratero.fieldsareameasure.rating.GoodReviewRateAppDialog;
import lt.bratero.fieldsareameasure.rating.InitialRateAppDialog;

public final class MainActivityModule_ProvideReviewManagerFactory implements Factory<AppReviewManager> {
  private final Provider<Context> activityProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  /**
   * The three dialog providers are resolved together in every get(), so the manager receives
   * finished dialog objects rather than providers.
   */
  private final Provider<InitialRateAppDialog> initialRateAppDialogProvider;

  private final Provider<GoodReviewRateAppDialog> goodReviewRateAppDialogProvider;

  private final Provider<BadReviewRateAppDialog> badReviewRateAppDialogProvider;

  private final Provider<FeedbackApi> feedbackApiProvider;

  /**
   * Typed as the Play Core ReviewManager, distinct from the AppReviewManager this factory returns;
   * the method name provideReviewManager refers to the latter.
   */
  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<UIAnalytics> uIAnalyticsProvider;

  /**
   * All nine provider types differ and Provider is invariant in its type argument, so passing two
   * of them in swapped positions fails to compile.
   */
  public MainActivityModule_ProvideReviewManagerFactory(Provider<Context> activityProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider,
      Provider<InitialRateAppDialog> initialRateAppDialogProvider,
      Provider<GoodReviewRateAppDialog> goodReviewRateAppDialogProvider,
      Provider<BadReviewRateAppDialog> badReviewRateAppDialogProvider,
      Provider<FeedbackApi> feedbackApiProvider, Provider<ReviewManager> reviewManagerProvider,
      Provider<UIAnalytics> uIAnalyticsProvider) {
    this.activityProvider = activityProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.initialRateAppDialogProvider = initialRateAppDialogProvider;
    this.goodReviewRateAppDialogProvider = goodReviewRateAppDialogProvider;
    this.badReviewRateAppDialogProvider = badReviewRateAppDialogProvider;
    this.feedbackApiProvider = feedbackApiProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.uIAnalyticsProvider = uIAnalyticsProvider;
  }

  @Override
  public AppReviewManager get() {
    // If any provider throws, the ones after it are not resolved and no manager is built; nothing
    // from a previous call is reused.
    return provideReviewManager(activityProvider.get(), preferencesManagerProvider.get(), remoteConfigManagerProvider.get(), initialRateAppDialogProvider.get(), goodReviewRateAppDialogProvider.get(), badReviewRateAppDialogProvider.get(), feedbackApiProvider.get(), reviewManagerProvider.get(), uIAnalyticsProvider.get());
  }

  public static MainActivityModule_ProvideReviewManagerFactory create(
      Provider<Context> activityProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider,
      Provider<InitialRateAppDialog> initialRateAppDialogProvider,
      Provider<GoodReviewRateAppDialog> goodReviewRateAppDialogProvider,
      Provider<BadReviewRateAppDialog> badReviewRateAppDialogProvider,
      Provider<FeedbackApi> feedbackApiProvider, Provider<ReviewManager> reviewManagerProvider,
      Provider<UIAnalytics> uIAnalyticsProvider) {
    return new MainActivityModule_ProvideReviewManagerFactory(activityProvider, preferencesManagerProvider, remoteConfigManagerProvider, initialRateAppDialogProvider, goodReviewRateAppDialogProvider, badReviewRateAppDialogProvider, feedbackApiProvider, reviewManagerProvider, uIAnalyticsProvider);
  }

  /**
   * Usable directly with ready values, bypassing the providers; the module result is still
   * null-checked.
   */
  public static AppReviewManager provideReviewManager(Context activity,
      PreferencesManager preferencesManager,
      FirebaseRemoteConfigManager remoteConfigManager, InitialRateAppDialog initialRateAppDialog,
      GoodReviewRateAppDialog goodReviewRateAppDialog,
      BadReviewRateAppDialog badReviewRateAppDialog, FeedbackApi feedbackApi,
      ReviewManager reviewManager, UIAnalytics uIAnalytics) {
    // A null from the module becomes a NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideReviewManager(activity, preferencesManager, remoteConfigManager, initialRateAppDialog, goodReviewRateAppDialog, badReviewRateAppDialog, feedbackApi, reviewManager, uIAnalytics));
  }
}
