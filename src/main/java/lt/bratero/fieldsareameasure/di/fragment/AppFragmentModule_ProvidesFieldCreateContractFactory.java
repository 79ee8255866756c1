/*
 * Hands out FieldCreateContract values: get() forwards to the static method, which calls the
 * module's INSTANCE and checks that the result is not null.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.map.contract.FieldCreateContract;

public final class AppFragmentModule_ProvidesFieldCreateContractFactory implements Factory<FieldCreateContract> {
  @Override
  public FieldCreateContract get() {
    return providesFieldCreateContract();
  }

  /**
   * Every call returns the same factory object, created lazily the first time InstanceHolder is
   * touched.
   */
  public static AppFragmentModule_ProvidesFieldCreateContractFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FieldCreateContract providesFieldCreateContract() {
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.INSTANCE.providesFieldCreateContract());
  }

  private static final class InstanceHolder {
    static final AppFragmentModule_ProvidesFieldCreateContractFactory INSTANCE = new AppFragmentModule_ProvidesFieldCreateContractFactory();
  }
}
