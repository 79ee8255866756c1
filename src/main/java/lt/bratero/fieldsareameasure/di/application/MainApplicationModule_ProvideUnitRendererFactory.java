/*
 * Supplies the UnitsRenderersFactory from MainApplicationModule.INSTANCE. It has no dependencies,
 * so create() always returns the one lazily built factory, and a null result from the module
 * raises an exception.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;

public final class MainApplicationModule_ProvideUnitRendererFactory implements Factory<UnitsRenderersFactory> {
  @Override
  public UnitsRenderersFactory get() {
    return provideUnitRenderer();
  }

  public static MainApplicationModule_ProvideUnitRendererFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module on every call; get() delegates here.
   */
  public static UnitsRenderersFactory provideUnitRenderer() {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideUnitRenderer());
  }

  private static final class InstanceHolder {
    static final MainApplicationModule_ProvideUnitRendererFactory INSTANCE = new MainApplicationModule_ProvideUnitRendererFactory();
  }
}
