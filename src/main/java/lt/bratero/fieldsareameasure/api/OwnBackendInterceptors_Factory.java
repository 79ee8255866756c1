/*
 * Provider that builds OwnBackendInterceptors: each get() call asks both stored providers for an
 * interceptor and hands the pair to newInstance, so every call constructs a fresh
 * OwnBackendInterceptors. The constructor is private, so factory instances come only from
 * create().
 */
package lt.bratero.fieldsareameasure.api;

import unnamed.AppTooOldInterceptor;
import unnamed.BlockedGateInterceptor;
import unnamed.Provider4;

public final class OwnBackendInterceptors_Factory implements Provider4 {
  private final Provider4 blockedGateProvider;

  private final Provider4 appTooOldProvider;

  private OwnBackendInterceptors_Factory(Provider4 blockedGateProvider,
      Provider4 appTooOldProvider) {
    this.blockedGateProvider = blockedGateProvider;
    this.appTooOldProvider = appTooOldProvider;
  }

  @Override
  public OwnBackendInterceptors get() {
    // The casts throw ClassCastException if either provider returns a different type.
    return newInstance((BlockedGateInterceptor) blockedGateProvider.get(),
        (AppTooOldInterceptor) appTooOldProvider.get());
  }

  public static OwnBackendInterceptors_Factory create(Provider4 blockedGateProvider,
      Provider4 appTooOldProvider) {
    return new OwnBackendInterceptors_Factory(blockedGateProvider, appTooOldProvider);
  }

  public static OwnBackendInterceptors newInstance(BlockedGateInterceptor blockedGate,
      AppTooOldInterceptor appTooOld) {
    return new OwnBackendInterceptors(blockedGate, appTooOld);
  }
}
