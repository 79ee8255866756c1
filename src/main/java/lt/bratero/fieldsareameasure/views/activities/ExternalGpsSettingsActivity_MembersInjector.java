/*
 * Fills three fields of an ExternalGpsSettingsActivity: the inherited PreferencesManager, an
 * AppLocationProvider stored in provider, and a second PreferencesManager stored in mPreferences.
 * injectMembers calls each provider's get() once and writes the result through a static setter,
 * inherited field first.
 */
package lt.bratero.fieldsareameasure.views.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.data.PreferencesManager;

public final class ExternalGpsSettingsActivity_MembersInjector implements MembersInjector<ExternalGpsSettingsActivity> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  /**
   * Supplies the AppLocationProvider; the doubled name comes from wrapping a field named provider.
   */
  private final Provider<AppLocationProvider> providerProvider;

  /**
   * Separate from mPreferencesManagerProvider. Each of the two PreferencesManager fields is filled
   * from its own provider, so they end up as one object only if both providers return it.
   */
  private final Provider<PreferencesManager> mPreferencesProvider;

  public ExternalGpsSettingsActivity_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AppLocationProvider> providerProvider,
      Provider<PreferencesManager> mPreferencesProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.providerProvider = providerProvider;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<ExternalGpsSettingsActivity> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AppLocationProvider> providerProvider,
      Provider<PreferencesManager> mPreferencesProvider) {
    return new ExternalGpsSettingsActivity_MembersInjector(mPreferencesManagerProvider, providerProvider, mPreferencesProvider);
  }

  @Override
  public void injectMembers(ExternalGpsSettingsActivity instance) {
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectProvider(instance, providerProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  public static void injectProvider(ExternalGpsSettingsActivity instance,
      AppLocationProvider provider) {
    instance.provider = provider;
  }

  public static void injectMPreferences(ExternalGpsSettingsActivity instance,
      PreferencesManager mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
