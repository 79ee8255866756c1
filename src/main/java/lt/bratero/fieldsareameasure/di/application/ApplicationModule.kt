/*
 * Registers with Dagger how to build the app's shared services: ads, location, the synchronization
 * pipeline, billing, units and settings, and the Coil image loaders. Providers marked @Singleton
 * yield one instance per component, while unmarked ones build a fresh object for every injection
 * point. The sync chain runs from SynchronizationDatabase, CollectionsConfigs and LogcatLogger
 * into SyncActionHandler, then into AppDatabaseProvider, then into Synchronizer and
 * FamSynchronizationThread, and SyncTask gathers them all. Dagger orders these calls from the
 * parameter lists, and both image loaders share one lazily created disk cache held in this object.
 */
package lt.bratero.fieldsareameasure.di.application

import android.content.Context
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.synchronization.SyncActionHandler
import lt.aldeto.libraries.synchronization.Synchronizer
import lt.aldeto.libraries.synchronization.annotations.AnnotationsParser
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs
import lt.aldeto.libraries.synchronization.api.ActionsBatchMaker
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase
import lt.aldeto.libraries.synchronization.json.request.RequestJsonBuilder
import lt.aldeto.libraries.synchronization.logs.LogcatLogger
import lt.aldeto.libraries.synchronization.response.LastSyncSharedPreference
import lt.aldeto.libraries.synchronization.response.ResponseProcessor
import lt.aldeto.libraries.unitslibrary.MeasurementSystemProvider
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.StaticVars
import lt.bratero.fieldsareameasure.ads.AdsManager
import lt.bratero.fieldsareameasure.analytics.GAnalytics
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.api.BuildVersionHeaderInterceptor
import lt.bratero.fieldsareameasure.api.ForcedAuthorizedRequestInterceptor
import lt.bratero.fieldsareameasure.api.api.api_interface.FamBillingService
import lt.bratero.fieldsareameasure.api.api.api_interface.FamSyncService
import lt.bratero.fieldsareameasure.core.ConnectionManager
import lt.bratero.fieldsareameasure.core.billing.BillingClientProvider
import lt.bratero.fieldsareameasure.core.billing.BillingManager
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.Database
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.login.AccountUpdater
import lt.bratero.fieldsareameasure.login.FamAccountAuthenticator
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer
import lt.bratero.fieldsareameasure.map.manager.FAMMapMeasuresFactory
import lt.bratero.fieldsareameasure.map.states.outside_view.DistancePointerManager
import lt.bratero.fieldsareameasure.synchro.Api
import lt.bratero.fieldsareameasure.synchro.AppDatabaseProvider
import lt.bratero.fieldsareameasure.synchro.FamSynchronizationThread
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer
import lt.bratero.fieldsareameasure.synchro.InitialModelDataGetter
import lt.bratero.fieldsareameasure.synchro.PictureUploadApi
import lt.bratero.fieldsareameasure.synchro.PreSyncGroupsCheck
import lt.bratero.fieldsareameasure.synchro.SyncRequestExecutor
import lt.bratero.fieldsareameasure.synchro.SyncTask
import lt.bratero.fieldsareameasure.synchro.SynchronizablesCollection
import lt.bratero.fieldsareameasure.synchro.SynchronizationListenerRelay
import lt.bratero.fieldsareameasure.synchro.SynchronizationProgressRelay
import lt.bratero.fieldsareameasure.synchro.photo.PhotoAutoDownloader
import lt.bratero.fieldsareameasure.synchro.photo.PhotoUploader
import lt.bratero.fieldsareameasure.synchro.photo.UnusedPhotoRemover
import lt.bratero.fieldsareameasure.utils.AppHooks
import lt.bratero.fieldsareameasure.utils.MeasurementSystemProviderImpl
import lt.bratero.fieldsareameasure.views.activities.login.InvalidUserDataParser

/**
 * Being an object, Dagger calls these providers without an instance, and the disk cache field
 * below lives as long as the process.
 */
@Module
object ApplicationModule {

    /**
     * A singleton, so every screen that shows ads shares one manager and its lock state.
     */
    @Provides
    @Singleton
    fun provideAdsManager(
        @ApplicationContext context: Context,
        lockManager: FeatureLockManager
    ): AdsManager {
        return AdsManager(context, mFeatureLockManager = lockManager)
    }


    /**
     * Unscoped, so each injection point receives its own GAnalytics.
     */
    @Provides
    fun provideAnalytics(@ApplicationContext context: Context): GAnalytics {
        return GAnalytics()
    }

    @Provides
    @Singleton
    fun provideAppLocationProvider(
        @ApplicationContext context: Context,
        preferencesManager: PreferencesManager
    ): AppLocationProvider {
        // The process-wide ExternalGPS, the one the receiver settings connect and the map states listen to.
        return AppLocationProvider(context, ExternalGPS.getInstance(), preferencesManager)
    }

    /**
     * A singleton, so Synchronizer, the sync thread and InitialModelDataGetter all read and write
     * through the same provider.
     */
    @Provides
    @Singleton
    fun provideAppDatabaseProvider(database: Database, syncActionHandler: SyncActionHandler): AppDatabaseProvider {
        return AppDatabaseProvider(database, syncActionHandler)
    }

    @Provides
    @Singleton
    fun provideSynchronizer(
        provider: AppDatabaseProvider,
        synchronizationDatabase: SynchronizationDatabase,
        lastSyncSharedPreference: LastSyncSharedPreference,
        logger: LogcatLogger,
        syncActionHandler: SyncActionHandler,
        collectionsConfigs: CollectionsConfigs
    ): Synchronizer {
        // The argument order differs from the parameter order, because the constructor takes the
        // collection configs first.
        return Synchronizer(collectionsConfigs, provider, synchronizationDatabase, logger, lastSyncSharedPreference, syncActionHandler)
    }

    @Provides
    @Singleton
    fun provideCollectionsConfigs(): CollectionsConfigs {
        // The configs are filled from SynchronizablesCollection.list by the annotation parser
        // before they are returned, so every consumer gets populated configs.
        val configs = CollectionsConfigs()
        val parser = AnnotationsParser()
        configs.setCollectionsConfigurations(SynchronizablesCollection.list, parser)
        return configs
    }

    @Provides
    @Singleton
    fun provideLogcatLogger(): LogcatLogger {
        // One shared logger for Synchronizer and SyncActionHandler.
        return LogcatLogger(true)
    }

    @Provides
    @Singleton
    fun provideSyncActionHandler(synchronizationDatabase: SynchronizationDatabase, logger: LogcatLogger, collectionsConfigs: CollectionsConfigs): SyncActionHandler {
        // This uses the same CollectionsConfigs and SynchronizationDatabase singletons as
        // Synchronizer, so both work on one collection setup and one database.
        return SyncActionHandler(collectionsConfigs, synchronizationDatabase, logger)
    }

    /**
     * Unscoped, so the singleton sync thread keeps the relay it got at creation, and a relay
     * injected anywhere else is a different object.
     */
    @Provides
    fun providesSynchronizationListenerRelay(): SynchronizationListenerRelay = SynchronizationListenerRelay()


    /**
     * Unscoped like the listener relay, so only the instance captured by FamSynchronizationThread
     * is the one the thread holds.
     */
    @Provides
    fun providesSynchronizationProgressRelay(): SynchronizationProgressRelay = SynchronizationProgressRelay()

    /**
     * Unscoped, so each injection builds a new check, and SyncTask holds one for its whole life.
     */
    @Provides
    fun providePreSyncGroupsCheck(rlDbProviderLive: RlDbProviderLive, synchronizationDatabase: SynchronizationDatabase, syncActionHandler: SyncActionHandler): PreSyncGroupsCheck {
        return PreSyncGroupsCheck(rlDbProviderLive, synchronizationDatabase, syncActionHandler)
    }

    @Provides
    @Singleton
    fun provideSynchronizationDatabase(@ApplicationContext context: Context): SynchronizationDatabase {
        return SynchronizationDatabase(context, "synchronization.db")
    }

    @Provides
    @Singleton
    fun provideLastSyncSharedPreference(@ApplicationContext context: Context): LastSyncSharedPreference {
        val lastSyncSharedPreferencesQualifier: String = "lt.bratero.synchronization"
        // MODE_PRIVATE keeps the file private to the app. Renaming the qualifier would open a
        // different preferences file, which starts out empty.
        return LastSyncSharedPreference(context.getSharedPreferences(lastSyncSharedPreferencesQualifier, Context.MODE_PRIVATE))
    }

    /**
     * A singleton, so its unscoped SyncRequestExecutor and relays are built only once, for this
     * thread.
     */
    @Provides
    @Singleton
    fun provideSynchronizerThread(
        networkRequestExecutor: SyncRequestExecutor,
        synchronizationListenerRelay: SynchronizationListenerRelay,
        dataProvider: AppDatabaseProvider,
        mSynchronizationProgressRelay: SynchronizationProgressRelay,
        mSynchronizationDatabase: SynchronizationDatabase,
        mLastSyncSharedPreference: LastSyncSharedPreference
    ): FamSynchronizationThread {
        // Builds its own configs and loggers instead of the injected singletons
        val collectionsConfigs = CollectionsConfigs()
        // Parsed from the same SynchronizablesCollection.list as provideCollectionsConfigs, so the
        // thread sees the same collection setup, held in a separate object.
        collectionsConfigs.setCollectionsConfigurations(SynchronizablesCollection.list, AnnotationsParser())
        val logcatLogger = LogcatLogger(true)
        // The request builder and the response processor share the local configs, the injected
        // sync database and the data provider, so outgoing actions and incoming results are mapped
        // the same way.
        val requestBuilder = RequestJsonBuilder(mSynchronizationDatabase,
            dataProvider, collectionsConfigs, logcatLogger, ActionsBatchMaker(dataProvider))
        val responseProcessor = ResponseProcessor(dataProvider, collectionsConfigs, mSynchronizationDatabase)

        // The thread gets another new LogcatLogger, separate from the one given to requestBuilder.
        return FamSynchronizationThread(networkRequestExecutor, synchronizationListenerRelay,
            dataProvider, LogcatLogger(true), mLastSyncSharedPreference, responseProcessor, requestBuilder, mSynchronizationProgressRelay)
    }

    /**
     * Unscoped, so every injection builds a new authorized Retrofit service.
     */
    @Provides
    fun provideSyncRequestExecutor(
        configs: Configs,
        retrofitFactory: LoginApiRetrofitFactory
    ): SyncRequestExecutor {
        // The build-version header tells the server the app's build; requests go to
        // configs.famServer via the authorized API from retrofitFactory.
        val interceptors = listOf<Interceptor>(BuildVersionHeaderInterceptor(retrofitFactory.appInfo.versionCode))
        // The factory combines the server base, the extra interceptors, the Gson converter and the
        // FamSyncService interface into an authorized API.
        val api = retrofitFactory.getAuthorizedRetrofitApi(configs.famServer, interceptors, GsonConverterFactory.create(), FamSyncService::class.java)
        return SyncRequestExecutor(api)
    }

    @Provides
    fun providePhotoUploader(@ApplicationContext context: Context, api: PictureUploadApi): PhotoUploader {
        return PhotoUploader(context, api)
    }

    @Provides
    fun provideInitialModelDataGetter(api: Api, databaseProvider: AppDatabaseProvider): InitialModelDataGetter {
        // The constructor takes the database provider first, the reverse of this method's
        // parameter order.
        return InitialModelDataGetter(databaseProvider, api)
    }

    @Provides
    @Singleton
    fun provideSyncTask(
        rlDbProviderLive: RlDbProviderLive,
        synchronizer: Synchronizer,
        unusedPhotoRemover: UnusedPhotoRemover,
        mPhotoAutoDownloader: PhotoAutoDownloader,
        synchronizationThread: FamSynchronizationThread,
        mPhotoUploader: PhotoUploader,
        mPreSyncGroupsCheck: PreSyncGroupsCheck,
        mInitialModelDataGetter: InitialModelDataGetter,
    ): SyncTask {
        // SyncTask is a singleton, so its unscoped dependencies (PhotoUploader, PreSyncGroupsCheck
        // and InitialModelDataGetter) are created once and kept for the life of the task.
        return SyncTask(rlDbProviderLive, synchronizer, unusedPhotoRemover,
            mPhotoAutoDownloader, synchronizationThread, mPhotoUploader, mPreSyncGroupsCheck, mInitialModelDataGetter)
    }

    @Provides
    @Singleton
    fun provideMeasurementSystemProvider(@ApplicationContext context: Context): MeasurementSystemProvider {
        // Binds the library interface to the app's implementation, so injecting
        // MeasurementSystemProvider returns MeasurementSystemProviderImpl.
        return MeasurementSystemProviderImpl(context)
    }

    @Provides
    @Singleton
    fun provideUnits():Units{
        // This delegates to Units.getInstance() instead of constructing, so injected code and code
        // that calls getInstance directly get the object that call returns.
        return Units.getInstance()
    }

    @Provides
    @Singleton
    fun provideConfigs(
        units: Units
    ):Configs{
        // Dagger resolves Units first, so Configs always wraps the same Units singleton.
        return Configs(units)
    }

    @Provides
    @Singleton
    fun provideStaticVars():StaticVars{
        return StaticVars()
    }

    @Provides
    @Singleton
    fun provideDistancePointerManager(
        units: Units
    ):DistancePointerManager{
        return DistancePointerManager(units)
    }

    @Provides
    @Singleton
    fun providePreferencesManager(
        @ApplicationContext context: Context,
        units: Units,
        configs: Configs
    ):PreferencesManager {
        // Units and Configs come from their singleton providers, so preferences, configs and
        // distances share one unit setup.
        return PreferencesManager(context, units, configs)
    }


    /**
     * Unscoped, so a new parser is built per injection.
     */
    @Provides
    fun provideInvalidUserDataParser(
        @ApplicationContext context: Context
    ):InvalidUserDataParser{
        return InvalidUserDataParser(context)
    }

    @Provides
    @Singleton
    fun provideFamSynchronizer(
        account: Account,
        synchronizer: Synchronizer
    ): FamSynchronizer {
        // Pairs the current Account with the shared Synchronizer singleton.
        return FamSynchronizer(account, synchronizer)
    }

    @Provides
    @Singleton
    fun provideAppHooks(
        account: Account,
        featureLockManager: FeatureLockManager
    ): AppHooks {
        // A singleton, so every hook consumer sees one Account and one FeatureLockManager pairing.
        return AppHooks(account, featureLockManager)
    }

    @Provides
    @Singleton
    fun providePhotoAutoDownloader(
        @ApplicationContext context: Context,
        @Named(NAMED_AUTHORIZED_IMAGE_LOADER) authorizedImageLoader: ImageLoader,
        rlDbProviderLive: RlDbProviderLive
    ): PhotoAutoDownloader {
        // Takes the authorized loader, so downloaded photos pass through
        // ForcedAuthorizedRequestInterceptor and land in the shared disk cache.
        return PhotoAutoDownloader(context, authorizedImageLoader, rlDbProviderLive, 5)
    }

    @Provides
    @Singleton
    fun provideAccountAuthenticator(
        @ApplicationContext context: Context,
        account: AccountStore
    ): FamAccountAuthenticator {
        // This depends on the SDK's AccountStore rather than the app's Account type.
        return FamAccountAuthenticator(context, account)
    }

    @Provides
    fun provideFAMMapMeasuresFactory(): FAMMapMeasuresFactory {
        return FAMMapMeasuresFactory()
    }

    @Provides
    fun provideBillingClientProvider(@ApplicationContext context: Context): BillingClientProvider {
        // Unscoped, so BillingManager, a singleton, keeps the one provider it was built with, and
        // other injection sites get new ones.
        return BillingClientProvider(context)
    }

    @Provides
    @Singleton
    fun provideBillingManager(
        mBillingClientProvider: BillingClientProvider,
        mUIAnalytics: UIAnalytics
    ): BillingManager {
        return BillingManager(mBillingClientProvider, mUIAnalytics)
    }

    @Provides
    @Singleton
    fun provideSubscriptionSynchronizer(
        account: Account,
        billingManager: BillingManager,
        accountUpdater: AccountUpdater,
        connectionManager: ConnectionManager,
        famBillingService: FamBillingService
    ): SubscriptionSynchronizer {
        // A singleton, so subscription state is reconciled through one shared BillingManager and
        // Account.
        return SubscriptionSynchronizer(account, billingManager, accountUpdater, connectionManager, famBillingService)
    }

    /**
     * Unscoped, so each injection builds a new loader with its own memory cache. That cache may
     * take up to 25% of the app's available memory, so two live loaders can take up to 50%.
     */
    @Provides
    @Named(NAMED_AUTHORIZED_IMAGE_LOADER)
    fun providesAuthorizedImageLoader(
        @ApplicationContext context: Context,
        authorizedRequestInterceptor: ForcedAuthorizedRequestInterceptor
    ): ImageLoader = ImageLoader.Builder(context)
        .memoryCache {
            MemoryCache.Builder()
                .maxSizePercent(context, percent = 0.25)
                .build()
        }
        .components(
            ComponentRegistry.Builder()
                .add(
                    OkHttpNetworkFetcherFactory(
                        callFactory = {
                            OkHttpClient.Builder()
                                .addInterceptor(authorizedRequestInterceptor)
                                .build()
                        })
                )
                .build()
        )
        .diskCache {
            // Shared with the generic loader through imageDiskCache, so both loaders read and
            // write one on-disk store.
            imageDiskCache(context)
        }
        .build()

    /**
     * No component registry is given here, so requests made by this loader do not get the
     * authorized interceptor.
     */
    @Provides
    @Named(NAMED_GENERIC_IMAGE_LOADER)
    fun providesGenericAuthorizedImageLoader(
        @ApplicationContext context: Context,
    ): ImageLoader = ImageLoader.Builder(context)
        .memoryCache {
            MemoryCache.Builder()
                .maxSizePercent(context, percent = 0.25)
                .build()
        }
        .diskCache {
            // The same shared disk cache as the authorized loader.
            imageDiskCache(context)
        }
        .build()

    @Volatile
    private var sharedImageDiskCache: DiskCache? = null

    /**
     * Uses double-checked locking: the fast path reads the field without a lock, and the
     * synchronized block checks again. As a result, only one DiskCache is ever built even if both
     * loaders are created at the same moment.
     */
    internal fun imageDiskCache(context: Context): DiskCache =
        sharedImageDiskCache ?: synchronized(this) {
            // The cache lives in cacheDir/image_cache, capped at 2% of free disk space. Only the
            // first caller's context is used, because later calls return the stored instance.
            sharedImageDiskCache ?: DiskCache.Builder().directory(context.cacheDir.resolve("image_cache"))
                .maxSizePercent(0.02).build().also { sharedImageDiskCache = it }
        }

    const val NAMED_GENERIC_IMAGE_LOADER = "genericImageLoader"
    const val NAMED_AUTHORIZED_IMAGE_LOADER = "authorizedImageLoader"
}
