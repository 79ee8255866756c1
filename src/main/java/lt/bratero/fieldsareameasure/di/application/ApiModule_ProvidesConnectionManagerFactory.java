/*
 * Supplies a ConnectionManager built from an Android Context. The constructor stores the Context
 * provider. get() resolves it and passes it to the static method, which forwards to
 * ApiModule.INSTANCE and checks the result.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.ConnectionManager;

public final class ApiModule_ProvidesConnectionManagerFactory implements Factory<ConnectionManager> {
  private final Provider<Context> contextProvider;

  public ApiModule_ProvidesConnectionManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionManager get() {
    // The Context is fetched anew on each call, and the module runs every time with no caching
    // here.
    return providesConnectionManager(contextProvider.get());
  }

  public static ApiModule_ProvidesConnectionManagerFactory create(
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidesConnectionManagerFactory(contextProvider);
  }

  public static ConnectionManager providesConnectionManager(Context context) {
    // A null module result is turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesConnectionManager(context));
  }
}
