/*
 * Supplies a SynchronizationDatabase built from an Android Context. get() pulls a Context from the
 * stored provider and hands it to the static method, which forwards it to
 * ApplicationModule.INSTANCE and rejects a null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;

public final class ApplicationModule_ProvideSynchronizationDatabaseFactory implements Factory<SynchronizationDatabase> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSynchronizationDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so each call asks the Context provider again and builds a new result
   * through the module.
   */
  @Override
  public SynchronizationDatabase get() {
    return provideSynchronizationDatabase(contextProvider.get());
  }

  public static ApplicationModule_ProvideSynchronizationDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSynchronizationDatabaseFactory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context skip the provider; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static SynchronizationDatabase provideSynchronizationDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSynchronizationDatabase(context));
  }
}
