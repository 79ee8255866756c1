/*
 * Supplies a GoogleMapViewManager from the fieldnavigator package. The module builds it from an
 * AppCompatActivity rather than a plain Context.
 */
package lt.bratero.fieldsareameasure.di.activity;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldnavigator.ui.main.map.manager.GoogleMapViewManager;

public final class MainActivityModule_ProvideGoogleMapViewManagerFactory implements Factory<GoogleMapViewManager> {
  /**
   * Typed as AppCompatActivity, the same type the AppCompatActivity factory in this package
   * produces.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public MainActivityModule_ProvideGoogleMapViewManagerFactory(
      Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GoogleMapViewManager get() {
    return provideGoogleMapViewManager(activityProvider.get());
  }

  public static MainActivityModule_ProvideGoogleMapViewManagerFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new MainActivityModule_ProvideGoogleMapViewManagerFactory(activityProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static GoogleMapViewManager provideGoogleMapViewManager(AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideGoogleMapViewManager(activity));
  }
}
