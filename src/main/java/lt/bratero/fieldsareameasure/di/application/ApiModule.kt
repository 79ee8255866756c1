/*
 * Builds the app's network clients for injection. Five services get their own OkHttp client and
 * Retrofit instance built here: fields sharing, in-house search, LocationIQ, feedback and
 * coordinate scanning. All but coordinate scanning take their base URL from Configs. The FAM
 * server, pictures server and user APIs instead come from LoginApiRetrofitFactory, which offers
 * authorized and unauthorized Retrofit variants and also supplies the pieces the request
 * interceptors are built from. @Singleton providers run once per component, while unscoped ones
 * run again at every injection. A few managers that need these APIs, Configs or the Realm provider
 * are wired here as well.
 */
package lt.bratero.fieldsareameasure.di.application

import android.content.Context

import com.google.android.gms.maps.model.LatLng
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.aldeto.libraries.account_sdk.api.AuthorizedUserApi
import lt.aldeto.libraries.account_sdk.interceptors.AuthorizedRequestInterceptor
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.api.ShareApi
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.api.BuildVersionHeaderInterceptor
import lt.bratero.fieldsareameasure.api.ForcedAuthorizedRequestInterceptor
import lt.bratero.fieldsareameasure.api.api.api_interface.FamBillingService
import lt.bratero.fieldsareameasure.api.api.api_interface.FamCoordinateScanAIApi
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserService
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi
import lt.bratero.fieldsareameasure.core.ConnectionManager
import lt.bratero.fieldsareameasure.core.billing.SendPurchaseToBackendTask
import lt.bratero.fieldsareameasure.core.scan.CoordinatesScannerManager
import lt.bratero.fieldsareameasure.data.WMSCapabilitiesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.login.AccountUpdater
import lt.bratero.fieldsareameasure.rating.FeedbackApi
import lt.bratero.fieldsareameasure.search.data.internal.InHouseSearchApiInterface
import lt.bratero.fieldsareameasure.search.data.locationiq.LQApiInterface
import lt.bratero.fieldsareameasure.synchro.Api
import lt.bratero.fieldsareameasure.synchro.PictureUploadApi

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object ApiModule {

    const val RETROFIT_SHARE_FIELDS: String = "retrofit_share_fields"

    /**
     * Returns one shared Retrofit for the fields-sharing host. It is qualified so it stays
     * separate from any other Retrofit binding.
     */
    @Provides
    @Named(RETROFIT_SHARE_FIELDS)
    @Singleton
    fun providesSharFieldsRetrofit(
            configs: Configs,
            coordinatesAdapter: CoordinatesAdapter<LatLng>
    ): Retrofit {

        val okHttpBuilder = OkHttpClient.Builder()
        // Connect, write and read timeouts are each 30000 ms, which is 30 s.
        okHttpBuilder.connectTimeout(30000, TimeUnit.MILLISECONDS)
        okHttpBuilder.writeTimeout(30000, TimeUnit.MILLISECONDS)
        okHttpBuilder.readTimeout(30000, TimeUnit.MILLISECONDS)
        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(configs.fieldsShareHostLink)
                .client(okHttpBuilder.build())
        // Uses a default Gson with no custom type adapters registered.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(
                GsonBuilder()
                        .create()
        ))

        return retrofitBuilder.build()
    }

    /**
     * This provider is unscoped, so each injection calls create again on the singleton Retrofit
     * and gets a new proxy over the same client.
     */
    @Provides
    fun provideShareApi(@Named(RETROFIT_SHARE_FIELDS) retrofit: Retrofit): ShareApi {
        return retrofit.create(ShareApi::class.java)
    }

    @Provides
    @Singleton
    fun providesConnectionManager(@ApplicationContext context: Context): ConnectionManager {
        return ConnectionManager(context)
    }


    /**
     * Only the connect timeout is set, to 7 s. Read and write keep OkHttp's defaults.
     */
    @Provides
    @Singleton
    fun providesInHouseSearchApiInterface(
            @ApplicationContext context: Context,
            configs: Configs
    ): InHouseSearchApiInterface {
        val client = OkHttpClient.Builder()
                .connectTimeout(7000, TimeUnit.MILLISECONDS)
                .build()

        val retrofitBuilder = Retrofit.Builder()
        // Retrofit rejects a base URL whose path does not end in "/", so a configured path must
        // end with a slash.
        retrofitBuilder.baseUrl(configs.inHouseSearchServer)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)

        return retrofitBuilder.build().create(InHouseSearchApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun providesLQApiInterface(
            @ApplicationContext context: Context,
            configs: Configs
    ): LQApiInterface {
        val client = OkHttpClient.Builder()
                .connectTimeout(7000, TimeUnit.MILLISECONDS)
                .build()

        // Set up the same way as the in-house search client, with a 7 s connect timeout, but
        // pointed at configs.locationIQServer.
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(configs.locationIQServer)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
        return retrofitBuilder.build().create(LQApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun providesFeedbackApi(configs: Configs): FeedbackApi {
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.connectTimeout(30000, TimeUnit.MILLISECONDS)
        okHttpBuilder.writeTimeout(30000, TimeUnit.MILLISECONDS)
        okHttpBuilder.readTimeout(30000, TimeUnit.MILLISECONDS)
        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(configs.feedbackHostLink)
                .client(okHttpBuilder.build())
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(
                GsonBuilder()
                        .create()
        ))
        return retrofitBuilder.build().create(FeedbackApi::class.java)
    }

    /**
     * Built by the factory's authorized variant on the FAM server. BuildVersionHeaderInterceptor
     * adds the app's versionCode, taken from the factory's appInfo.
     */
    @Provides
    fun provideFamUserService(configs: Configs, apiRetrofitFactory: LoginApiRetrofitFactory): FamUserService {

        return apiRetrofitFactory.getAuthorizedRetrofitApi(
                configs.famServer,
                listOf(BuildVersionHeaderInterceptor(apiRetrofitFactory.appInfo.versionCode)),
                GsonConverterFactory.create(),
                FamUserService::class.java
        )
    }


    /**
     * Targets the same FAM server as FamUserService, but passes an empty interceptor list, so no
     * build-version interceptor is added to it.
     */
    @Provides
    fun provideApi(configs: Configs, apiRetrofitFactory: LoginApiRetrofitFactory): Api {
        return apiRetrofitFactory.getAuthorizedRetrofitApi(
                configs.famServer,
                emptyList(),
                GsonConverterFactory.create(),
                Api::class.java
        )
    }

    /**
     * Uses the separate pictures server and, like Api, adds no extra interceptors.
     */
    @Provides
    fun providePictureUploadApi(configs: Configs, apiRetrofitFactory: LoginApiRetrofitFactory): PictureUploadApi {

        return apiRetrofitFactory.getAuthorizedRetrofitApi(
                configs.famPicturesServer,
                emptyList(),
                GsonConverterFactory.create(),
                PictureUploadApi::class.java
        )
    }

    /**
     * Both interceptor types are built from the same three factory parts: the app info, the
     * account store and the authentication API.
     */
    @Provides
    fun provideAuthorizedRequestInterceptor(apiRetrofitFactory: LoginApiRetrofitFactory): AuthorizedRequestInterceptor {
        return AuthorizedRequestInterceptor(apiRetrofitFactory.appInfo, apiRetrofitFactory.mAccountStore, apiRetrofitFactory.getAuthenticationApi())
    }

    @Provides
    fun provideForcedAuthorizedRequestInterceptor(apiRetrofitFactory: LoginApiRetrofitFactory): ForcedAuthorizedRequestInterceptor {
        return ForcedAuthorizedRequestInterceptor(apiRetrofitFactory.appInfo, apiRetrofitFactory.mAccountStore, apiRetrofitFactory.getAuthenticationApi())
    }

    /**
     * Uses the factory's unauthorized variant, but keeps the build-version header used by the
     * other FAM user and billing services.
     */
    @Provides
    fun provideFamUserUnauthorizedLoginApi(configs: Configs, apiRetrofitFactory: LoginApiRetrofitFactory): FamUserUnauthorizedLoginApi {

        return apiRetrofitFactory.getUnauthorizedRetrofitApi(
                configs.famServer,
                listOf(BuildVersionHeaderInterceptor(apiRetrofitFactory.appInfo.versionCode)),
                GsonConverterFactory.create(),
                FamUserUnauthorizedLoginApi::class.java
        )
    }

    /**
     * Billing calls go to the FAM server through the authorized variant with the version header,
     * the same setup as FamUserService.
     */
    @Provides
    fun provideFamBillingService(configs: Configs, apiRetrofitFactory: LoginApiRetrofitFactory): FamBillingService {

        return apiRetrofitFactory.getAuthorizedRetrofitApi(
                configs.famServer,
                listOf(BuildVersionHeaderInterceptor(apiRetrofitFactory.appInfo.versionCode)),
                GsonConverterFactory.create(),
                FamBillingService::class.java
        )
    }

    /**
     * This provider is unscoped, so every injection point receives a new task instance.
     */
    @Provides
    fun provideSendPurchaseToBackendTask(mFamBillingService: FamBillingService, mLoginApiRetrofitFactory: LoginApiRetrofitFactory): SendPurchaseToBackendTask {
        return SendPurchaseToBackendTask(mFamBillingService, mLoginApiRetrofitFactory)
    }

    @Provides
    fun provideAuthorizedUserApi(apiRetrofitFactory: LoginApiRetrofitFactory): AuthorizedUserApi {
        return apiRetrofitFactory.getUserApi()
    }

    /**
     * A singleton, so the FamUserService and FamBillingService it holds are the instances created
     * when it is first built. Those providers are unscoped, and later injections of them do not
     * reach this instance.
     */
    @Provides
    @Singleton
    fun providesAccountUpdater(
            account: Account,
            authorizedUserApi: AuthorizedUserApi,
            api: FamUserService,
            billingService: FamBillingService
    ): AccountUpdater {
        return AccountUpdater(
                account,
                authorizedUserApi,
                api,
                billingService
        )
    }


    /**
     * Scanning requests can run long, so connect, read and write are each allowed 150 s. Unlike
     * the other self-built clients, the base URL is fixed here and is not read from Configs.
     */
    @Provides
    @Singleton
    fun provideFamCoordinateScanAIApi(): FamCoordinateScanAIApi {

        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.connectTimeout(150, TimeUnit.SECONDS)
                .readTimeout(150, TimeUnit.SECONDS)
                .writeTimeout(150, TimeUnit.SECONDS)
        val client = okHttpBuilder.build()

        return Retrofit.Builder()
                    .baseUrl("https://coordinates-scanner-worker.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
            .build().create(FamCoordinateScanAIApi::class.java)
    }

    /**
     * This provider is unscoped, so a new manager is built per injection. It wraps the singleton
     * scanner API.
     */
    @Provides
    fun provideCoordinatesScannerManager(
            @ApplicationContext context: Context,
            scannerApi: FamCoordinateScanAIApi
    ): CoordinatesScannerManager {

        return CoordinatesScannerManager(context, scannerApi)
    }


    /**
     * This provider is unscoped, so each injection gets a new manager. All of them share the
     * singleton RlDbProviderLive and Configs.
     */
    @Provides
    fun provideWMSCapabilitiesManager(
            @ApplicationContext context: Context,
            configs: Configs,
            rlDbProviderLive: RlDbProviderLive
    ): WMSCapabilitiesManager {

        return WMSCapabilitiesManager(context, configs, rlDbProviderLive)
    }
}
