/*
 * Builds a GeometryShareHandler from three inputs: a Context, a ShareManager typed on map LatLng
 * points, and a PreferencesManager. get() reads the three providers in parameter order and passes
 * the values to the module's provideFieldsShareManager, which returns a GeometryShareHandler
 * despite its name. A null result is rejected.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.shape_import_android.serialize.ShareManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.share.GeometryShareHandler;

public final class MainActivityModule_ProvideFieldsShareManagerFactory implements Factory<GeometryShareHandler> {
  private final Provider<Context> activityProvider;

  /**
   * Provider of the ShareManager parameterised on LatLng, the Google Maps coordinate type. Its
   * value is the module's second argument.
   */
  private final Provider<ShareManager<LatLng>> managerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public MainActivityModule_ProvideFieldsShareManagerFactory(Provider<Context> activityProvider,
      Provider<ShareManager<LatLng>> managerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public GeometryShareHandler get() {
    // Arguments are evaluated left to right, so the Context, then the ShareManager, then the
    // PreferencesManager are fetched before the module runs.
    return provideFieldsShareManager(activityProvider.get(), managerProvider.get(), preferencesManagerProvider.get());
  }

  public static MainActivityModule_ProvideFieldsShareManagerFactory create(
      Provider<Context> activityProvider, Provider<ShareManager<LatLng>> managerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MainActivityModule_ProvideFieldsShareManagerFactory(activityProvider, managerProvider, preferencesManagerProvider);
  }

  /**
   * Throws NullPointerException if the module yields null.
   */
  public static GeometryShareHandler provideFieldsShareManager(Context activity,
      ShareManager<LatLng> manager, PreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideFieldsShareManager(activity, manager, preferencesManager));
  }
}
