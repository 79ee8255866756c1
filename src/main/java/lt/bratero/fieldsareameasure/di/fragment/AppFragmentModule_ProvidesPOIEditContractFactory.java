/*
 * Provides a POIEditContract by delegating each get() to the static method, which asks the
 * module's INSTANCE and rejects null.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.map.contract.POIEditContract;

public final class AppFragmentModule_ProvidesPOIEditContractFactory implements Factory<POIEditContract> {
  @Override
  public POIEditContract get() {
    return providesPOIEditContract();
  }

  public static AppFragmentModule_ProvidesPOIEditContractFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static POIEditContract providesPOIEditContract() {
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.INSTANCE.providesPOIEditContract());
  }

  /**
   * Holder idiom: the JVM runs this static initializer once, on first use, so create() returns the
   * same factory every time without explicit locking.
   */
  private static final class InstanceHolder {
    static final AppFragmentModule_ProvidesPOIEditContractFactory INSTANCE = new AppFragmentModule_ProvidesPOIEditContractFactory();
  }
}
