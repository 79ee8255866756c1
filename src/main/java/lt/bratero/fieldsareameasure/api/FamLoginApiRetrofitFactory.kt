/*
 * Subclasses the account SDK's Retrofit factory so that every OkHttp client it builds also carries
 * this app's own-backend interceptors.
 */
package lt.bratero.fieldsareameasure.api

import lt.aldeto.libraries.account_sdk.AppInfo
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.aldeto.libraries.account_sdk.account.AccountStore
import okhttp3.Interceptor
import okhttp3.OkHttpClient as OkHttpClientHolder

class FamLoginApiRetrofitFactory(
    appInfo: AppInfo,
    accountServer: String,
    imagesServer: String,
    accountStore: AccountStore,
    private val ownBackendInterceptors: OwnBackendInterceptors
) : LoginApiRetrofitFactory(
    appInfo,
    accountServer,
    imagesServer,
    accountStore
) {
    override fun getOkClient(
        timeout: Long,
        vararg interceptors: Interceptor
    ): OkHttpClientHolder {
        // The caller's interceptors come first and the own-backend ones are appended after them in
        // list order; the combined array is what the base factory receives.
        val builtInterceptors = interceptors + ownBackendInterceptors.all
        return super.getOkClient(timeout, *builtInterceptors)
    }
}
