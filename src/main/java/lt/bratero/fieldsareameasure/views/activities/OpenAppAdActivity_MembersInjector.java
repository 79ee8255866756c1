/*
 * Fills an OpenAppAdActivity with a PreferencesManager and an AdsManager. injectMembers takes one
 * value from each provider. It writes the inherited field through
 * MyAppCompatActivity_MembersInjector's static setter, then its own field through
 * injectAdsManager.
 */
package lt.bratero.fieldsareameasure.views.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.ads.AdsManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;

/**
 * Fills OpenAppAdActivity's injected field and the one it inherits from MyAppCompatActivity.
 */
public final class OpenAppAdActivity_MembersInjector implements MembersInjector<OpenAppAdActivity> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public OpenAppAdActivity_MembersInjector(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<OpenAppAdActivity> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new OpenAppAdActivity_MembersInjector(mPreferencesManagerProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(OpenAppAdActivity instance) {
    // The inherited field is set first and the class's own field after it, superclass before
    // subclass.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  public static void injectAdsManager(OpenAppAdActivity instance, AdsManager adsManager) {
    // OpenAppAdActivity.onCreate reads adsManager right after super.onCreate, so this lateinit
    // field must already be set by then or that read throws.
    instance.adsManager = adsManager;
  }
}
