/*
 * Supplies the Dagger bindings for the main activity: dialogs, login methods, map and share
 * helpers, review and billing helpers, and a thumbnail pipeline. Most providers pass the bound
 * Context straight to a constructor, so the objects they build work against that activity. The
 * thumbnail pipeline is the one connected chain. An activity-scoped ThumbMapGenerator is built
 * over the File named "glide_cache", and the Coil fetcher factory and the database thumbnail
 * observer both receive that same generator. The "thumbGenerator" ImageLoader then sends
 * LoadModelWrapper requests through that fetcher factory and keys its memory and disk caches by
 * each model's thumbCacheKey.
 */
package lt.bratero.fieldsareameasure.di.activity

import android.app.Activity
import android.content.Context
import android.os.PowerManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.key.Keyer
import coil3.memory.MemoryCache
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.play.core.review.ReviewManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import java.io.File
import javax.inject.Named
import coil3.disk.directory
import lt.aldeto.libraries.account_sdk.use_case.login.apple.AppleLoginMethod
import lt.aldeto.libraries.account_sdk.use_case.login.email.EmailLoginMethod
import lt.aldeto.libraries.account_sdk.use_case.login.facebook.FacebookLoginMethod
import lt.aldeto.libraries.account_sdk.use_case.login.google.GoogleLoginMethod
import lt.aldeto.libraries.shape_import_android.serialize.ShareManager
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldnavigator.ui.main.map.manager.GoogleMapViewManager
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.ads.AdsManager
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.billing.BillingManager
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask
import lt.bratero.fieldsareameasure.core.observers.DatabaseMeasuresThumbGenerationObserver
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager
import lt.bratero.fieldsareameasure.data.MapLongClickOption
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.AppExitDialog
import lt.bratero.fieldsareameasure.dialogs.CountedProgressDialog
import lt.bratero.fieldsareameasure.dialogs.CreateMeasureTypeDialog
import lt.bratero.fieldsareameasure.dialogs.LabelEnablingDialog
import lt.bratero.fieldsareameasure.dialogs.LocationPermissionDialog
import lt.bratero.fieldsareameasure.dialogs.LoginSuggestionDialog
import lt.bratero.fieldsareameasure.dialogs.MapColorsDialog
import lt.bratero.fieldsareameasure.dialogs.MapFilterBottomSheet
import lt.bratero.fieldsareameasure.dialogs.MessageDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalConfirmDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalExpandableDialog
import lt.bratero.fieldsareameasure.dialogs.OkDialog
import lt.bratero.fieldsareameasure.dialogs.SupportedDevicesDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoValidationDialog
import lt.bratero.fieldsareameasure.dialogs.language.LanguageSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.units.UnitSelectionDialog
import lt.bratero.fieldsareameasure.measurement_import.MeasurementImporter
import lt.bratero.fieldsareameasure.rating.AppReviewManager
import lt.bratero.fieldsareameasure.rating.BadReviewRateAppDialog
import lt.bratero.fieldsareameasure.rating.FeedbackApi
import lt.bratero.fieldsareameasure.rating.GoodReviewRateAppDialog
import lt.bratero.fieldsareameasure.rating.InitialRateAppDialog
import lt.bratero.fieldsareameasure.share.GeometryShareHandler
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer
import lt.bratero.fieldsareameasure.utils.Preferences
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture
import lt.bratero.fieldsareameasure.utils.system.DeviceWakeManager
import lt.bratero.fieldsareameasure.utils.thumbster.CoilThumbFetcherFactory
import lt.bratero.fieldsareameasure.utils.thumbster.LoadModelWrapper
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapGenerator
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureHorizontalRecyclerAdapter

/**
 * Apart from the thumbnail generator, which the activity and its thumbnail fetchers share, no
 * provider here has a scope annotation, so Dagger builds a new instance on every injection.
 * Many providers cast the unqualified Context to Activity, AppCompatActivity or FragmentActivity.
 * The Context bound where this module is used must therefore be such an activity, or the cast
 * throws ClassCastException.
 */
@Module
object MainActivityModule {
    /**
     * Returns a fresh AndroidX contract for asking for several runtime permissions in one request.
     */
    @Provides
    fun providesActivityResultContracts(): ActivityResultContracts.RequestMultiplePermissions {
        return ActivityResultContracts.RequestMultiplePermissions()
    }

    /**
     * Narrows the bound Context for providers that declare an AppCompatActivity parameter, such as
     * the map view manager below. A Context that is not an AppCompatActivity fails here with
     * ClassCastException, before any dependent object is built.
     */
    @Provides
    fun provideAppCompatActivity(activity: Context): AppCompatActivity {
        return activity as AppCompatActivity
    }

    /**
     * Depends on the narrowed AppCompatActivity rather than on Context, so Dagger routes it
     * through the cast above.
     */
    @Provides
    fun provideGoogleMapViewManager(activity: AppCompatActivity): GoogleMapViewManager {
        return GoogleMapViewManager(activity)
    }

    @Provides
    fun provideFieldsShareManager(activity: Context
                                    , manager: ShareManager<LatLng>
                                    , preferencesManager: PreferencesManager): GeometryShareHandler {
        return GeometryShareHandler(activity, manager, preferencesManager)
    }

    /**
     * getSystemService returns a nullable Object, and the non-null cast turns a missing service
     * into a NullPointerException rather than a null PowerManager.
     */
    @Provides
    fun providesPowerManager(activity: Context): PowerManager {
        return activity.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    /**
     * The wake manager receives only the activity's Window, not the Context. The cast to Activity
     * throws ClassCastException for any other Context.
     */
    @Provides
    fun provideDeviceWakeManager(activity: Context): DeviceWakeManager {
        return DeviceWakeManager((activity as Activity).window)
    }

    @Provides
    fun provideYesNoDialog(context: Context): YesNoDialog {
        return YesNoDialog(context)
    }

    @Provides
    fun provideLocationPermissionDialog(context: Context): LocationPermissionDialog {
        return LocationPermissionDialog(context)
    }

    @Provides
    fun provideMessageDialog(context: Context): MessageDialog {
        return MessageDialog(context)
    }

    @Provides
    fun provideLoginSuggestionDialog(context: Context, analytics: UIAnalytics, preferencesManager: PreferencesManager): LoginSuggestionDialog {
        return LoginSuggestionDialog(context, analytics, preferencesManager)
    }

    /**
     * Places.createClient needs the Places SDK to be initialized before this provider runs, or it
     * throws IllegalStateException. Each injection creates a separate client.
     */
    @Provides
    fun providePlacesClient(activity: Context): PlacesClient {
        return Places.createClient(activity)
    }

    @Provides
    fun provideInitialRateAppDialog(activity: Context): InitialRateAppDialog {
        return InitialRateAppDialog(activity)
    }

    @Provides
    fun provideGoodReviewRateAppDialog(activity: Context): GoodReviewRateAppDialog {
        return GoodReviewRateAppDialog(activity)
    }

    @Provides
    fun provideBadReviewRateAppDialog(activity: Context): BadReviewRateAppDialog {
        return BadReviewRateAppDialog(activity)
    }

    /**
     * The activity is set before initPermissionContract, so the activity is already attached
     * when the contract is set up.
     */
    @Provides
    @ActivityScoped
    fun provideChoosePicture(activity: Context): ChoosePicture {
        // Because this provider is activity-scoped, the permission contract is set up once per
        // activity, and every injection in that activity gets the same ChoosePicture.
        return ChoosePicture().apply { this.activity = activity as AppCompatActivity }
            .apply { this.initPermissionContract() }
    }

    @Provides
    fun provideReviewManager(activity: Context
                               , preferencesManager: PreferencesManager
                               , remoteConfigManager: FirebaseRemoteConfigManager
                               , initialRateAppDialog: InitialRateAppDialog
                               , goodReviewRateAppDialog: GoodReviewRateAppDialog
                               , badReviewRateAppDialog: BadReviewRateAppDialog
                               , feedbackApi: FeedbackApi
                               , reviewManager: ReviewManager
                               , uIAnalytics: UIAnalytics): AppReviewManager {
        // The nullable cast followed by !! throws NullPointerException for a null context and
        // ClassCastException for a non-Activity one. The Preferences and FireConfigs arguments are
        // new instances created on every call.
        return AppReviewManager(Preferences(), (activity as Activity?)!!, FireConfigs(), initialRateAppDialog, goodReviewRateAppDialog, badReviewRateAppDialog, feedbackApi, reviewManager, uIAnalytics)
    }

    @Provides
    fun provideCreateMeasureTypeDialog(activity: Context): CreateMeasureTypeDialog {
        return CreateMeasureTypeDialog(activity)
    }

    @Provides
    fun providesFacebookLoginMethod(activity: Context): FacebookLoginMethod {
        // Reads the Facebook app id from string resources through the same Context that is cast to
        // AppCompatActivity, and passes an empty list as the third argument.
        return FacebookLoginMethod(activity as AppCompatActivity, activity.getString(R.string.facebook_app_id), emptyList())
    }

    @Provides
    fun providesGoogleLoginMethod(activity: Context): GoogleLoginMethod {
        // Takes the id-token request string from resources and, like the Facebook provider,
        // requires an AppCompatActivity.
        return GoogleLoginMethod(activity as AppCompatActivity, activity.getString(R.string.google_request_id_token))
    }

    @Provides
    fun provideYesNoValidationDialog(context: Context): YesNoValidationDialog {
        return YesNoValidationDialog(context)
    }

    @Provides
    fun providesAppleLoginMethod(activity: Context): AppleLoginMethod {
        return AppleLoginMethod(activity as AppCompatActivity, "YOUR_APPLE_SERVICE_ID", "https://login.example/callback", "name email")
    }

    @Provides
    fun providesEmailLoginMethod(activity: Context): EmailLoginMethod {
        return EmailLoginMethod(activity as AppCompatActivity)
    }

    @Provides
    fun provideMeasurementImporter(activity: Context
                                   , famSynchronizer: FamSynchronizer
                                   , uIAnalytics: UIAnalytics): MeasurementImporter {
        return MeasurementImporter(activity, famSynchronizer, uIAnalytics)
    }

    @Provides
    fun provideMultiOptionalConfirmDialog(context: Context): MultiOptionalConfirmDialog {
        return MultiOptionalConfirmDialog(context)
    }

    @Provides
    fun provideSupportedDevicesDialog(context: Context): SupportedDevicesDialog {
        return SupportedDevicesDialog(context)
    }

    @Provides
    fun provideMultiOptionalDialog(context: Context): MultiOptionalDialog {
        return MultiOptionalDialog(context)
    }

    @Provides
    fun provideMapColorsDialog(context: Context, preferencesManager: PreferencesManager): MapColorsDialog {
        return MapColorsDialog(context, preferencesManager)
    }

    @Provides
    fun provideLabelEnablingDialog(context: Context, preferencesManager: PreferencesManager): LabelEnablingDialog {
        return LabelEnablingDialog(context, preferencesManager)
    }

    @Provides
    fun provideMapFilterBottomSheet(
        context: Context,
        rlDbProviderLive: RlDbProviderLive,
        preferencesManager: PreferencesManager,
        unitsRenderersFactory: UnitsRenderersFactory,
        units: Units,
        analytics: UIAnalytics
    ): MapFilterBottomSheet {
        // MapFilterBottomSheet needs a FragmentManager, which is taken from the activity here. A
        // Context that is not a FragmentActivity throws ClassCastException before the sheet is
        // constructed.
        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
        return MapFilterBottomSheet(
            context,
            supportFragmentManager,
            rlDbProviderLive,
            preferencesManager,
            unitsRenderersFactory,
            units,
            analytics
        )
    }

    @Provides
    fun provideCountedProgressDialog(context: Context): CountedProgressDialog {
        return CountedProgressDialog(context)
    }

    @Provides
    fun provideAppExitDialog(context: Context, adsManager: AdsManager): AppExitDialog {
        return AppExitDialog(context, adsManager)
    }

    /**
     * Builds a two-level option list in which each Pair holds a top-level item and its sub-items.
     * The first three top-level items, field, line and marker, have empty click actions, so only
     * their two sub-items, manual and GPS, save a value. The last two have no sub-items and save 7
     * or 8 directly. Their labels come from MapLongClickOption.convertToString for that same id,
     * which keeps the text and the stored value matched.
     */
    @Provides
    fun provideLongClickConfigOptionsDialog(
        context: Context,
        mPreferencesManager: PreferencesManager
    ): MultiOptionalExpandableDialog {
        // Each selectable option saves its long press action id into the preferences
        val options = MultiOptionalExpandableDialog(context).apply {
            dialogTitle = this.context.getString(R.string.settings_long_press)
            dialogMessage = context.getString(R.string.settings_choose_long_press_action_subtitle)
            setOptionsList(
                listOf(
                    Pair(MultiOptionalExpandableDialog.OptionItem(
                        context.getString(R.string.enum_long_press_field),
                        R.drawable.area
                    ) {

                    }, listOf(
                        MultiOptionalExpandableDialog.OptionItem(
                            context.getString(R.string.enum_map_measure_mode_manual),
                            R.drawable.ict_action_manual
                        ) {
                            // Within each group, the manual and GPS items save different ids. The
                            // field group saves 2 and 1, the line group 4 and 3, and the marker
                            // group 6 and 5. Changing one of these literals changes what is stored
                            // in mapLongPressConfig.
                            mPreferencesManager.mapLongPressConfig.saveNewValue(2)
                        },
                        MultiOptionalExpandableDialog.OptionItem(
                            context.getString(R.string.gps),
                            R.drawable.ict_my_location
                        ) {
                            mPreferencesManager.mapLongPressConfig.saveNewValue(1)
                        }
                    )),
                    Pair(MultiOptionalExpandableDialog.OptionItem(
                        context.getString(R.string.enum_long_press_line),
                        R.drawable.distance
                    ) {

                    }, listOf(
                        MultiOptionalExpandableDialog.OptionItem(
                            context.getString(R.string.enum_map_measure_mode_manual),
                            R.drawable.ict_action_manual
                        ) {
                            mPreferencesManager.mapLongPressConfig.saveNewValue(4)
                        },
                        MultiOptionalExpandableDialog.OptionItem(
                            context.getString(R.string.gps),
                            R.drawable.ict_my_location
                        ) {
                            mPreferencesManager.mapLongPressConfig.saveNewValue(3)
                        }
                    )),
                    Pair(MultiOptionalExpandableDialog.OptionItem(
                        context.getString(R.string.enum_long_press_marker),
                        R.drawable.poi_24_black
                    ) {

                    }, listOf(
                        MultiOptionalExpandableDialog.OptionItem(
                            context.getString(R.string.enum_map_measure_mode_manual),
                            R.drawable.ict_action_manual
                        ) {
                            mPreferencesManager.mapLongPressConfig.saveNewValue(6)
                        },
                        MultiOptionalExpandableDialog.OptionItem(
                            context.getString(R.string.gps),
                            R.drawable.ict_my_location
                        ) {
                            mPreferencesManager.mapLongPressConfig.saveNewValue(5)
                        }
                    )),
                    Pair(MultiOptionalExpandableDialog.OptionItem(
                        MapLongClickOption.convertToString(7, context),
                        R.drawable.selection
                    ) {
                        mPreferencesManager.mapLongPressConfig.saveNewValue(7)
                    }, emptyList()),
                    Pair(MultiOptionalExpandableDialog.OptionItem(
                        MapLongClickOption.convertToString(8, context),
                        R.drawable.no_action
                    ) {
                        mPreferencesManager.mapLongPressConfig.saveNewValue(8)
                    }, emptyList())
                )
            )
        }
        // The dialog is returned unscoped, so each injection rebuilds the whole option list and
        // resolves every string again from the current context.
        return options
    }

    @Provides
    fun provideGetProductsTask(billingManager: BillingManager, remoteConfigManager: FirebaseRemoteConfigManager): GetProductsTask {
        return GetProductsTask(billingManager, remoteConfigManager)
    }

    @Provides
    fun provideLanguageSelectionDialog(context: Context, configs: Configs): LanguageSelectionDialog {
        // configs.getLanguage() is read once, when the dialog is built. Later changes reach only
        // dialogs provided afterwards.
        return LanguageSelectionDialog(context, configs.getLanguage().toMutableList())
    }

    @Named("areaUnitsDialog")
    @Provides
    fun provideAreaUnitSelectionDialog(context: Context, configs: Configs): UnitSelectionDialog {
        // Maps keys 1 and 2 to the unit lists that configs returns for each key, and passes the
        // area_units string resource id along. Both lists are read once, at build time, so later
        // changes in configs reach only dialogs provided afterwards.
        return UnitSelectionDialog(
            context, configs, mapOf(
                Pair(1, configs.getAvailableAreaUnits(1)),
                Pair(2, configs.getAvailableAreaUnits(2))
            ), R.string.area_units
        )
    }

    @Named("distanceUnitsDialog")
    @Provides
    fun provideDistanceUnitSelectionDialog(context: Context, configs: Configs): UnitSelectionDialog {
        // Same shape as the area dialog, but filled from getAvailableDistanceUnitIds. The @Named
        // qualifier is the only thing that separates these two UnitSelectionDialog bindings, since
        // they share a type.
        return UnitSelectionDialog(
            context, configs, mapOf(
                Pair(1, configs.getAvailableDistanceUnitIds(1)),
                Pair(2, configs.getAvailableDistanceUnitIds(2))
            ), R.string.distance_units
        )
    }

    @Provides
    @ActivityScoped
    fun provideThumbMapGenerator(@Named("glide_cache") cache: File): ThumbMapGenerator {
        // Scoped to the activity, so the thumbnail observer and the fetcher factory built in the
        // same activity component receive one shared generator over the File qualified as
        // "glide_cache".
        return ThumbMapGenerator(cache)
    }

    @Provides
    fun providesDatabaseMeasuresThumbGenerationObserver(@ApplicationContext context: Context
                                                          , generator: ThumbMapGenerator
                                                          , rlDbProviderLive: RlDbProviderLive): DatabaseMeasuresThumbGenerationObserver {
        // Passes the application Context, not the activity one, together with the activity-scoped
        // generator and the live database provider.
        return DatabaseMeasuresThumbGenerationObserver(context, generator, rlDbProviderLive)
    }

    @Provides
    fun provideCoilThumbFetcherFactory(context: Context, thumbMapGenerator: ThumbMapGenerator): CoilThumbFetcherFactory {
        // The fetcher factory itself is rebuilt on each injection, but the generator it holds is
        // the scoped one.
        return CoilThumbFetcherFactory(context, thumbMapGenerator)
    }

    @Named("thumbGenerator")
    @Provides
    fun providesThumbImageLoader(
        context: Context,
        fetcherFactory: CoilThumbFetcherFactory
    ): ImageLoader {
        // Unscoped, so every injection builds a separate loader with its own memory cache, while
        // all of them point their disk caches at the same directory.
        return ImageLoader.Builder(context)
            .memoryCache {
                // Caps memory use at a quarter of the memory Coil finds available to the app; with
                // 256 MB available, that is about 64 MB.
                MemoryCache.Builder()
                    .maxSizePercent(context, 0.25)
                    .build()
            }
            .components {
                // Keys every LoadModelWrapper by its model's thumbCacheKey, so two wrappers whose
                // models share a key hit the same memory and disk entry even when they are
                // different objects. A key that stays the same after the thumbnail's content
                // changes would serve the old image.
                add<LoadModelWrapper>(Keyer { data, _ ->
                    data.model.thumbCacheKey
                })
                // Registers the fetcher factory built over the shared generator, so this loader
                // can fetch data for the requests that factory handles.
                add(fetcherFactory)
            }
            .diskCache {
                // Stores entries in thumb_image_cache under the app's cache directory, sized at 2%
                // of the volume's disk space. On a 64 GB volume that is about 1.3 GB, before the
                // size limits Coil applies to the result.
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("thumb_image_cache"))
                    .maxSizePercent(0.02)
                    .build()
            }
            .build()
    }

    @Provides
    fun providePictureHorizontalRecyclerAdapter(@Named("authorizedImageLoader") loader: ImageLoader): PictureHorizontalRecyclerAdapter {
        // Starts with an empty picture list and uses the loader qualified as
        // "authorizedImageLoader", not the "thumbGenerator" loader built above.
        return PictureHorizontalRecyclerAdapter(emptyList(), loader)
    }

    const val NAMED_AREA_UNITS_DIALOG = "areaUnitsDialog"
    const val NAMED_DISTANCE_UNITS_DIALOG = "distanceUnitsDialog"
    const val NAMED_LONG_CLICK_CONFIG_OPTIONS_DIALOG = "longClickConfigDialog"
    const val NAMED_THUMB_IMAGE_LOADER = "thumbGenerator"

    /**
     * Placed after the constants but bound the same way as the other dialogs; the order of members
     * in the object has no effect on Dagger.
     */
    @Provides
    fun provideOkDialog(context: Context): OkDialog {
        return OkDialog(context)
    }
}
