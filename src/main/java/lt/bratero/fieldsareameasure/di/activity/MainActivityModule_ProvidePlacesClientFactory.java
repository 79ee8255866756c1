/*
 * Supplies a Places API PlacesClient: get() reads a Context from the stored provider and passes it
 * to providePlacesClient, which obtains the client from MainActivityModule.INSTANCE and rejects
 * null.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainActivityModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  /**
   * Its value reaches the module method as the activity argument, and it is fetched again on each
   * get().
   */
  private final Provider<Context> activityProvider;

  public MainActivityModule_ProvidePlacesClientFactory(Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient(activityProvider.get());
  }

  public static MainActivityModule_ProvidePlacesClientFactory create(
      Provider<Context> activityProvider) {
    return new MainActivityModule_ProvidePlacesClientFactory(activityProvider);
  }

  public static PlacesClient providePlacesClient(Context activity) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.providePlacesClient(activity));
  }
}
