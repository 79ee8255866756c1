/*
 * Supplies the SynchronizationProgressRelay from ApplicationModule.INSTANCE with no inputs. One
 * shared factory serves every create() call, and each get() asks the module anew.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.synchro.SynchronizationProgressRelay;

public final class ApplicationModule_ProvidesSynchronizationProgressRelayFactory implements Factory<SynchronizationProgressRelay> {
  @Override
  public SynchronizationProgressRelay get() {
    return providesSynchronizationProgressRelay();
  }

  public static ApplicationModule_ProvidesSynchronizationProgressRelayFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module is turned into a NullPointerException here instead of being passed on.
   */
  public static SynchronizationProgressRelay providesSynchronizationProgressRelay() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesSynchronizationProgressRelay());
  }

  /**
   * Built on the first access to create(); the JVM's class initialization ensures only one
   * instance is made even with concurrent callers.
   */
  private static final class InstanceHolder {
    static final ApplicationModule_ProvidesSynchronizationProgressRelayFactory INSTANCE = new ApplicationModule_ProvidesSynchronizationProgressRelayFactory();
  }
}
