/*
 * Fills three fields of an ActivitySplash from three providers: the PreferencesManager kept by
 * MyAppCompatActivity, then this class's FeatureLockManager, then a second PreferencesManager
 * field. injectMembers calls each provider's get() once, in that order, and passes the result to a
 * static setter.
 */
package lt.bratero.fieldsareameasure.views.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;

public final class ActivitySplash_MembersInjector implements MembersInjector<ActivitySplash> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  /**
   * A second PreferencesManager provider, separate from mPreferencesManagerProvider. The two
   * target fields each take one object from their own provider, so they hold the same object only
   * if the providers supplied return one.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ActivitySplash_MembersInjector(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<ActivitySplash> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ActivitySplash_MembersInjector(mPreferencesManagerProvider, mFeatureLockManagerProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(ActivitySplash instance) {
    // The inherited field is written before the activity's own two; a throwing provider later on
    // leaves it set.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectMFeatureLockManager(ActivitySplash instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  /**
   * Writes the activity's own preferencesManager field, not the inherited mPreferencesManager set
   * above.
   */
  public static void injectPreferencesManager(ActivitySplash instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
