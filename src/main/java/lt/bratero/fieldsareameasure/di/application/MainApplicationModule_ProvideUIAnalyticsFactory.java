/*
 * Wraps FirebaseAnalytics into the app's UIAnalytics type. The factory holds a provider for the
 * FirebaseAnalytics instance and resolves it when get() is called. It then asks the module's
 * provideUIAnalytics for the wrapper and throws if null comes back, so injected UI code never
 * receives a null UIAnalytics.
 */
package lt.bratero.fieldsareameasure.di.application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

public final class MainApplicationModule_ProvideUIAnalyticsFactory implements Factory<UIAnalytics> {
  /**
   * Provider, not instance: FirebaseAnalytics is obtained only when a UIAnalytics is actually
   * requested.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public MainApplicationModule_ProvideUIAnalyticsFactory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public UIAnalytics get() {
    return provideUIAnalytics(firebaseAnalyticsProvider.get());
  }

  public static MainApplicationModule_ProvideUIAnalyticsFactory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new MainApplicationModule_ProvideUIAnalyticsFactory(firebaseAnalyticsProvider);
  }

  /**
   * Usable directly by callers that already hold a FirebaseAnalytics; it does the same as get().
   */
  public static UIAnalytics provideUIAnalytics(FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideUIAnalytics(firebaseAnalytics));
  }
}
