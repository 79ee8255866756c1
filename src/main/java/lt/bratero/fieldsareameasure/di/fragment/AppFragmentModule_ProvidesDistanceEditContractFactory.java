/*
 * Supplies a DistanceEditContract by asking the module's INSTANCE on every get(), while create()
 * hands out a single stateless factory.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.map.contract.DistanceEditContract;

public final class AppFragmentModule_ProvidesDistanceEditContractFactory implements Factory<DistanceEditContract> {
  @Override
  public DistanceEditContract get() {
    return providesDistanceEditContract();
  }

  public static AppFragmentModule_ProvidesDistanceEditContractFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws a NullPointerException instead of returning null when the module method yields null;
   * the result is not stored, so repeat calls go back to the module.
   */
  public static DistanceEditContract providesDistanceEditContract() {
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.INSTANCE.providesDistanceEditContract());
  }

  private static final class InstanceHolder {
    static final AppFragmentModule_ProvidesDistanceEditContractFactory INSTANCE = new AppFragmentModule_ProvidesDistanceEditContractFactory();
  }
}
