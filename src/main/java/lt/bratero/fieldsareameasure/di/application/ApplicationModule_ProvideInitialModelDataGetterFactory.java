/*
 * Supplies an InitialModelDataGetter from an Api and an AppDatabaseProvider. get() resolves the
 * Api first and the database second, then forwards both to the static
 * provideInitialModelDataGetter. That method calls ApplicationModule.INSTANCE and rejects a null
 * result with a NullPointerException.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.synchro.Api;
import lt.bratero.fieldsareameasure.synchro.AppDatabaseProvider;
import lt.bratero.fieldsareameasure.synchro.InitialModelDataGetter;

public final class ApplicationModule_ProvideInitialModelDataGetterFactory implements Factory<InitialModelDataGetter> {
  private final Provider<Api> apiProvider;

  /**
   * Yields an AppDatabaseProvider, not a Database; the module parameter that receives it is named
   * database.
   */
  private final Provider<AppDatabaseProvider> databaseProvider;

  public ApplicationModule_ProvideInitialModelDataGetterFactory(Provider<Api> apiProvider,
      Provider<AppDatabaseProvider> databaseProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InitialModelDataGetter get() {
    return provideInitialModelDataGetter(apiProvider.get(), databaseProvider.get());
  }

  public static ApplicationModule_ProvideInitialModelDataGetterFactory create(
      Provider<Api> apiProvider, Provider<AppDatabaseProvider> databaseProvider) {
    return new ApplicationModule_ProvideInitialModelDataGetterFactory(apiProvider, databaseProvider);
  }

  public static InitialModelDataGetter provideInitialModelDataGetter(Api api,
      AppDatabaseProvider database) {
    // A null from the module fails here, when get() or this method runs, rather than later at
    // first use.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideInitialModelDataGetter(api, database));
  }
}
