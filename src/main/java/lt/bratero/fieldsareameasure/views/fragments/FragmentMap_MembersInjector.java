/*
 * Assigns a FragmentMap its analytics field. injectMembers asks the stored Provider for a value on
 * each call, while injectAnalytics sets a value the caller already holds.
 */
package lt.bratero.fieldsareameasure.views.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import lt.bratero.fieldsareameasure.analytics.GAnalytics;

public final class FragmentMap_MembersInjector implements MembersInjector<FragmentMap> {
  private final Provider<GAnalytics> analyticsProvider;

  public FragmentMap_MembersInjector(Provider<GAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FragmentMap> create(Provider<GAnalytics> analyticsProvider) {
    return new FragmentMap_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(FragmentMap instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(FragmentMap instance, GAnalytics analytics) {
    // This is a plain field write, so analytics in FragmentMap cannot be private.
    instance.analytics = analytics;
  }
}
