/*
 * Supplies CollectionsConfigs with no inputs. create() hands out a single shared factory instance,
 * and each get() asks ApplicationModule.INSTANCE again and rejects a null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;

public final class ApplicationModule_ProvideCollectionsConfigsFactory implements Factory<CollectionsConfigs> {
  @Override
  public CollectionsConfigs get() {
    return provideCollectionsConfigs();
  }

  public static ApplicationModule_ProvideCollectionsConfigsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionsConfigs provideCollectionsConfigs() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideCollectionsConfigs());
  }

  /**
   * This holder class defers creating the shared factory until create() first reads INSTANCE. JVM
   * class initialization makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    static final ApplicationModule_ProvideCollectionsConfigsFactory INSTANCE = new ApplicationModule_ProvideCollectionsConfigsFactory();
  }
}
