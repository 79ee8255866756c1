/*
 * Dagger factory for GAnalytics. Each get() reads a Context from the injected provider and calls
 * the static provideAnalytics, which delegates to the ApplicationModule singleton. Nothing is
 * cached here, so every get() asks the module again.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lt.bratero.fieldsareameasure.analytics.GAnalytics;

public final class ApplicationModule_ProvideAnalyticsFactory implements Factory<GAnalytics> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GAnalytics get() {
    return provideAnalytics(contextProvider.get());
  }

  public static ApplicationModule_ProvideAnalyticsFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAnalyticsFactory(contextProvider);
  }

  public static GAnalytics provideAnalytics(Context context) {
    // If the module returns null, this throws here rather than passing null on to the injection
    // site.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAnalytics(context));
  }
}
