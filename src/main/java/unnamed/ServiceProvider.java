/*
 * Builds every object of the app's dependency graph from a single factory class, with each
 * ServiceProvider instance fixed to one numeric id. Calling get switches on that id and either
 * constructs a new object, returns an instance from a library or the Android system, or hands back
 * another provider's result. Dependencies come from the shared AppComponent: its context, its
 * helper methods and its other provider fields, whose get calls may build further objects in turn.
 * Any Throwable raised while building, checked or not, leaves get unchanged through sneakyThrow.
 * An id with no matching case ends in an AssertionError.
 */
package unnamed;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.hardware.usb.UsbManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.aldeto.libraries.account_sdk.account.AccountStore;
import lt.aldeto.libraries.account_sdk.api.AuthorizedUserApi;
import lt.aldeto.libraries.externalgps.ExternalGPS;
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter;
import lt.aldeto.libraries.shape_import_android.api.FileConverter;
import lt.aldeto.libraries.shape_import_android.api.ShareApi;
import lt.aldeto.libraries.shape_import_android.serialize.ShareManager;
import lt.aldeto.libraries.shape_import_android.serialize.models.GeometryTypeAdapter;
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareTypeAdapterFactory;
import lt.aldeto.libraries.synchronization.SyncActionHandler;
import lt.aldeto.libraries.synchronization.Synchronizer;
import lt.aldeto.libraries.synchronization.annotations.AnnotationsParser;
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;
import lt.aldeto.libraries.synchronization.api.ActionsBatchMaker;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;
import lt.aldeto.libraries.synchronization.json.request.RequestJsonBuilder;
import lt.aldeto.libraries.synchronization.logs.LogcatLogger;
import lt.aldeto.libraries.synchronization.response.LastSyncSharedPreference;
import lt.aldeto.libraries.synchronization.response.ResponseProcessor;
import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.api.OwnBackendInterceptors;
import lt.bratero.fieldsareameasure.api.api.api_interface.AppPolicyApi;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamBillingService;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamCoordinateScanAIApi;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamSyncService;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserService;
import lt.bratero.fieldsareameasure.data.RemoteConfigManager;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;

/**
 * Holds no cache of built objects. Two instances with the same component and id build the same
 * kind of object, and every case that constructs with new returns a fresh object on each get call.
 */
public final class ServiceProvider implements InstanceProvider {
    /**
     * Every case reads its dependencies through this component, either from module.context or from
     * another provider field. A case that calls get on such a field may cause further objects to
     * be built before its own constructor runs.
     */
    public final AppComponent component;
    /**
     * Selects the switch case in get. It is stored narrowed to a byte, so only the low eight bits
     * of the constructor argument survive.
     */
    public final byte providerId;

    /**
     * The int is cast to byte, which keeps the low eight bits as a signed value. For example, 256
     * becomes 0 and builds an AppDatabase, and 200 becomes -56, which matches no case and reaches
     * the AssertionError.
     */
    public ServiceProvider(AppComponent appComponent, int id) {
        this.component = appComponent;
        this.providerId = (byte) id;
    }

    /**
     * Produces one object per call by switching on providerId. Dependencies are resolved inside
     * each case, in the order written, before the constructor that needs them. Every exception,
     * including the AssertionError for an unknown id, is caught once at the bottom and rethrown
     * as-is.
     */
    @Override
    public final Object get() {
        try {
            byte b = this.providerId;
            switch (b) {
                case 0:
                    // AppDatabase needs the synchronization database, so that provider's get runs
                    // first. The sync database is then ready before the app database is
                    // constructed.
                    return new AppDatabase(this.component.module.context, (SynchronizationDatabase) this.component.synchronizationDatabaseProvider.get());
                case 1:
                    // Each SynchronizationDatabase built here gets the same fixed name, so
                    // separate instances all refer to one name.
                    return new SynchronizationDatabase(this.component.module.context, "synchronization.db");
                case 2: {
                    Context context = this.component.module.context;
                    AccountStore accountStore = (AccountStore) this.component.accountStoreProvider.get();
                    // The result is not kept. Only the call itself runs, before the ClockSource
                    // and the other collaborators are obtained.
                    this.component.networkStateMonitorProvider.get();
                    ClockSource clockSource = new ClockSource((byte) 14);
                    Synchronizer synchronizer = (Synchronizer) this.component.synchronizerProvider.get();
                    SyncRepository syncRepository = (SyncRepository) this.component.syncRepositoryProvider.get();
                    // AccountRepository needs both a Synchronizer and a SyncRepository. Both are
                    // fetched from providers, so building one can first build the sync chain in
                    // the Synchronizer case.
                    return new AccountRepository(context, accountStore, clockSource, synchronizer, syncRepository);
                }
                case 3:
                    return new AccountStore(this.component.module.context);
                case 4:
                    return new NetworkStateMonitor(this.component.module.context);
                case 5: {
                    ActionsCache actionsCache = (ActionsCache) this.component.actionsCacheProvider.get();
                    SynchronizationDatabase database = (SynchronizationDatabase) this.component.synchronizationDatabaseProvider.get();
                    LastSyncSharedPreference preference = (LastSyncSharedPreference) this.component.lastSyncPreferenceProvider.get();
                    LogcatLogger logger = (LogcatLogger) this.component.loggerProvider.get();
                    SyncActionHandler handler = (SyncActionHandler) this.component.syncActionHandlerProvider.get();
                    CollectionsConfigs configs = (CollectionsConfigs) this.component.collectionsConfigsProvider.get();
                    // The constructor takes configs first and the preference after the logger,
                    // which differs from the order the values were fetched. The SyncActionHandler
                    // it receives is itself built from the same database, logger and configs
                    // providers.
                    return new Synchronizer(configs, actionsCache, database, logger, preference, handler);
                }
                case 6:
                    // The database holder is passed as a provider, not as a built holder; this
                    // case never calls get on it. Among the types built here, DatabaseHolder needs
                    // a SyncCoordinator, which needs an AccountRepository, which needs a
                    // Synchronizer, which needs an ActionsCache. Passing a provider keeps that
                    // loop from being entered while this ActionsCache is constructed. An existing
                    // DelegatingProvider is reused, any other provider is wrapped, and a null
                    // field throws NullPointerException from requireNonNull.
                    return new ActionsCache((AppDatabase) this.component.appDatabaseProvider.get(), (SyncActionHandler) this.component.syncActionHandlerProvider.get(), this.component.databaseHolderProvider instanceof DelegatingProvider ? (DelegatingProvider) this.component.databaseHolderProvider : new DelegatingProvider(Objects.requireNonNull(this.component.databaseHolderProvider)));
                case 7: {
                    SynchronizationDatabase database = (SynchronizationDatabase) this.component.synchronizationDatabaseProvider.get();
                    LogcatLogger logger = (LogcatLogger) this.component.loggerProvider.get();
                    CollectionsConfigs configs = (CollectionsConfigs) this.component.collectionsConfigsProvider.get();
                    return new SyncActionHandler(configs, database, logger);
                }
                case 8:
                    return new LogcatLogger(true);
                case 9: {
                    // The nine model classes added below are the collections handed to
                    // setCollectionsConfigurations together with a new AnnotationsParser. The
                    // configs object is returned only after it has been filled.
                    CollectionsConfigs configs = new CollectionsConfigs();
                    AnnotationsParser parser = new AnnotationsParser();
                    ArrayList list = new ArrayList<>();
                    list.add(RlDistanceModel.class);
                    list.add(RlFieldModel.class);
                    list.add(RlPoiModel.class);
                    list.add(RlGroupModel.class);
                    list.add(RlDistancePhotoModel.class);
                    list.add(RlFieldPhotoModel.class);
                    list.add(RlPoiPhotoModel.class);
                    list.add(RlNoteModel.class);
                    list.add(RlNotePhotoModel.class);
                    configs.setCollectionsConfigurations(list, parser);
                    return configs;
                }
                case 10:
                    // A DatabaseHolder needs both the realm configuration and a SyncCoordinator.
                    // Fetching it therefore pulls in the account and synchronizer objects behind
                    // the coordinator.
                    return new DatabaseHolder((RealmConfigHolder) this.component.realmConfigHolderProvider.get(), (SyncCoordinator) this.component.syncCoordinatorProvider.get());
                case 11:
                    return new RealmConfigHolder((AppDatabase) this.component.appDatabaseProvider.get());
                case 12:
                    // A SyncCoordinator ties account state to the Synchronizer. Both come from
                    // providers, not new instances.
                    return new SyncCoordinator((AccountRepository) this.component.accountRepositoryProvider.get(), (Synchronizer) this.component.synchronizerProvider.get());
                case 13:
                    // Mode 0 is Context.MODE_PRIVATE. The preferences file name is fixed, so each
                    // LastSyncSharedPreference built here wraps the same stored preferences.
                    return new LastSyncSharedPreference(this.component.module.context.getSharedPreferences("lt.bratero.synchronization", 0));
                case 14:
                    // Uses the same pattern as the ActionsCache case: the database holder goes in
                    // as a provider, reused when it already is a DelegatingProvider and wrapped
                    // otherwise, and get is not called on it here.
                    return new SyncRepository((RealmConfigHolder) this.component.realmConfigHolderProvider.get(), this.component.databaseHolderProvider instanceof DelegatingProvider ? (DelegatingProvider) this.component.databaseHolderProvider : new DelegatingProvider(Objects.requireNonNull(this.component.databaseHolderProvider)));
                case 15:
                    return new AnalyticsTracker(this.component.module.context, (FirebaseAnalytics) this.component.analyticsProvider.get(), (PreferenceStore) this.component.preferenceStoreProvider.get());
                case 16:
                    // FirebaseAnalytics.getInstance supplies the library's own instance for this
                    // context, unlike most cases, which construct with new.
                    return FirebaseAnalytics.getInstance(this.component.module.context);
                case 17:
                    // PreferenceStore, built from Units and UnitsSettings, is a different type
                    // from PreferencesStore, which is built from context alone in a later case.
                    // Check the spelling when wiring either one.
                    return new PreferenceStore(this.component.module.context, (Units) this.component.unitsProvider.get(), (UnitsSettings) this.component.unitsSettingsProvider.get());
                case 18:
                    return Units.getInstance();
                case 19:
                    // UnitsSettings wraps the Units object from the provider whose case returns
                    // Units.getInstance.
                    return new UnitsSettings((Units) this.component.unitsProvider.get());
                case 20:
                    return new UnitsLocator();
                case 21:
                    // The interceptor factory reads from SharedRetrofitHolder, which in turn is
                    // built on PreferencesStore, so building it also builds those two.
                    return new AuthInterceptorFactory((SharedRetrofitHolder) this.component.sharedRetrofitHolderProvider.get());
                case 22:
                    return new SharedRetrofitHolder((PreferencesStore) this.component.preferencesStoreProvider.get());
                case 23:
                    return new PreferencesStore(this.component.module.context);
                case 24:
                    // ConnectivityMonitor shares the SharedRetrofitHolder with the auth
                    // interceptor factory and the policy repository.
                    return new ConnectivityMonitor(this.component.module.context, (SharedRetrofitHolder) this.component.sharedRetrofitHolderProvider.get());
                case 25: {
                    AccountRepository accountRepository = (AccountRepository) this.component.accountRepositoryProvider.get();
                    // loginApiRetrofitFactory is called twice in this case. The first result
                    // supplies the authorized user API, and the second supplies the service
                    // interface below.
                    AuthorizedUserApi userApi = this.component.loginApiRetrofitFactory().getUserApi();
                    NullChecks.checkNotNull(userApi);
                    // The result is discarded. Only the call runs, before the second factory call;
                    // the same call appears before each factory call in later cases.
                    this.component.unitsSettingsProvider.get();
                    LoginApiRetrofitFactory factory = this.component.loginApiRetrofitFactory();
                    // Created through the authorized variant against the main backend base
                    // address, with the shared empty values and a JSON converter factory.
                    FamUserService userService = factory.getAuthorizedRetrofitApi("https://main.example/", EmptyValues.INSTANCE, JsonConverterFactory.create(), FamUserService.class);
                    NullChecks.checkNotNull(userService);
                    // The billing service comes from a component method, not a provider field. The
                    // BillingRepository case obtains it the same way.
                    FamBillingService billingService = this.component.billingService();
                    return new FieldsSyncRepository(accountRepository, userApi, userService, billingService);
                }
                case 26:
                    // Bundles two interceptors in this argument order: an AuthInterceptor built on
                    // the shared factory, and an AppTooOldInterceptor that reads network state,
                    // clock and locale. The share client case later copies them into its HTTP
                    // client in the order getAll returns them.
                    return new OwnBackendInterceptors(new AuthInterceptor((AuthInterceptorFactory) this.component.authInterceptorFactoryProvider.get()), new AppTooOldInterceptor((NetworkStateReader) this.component.networkStateReaderProvider.get(), (ClockProvider) this.component.clockProviderProvider.get(), (LocaleProvider) this.component.localeProviderProvider.get()));
                case 27:
                    return new NetworkStateReader(this.component.module.context);
                case 28:
                    return new ClockProvider();
                case 29:
                    return new LocaleProvider();
                case 30: {
                    this.component.unitsSettingsProvider.get();
                    LoginApiRetrofitFactory factory = this.component.loginApiRetrofitFactory();
                    // The policy API is the only one in this class created through
                    // getUnauthorizedRetrofitApi. The user, image, sync and service APIs in other
                    // cases all use the authorized variant.
                    AppPolicyApi policyApi = factory.getUnauthorizedRetrofitApi("https://main.example/", EmptyValues.INSTANCE, JsonConverterFactory.create(), AppPolicyApi.class);
                    NullChecks.checkNotNull(policyApi);
                    // The policy repository shares PreferencesStore, SharedRetrofitHolder and
                    // LocaleProvider with other cases. Only the wrapped policy API is created
                    // fresh.
                    return new PolicyRepository(new ResultHolder(policyApi, (byte) 21), (PreferencesStore) this.component.preferencesStoreProvider.get(), (SharedRetrofitHolder) this.component.sharedRetrofitHolderProvider.get(), (LocaleProvider) this.component.localeProviderProvider.get());
                }
                case 31: {
                    DatabaseHolder databaseHolder = (DatabaseHolder) this.component.databaseHolderProvider.get();
                    GroupSource groupSource = (GroupSource) this.component.groupSourceProvider.get();
                    Synchronizer synchronizer = (Synchronizer) this.component.synchronizerProvider.get();
                    ImageStore imageStore = (ImageStore) this.component.imageStoreProvider.get();
                    ImageUploader imageUploader = (ImageUploader) this.component.imageUploaderProvider.get();
                    SyncStatusProvider syncStatusProvider = (SyncStatusProvider) this.component.syncStatusProviderProvider.get();
                    Context context = this.component.module.context;
                    this.component.unitsSettingsProvider.get();
                    LoginApiRetrofitFactory factory = this.component.loginApiRetrofitFactory();
                    // The image API is created against the media base address, while the sync API
                    // below uses the main backend address. Each comes from its own
                    // loginApiRetrofitFactory call.
                    ImageApi imageApi = factory.getAuthorizedRetrofitApi("https://media.example/", EmptyValues.INSTANCE, JsonConverterFactory.create(), ImageApi.class);
                    NullChecks.checkNotNull(imageApi);
                    ImagesApi imagesApi = new ImagesApi(context, imageApi);
                    // SyncServices bundles the realm configuration, the synchronization database
                    // and the action handler, all from providers.
                    SyncServices syncServices = new SyncServices((RealmConfigHolder) this.component.realmConfigHolderProvider.get(), (SynchronizationDatabase) this.component.synchronizationDatabaseProvider.get(), (SyncActionHandler) this.component.syncActionHandlerProvider.get(), (byte) 17);
                    this.component.unitsSettingsProvider.get();
                    LoginApiRetrofitFactory syncFactory = this.component.loginApiRetrofitFactory();
                    SyncApi syncApi = syncFactory.getAuthorizedRetrofitApi("https://main.example/", EmptyValues.INSTANCE, JsonConverterFactory.create(), SyncApi.class);
                    NullChecks.checkNotNull(syncApi);
                    // ModelSyncer pairs the shared ActionsCache with the freshly created sync API.
                    ModelSyncer modelSyncer = new ModelSyncer((ActionsCache) this.component.actionsCacheProvider.get(), syncApi);
                    AccountRepository accountRepository = (AccountRepository) this.component.accountRepositoryProvider.get();
                    AuthInterceptorFactory authInterceptorFactory = (AuthInterceptorFactory) this.component.authInterceptorFactoryProvider.get();
                    SessionStore sessionStore = new SessionStore(accountRepository, (byte) 1);
                    ApiClient apiClient = new ApiClient(authInterceptorFactory, (byte) 0);
                    // Eleven collaborators: six come from providers and five are created within
                    // this case. Replacing any of the five means editing this case, not a provider
                    // binding.
                    return new AppRepositoryHub(databaseHolder, groupSource, synchronizer, imageStore, imageUploader, syncStatusProvider, imagesApi, syncServices, modelSyncer, sessionStore, apiClient);
                }
                case 32:
                    // Reads both the realm configuration and the database holder. This case calls
                    // get on the holder, unlike the ActionsCache and SyncRepository cases.
                    return new UserSyncRepository((RealmConfigHolder) this.component.realmConfigHolderProvider.get(), (DatabaseHolder) this.component.databaseHolderProvider.get());
                case 33:
                    return new ImageStore(this.component.module.context, (GroupSource) this.component.groupSourceProvider.get());
                case 34:
                    // imageFileStore is a component method. BitmapProvider's case also calls it,
                    // so both objects are built with its result.
                    return new ImageUploader(this.component.module.context, this.component.imageFileStore(), (GroupSource) this.component.groupSourceProvider.get());
                case 35: {
                    this.component.unitsSettingsProvider.get();
                    LoginApiRetrofitFactory factory = this.component.loginApiRetrofitFactory();
                    FamSyncService syncService = factory.getAuthorizedRetrofitApi("https://main.example/", EmptyValues.INSTANCE, JsonConverterFactory.create(), FamSyncService.class);
                    // The sync service interface is wrapped in a FillStyle, which becomes the
                    // first argument of the SyncStatusProvider returned below.
                    FillStyle syncApiClient = new FillStyle(syncService);
                    SessionHolder sessionHolder = new SessionHolder();
                    ActionsCache actionsCache = (ActionsCache) this.component.actionsCacheProvider.get();
                    ResultHolder resultHolder = new ResultHolder((byte) 23, false);
                    SynchronizationDatabase database = (SynchronizationDatabase) this.component.synchronizationDatabaseProvider.get();
                    LastSyncSharedPreference preference = (LastSyncSharedPreference) this.component.lastSyncPreferenceProvider.get();
                    DatabaseHolder databaseHolder = (DatabaseHolder) this.component.databaseHolderProvider.get();
                    // This case builds its own CollectionsConfigs with the same nine model classes
                    // as the configs case, plus its own LogcatLogger instances. The objects below
                    // therefore do not receive what collectionsConfigsProvider and loggerProvider
                    // hand out, and any change to the model list has to be made in both places.
                    CollectionsConfigs configs = new CollectionsConfigs();
                    AnnotationsParser parser = new AnnotationsParser();
                    LogcatLogger logger = new LogcatLogger(true);
                    ArrayList list = new ArrayList<>();
                    list.add(RlDistanceModel.class);
                    list.add(RlFieldModel.class);
                    list.add(RlPoiModel.class);
                    list.add(RlGroupModel.class);
                    list.add(RlDistancePhotoModel.class);
                    list.add(RlFieldPhotoModel.class);
                    list.add(RlPoiPhotoModel.class);
                    list.add(RlNoteModel.class);
                    list.add(RlNotePhotoModel.class);
                    configs.setCollectionsConfigurations(list, parser);
                    ActionsBatchMaker batchMaker = new ActionsBatchMaker(actionsCache);
                    // RequestJsonBuilder and ResponseProcessor share one configs object, one
                    // ActionsCache and one database. Outgoing batches and incoming responses are
                    // therefore interpreted against the same collection configuration.
                    RequestJsonBuilder builder = new RequestJsonBuilder(database, actionsCache, configs, logger, batchMaker);
                    ResponseProcessor processor = new ResponseProcessor(actionsCache, configs, database);
                    LogcatLogger syncLogger = new LogcatLogger(true);
                    // Only the queue inserter uses the database holder fetched above.
                    AtQueueInserterImpl queueInserter = new AtQueueInserterImpl(databaseHolder, (byte) 11);
                    // Nine arguments in constructor order. The request builder goes in after the
                    // response processor even though it was built first.
                    return new SyncStatusProvider(syncApiClient, sessionHolder, actionsCache, syncLogger, preference, processor, builder, resultHolder, queueInserter);
                }
                case 36:
                    // DataRepository combines network state, account state and billing, all taken
                    // from providers.
                    return new DataRepository((NetworkStateMonitor) this.component.networkStateMonitorProvider.get(), (AccountRepository) this.component.accountRepositoryProvider.get(), (BillingManager) this.component.billingManagerProvider.get());
                case 37:
                    // BillingManager is created with a fresh BillingClientFactory for this context
                    // and the shared analytics tracker.
                    return new BillingManager(new BillingClientFactory(this.component.module.context, (byte) 0), (AnalyticsTracker) this.component.analyticsTrackerProvider.get());
                case 38:
                    return new RemoteConfigManager(this.component.module.context, (NetworkStateMonitor) this.component.networkStateMonitorProvider.get(), new LoaderContext());
                case 39:
                    // BillingRepository depends on FieldsSyncRepository, so building it also pulls
                    // in the user APIs created in that case.
                    return new BillingRepository((AccountRepository) this.component.accountRepositoryProvider.get(), (BillingManager) this.component.billingManagerProvider.get(), (FieldsSyncRepository) this.component.fieldsSyncRepositoryProvider.get(), (NetworkStateMonitor) this.component.networkStateMonitorProvider.get(), this.component.billingService());
                case 40:
                    return new ClipboardHelper(this.component.module.context);
                case 41:
                    return new FileStore(this.component.module.context, (RealmConfigHolder) this.component.realmConfigHolderProvider.get());
                case 42:
                    return new PermissionsHelper(this.component.module.context);
                case 43:
                    // Builds a separate ApiClient here, with a different constant than the one in
                    // the AppRepositoryHub case.
                    return new FieldDataRepository(this.component.module.context, (DataRepository) this.component.dataRepositoryProvider.get(), new ApiClient((AuthInterceptorFactory) this.component.authInterceptorFactoryProvider.get(), (byte) 1));
                case 44: {
                    Context context = this.component.module.context;
                    PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                    // Passes a newly constructed ExternalGPS. The ExternalGPS case instead returns
                    // the library's Companion instance, so these may be different objects.
                    return new ExternalGpsSource(context, new ExternalGPS(), preferenceStore);
                }
                case 45:
                    // Eight dependencies. The bitmap provider is taken through
                    // boundBitmapProvider, whose case simply forwards bitmapProviderProvider.
                    return new ListAdapters((RealmConfigHolder) this.component.realmConfigHolderProvider.get(), (DatabaseHolder) this.component.databaseHolderProvider.get(), (SyncCoordinator) this.component.syncCoordinatorProvider.get(), (PreferenceStore) this.component.preferenceStoreProvider.get(), (BitmapProvider) this.component.boundBitmapProvider.get(), (PhotoRepository) this.component.photoRepositoryProvider.get(), (NoteQueries) this.component.noteQueriesProvider.get(), (GroupSource) this.component.groupSourceProvider.get());
                case 46:
                    // Builds nothing itself. It returns whatever bitmapProviderProvider yields, as
                    // the later case with the same body does.
                    return (BitmapProvider) this.component.bitmapProviderProvider.get();
                case 47:
                    // The actual BitmapProvider construction. It shares the component's
                    // imageFileStore with ImageUploader.
                    return new BitmapProvider(this.component.module.context, this.component.imageFileStore());
                case 48:
                    return new PhotoRepository((NoteQueries) this.component.noteQueriesProvider.get(), (GroupSource) this.component.groupSourceProvider.get());
                case 49:
                    return new NoteQueries((RealmConfigHolder) this.component.realmConfigHolderProvider.get(), (DatabaseHolder) this.component.databaseHolderProvider.get());
                case 50:
                    return new TagRepository((RealmConfigHolder) this.component.realmConfigHolderProvider.get(), (SyncCoordinator) this.component.syncCoordinatorProvider.get());
                case 51:
                    return new AreaCalculator();
                case 52:
                    return new JsonMapper();
                case 53:
                    return new GroupRepository((RealmConfigHolder) this.component.realmConfigHolderProvider.get(), (DatabaseHolder) this.component.databaseHolderProvider.get(), (SyncCoordinator) this.component.syncCoordinatorProvider.get());
                case 54: {
                    Context context = this.component.module.context;
                    FileConverter converter = this.component.fileConverter();
                    CoordinatesAdapter adapter = (CoordinatesAdapter) this.component.coordinatesAdapterProvider.get();
                    ApiFactory apiFactory = (ApiFactory) this.component.apiFactoryProvider.get();
                    // ShareApi comes from the ApiFactory provider, whose case builds the share
                    // client with the backend interceptors.
                    ShareApi api = (ShareApi) apiFactory.create(ShareApi.class);
                    File cacheDir = context.getCacheDir();
                    // One coordinates adapter feeds the geometry adapter, which feeds the type
                    // adapter factory. The same adapter is also passed directly to ShareManager,
                    // so geometry serialization and ShareManager use one coordinate conversion.
                    GeometryTypeAdapter geometryAdapter = new GeometryTypeAdapter<>(adapter);
                    ShareTypeAdapterFactory adapterFactory = new ShareTypeAdapterFactory<>(geometryAdapter);
                    // ShareManager gets the app cache directory, the component's file converter,
                    // the share API and the two adapters.
                    return new ShareManager<>(cacheDir, converter, api, adapter, adapterFactory);
                }
                case 55: {
                    this.component.unitsSettingsProvider.get();
                    // The result is not kept. Only the call runs, before the interceptors are
                    // fetched.
                    this.component.coordinatesAdapterProvider.get();
                    OwnBackendInterceptors interceptors = (OwnBackendInterceptors) this.component.backendInterceptorsProvider.get();
                    NetworkClientBuilder clientBuilder = new NetworkClientBuilder();
                    // Interceptors are appended in getAll order. That order decides which one sees
                    // a request first, so reordering them in OwnBackendInterceptors changes
                    // request handling here.
                    for (RequestInterceptor interceptor : interceptors.getAll()) {
                        clientBuilder.interceptors.add(interceptor);
                    }
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // Connect, write and read timeouts are each 30000 in MILLISECONDS, that is 30
                    // seconds. Connect goes through a builder method, while write and read are
                    // assigned through TimeoutUtil.toMillis.
                    clientBuilder.connectTimeout(30000L, unit);
                    clientBuilder.writeTimeout = TimeoutUtil.toMillis(30000L, unit);
                    clientBuilder.readTimeout = TimeoutUtil.toMillis(30000L, unit);
                    ServiceApiBuilder apiBuilder = new ServiceApiBuilder((byte) 11);
                    apiBuilder.baseUrl("https://share.example");
                    apiBuilder.client = new NetworkClient(clientBuilder);
                    ((ArrayList) apiBuilder.converterFactories).add(new JsonConverterFactory(new LoaderContext(new LoaderConfig()), (byte) 0));
                    // Returns the built object itself, which the ShareManager case uses as its
                    // ApiFactory. The support and scanner cases instead call create on the built
                    // object and return an interface.
                    return apiBuilder.build();
                }
                case 56: {
                    this.component.unitsSettingsProvider.get();
                    // Unlike the share client, no interceptors are added, so the support client
                    // carries neither the auth nor the app-version interceptor.
                    NetworkClientBuilder clientBuilder = new NetworkClientBuilder();
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    clientBuilder.connectTimeout(30000L, unit);
                    clientBuilder.writeTimeout = TimeoutUtil.toMillis(30000L, unit);
                    clientBuilder.readTimeout = TimeoutUtil.toMillis(30000L, unit);
                    ServiceApiBuilder apiBuilder = new ServiceApiBuilder((byte) 11);
                    apiBuilder.baseUrl("https://support.example");
                    apiBuilder.client = new NetworkClient(clientBuilder);
                    ((ArrayList) apiBuilder.converterFactories).add(new JsonConverterFactory(new LoaderContext(new LoaderConfig()), (byte) 0));
                    return apiBuilder.build().create(SupportApi.class);
                }
                case 57: {
                    Context context = this.component.module.context;
                    Context applicationContext = context.getApplicationContext();
                    // Uses the application context when getApplicationContext returns one, and
                    // falls back to the module context when it returns null.
                    return new RetrofitFactory(new RetrofitConfig(applicationContext != null ? applicationContext : context));
                }
                case 58:
                    return new AccountAccessChecker((AccountRepository) this.component.accountRepositoryProvider.get(), (DataRepository) this.component.dataRepositoryProvider.get());
                case 59: {
                    NetworkClientBuilder clientBuilder = new NetworkClientBuilder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // The unit here is SECONDS, so all three timeouts are 250 s, or 4 minutes 10
                    // seconds, against the 30 s used by the share and support clients.
                    clientBuilder.connectTimeout(250L, unit);
                    clientBuilder.readTimeout = TimeoutUtil.toMillis(250L, unit);
                    clientBuilder.writeTimeout = TimeoutUtil.toMillis(250L, unit);
                    NetworkClient client = new NetworkClient(clientBuilder);
                    ServiceApiBuilder apiBuilder = new ServiceApiBuilder((byte) 11);
                    apiBuilder.baseUrl("https://scanner.example");
                    ((ArrayList) apiBuilder.converterFactories).add(JsonConverterFactory.create());
                    // The client is assigned after the converter factory. Both are only builder
                    // settings until build runs, so this order does not matter.
                    apiBuilder.client = client;
                    return apiBuilder.build().create(FamCoordinateScanAIApi.class);
                }
                case 60:
                    return new LocationStore((RealmConfigHolder) this.component.realmConfigHolderProvider.get());
                case 61:
                    return new ImageLoader(this.component.module.context);
                case 62:
                    return new ListRepository((DataRepository) this.component.dataRepositoryProvider.get());
                case 63: {
                    Context context = this.component.module.context;
                    // Locks on the CrashReporterFactory class object, so only one thread at a time
                    // runs this creation among code holding that same monitor.
                    synchronized (CrashReporterFactory.class) {
                        try {
                            // Only Error and RuntimeException are reported here. A checked
                            // exception skips this handler and is rethrown by the outer catch
                            // without a report.
                            return CrashReporterFactory.create(context, CrashReporterSetup.get(context).build());
                        } catch (Error | RuntimeException e) {
                            // Report the failure before propagating it
                            ErrorReporter.report(e);
                            throw e;
                        }
                    }
                }
                case 64:
                    return new TagStore((RealmConfigHolder) this.component.realmConfigHolderProvider.get());
                case 65:
                    return new DatabaseHelper(this.component.module.context);
                case 66:
                    return new BitmapLoader(this.component.module.context);
                case 67:
                    return new BluetoothConnector(this.component.module.context, (PreferenceStore) this.component.preferenceStoreProvider.get(), (BluetoothDeviceManager) this.component.bluetoothDeviceManagerProvider.get(), (UsbDeviceManager) this.component.usbDeviceManagerProvider.get());
                case 68:
                    return new BluetoothDeviceManager(this.component.module.context, (BluetoothManager) this.component.bluetoothManagerProvider.get());
                case 69:
                    // The literal equals Context.BLUETOOTH_SERVICE. If the device offers no such
                    // service, getSystemService can return null, and that null is returned
                    // unchanged.
                    return (BluetoothManager) this.component.module.context.getSystemService("bluetooth");
                case 70:
                    // Each UsbDeviceManager built here gets a new scope made from the shared
                    // dispatcher, so scopes are not shared between instances.
                    return new UsbDeviceManager(this.component.module.context, (UsbManager) this.component.usbManagerProvider.get(), (ExternalGPS) this.component.externalGpsProvider.get(), (PreferenceStore) this.component.preferenceStoreProvider.get(), CoroutineUtils.createScope(CoroutineDispatchers.dispatcher));
                case 71:
                    // The literal equals Context.USB_SERVICE. As with Bluetooth, a null from
                    // getSystemService passes straight through.
                    return (UsbManager) this.component.module.context.getSystemService("usb");
                case 72: {
                    // Reads the instance from the library's Kotlin companion object instead of
                    // constructing one, and passes it on unchanged.
                    ExternalGPS instance = ExternalGPS.Companion.getInstance();
                    NullChecks.checkNotNull(instance);
                    return instance;
                }
                case 73:
                    return (BitmapProvider) this.component.bitmapProviderProvider.get();
                case 74:
                    return new LabelRenderCache(this.component.module.context);
                case 75: {
                    Context context = this.component.module.context;
                    this.component.accountStoreProvider.get();
                    // The account store's get runs before MeasurementHelper is built, but only the
                    // context reaches the constructor.
                    return new MeasurementHelper(context);
                }
                default:
                    // The message is the narrowed byte id. For example, an id of 76 gives an
                    // AssertionError carrying 76, which the catch below rethrows unchanged.
                    throw new AssertionError(b);
            }
        } catch (Throwable th) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that get ends
            // here, and checked exceptions leave get without being declared or wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast performs no check and the original throwable is
        // thrown as-is. At the call site T is inferred as RuntimeException, so no throws clause is
        // required.
        throw (T) thrown;
    }
}
