/*
 * Provides a FieldEditContract through a stateless factory whose get() and static helper both end
 * at the module's providesFieldEditContract.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.map.contract.FieldEditContract;

public final class AppFragmentModule_ProvidesFieldEditContractFactory implements Factory<FieldEditContract> {
  @Override
  public FieldEditContract get() {
    return providesFieldEditContract();
  }

  public static AppFragmentModule_ProvidesFieldEditContractFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module raises a NullPointerException here; being static, it can be called
   * without a factory instance when a caller wants the value directly.
   */
  public static FieldEditContract providesFieldEditContract() {
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.INSTANCE.providesFieldEditContract());
  }

  private static final class InstanceHolder {
    static final AppFragmentModule_ProvidesFieldEditContractFactory INSTANCE = new AppFragmentModule_ProvidesFieldEditContractFactory();
  }
}
