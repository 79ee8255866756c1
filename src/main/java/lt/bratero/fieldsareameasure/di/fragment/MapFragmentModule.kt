package lt.bratero.fieldsareameasure.di.fragment

import android.content.Context
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionSet
import coil3.ImageLoader
import com.google.android.libraries.places.api.net.PlacesClient
import dagger.Module
import dagger.Provides
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Named
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.bratero.fieldsareameasure.controllers.MapController
import lt.bratero.fieldsareameasure.core.ConnectionManager
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.metrics.CircleMetricsUpdater
import lt.bratero.fieldsareameasure.core.metrics.LineMetricsUpdater
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation
import lt.bratero.fieldsareameasure.core.metrics.MultiSelectMetricsUpdater
import lt.bratero.fieldsareameasure.core.metrics.PolygonMetricsUpdater
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog
import lt.bratero.fieldsareameasure.map.adapters.MapMeasuresAdapterPhotos
import lt.bratero.fieldsareameasure.map.manager.DraggingDrawManager
import lt.bratero.fieldsareameasure.map.manager.DraggingSelectManager
import lt.bratero.fieldsareameasure.map.manager.LongPressManager
import lt.bratero.fieldsareameasure.map.manager.MapEventManager
import lt.bratero.fieldsareameasure.map.manager.MapWMSTileManager
import lt.bratero.fieldsareameasure.map.render.RulerRenderer
import lt.bratero.fieldsareameasure.map.views.MapLayersListProvider
import lt.bratero.fieldsareameasure.map.views.NaviLocationButtonController
import lt.bratero.fieldsareameasure.search.data.PlaceSearchProviderFactory
import lt.bratero.fieldsareameasure.viewmodel.map.state.DistanceSelectedStateViewModel
import lt.bratero.fieldsareameasure.viewmodel.map.state.FieldSelectedStateViewModel
import lt.bratero.fieldsareameasure.viewmodel.map.state.IdleStateViewModel
import lt.bratero.fieldsareameasure.viewmodel.map.state.POISelectedStateViewModel
import lt.bratero.fieldsareameasure.viewmodel.map.state.SearchStateViewModel

/**
 * Dagger treats the providers of this object module as static, and none is scoped, so each request
 * yields a new manager, updater or view model.
 */
@Module
object MapFragmentModule {

    @Provides
    fun provideTransitionAnimationSet(): TransitionSet {
        return TransitionSet()
            .addTransition(ChangeBounds())
            .addTransition(ChangeTransform()).setDuration(100)
            .addTransition(Fade())
    }

    @Provides
    fun provideMapLayersListProvider(
        rlDbProviderLive: RlDbProviderLive,
        preferencesManager: PreferencesManager
    ): MapLayersListProvider {
        return MapLayersListProvider(
            rlDbProviderLive,
            preferencesManager
        )
    }

    @Provides
    fun provideMapEventManager(): MapEventManager {
        return MapEventManager()
    }

    @Provides
    fun provideMapController(mAppLocationProvider: AppLocationProvider): MapController {
        return MapController(mAppLocationProvider)
    }

    /**
     * The loader is matched by the "authorizedImageLoader" qualifier string. If either side is
     * renamed, Dagger fails at compile time with a missing binding.
     */
    @Provides
    fun provideMapMeasuresAdapter(
        context: Context,
        unitRenderer: RulerRenderer,
        @Named("authorizedImageLoader") loader: ImageLoader
    ): MapMeasuresAdapterPhotos {
        return MapMeasuresAdapterPhotos(
            context,
            context.assets,
            unitRenderer,
            loader
        ).apply {
            // Loading is split into chunks of 100 items, with a 100L pause between chunks.
            loadChunkSize = 100
            loadPauseBetweenChunks = 100L
        }
    }

    @Provides
    fun provideProgressDialog(context: Context): ProgressDialog {
        return ProgressDialog(context)
    }

    @Provides
    fun providePolygonMetricsUpdater(calculation: MetricsCalculation): PolygonMetricsUpdater {
        return PolygonMetricsUpdater(calculation)
    }

    @Provides
    fun provideCircleMetricsUpdater(calculation: MetricsCalculation): CircleMetricsUpdater {
        return CircleMetricsUpdater(calculation)
    }

    @Provides
    fun provideLineAsAreaMetricsUpdater(calculation: MetricsCalculation): LineMetricsUpdater {
        return LineMetricsUpdater(calculation)
    }

    @Provides
    fun provideMultiSelectMetricsUpdater(): MultiSelectMetricsUpdater {
        return MultiSelectMetricsUpdater()
    }

    @Provides
    fun providesDraggingSelectManager(context: Context): DraggingSelectManager {
        return DraggingSelectManager(context)
    }

    @Provides
    fun providesLongPressManager(context: Context, preferences: PreferencesManager): LongPressManager {
        return LongPressManager(context, preferences)
    }

    @Provides
    fun providesDraggingDrawManager(context: Context): DraggingDrawManager {
        return DraggingDrawManager(context)
    }

    /**
     * One blocker per map fragment: the fragment hands it the map, and its states block and unblock through it.
     */
    @Provides
    @FragmentScoped
    fun providesGestureBlocker(): GestureBlocker {
        return GestureBlocker()
    }

    @Provides
    fun provideNaviLocationButtonController(): NaviLocationButtonController {
        return NaviLocationButtonController()
    }

    @Provides
    fun provideMapWMSTileManager(): MapWMSTileManager {
        return MapWMSTileManager()
    }

    /**
     * Each state view model is constructed directly on every injection; this binding neither
     * caches nor shares it.
     */
    @Provides
    fun provideIdleStateViewModel(
        preferences: PreferencesManager,
        rlDbProviderLive: RlDbProviderLive
    ): IdleStateViewModel {
        return IdleStateViewModel(preferences, rlDbProviderLive)
    }

    @Provides
    fun providePOISelectedStateViewModel(
        rlProvider: RlDbProviderLive,
        preferences: PreferencesManager,
        remoteConfigManager: FirebaseRemoteConfigManager
    ): POISelectedStateViewModel {
        return POISelectedStateViewModel(
            rlDbProviderLive = rlProvider,
            preferences = preferences
        )
    }

    @Provides
    fun provideFieldSelectedStateViewModel(
        preferences: PreferencesManager,
        remoteConfigManager: FirebaseRemoteConfigManager
    ): FieldSelectedStateViewModel {
        return FieldSelectedStateViewModel(
            preferences = preferences
        )
    }

    @Provides
    fun provideDistanceSelectedStateViewModel(
        preferences: PreferencesManager,
        remoteConfigManager: FirebaseRemoteConfigManager
    ): DistanceSelectedStateViewModel {
        return DistanceSelectedStateViewModel(
            preferences = preferences
        )
    }

    /**
     * Arguments are passed by name, so reordering the constructor's parameters does not change
     * this call.
     */
    @Provides
    fun provideSearchStateViewModel(
        placeSearchProviderFactory: PlaceSearchProviderFactory,
        placesClient: PlacesClient,
        rlProvider: RlDbProviderLive,
        connectionManager: ConnectionManager
    ): SearchStateViewModel {
        return SearchStateViewModel(
            placeSearchProviderFactory = placeSearchProviderFactory,
            placesClient = placesClient,
            repository = rlProvider,
            connectionManager = connectionManager
        )
    }
}
