/*
 * Builds dependency objects on demand through a single get() that switches on two bytes fixed at
 * construction. Kind 0 serves bindings whose owner is an AppModule2, such as repositories, caches
 * and GPS helpers. Any other kind serves bindings whose owner is a LazyBindingHolder, such as view
 * models, screen factories and the screen module. Most objects are assembled from lazy providers
 * on the AppComponent or the holder's container, and several factory cases hand this same provider
 * to the object they create. An index with no matching case throws an AssertionError.
 */
package unnamed;

import java.io.File;
import java.util.LinkedHashMap;

import lt.aldeto.libraries.externalgps.ExternalGPS;
import lt.aldeto.libraries.shape_import_android.serialize.ShareManager;
import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.data.RemoteConfigManager;

public final class ServiceFactory3 implements DependencyProvider {
    /**
     * Chooses the binding table: 0 for the AppModule2 table, any other value for the
     * LazyBindingHolder table.
     */
    public final byte kind;
    /**
     * Case number within the chosen table; an unmatched value reaches the inner default and
     * throws.
     */
    public final byte index;
    public final AppComponent module;
    /**
     * Owner whose type depends on kind; get() casts it without a check, so a mismatched owner
     * throws ClassCastException on first use.
     */
    public final ParentRef owner;

    public ServiceFactory3(AppComponent appComponent, ParentRef parentRef, int index, byte kind) {
        this.kind = kind;
        this.module = appComponent;
        this.owner = parentRef;
        // The int is narrowed to a byte, so values above 127 wrap: 200 becomes -56, matches no
        // case and ends in an AssertionError.
        this.index = (byte) index;
    }

    /**
     * Each call builds a new object unless the case itself returns a provider's result; caching,
     * if any, lives in the providers this method reads.
     */
    @Override
    public final Object get() {
        byte kind = this.kind;
        byte index = this.index;
        AppComponent appComponent = this.module;
        ParentRef parentRef = this.owner;
        switch (kind) {
            default: {
                // Cast here, before the index is checked, so even the AppComponent-only cases
                // below need a LazyBindingHolder owner.
                LazyBindingHolder lazyBindingHolder = (LazyBindingHolder) parentRef;
                switch (index) {
                    default: {
                        throw new AssertionError((Object) index);
                    }
                    case 27: {
                        // Built from three application-wide providers only; nothing from the
                        // holder's scope is used.
                        return new GpsActionsModule((PreferencesViewModel) appComponent.lazyProvider17.get(),
                                (FeatureAccess) appComponent.lazyProvider36.get(),
                                (AccountManager2) appComponent.lazyProvider2.get());
                    }
                    case 26: {
                        // Cases 26 and 4 take providers from the holder's container, while the
                        // other cases in this table use the module field.
                        ScopedMapCache scope = lazyBindingHolder.scope;
                        // Construction takes only the scope; the dependencies are then filled in
                        // as fields before the object is returned.
                        Object object = new MeasureMapViewModel(scope);
                        AppComponent container = lazyBindingHolder.container;
                        AnalyticsLogger analyticsLogger = (AnalyticsLogger) container.lazyProvider15.get();
                        FeatureAccess featureAccess = (FeatureAccess) container.lazyProvider36.get();
                        MeasureMapViewModel measureMapViewModel = (MeasureMapViewModel) object;
                        measureMapViewModel.preferences = (PreferencesViewModel) container.lazyProvider17.get();
                        measureMapViewModel.measurementRepository = (MeasurementRepository) container.lazyProvider45.get();
                        measureMapViewModel.deviceStore = (DeviceStore) container.lazyProvider53.get();
                        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) container.lazyProvider38.get();
                        BluetoothConnector bluetoothConnector = (BluetoothConnector) container.lazyProvider67.get();
                        BitmapProvider bitmapProvider = (BitmapProvider) container.lazyProvider46.get();
                        // The dispatcher comes straight from DispatchersHolder and not from a
                        // provider.
                        measureMapViewModel.dispatcher = DispatchersHolder.dispatcher();
                        return object;
                    }
                    case 25: {
                        // Cases 5 to 25 each wrap this provider in a new screen factory; case 4
                        // reads the same factories through the holder's lazy fields.
                        return new ScreenFactory21(this);
                    }
                    case 24: {
                        return new ScreenFactory20(this);
                    }
                    case 23: {
                        return new ScreenFactory19(this);
                    }
                    case 22: {
                        return new ScreenFactory18(this);
                    }
                    case 21: {
                        return new ScreenFactory17(this);
                    }
                    case 20: {
                        return new ScreenFactory16(this);
                    }
                    case 19: {
                        return new ScreenFactory15(this);
                    }
                    case 18: {
                        return new ScreenFactory14(this);
                    }
                    case 17: {
                        return new ScreenFactory13(this);
                    }
                    case 16: {
                        return new ScreenFactory12(this);
                    }
                    case 15: {
                        return new ScreenFactory11(this);
                    }
                    case 14: {
                        return new ScreenFactory10(this);
                    }
                    case 13: {
                        return new ScreenFactory9(this);
                    }
                    case 12: {
                        return new ScreenFactory8(this);
                    }
                    case 11: {
                        return new ScreenFactory7(this);
                    }
                    case 10: {
                        return new ScreenFactory6(this);
                    }
                    case 9: {
                        return new ScreenFactory5(this);
                    }
                    case 8: {
                        return new ScreenFactory4(this);
                    }
                    case 7: {
                        return new ScreenFactory3(this);
                    }
                    case 6: {
                        return new ScreenFactory2(this);
                    }
                    case 5: {
                        return new ScreenFactory1(this);
                    }
                    case 4: {
                        // Assembles the screen module field by field; the later fields depend on
                        // objects created earlier in this block.
                        ScopedMapCache scope = lazyBindingHolder.scope;
                        Object object = new ScreenModule(scope);
                        AppComponent container = lazyBindingHolder.container;
                        ScreenModule screenModule = (ScreenModule) object;
                        screenModule.analyticsLogger = (AnalyticsLogger) container.lazyProvider15.get();
                        screenModule.analytics = (Analytics) container.lazyProvider21.get();
                        // All 21 screen factories are taken from the holder's lazy fields and
                        // bundled into one ScreenDependencies, in numbered order matching its
                        // constructor.
                        ScreenFactory1 screenFactory1 = (ScreenFactory1) lazyBindingHolder.screenFactory1Lazy.get();
                        ScreenFactory2 screenFactory2 = (ScreenFactory2) lazyBindingHolder.screenFactory2Lazy.get();
                        ScreenFactory3 screenFactory3 = (ScreenFactory3) lazyBindingHolder.screenFactory3Lazy.get();
                        ScreenFactory4 screenFactory4 = (ScreenFactory4) lazyBindingHolder.screenFactory4Lazy.get();
                        ScreenFactory5 screenFactory5 = (ScreenFactory5) lazyBindingHolder.screenFactory5Lazy.get();
                        ScreenFactory6 screenFactory6 = (ScreenFactory6) lazyBindingHolder.screenFactory6Lazy.get();
                        ScreenFactory7 screenFactory7 = (ScreenFactory7) lazyBindingHolder.screenFactory7Lazy.get();
                        ScreenFactory8 screenFactory8 = (ScreenFactory8) lazyBindingHolder.screenFactory8Lazy.get();
                        ScreenFactory9 screenFactory9 = (ScreenFactory9) lazyBindingHolder.screenFactory9Lazy.get();
                        ScreenFactory10 screenFactory10 = (ScreenFactory10) lazyBindingHolder.screenFactory10Lazy.get();
                        ScreenFactory11 screenFactory11 = (ScreenFactory11) lazyBindingHolder.screenFactory11Lazy.get();
                        ScreenFactory12 screenFactory12 = (ScreenFactory12) lazyBindingHolder.screenFactory12Lazy.get();
                        ScreenFactory13 screenFactory13 = (ScreenFactory13) lazyBindingHolder.screenFactory13Lazy.get();
                        ScreenFactory14 screenFactory14 = (ScreenFactory14) lazyBindingHolder.screenFactory14Lazy.get();
                        ScreenFactory15 screenFactory15 = (ScreenFactory15) lazyBindingHolder.screenFactory15Lazy.get();
                        ScreenFactory16 screenFactory16 = (ScreenFactory16) lazyBindingHolder.screenFactory16Lazy.get();
                        ScreenFactory17 screenFactory17 = (ScreenFactory17) lazyBindingHolder.screenFactory17Lazy.get();
                        ScreenFactory18 screenFactory18 = (ScreenFactory18) lazyBindingHolder.screenFactory18Lazy.get();
                        ScreenFactory19 screenFactory19 = (ScreenFactory19) lazyBindingHolder.screenFactory19Lazy.get();
                        ScreenFactory20 screenFactory20 = (ScreenFactory20) lazyBindingHolder.screenFactory20Lazy.get();
                        ScreenFactory21 screenFactory21 = (ScreenFactory21) lazyBindingHolder.screenFactory21Lazy.get();
                        screenModule.dependencies = new ScreenDependencies(screenFactory1, screenFactory2, screenFactory3, screenFactory4, screenFactory5, screenFactory6, screenFactory7, screenFactory8, screenFactory9, screenFactory10, screenFactory11, screenFactory12, screenFactory13, screenFactory14, screenFactory15, screenFactory16, screenFactory17, screenFactory18, screenFactory19, screenFactory20, screenFactory21);
                        screenModule.preferences = (PreferencesViewModel) container.lazyProvider17.get();
                        screenModule.wmsLayerMapper = (WmsLayerMapper) container.lazyProvider60.get();
                        screenModule.measurementRepository = (MeasurementRepository) container.lazyProvider45.get();
                        screenModule.tracker = (Tracker) container.lazyProvider65.get();
                        screenModule.cacheSizeConfig = new CacheSizeConfig((byte)12);
                        // getClass() makes a null cache directory fail here with a
                        // NullPointerException instead of at a later use.
                        File file = container.module.context.getCacheDir();
                        file.getClass();
                        screenModule.cacheDir = file;
                        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) container.lazyProvider38.get();
                        screenModule.bluetoothConnector = (BluetoothConnector) container.lazyProvider67.get();
                        screenModule.bitmapProvider = (BitmapProvider) container.lazyProvider46.get();
                        screenModule.externalGpsSource = (ExternalGpsSource) container.lazyProvider44.get();
                        screenModule.externalGps = (ExternalGPS) container.lazyProvider72.get();
                        MeasurementRepository measurementRepository = (MeasurementRepository) container.lazyProvider45.get();
                        PreferencesViewModel preferencesViewModel = (PreferencesViewModel) container.lazyProvider17.get();
                        BitmapProvider bitmapProvider = (BitmapProvider) container.lazyProvider46.get();
                        // Two different providers, 46 and 73, are both read as BitmapProvider and
                        // passed as separate arguments to MapState2.
                        BitmapProvider bitmapProvider2 = (BitmapProvider) container.lazyProvider73.get();
                        AreaFormatterContext areaFormatterContext = (AreaFormatterContext) container.lazyProvider74.get();
                        TypedHelper typedHelper = new TypedHelper((byte) 20);
                        Units units = (Units) container.lazyProvider18.get();
                        screenModule.mapState = new MapState2(measurementRepository, preferencesViewModel, bitmapProvider, bitmapProvider2, areaFormatterContext, typedHelper, units);
                        WmsLayerMapper wmsLayerMapper = (WmsLayerMapper) container.lazyProvider60.get();
                        StateHolder stateHolder = (StateHolder) container.lazyProvider66.get();
                        // Both calls are null checks: a null mapper or state holder throws a
                        // NullPointerException before the scheduler context is built.
                        wmsLayerMapper.getClass();
                        stateHolder.getClass();
                        SchedulerContext schedulerContext = new SchedulerContext();
                        schedulerContext.wmsLayerMapper = wmsLayerMapper;
                        schedulerContext.stateHolder = stateHolder;
                        // Every field of the context is set before the two converters are made, so
                        // their StateInit objects receive a fully populated context.
                        schedulerContext.cache = new LinkedHashMap<>();
                        schedulerContext.primaryFlow = StateFlowFactory.create(null);
                        schedulerContext.secondaryFlow = StateFlowFactory.create(null);
                        schedulerContext.tertiaryFlow = StateFlowFactory.create(null);
                        of2 emptyList = of2.a;
                        // Unlike the three flows above, which start at null, this flow starts with
                        // a StateHolderInit value.
                        schedulerContext.listFlow = StateFlowFactory.create(new StateHolderInit(0, emptyList));
                        StateInit stateInit = new StateInit(schedulerContext, (byte)0);
                        // Both converters share the same context and differ only in the StateInit
                        // selector byte, 0 and 1.
                        schedulerContext.primaryConverter = new CrsConverter(stateInit);
                        StateInit stateInit2 = new StateInit(schedulerContext, (byte)1);
                        schedulerContext.secondaryConverter = new CrsConverter(stateInit2);
                        screenModule.schedulerContext = schedulerContext;
                        return object;
                    }
                    case 3: {
                        ScopedMapCache scope = lazyBindingHolder.scope;
                        // Only the holder's scope is needed, so no provider is touched.
                        return new LoginViewModel2(scope);
                    }
                    case 2: {
                        DeviceStore deviceStore = (DeviceStore) appComponent.lazyProvider53.get();
                        PreferencesViewModel preferencesViewModel = (PreferencesViewModel) appComponent.lazyProvider17.get();
                        return new ConfigViewModel(deviceStore, preferencesViewModel);
                    }
                    case 1: {
                        AccountManager2 accountManager = (AccountManager2) appComponent.lazyProvider2.get();
                        FeatureAccess featureAccess = (FeatureAccess) appComponent.lazyProvider36.get();
                        Cache cache = (Cache) appComponent.lazyProvider14.get();
                        PreferencesViewModel preferencesViewModel = (PreferencesViewModel) appComponent.lazyProvider17.get();
                        SyncTaskListener syncManager = (SyncTaskListener) appComponent.lazyProvider31.get();
                        SubscriptionSyncer subscriptionSyncer = (SubscriptionSyncer) appComponent.lazyProvider39.get();
                        // As in case 26, the dispatcher comes from DispatchersHolder while every
                        // other argument comes from a provider.
                        BaseCoroutineDispatcher dispatcher = DispatchersHolder.dispatcher();
                        return new FieldsRepository(accountManager, featureAccess, cache, preferencesViewModel, syncManager, subscriptionSyncer, dispatcher);
                    }
                    case 0: {
                        AccountManager2 accountManager = (AccountManager2) appComponent.lazyProvider2.get();
                        FeatureAccess featureAccess = (FeatureAccess) appComponent.lazyProvider36.get();
                        Cache cache = (Cache) appComponent.lazyProvider14.get();
                        SubscriptionSyncer subscriptionSyncer = (SubscriptionSyncer) appComponent.lazyProvider39.get();
                        // Same account, feature and cache inputs as case 1 plus the syncer,
                        // without preferences or a dispatcher.
                        return new MeasureRepository(accountManager, featureAccess, cache, subscriptionSyncer);
                    }
                }
            }
            // Reached only for kind 0; every case in the other table returns or throws, so control
            // never falls into this one.
            case 0: {
                AppModule2 appModule2 = (AppModule2) parentRef;
                switch (index) {
                    default: {
                        throw new AssertionError((Object) index);
                    }
                    case 17: {
                        // Cases 15 to 17 each build their object from the application context
                        // alone.
                        return new GpsTransport(appModule2.context);
                    }
                    case 16: {
                        return new GpsRepository(appModule2.context);
                    }
                    case 15: {
                        return new GpsParserFactory(appModule2.context);
                    }
                    case 14: {
                        AppContext appContext = appModule2.context;
                        PreferencesViewModel preferencesViewModel = (PreferencesViewModel) appComponent.lazyProvider17.get();
                        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) appComponent.lazyProvider38.get();
                        // These three lazy fields are expected to return the parser factory,
                        // repository and transport; the casts fail if they yield other types.
                        GpsParserFactory gpsParserFactory = (GpsParserFactory) appModule2.dialogLazy.get();
                        GpsRepository gpsRepository = (GpsRepository) appModule2.noteLazy.get();
                        GpsTransport gpsTransport = (GpsTransport) appModule2.photoLazy.get();
                        LocationStore locationStore = (LocationStore) appComponent.lazyProvider56.get();
                        UnitsStore unitsStore = (UnitsStore) appComponent.lazyProvider57.get();
                        AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();
                        // A null check: a null preferences object stops construction with a
                        // NullPointerException.
                        preferencesViewModel.getClass();
                        // MeasureTypeStats and AppRatePreferences are created fresh for this
                        // controller and not taken from any provider.
                        MeasureTypeStats measureTypeStats = new MeasureTypeStats();
                        return new RateUsController(measureTypeStats, appContext, new AppRatePreferences(), gpsParserFactory, gpsRepository, gpsTransport, locationStore, unitsStore, analyticsLogger);
                    }
                    case 13: {
                        // Cases 6 to 13, except 10, wrap this provider in a holder type; case 10
                        // needs no dependencies at all.
                        return new ProviderHolder6(this);
                    }
                    case 12: {
                        return new ProviderHolder5(this);
                    }
                    case 11: {
                        return new ProviderHolder4(this);
                    }
                    case 10: {
                        return new StaticProvider();
                    }
                    case 9: {
                        return new ProviderHolder3(this);
                    }
                    case 8: {
                        return new ProviderHolder22(this);
                    }
                    case 7: {
                        return new ProviderHolder1(this);
                    }
                    case 6: {
                        return new ProviderHolder2(this);
                    }
                    case 5: {
                        return new ExportRepository(appModule2.context, (ShareManager) appComponent.lazyProvider54.get(), (PreferencesViewModel) appComponent.lazyProvider17.get());
                    }
                    case 4: {
                        // Shares the thumbnail cache from the page-cache lazy field, which case 0
                        // of this table builds.
                        return new FieldRepository(appModule2.context, (MapThumbnailCache) appModule2.pageCacheLazy.get());
                    }
                    case 3: {
                        ImageCache imageCache = new ImageCache();
                        // The context is set before prepare() is started, and the result is
                        // returned without waiting for either callback.
                        imageCache.context = appModule2.context;
                        imageCache.prepare().run(new CompletionCallback((byte) 1), new FailureCallback((byte) 13));
                        return imageCache;
                    }
                    case 2: {
                        return new FileImportDialog(appModule2.context, (DispatchConfig) appComponent.lazyProvider50.get(), (AnalyticsLogger) appComponent.lazyProvider15.get());
                    }
                    case 1: {
                        // Takes its context from the AppComponent module rather than from
                        // appModule2.
                        return new ScopedEffectLauncher(appComponent.module.context, (MapThumbnailCache) appModule2.pageCacheLazy.get(), (MeasurementRepository) appComponent.lazyProvider45.get());
                    }
                    case 0: 
                }
                // Reached only for index 0 through the empty case. The path is built from the
                // cache directory, the platform separator and "fields_images", giving for example
                // "/cache" + "/" + "fields_images".
                String string = ParserUtils.concat3(appComponent.module.context.getCacheDir().getPath(), File.separator, "fields_images");
                File file = new File(string);
                // mkdirs() creates any missing parent folders and returns false when the folder
                // already exists; that result is ignored, so an existing folder is reused.
                file.mkdirs();
                return new MapThumbnailCache(file);
            }
        }
    }
}
