/*
 * Supplies DraggingSelectManager to Dagger. Each get() reads a Context from its provider at that
 * moment and passes it to the static method, which calls the module object.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;
import lt.bratero.fieldsareameasure.map.manager.DraggingSelectManager;

/**
 * The factory of MapFragmentModule.providesDraggingSelectManager, written like the module's other factories.
 */
public final class MapFragmentModule_ProvidesDraggingSelectManagerFactory implements Factory<DraggingSelectManager> {
  private final Provider<Context> contextProvider;

  public MapFragmentModule_ProvidesDraggingSelectManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DraggingSelectManager get() {
    return providesDraggingSelectManager(contextProvider.get());
  }

  public static MapFragmentModule_ProvidesDraggingSelectManagerFactory create(Provider<Context> contextProvider) {
    return new MapFragmentModule_ProvidesDraggingSelectManagerFactory(contextProvider);
  }

  /**
   * Code that already holds a Context can call this directly. checkNotNullFromProvides throws
   * rather than pass on a null manager from the module.
   */
  public static DraggingSelectManager providesDraggingSelectManager(Context context) {
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.providesDraggingSelectManager(context));
  }
}
