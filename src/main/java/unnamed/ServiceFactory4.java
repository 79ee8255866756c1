/*
 * Builds one of two service objects on each get() call, chosen by switchId, which the constructor
 * fixes: 0 builds a CoreService and 1 builds a ClientService through createClientService. Both
 * constructors store nineteen dependency sources in the same fields, but with different meanings
 * per mode, so a field's name does not say what it supplies. get() and createClientService cast
 * each field back to the type its constructor received. Every call fetches fresh values from the
 * sources and constructs a new service; this class keeps no result.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory4 implements ValueFactory {

    /**
     * Set to 0 by the first constructor and 1 by the second. get() builds a CoreService for 0 and
     * a ClientService for any other value.
     */
    public final byte switchId;
    public final CachedSource contextProvider;
    public final ValueSource registryProvider;
    public final ValueSource eventLogProvider;
    public final ValueSource runtimeModule;
    public final ValueSource listenerModule;
    public final CachedSource stateStoreProvider;
    public final ValueFactory engineModule;
    public final CachedSource cacheManagerProvider;
    public final CachedSource queueManagerProvider;
    public final ValueSource schedulerProvider;
    public final ValueSource configStoreProvider;
    public final ValueSource syncManagerProvider;
    public final ValueSource policyStoreProvider;
    public final CachedSource sessionManagerProvider;
    public final ValueSource dataStoreProvider;
    public final ValueSource networkClientProvider;
    public final CachedSource metricsStoreProvider;
    public final ValueSource permissionStoreProvider;
    public final ValueSource callbackRegistryProvider;

    /**
     * This constructor is for the CoreService mode. Several parameters are module types stored in
     * ValueSource fields, such as a DispatchModule in policyStoreProvider and an IdentityModule in
     * callbackRegistryProvider, and get() casts them back.
     */
    public ServiceFactory4(
            ModuleFactory engineModule,
            CachedSource registryProvider,
            DispatchModule policyStoreProvider,
            ValueFactory dataStoreProvider,
            HandlerModule networkClientProvider,
            ValueSource eventLogProvider,
            ChannelModule runtimeModule,
            CachedSource contextProvider,
            CachedSource stateStoreProvider,
            CachedSource cacheManagerProvider,
            CachedSource queueManagerProvider,
            CachedSource sessionManagerProvider,
            IdentityModule callbackRegistryProvider,
            CachedSource listenerModule,
            RuntimeModule schedulerProvider,
            ContextModule configStoreProvider,
            CachedSource metricsStoreProvider,
            CachedSource permissionStoreProvider,
            CachedSource syncManagerProvider
    ) {
        this.switchId = 0;
        this.engineModule = engineModule;
        this.registryProvider = registryProvider;
        this.policyStoreProvider = policyStoreProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.networkClientProvider = networkClientProvider;
        this.eventLogProvider = eventLogProvider;
        this.runtimeModule = runtimeModule;
        this.contextProvider = contextProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.queueManagerProvider = queueManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.callbackRegistryProvider = callbackRegistryProvider;
        this.listenerModule = listenerModule;
        this.schedulerProvider = schedulerProvider;
        this.configStoreProvider = configStoreProvider;
        this.metricsStoreProvider = metricsStoreProvider;
        this.permissionStoreProvider = permissionStoreProvider;
        this.syncManagerProvider = syncManagerProvider;
    }

    /**
     * This constructor is for the ClientService mode. createClientService casts runtimeModule,
     * listenerModule and engineModule to module types and calls get() on most other fields.
     */
    public ServiceFactory4(
            CachedSource contextProvider,
            ValueSource registryProvider,
            ValueSource eventLogProvider,
            ValueSource runtimeModule,
            ValueSource listenerModule,
            CachedSource stateStoreProvider,
            EngineModule engineModule,
            CachedSource cacheManagerProvider,
            CachedSource queueManagerProvider,
            ValueSource schedulerProvider,
            ValueSource configStoreProvider,
            ValueSource syncManagerProvider,
            ValueSource policyStoreProvider,
            CachedSource sessionManagerProvider,
            ValueSource dataStoreProvider,
            ValueSource networkClientProvider,
            CachedSource metricsStoreProvider,
            ValueSource permissionStoreProvider,
            ValueSource callbackRegistryProvider) {

        this.switchId = 1;

        this.contextProvider = contextProvider;
        this.registryProvider = registryProvider;
        this.eventLogProvider = eventLogProvider;
        this.runtimeModule = runtimeModule;
        this.listenerModule = listenerModule;
        this.stateStoreProvider = stateStoreProvider;
        this.engineModule = engineModule;
        this.cacheManagerProvider = cacheManagerProvider;
        this.queueManagerProvider = queueManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.configStoreProvider = configStoreProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.policyStoreProvider = policyStoreProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.networkClientProvider = networkClientProvider;
        this.metricsStoreProvider = metricsStoreProvider;
        this.permissionStoreProvider = permissionStoreProvider;
        this.callbackRegistryProvider = callbackRegistryProvider;
    }

    /**
     * Relies on the field types set by the second constructor. get() reaches this method only when
     * switchId is not 0.
     */
    public ClientService createClientService() {
        final Context context = (Context) contextProvider.get();
        final Registry registry = (Registry) registryProvider.get();
        final EventLog eventLog = (EventLog) eventLogProvider.get();
        final RuntimeInfo runtimeInfo = ((RuntimeModule) runtimeModule).provide();
        final ListenerConfig listenerConfig = ((ListenerModule) listenerModule).config;
        // The listener set comes from the static ListenerModule.defaults(), not from the module
        // held in listenerModule.
        final ListenerSet listenerSet = ListenerModule.defaults();
        final StateStore stateStore = (StateStore) stateStoreProvider.get();
        // The shared Options.DEFAULT is checked with Checks.notNull before it is passed as the
        // options.
        final DefaultOptions defaultOptions = Options.DEFAULT;
        Checks.notNull(defaultOptions);
        final Engine engine = ((EngineModule) engineModule).provide();
        final CacheManager cacheManager = (CacheManager) cacheManagerProvider.get();
        final QueueManager queueManager = (QueueManager) queueManagerProvider.get();
        final ScheduledExecutorService service = (ScheduledExecutorService) schedulerProvider.get();
        final ConfigStore configStore = (ConfigStore) configStoreProvider.get();
        final SyncManager syncManager = (SyncManager) syncManagerProvider.get();
        final PolicyStore policyStore = (PolicyStore) policyStoreProvider.get();
        final SessionManager sessionManager = (SessionManager) sessionManagerProvider.get();
        final DataStore dataStore = (DataStore) dataStoreProvider.get();
        final NetworkClient networkClient = (NetworkClient) networkClientProvider.get();
        final MetricsStore metricsStore = (MetricsStore) metricsStoreProvider.get();
        final PermissionStore permissionStore = (PermissionStore) permissionStoreProvider.get();
        final CallbackRegistry callbackRegistry = (CallbackRegistry) callbackRegistryProvider.get();
        return new ClientService(context, registry, eventLog, runtimeInfo, listenerSet, stateStore, defaultOptions,
                engine, cacheManager, queueManager, service, configStore, syncManager, policyStore, sessionManager,
                dataStore, networkClient, metricsStore, permissionStore, callbackRegistry);
    }

    @Override
    public final Object get() {
        // A byte switch: 0 selects CoreService, and 1 or any other value falls to the default
        // case.
        switch (this.switchId) {
            case 0: {
                // In this mode the fields are reused under other types. engineModule supplies
                // SessionSettings, registryProvider an Executor, policyStoreProvider a Dispatch,
                // dataStoreProvider a WorkTracker, networkClientProvider a RequestHandler and
                // eventLogProvider a RequestValidator.
                final SessionSettings sessionSettings = ((ModuleFactory) engineModule).provide();
                final Executor executor = (Executor) registryProvider.get();
                final Dispatch dispatch = ((DispatchModule) policyStoreProvider).provide();
                final WorkTracker workTracker = (WorkTracker) ((ValueFactory) dataStoreProvider).get();
                final RequestHandler requestHandler = ((HandlerModule) networkClientProvider).provide();
                final RequestValidator requestValidator = (RequestValidator) eventLogProvider.get();
                // The channel is read straight from the ChannelModule's holder value, not through
                // a provider, so Checks.notNull guards it.
                final Channel channel = (Channel) ((ChannelModule) runtimeModule).holder.value;
                Checks.notNull(channel);
                // These five sources go through CachedSource.lazy instead of having get() called
                // now, so CoreService receives the wrappers rather than the values.
                final LazyValue lazyContext = CachedSource.lazy(contextProvider);
                final LazyValue lazyStateStore = CachedSource.lazy(this.stateStoreProvider);
                final LazyValue lazyCacheManager = CachedSource.lazy(cacheManagerProvider);
                final LazyValue lazyQueueManager = CachedSource.lazy(queueManagerProvider);
                final LazyValue lazySessionManager = CachedSource.lazy(sessionManagerProvider);
                // Here callbackRegistryProvider holds an IdentityModule. Its context module and
                // the name from its settings module together build the ClientIdentity.
                final IdentityModule identityModule = (IdentityModule) this.callbackRegistryProvider;
                final Context context = ((ContextModule) identityModule.contextModule).provide();
                final String name = identityModule.settingsModule.provide().name;
                final ClientIdentity clientIdentity = new ClientIdentity(context, name);
                // The remaining fields supply the EventLog, RuntimeInfo, a second Context,
                // ResultStore, ResourceCache and UsageReporter, in the order CoreService's
                // constructor takes them.
                final EventLog eventLog = (EventLog) listenerModule.get();
                final RuntimeInfo runtimeInfo = ((RuntimeModule) schedulerProvider).provide();
                final Context context1 = ((ContextModule) configStoreProvider).provide();
                final ResultStore resultStore = (ResultStore) metricsStoreProvider.get();
                final ResourceCache resourceCache = (ResourceCache) ((CachedSource) permissionStoreProvider).get();
                final UsageReporter usageReporter = (UsageReporter) syncManagerProvider.get();
                return new CoreService(sessionSettings, executor, dispatch, workTracker, requestHandler,
                        requestValidator, channel, lazyContext, lazyStateStore, lazyCacheManager, lazyQueueManager,
                        lazySessionManager, clientIdentity, eventLog, runtimeInfo, context1, resultStore,
                        resourceCache, usageReporter);
            }
            default: {
                // Reached when switchId is 1.
                return createClientService();
            }
        }
    }
}
