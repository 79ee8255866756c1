/*
 * Supplies a SearchRecyclerAdapter on request by calling the module's
 * provideESearchRecyclerAdapter through its shared INSTANCE and rejecting a null result.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.map.adapters.SearchRecyclerAdapter;

public final class AdaptersModule_ProvideESearchRecyclerAdapterFactory implements Factory<SearchRecyclerAdapter> {
  @Override
  public SearchRecyclerAdapter get() {
    return provideESearchRecyclerAdapter();
  }

  /**
   * Returns one shared factory. The JVM initializes the holder class on first access, so the
   * instance is built lazily and only once.
   */
  public static AdaptersModule_ProvideESearchRecyclerAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchRecyclerAdapter provideESearchRecyclerAdapter() {
    return Preconditions.checkNotNullFromProvides(AdaptersModule.INSTANCE.provideESearchRecyclerAdapter());
  }

  private static final class InstanceHolder {
    static final AdaptersModule_ProvideESearchRecyclerAdapterFactory INSTANCE = new AdaptersModule_ProvideESearchRecyclerAdapterFactory();
  }
}
