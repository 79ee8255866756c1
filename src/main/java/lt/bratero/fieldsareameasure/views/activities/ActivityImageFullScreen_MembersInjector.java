/*
 * Fills the three dependency fields of an ActivityImageFullScreen, taking one value from each
 * provider per injectMembers call. The preferences manager goes to the
 * MyAppCompatActivity_MembersInjector setter, while the analytics object and the
 * authorizedImageLoader-qualified loader go through this class's own static setters. Unlike the
 * drawer and field-save injectors, it sets nothing through ActivityBase_MembersInjector.
 */
package lt.bratero.fieldsareameasure.views.activities;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.data.PreferencesManager;

public final class ActivityImageFullScreen_MembersInjector implements MembersInjector<ActivityImageFullScreen> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<UIAnalytics> mUiAnalyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ActivityImageFullScreen_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UIAnalytics> mUiAnalyticsProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mUiAnalyticsProvider = mUiAnalyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ActivityImageFullScreen> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UIAnalytics> mUiAnalyticsProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new ActivityImageFullScreen_MembersInjector(mPreferencesManagerProvider, mUiAnalyticsProvider, imageLoaderProvider);
  }

  /**
   * Makes three get() calls per injection, in order. A throw partway through leaves the later
   * fields unchanged.
   */
  @Override
  public void injectMembers(ActivityImageFullScreen instance) {
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMUiAnalytics(instance, mUiAnalyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectMUiAnalytics(ActivityImageFullScreen instance, UIAnalytics mUiAnalytics) {
    instance.mUiAnalytics = mUiAnalytics;
  }

  /**
   * Uses the same authorizedImageLoader qualifier as ActivityFieldSave's loader.
   */
  @Named("authorizedImageLoader")
  public static void injectImageLoader(ActivityImageFullScreen instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
