/*
 * Supplies a DistanceCreateContract by delegating to the module's providesDistanceCreateContract
 * through its INSTANCE; get() and the static method share that single path.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.map.contract.DistanceCreateContract;

public final class AppFragmentModule_ProvidesDistanceCreateContractFactory implements Factory<DistanceCreateContract> {
  @Override
  public DistanceCreateContract get() {
    return providesDistanceCreateContract();
  }

  public static AppFragmentModule_ProvidesDistanceCreateContractFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * never receive null; nothing is cached here, so each call reaches the module again.
   */
  public static DistanceCreateContract providesDistanceCreateContract() {
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.INSTANCE.providesDistanceCreateContract());
  }

  private static final class InstanceHolder {
    static final AppFragmentModule_ProvidesDistanceCreateContractFactory INSTANCE = new AppFragmentModule_ProvidesDistanceCreateContractFactory();
  }
}
