/*
 * Builds Retrofit service proxies for the account server, the images server and caller-given
 * servers, each on its own OkHttpClient from getOkClient with timeoutSeconds as the connect
 * timeout. Authorized clients carry an AuthorizedRequestInterceptor, built from the app info, the
 * AccountStore and a fresh AuthenticationApi whose own client carries an
 * AuthenticationRequestInterceptor. Every getter builds new clients and proxies on each call, and
 * every method is open, so a subclass can replace any single step.
 */
package lt.aldeto.libraries.account_sdk

import java.util.concurrent.TimeUnit

import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.account_sdk.api.AuthenticationApi
import lt.aldeto.libraries.account_sdk.api.AuthorizedUserApi
import lt.aldeto.libraries.account_sdk.api.RawUserApi
import lt.aldeto.libraries.account_sdk.api.UserPictureApi
import lt.aldeto.libraries.account_sdk.interceptors.AuthenticationRequestInterceptor
import lt.aldeto.libraries.account_sdk.interceptors.AuthorizedRequestInterceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class LoginApiRetrofitFactory(
    val appInfo: AppInfo,
    val accountServer: String,
    val imagesServer: String,
    val mAccountStore: AccountStore
) {

    /**
     * Read at each build, so a change only affects APIs created afterwards; it is applied only as
     * the connect timeout.
     */
    var timeoutSeconds = 40L

    open fun getAuthenticationApi(): AuthenticationApi {
        val okClient = getOkClient(timeoutSeconds, provideAuthenticationInterceptor())

        val builder = Retrofit.Builder()
        builder.baseUrl(accountServer)
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.client(okClient)
        return builder.build().create(AuthenticationApi::class.java)
    }

    /**
     * Builds a new AuthenticationApi, and with it a new OkHttpClient, on every call, so each
     * authorized client gets its own interceptor instance.
     */
    open  fun getAuthorizedRequestInterceptor(): AuthorizedRequestInterceptor {
        return AuthorizedRequestInterceptor(
            appInfo,
            mAccountStore,
            getAuthenticationApi()
        )
    }

    open fun <T> getAuthorizedRetrofitApi(
        server: String,
        additionalInterceptors: List<Interceptor>,
        converterFactory: Converter.Factory,
        clazz: Class<T>
    ): T {

        // The caller's list is copied, so it is left unchanged, and the authorization interceptor
        // goes last; application interceptors run in list order, so it sees each request after the
        // caller's interceptors have changed it.
        val interceptors = ArrayList<Interceptor>(additionalInterceptors)
        interceptors.add(getAuthorizedRequestInterceptor())

        val okClient = getOkClient(timeoutSeconds, *interceptors.toTypedArray())

        val builder = Retrofit.Builder()
        builder.baseUrl(server)
        builder.addConverterFactory(converterFactory)
        builder.client(okClient)
        return builder.build().create(clazz)
    }

    /**
     * Interceptors are added as application interceptors in the given order; only the connect
     * timeout is set, so read and write timeouts keep OkHttp's defaults.
     */
    open fun getOkClient(timeout: Long, vararg interceptors: Interceptor = arrayOf()): OkHttpClient {
        return OkHttpClient.Builder().also {
            for (interceptor in interceptors)
                it.interceptors().add(interceptor)
            it.connectTimeout(timeout, TimeUnit.SECONDS)
        }
            .let { it.build() }

    }

    /**
     * Account-server client with no interceptors at all, unlike getAuthenticationApi and
     * getUserApi.
     */
    open fun getRawUserApi(): RawUserApi {
        val okClient = getOkClient(timeoutSeconds)

        val builder = Retrofit.Builder()
        builder.baseUrl(accountServer)
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.client(okClient)
        return builder.build().create(RawUserApi::class.java)

    }

    open fun <T> getUnauthorizedRetrofitApi(
        server: String,
        additionalInterceptors: List<Interceptor>,
        converterFactory: Converter.Factory,
        clazz: Class<T>
    ): T {

        val interceptors = ArrayList<Interceptor>(additionalInterceptors)

        val okClient = getOkClient(timeoutSeconds, *interceptors.toTypedArray())

        val builder = Retrofit.Builder()
        builder.baseUrl(server)
        builder.addConverterFactory(converterFactory)
        builder.client(okClient)
        return builder.build().create(clazz)
    }

    open  fun getUserApi(): AuthorizedUserApi {
        val okClient = getOkClient(timeoutSeconds, getAuthorizedRequestInterceptor())

        val builder = Retrofit.Builder()
        builder.baseUrl(accountServer)
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.client(okClient)
        return builder.build().create(AuthorizedUserApi::class.java)

    }

    /**
     * Talks to imagesServer rather than accountServer, and carries no interceptors.
     */
    open  fun getUserPictureApi(): UserPictureApi {
        val okClient = getOkClient(timeoutSeconds)

        val builder = Retrofit.Builder()
        builder.baseUrl(imagesServer)
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.client(okClient)
        return builder.build().create(UserPictureApi::class.java)
    }

    open fun provideAuthenticationInterceptor(): AuthenticationRequestInterceptor {
        return AuthenticationRequestInterceptor(
            appInfo
        )
    }
}
