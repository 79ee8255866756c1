/*
 * Hands out a LastSyncSharedPreference that ApplicationModule.INSTANCE builds from a Context
 * obtained through the stored provider. No result is kept here, so every get() fetches a Context
 * and runs the module method again.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.synchronization.response.LastSyncSharedPreference;

public final class ApplicationModule_ProvideLastSyncSharedPreferenceFactory implements Factory<LastSyncSharedPreference> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLastSyncSharedPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LastSyncSharedPreference get() {
    return provideLastSyncSharedPreference(contextProvider.get());
  }

  public static ApplicationModule_ProvideLastSyncSharedPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLastSyncSharedPreferenceFactory(contextProvider);
  }

  public static LastSyncSharedPreference provideLastSyncSharedPreference(Context context) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideLastSyncSharedPreference(context));
  }
}
