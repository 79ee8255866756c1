/*
 * Sets MyAppCompatActivity's PreferencesManager field. injectMembers asks the stored provider for
 * a value each time it runs and passes it to the static setter.
 */
package lt.bratero.fieldsareameasure.views.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.PreferencesManager;

/**
 * Fills MyAppCompatActivity's one injected field. The subclass injectors call the static setter
 * for the field they inherit.
 */
public final class MyAppCompatActivity_MembersInjector implements MembersInjector<MyAppCompatActivity> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  public MyAppCompatActivity_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<MyAppCompatActivity> create(
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    return new MyAppCompatActivity_MembersInjector(mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(MyAppCompatActivity instance) {
    // get() is called anew on every call, so whether instances share one PreferencesManager
    // depends on how the provider is scoped.
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  public static void injectMPreferencesManager(MyAppCompatActivity instance,
      PreferencesManager mPreferencesManager) {
    // A direct field write, so the field must be visible from this package.
    instance.mPreferencesManager = mPreferencesManager;
  }
}
