/*
 * Supplies DraggingDrawManager to Dagger. Each get() reads a Context from its provider at that
 * moment and passes it to the static method, which calls the module object.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;
import lt.bratero.fieldsareameasure.map.manager.DraggingDrawManager;

/**
 * The factory of MapFragmentModule.providesDraggingDrawManager, written like the module's other factories.
 */
public final class MapFragmentModule_ProvidesDraggingDrawManagerFactory implements Factory<DraggingDrawManager> {
  private final Provider<Context> contextProvider;

  public MapFragmentModule_ProvidesDraggingDrawManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DraggingDrawManager get() {
    return providesDraggingDrawManager(contextProvider.get());
  }

  public static MapFragmentModule_ProvidesDraggingDrawManagerFactory create(Provider<Context> contextProvider) {
    return new MapFragmentModule_ProvidesDraggingDrawManagerFactory(contextProvider);
  }

  /**
   * Code that already holds a Context can call this directly. checkNotNullFromProvides throws
   * rather than pass on a null manager from the module.
   */
  public static DraggingDrawManager providesDraggingDrawManager(Context context) {
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.providesDraggingDrawManager(context));
  }
}
