/*
 * Supplies the application-wide Dagger bindings: peripheral and GPS managers, coordinate and share
 * helpers, cache directories, analytics, camera control, review, account and login plumbing.
 * Bindings marked @Singleton are created once and shared, and the rest are rebuilt on every
 * injection. Unscoped objects such as Gson or the login Retrofit factory therefore never act as
 * shared state. Several singletons form chains: Account feeds FeatureLockManager, which feeds
 * PlaceSearchProviderFactory, and the Bluetooth and USB managers feed ReconnectionManager. The
 * three constants are the @Named qualifiers that other modules use to ask for a specific cache
 * directory.
 */
package lt.bratero.fieldsareameasure.di.application

import android.bluetooth.BluetoothManager
import android.content.Context
import android.hardware.usb.UsbManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import lt.aldeto.libraries.account_sdk.AppInfo
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.api.FileConverter
import lt.aldeto.libraries.shape_import_android.api.ShareApi
import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.shape_import_android.serialize.ShareManager
import lt.aldeto.libraries.shape_import_android.serialize.models.GeometryTypeAdapter
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareTypeAdapterFactory
import lt.aldeto.libraries.synchronization.Synchronizer
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.ConnectionManager
import lt.bratero.fieldsareameasure.core.billing.BillingManager
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation
import lt.bratero.fieldsareameasure.core.peripherals.AppBluetoothManger
import lt.bratero.fieldsareameasure.core.peripherals.AppUsbManager
import lt.bratero.fieldsareameasure.core.peripherals.ReconnectionManager
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.Database
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.fam_user.FamUserPrefs
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.map.CachedScaleBitmapProvider
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.search.data.PlaceSearchProviderFactory
import lt.bratero.fieldsareameasure.utils.coordinates.CoordinatesRecordingHelper

@Module
object MainApplicationModule {

    /**
     * These are qualifier names only, and the directories they select are named separately in the
     * providers below; for example, this one selects the fields_images directory.
     */
    const val IMAGES_CACHE_DIR = "glide_cache"
    const val TRACK_THUMBS_FILES_DIR = "track_thumbs"
    const val IMPORT_CACHE_DIR = "import_cache"

    /**
     * Unscoped, so the instance handed to CameraManager differs from any instance injected
     * elsewhere.
     */
    @Provides
    fun providesAppCustomLocationSource(): AppLocationProvider.AppCustomLocationSource =  AppLocationProvider.AppCustomLocationSource()

    /**
     * Also scoped, so Dagger calls getInstance only once per component.
     */
    @Singleton
    @Provides
    fun provideExternalGPS(): ExternalGPS = ExternalGPS.getInstance()

    @Provides
    fun provideUnitRenderer(): UnitsRenderersFactory = UnitsRenderersFactory()

    @Singleton
    @Provides
    fun provideBluetoothManger(@ApplicationContext context: Context): BluetoothManager {
        return context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    @Singleton
    @Provides
    fun provideUSBManger(@ApplicationContext context: Context): UsbManager {
        return context.getSystemService(Context.USB_SERVICE) as UsbManager
    }

    @Singleton
    @Provides
    fun provideAppBluetoothManger(
        @ApplicationContext context: Context,
        btManager: BluetoothManager
    ): AppBluetoothManger {
        return AppBluetoothManger(context, btManager)
    }

    @Singleton
    @Provides
    fun provideAppUsbManager(
        @ApplicationContext context: Context,
        usbManager: UsbManager,
        externalGPS: ExternalGPS,
        preferencesManager: PreferencesManager
    ): AppUsbManager {
        // Gives the manager its own IO-dispatcher scope. Because the binding is a singleton, that
        // scope lives for the whole application and nothing here cancels it.
        return AppUsbManager(context, usbManager, externalGPS, preferencesManager, CoroutineScope(Dispatchers.IO))
    }

    /**
     * Built after both peripheral managers, so the reconnection logic uses the same singleton
     * Bluetooth and USB managers that the rest of the app injects.
     */
    @Singleton
    @Provides
    fun provideReconnectionManager(
        @ApplicationContext context: Context,
        mPreferencesManager: PreferencesManager,
        mAppBluetoothManger: AppBluetoothManger,
        mAppUsbManager: AppUsbManager
    ): ReconnectionManager {
        return ReconnectionManager(context, mPreferencesManager, mAppBluetoothManger, mAppUsbManager)
    }

    @Provides
    @Singleton
    fun providesMetricsCalculation(): MetricsCalculation {
        return MetricsCalculation()
    }

    /**
     * Maps between the map library's LatLng and the share library's LatLong. parseCoordinate keeps
     * latitude and longitude and drops the third component. convertCoordinate sets that component
     * to 0.0, so LatLng(54.7, 25.3) becomes LatLong(54.7, 25.3, 0.0).
     */
    @Provides
    @Singleton
    fun providesShareImportCoordinatesAdapter(): CoordinatesAdapter<LatLng> {
        return object : CoordinatesAdapter<LatLng> {
            override fun parseCoordinate(coordinate: LatLong): LatLng {
                return LatLng(coordinate.latitude, coordinate.longitude)
            }

            override fun convertCoordinate(coordinate: LatLng): LatLong {
                return LatLong(coordinate.latitude, coordinate.longitude, 0.0)
            }
        }
    }

    /**
     * The single coordinates adapter is used twice. It is wrapped in GeometryTypeAdapter and then
     * in ShareTypeAdapterFactory for geometry serialization, and it is also passed directly for
     * coordinate conversion, so both paths use the same mapping. Shared files go to the root cache
     * directory, not the import_cache subdirectory.
     */
    @Provides
    @Singleton
    fun providesShareManager(
        @ApplicationContext context: Context,
        converter: FileConverter,
        adapter: CoordinatesAdapter<LatLng>,
        shareApi: ShareApi
    ): ShareManager<LatLng> {
        val cacheDir: File = context.cacheDir
        val geometryAdapter = GeometryTypeAdapter(adapter)
        val geometryTypeAdapterFactory = ShareTypeAdapterFactory(geometryAdapter)
        return ShareManager<LatLng>(cacheDir, converter, shareApi, adapter, geometryTypeAdapterFactory)
    }

    /**
     * Unscoped, so every injection rebuilds the File and calls mkdirs. mkdirs returns false when
     * the directory already exists, and that result is ignored. With a cache dir of /cache, the
     * result is /cache/fields_images.
     */
    @Provides
    @Named(IMAGES_CACHE_DIR)
    fun provideFieldsImagesCache(@ApplicationContext context: Context): File {
        return File(context.cacheDir.path + File.separator + "fields_images").apply {
            mkdirs()
        }
    }

    /**
     * Follows the same pattern as above, under track_thumb_images.
     */
    @Provides
    @Named(TRACK_THUMBS_FILES_DIR)
    fun provideTrackThumbsLocation(@ApplicationContext context: Context): File {
        return File(context.cacheDir.path + File.separator + "track_thumb_images").apply {
            mkdirs()
        }
    }

    @Provides
    @Named(IMPORT_CACHE_DIR)
    fun provideImportCache(@ApplicationContext context: Context): File {
        return File(context.cacheDir.path + File.separator + "import_cache").apply {
            mkdirs()
        }
    }

    /**
     * The config manager gets its own Gson instance instead of the provideGson binding.
     */
    @Provides
    @Singleton
    fun provideRemoteConfigManager(@ApplicationContext context: Context, connectionManager: ConnectionManager) =
        FirebaseRemoteConfigManager(context, connectionManager, Gson())

    @Provides
    fun provideCoordinatesRecordingHelper() = CoordinatesRecordingHelper()

    /**
     * Unscoped, so each injected Gson is a new default instance.
     */
    @Provides
    fun provideGson() = Gson()

    @Provides
    @Singleton
    fun providesFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    fun provideUIAnalytics(firebaseAnalytics: FirebaseAnalytics) = UIAnalytics(firebaseAnalytics)

    @Singleton
    @Provides
    fun providesPlaceSearchProviderFactory(featureLockManager: FeatureLockManager) = PlaceSearchProviderFactory(
        featureLockManager
    )

    /**
     * One camera manager is shared by all injectees. ZoomHoldManager below is rebuilt per
     * injection, but each one wraps this same instance.
     */
    @Provides
    @Singleton
    fun provideCameraManager(appLocationProvider: AppLocationProvider,
                             provider: AppLocationProvider.AppCustomLocationSource): CameraManager {
        return CameraManager(appLocationProvider, provider)
    }

    @Provides
    fun provideZoomHoldManager(
        camera: CameraManager) : ZoomHoldManager {
        return ZoomHoldManager(camera)
    }

    @Provides
    @Singleton
    fun provideReviewManagerFactory(@ApplicationContext context: Context): ReviewManager =
        ReviewManagerFactory.create(context)

    @Provides
    @Singleton
    fun provideAccountStore(@ApplicationContext context: Context) = AccountStore(context)

    /**
     * There is a single instance, so the database, account store, prefs and synchronizer are wired
     * together once, and FeatureLockManager receives this same Account.
     */
    @Provides
    @Singleton
    fun provideAccount(
        @ApplicationContext context: Context,
        database: Database,
        accountStore: AccountStore,
        connectionManager: ConnectionManager,
        famUserPrefs: FamUserPrefs,
        synchronizer: Synchronizer
    ) = Account(context, database, accountStore, famUserPrefs, synchronizer)

    @Provides
    @Singleton
    fun provideFeatureLockManager(
        connectionManager: ConnectionManager,
        account: Account,
        billingManager: BillingManager
    ) = FeatureLockManager(connectionManager, account, billingManager)

    /**
     * Every field except the package name and the credential string resource is a fixed literal,
     * so changing those values means editing this provider.
     */
    @Provides
    fun provideAppInfo(@ApplicationContext context: Context): AppInfo {
        return AppInfo(
            context.packageName,
            "",
            220,
            "5.0.2",
            context.getString(R.string.account_cred)
        )
    }

    /**
     * Unscoped, so a new factory is built per injection. All of them share the singleton
     * AccountStore, so stored credentials stay consistent across them. The two base addresses are
     * fixed here.
     */
    @Provides
    fun provideLoginApiRetrofitFactory(
        appInfo: AppInfo,
        mAccountStore: AccountStore
    ): LoginApiRetrofitFactory {
        return LoginApiRetrofitFactory(
            appInfo,
            "https://app.accounts.example/",
            "https://images.accounts.example/",
            mAccountStore
        )
    }

    @Provides
    fun providesFamUserPrefs(@ApplicationContext context: Context) = FamUserPrefs(context)

    /**
     * One CachedScaleBitmapProvider instance serves every PoiMapModel.BitmapProvider injection.
     */
    @Provides
    @Singleton
    fun providesCachedBitmapProvider(@ApplicationContext context: Context): PoiMapModel.BitmapProvider =
        CachedScaleBitmapProvider()
}
