/*
 * Supplies the SynchronizationListenerRelay from ApplicationModule.INSTANCE with no inputs.
 * create() always returns the same stateless factory, while each get() calls the module again.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.synchro.SynchronizationListenerRelay;

public final class ApplicationModule_ProvidesSynchronizationListenerRelayFactory implements Factory<SynchronizationListenerRelay> {
  @Override
  public SynchronizationListenerRelay get() {
    return providesSynchronizationListenerRelay();
  }

  public static ApplicationModule_ProvidesSynchronizationListenerRelayFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws a NullPointerException if the module returns null, so get() never yields null.
   */
  public static SynchronizationListenerRelay providesSynchronizationListenerRelay() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesSynchronizationListenerRelay());
  }

  /**
   * Single factory instance created lazily; class initialization makes its construction
   * thread-safe without explicit locking.
   */
  private static final class InstanceHolder {
    static final ApplicationModule_ProvidesSynchronizationListenerRelayFactory INSTANCE = new ApplicationModule_ProvidesSynchronizationListenerRelayFactory();
  }
}
