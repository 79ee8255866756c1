/*
 * Collects the interceptors added to every own-backend client in a fixed order: blockedGate, then
 * a build-version header built from version code 238, then appTooOld.
 */
package lt.bratero.fieldsareameasure.api

import unnamed.AppTooOldInterceptor
import unnamed.BlockedGateInterceptor
import unnamed.CollectionUtils
import unnamed.Interceptor

class OwnBackendInterceptors(
    blockedGate: BlockedGateInterceptor,
    appTooOld: AppTooOldInterceptor,
) {
    val all: List<Interceptor> = CollectionUtils.listOfArray(
        blockedGate,
        BuildVersionHeaderInterceptor(238),
        appTooOld,
    )
}
