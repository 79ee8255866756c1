/*
 * Dependency-injection style factory that builds one of seven service objects on each get(). Every
 * constructor fixes a mode from 0 to 6 and fills the eleven slots with sources of the types that
 * mode needs. get() then casts those slots back to the same types, resolves them and passes the
 * values to a new object. Mode 1 delegates to createSession and mode 2 to createAppInfo, and mode
 * 0 calls createAppInfo on another factory. A slot must hold the type its mode casts to, or get()
 * fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ModuleFactory implements ValueSupplier {
   // Selects which object get() builds; each constructor sets its own mode.
   public final byte mode;
   /**
    * Dependency slots shared by all modes. What each slot holds depends on the constructor used,
    * and some are read only through casts in get().
    */
   public final BindingSource sourceF;
   public final BindingSource sourceG;
   public final CachedBinding sourceB;
   public final BindingSource sourceH;
   public final BindingSource sourceI;
   public final CachedBinding sourceD;
   public final BindingSource sourceC;
   public final BindingSource sourceJ;
   public final BindingSource sourceK;
   public final BindingSource sourceL;
   public final CachedBinding sourceE;

   /**
    * Mode 6, served by the default branch of get(): every slot is a CachedBinding and the result
    * is a ServiceRegistry.
    */
   public ModuleFactory(CachedBinding sourceB, CachedBinding sourceD, CachedBinding sourceE, CachedBinding sourceF, CachedBinding sourceG, CachedBinding sourceH, CachedBinding sourceC, CachedBinding sourceI, CachedBinding sourceJ, CachedBinding sourceK, CachedBinding sourceL) {
      this.mode = 6;
      this.sourceB = sourceB;
      this.sourceD = sourceD;
      this.sourceE = sourceE;
      this.sourceF = sourceF;
      this.sourceG = sourceG;
      this.sourceH = sourceH;
      this.sourceC = sourceC;
      this.sourceI = sourceI;
      this.sourceJ = sourceJ;
      this.sourceK = sourceK;
      this.sourceL = sourceL;
   }

   /**
    * Mode 5 builds a CacheManager. Here sourceG must be a CoreModule and sourceF a ClockModule,
    * since get() casts them to those types.
    */
   public ModuleFactory(CachedBinding sourceB, BindingSource sourceC, CachedBinding sourceD, BindingSource sourceF, BindingSource sourceG, CachedBinding sourceE, ValueSupplier sourceH, BindingSource sourceI, BindingSource sourceJ, BindingSource sourceK, BindingSource sourceL) {
      this.mode = 5;
      this.sourceB = sourceB;
      this.sourceC = sourceC;
      this.sourceD = sourceD;
      this.sourceF = sourceF;
      this.sourceG = sourceG;
      this.sourceE = sourceE;
      this.sourceH = sourceH;
      this.sourceI = sourceI;
      this.sourceJ = sourceJ;
      this.sourceK = sourceK;
      this.sourceL = sourceL;
   }

   /**
    * Mode 0 builds a ServiceCoordinator. sourceK is another factory whose createAppInfo is called,
    * so its slots must match the types createAppInfo casts to, as the mode 2 constructor supplies.
    */
   public ModuleFactory(UsageTrackerModule sourceF, RequestConfigModule sourceG, CachedBinding sourceB, BindingPair sourceH, SchedulerModule sourceI, CachedBinding sourceD, BindingSource sourceC, BindingPair sourceJ, ModuleFactory sourceK, BindingPair sourceL, CachedBinding sourceE) {
      this.mode = 0;
      this.sourceF = sourceF;
      this.sourceG = sourceG;
      this.sourceB = sourceB;
      this.sourceH = sourceH;
      this.sourceI = sourceI;
      this.sourceD = sourceD;
      this.sourceC = sourceC;
      this.sourceJ = sourceJ;
      this.sourceK = sourceK;
      this.sourceL = sourceL;
      this.sourceE = sourceE;
   }

   /**
    * Mode 3 builds a ReportingService. Three slots are TripleBinding, and a different element is
    * read from each of them.
    */
   public ModuleFactory(TripleBinding sourceF, TripleBinding sourceH, TripleBinding sourceI, CachedBinding sourceB, CachedBinding sourceD, CachedBinding sourceE, CachedBinding sourceJ, CachedBinding sourceC, SessionModule sourceK, ClockModule sourceL, RequestConfigModule sourceG) {
      this.mode = 3;
      this.sourceF = sourceF;
      this.sourceH = sourceH;
      this.sourceI = sourceI;
      this.sourceB = sourceB;
      this.sourceD = sourceD;
      this.sourceE = sourceE;
      this.sourceJ = sourceJ;
      this.sourceC = sourceC;
      this.sourceK = sourceK;
      this.sourceL = sourceL;
      this.sourceG = sourceG;
   }

   /**
    * Mode 2: get() returns createAppInfo(), which casts sourceH to EnvironmentModule, sourceK to
    * VersionModule and sourceG to RequestConfigModule.
    */
   public ModuleFactory(CachedBinding sourceB, BindingSource sourceC, BindingSource sourceF, EnvironmentModule sourceH, BindingSource sourceI, CachedBinding sourceD, BindingSource sourceJ, CachedBinding sourceE, VersionModule sourceK, RequestConfigModule sourceG, CachedBinding sourceL) {
      this.mode = 2;
      this.sourceB = sourceB;
      this.sourceC = sourceC;
      this.sourceF = sourceF;
      this.sourceH = sourceH;
      this.sourceI = sourceI;
      this.sourceD = sourceD;
      this.sourceJ = sourceJ;
      this.sourceE = sourceE;
      this.sourceK = sourceK;
      this.sourceG = sourceG;
      this.sourceL = sourceL;
   }

   /**
    * Mode 1: get() returns createSession(), which reads sourceH as a HostComponent and sourceJ as
    * a SetBinding.
    */
   public ModuleFactory(SessionModule sourceF, SessionModule sourceG, CachedBinding sourceB, BindingSource sourceC, HostComponent sourceH, QueueModule sourceI, CachedBinding sourceD, SetBinding sourceJ, CachedBinding sourceE, CachedBinding sourceK, CachedBinding sourceL) {
      this.mode = 1;
      this.sourceF = sourceF;
      this.sourceG = sourceG;
      this.sourceB = sourceB;
      this.sourceC = sourceC;
      this.sourceH = sourceH;
      this.sourceI = sourceI;
      this.sourceD = sourceD;
      this.sourceJ = sourceJ;
      this.sourceE = sourceE;
      this.sourceK = sourceK;
      this.sourceL = sourceL;
   }

   /**
    * Mode 4 builds a SyncService. Every slot is resolved through get(), except sourceG, which is a
    * RequestConfigModule.
    */
   public ModuleFactory(RequestConfigModule sourceG, BindingSource sourceC, CachedBinding sourceB, CachedBinding sourceD, BindingSource sourceF, BindingSource sourceH, BindingSource sourceI, CachedBinding sourceE, CachedBinding sourceJ, BindingSource sourceK, BindingSource sourceL) {
      this.mode = 4;
      this.sourceG = sourceG;
      this.sourceC = sourceC;
      this.sourceB = sourceB;
      this.sourceD = sourceD;
      this.sourceF = sourceF;
      this.sourceH = sourceH;
      this.sourceI = sourceI;
      this.sourceE = sourceE;
      this.sourceJ = sourceJ;
      this.sourceK = sourceK;
      this.sourceL = sourceL;
   }

   @Override
   public final Object get() {
      // Fields are copied to locals once, and each branch casts only the slots its mode set.
      byte mode = this.mode;
      BindingSource sourceL = this.sourceL;
      BindingSource sourceK = this.sourceK;
      BindingSource sourceJ = this.sourceJ;
      BindingSource sourceI = this.sourceI;
      BindingSource sourceC = this.sourceC;
      BindingSource sourceH = this.sourceH;
      BindingSource sourceG = this.sourceG;
      BindingSource sourceF = this.sourceF;
      CachedBinding sourceE = this.sourceE;
      CachedBinding sourceD = this.sourceD;
      CachedBinding sourceB = this.sourceB;
      switch (mode) {
         case 0: {
            UsageTracker usageTracker = ((UsageTrackerModule) sourceF).provideUsageTracker();
            RequestConfig requestConfig = ((RequestConfigModule) sourceG).provideRequestConfig();
            SignalCollector signalCollector = (SignalCollector) sourceB.get();
            // sourceH holds a pair of map suppliers. Both maps are fetched and wrapped in a
            // TaggedHolder of variant 14.
            BindingPair mapPair = (BindingPair) sourceH;
            Map firstMap = ((MapSupplier) mapPair.first).get();
            Map secondMap = ((MapSupplier) mapPair.second).get();
            TaggedHolder taggedHolder = new TaggedHolder(firstMap, secondMap, (byte) 14);
            BackgroundScheduler scheduler = ((SchedulerModule) sourceI).provideScheduler();
            ResponseParser responseParser = (ResponseParser) sourceD.get();
            ServiceBinding2 serviceBinding = (ServiceBinding2) sourceC.get();
            BindingPair environmentPair = (BindingPair) sourceJ;
            // The shared default executor is used by the callback holder and the dispatch table.
            // It is checked for null at each point where it is handed on.
            TaskRunner taskRunner = DefaultExecutors.executor;
            Checks.requireNonNull(taskRunner);
            EnvironmentInfo environmentInfo = ((EnvironmentModule) environmentPair.first).provideEnvironmentInfo();
            // The second element of the environment pair is wrapped lazily instead of resolved, so
            // its value is produced only when the callback holder asks for it.
            QueryHolder2 lazyQuery = CachedBinding.toLazy((DeferredBinding) environmentPair.second);
            AdCallbackHolder callbackHolder = new AdCallbackHolder(taskRunner, environmentInfo, lazyQuery);
            // Builds app info through the other factory, giving the coordinator a new bundle on
            // every call.
            AppInfoBundle appInfo = ((ModuleFactory) sourceK).createAppInfo();
            Checks.requireNonNull(taskRunner);
            BindingPair dispatchPair = (BindingPair) sourceL;
            Map handlers = ((LinkedMapWrapper) dispatchPair.first).map;
            Checks.requireNonNull(taskRunner);
            // The dispatch table combines the handler map from the first pair element, the
            // executor and a filter set built from the set behind the second element.
            Set filters = (Set) ((SetBinding) dispatchPair.second).source.get();
            FilterSet filterSet = new FilterSet(filters);
            DispatchTable dispatchTable = new DispatchTable(handlers, taskRunner, filterSet);
            TimeoutPolicy timeoutPolicy = (TimeoutPolicy) sourceE.get();
            return new ServiceCoordinator(usageTracker, requestConfig, signalCollector, taggedHolder, scheduler, responseParser, serviceBinding, callbackHolder, appInfo, taskRunner, dispatchTable, timeoutPolicy);
         }
         case 1:
            return this.createSession();
         case 2:
            return this.createAppInfo();
         case 3: {
            // Each TripleBinding gives one element: the third from sourceF, the second from
            // sourceH and the first from sourceI.
            StorageHandle storageHandle = (StorageHandle) ((TripleBinding) sourceF).values.third;
            NetworkHandle networkHandle = (NetworkHandle) ((TripleBinding) sourceH).values.second;
            LocationHandle locationHandle = (LocationHandle) ((TripleBinding) sourceI).values.first;
            RequestBuilder requestBuilder = (RequestBuilder) sourceB.get();
            SettingsStore settingsStore = (SettingsStore) sourceD.get();
            SessionQueue sessionQueue = (SessionQueue) sourceE.get();
            // sourceJ is declared as a BindingSource and cast to CachedBinding for this mode.
            UploadScheduler uploadScheduler = (UploadScheduler) ((CachedBinding) sourceJ).get();
            Context context = (Context) sourceC.get();
            AdConfiguration adConfiguration = ((SessionModule) sourceK).provideAdConfiguration();
            ClockSource clock = ((ClockModule) sourceL).provideClock();
            RequestConfig requestConfig = ((RequestConfigModule) sourceG).provideRequestConfig();
            return new ReportingService(storageHandle, networkHandle, locationHandle, requestBuilder, settingsStore, sessionQueue, uploadScheduler, context, adConfiguration, clock, requestConfig);
         }
         case 4: {
            RequestConfig requestConfig = ((RequestConfigModule) sourceG).provideRequestConfig();
            Executor executor = (Executor) sourceC.get();
            CacheManager cacheManager = (CacheManager) sourceB.get();
            Context context = (Context) sourceD.get();
            QueryExecutor queryExecutor = (QueryExecutor) sourceF.get();
            PersistenceLayer persistenceLayer = (PersistenceLayer) sourceH.get();
            EventChannel eventChannel = (EventChannel) sourceI.get();
            BatchWriter batchWriter = (BatchWriter) sourceE.get();
            OutputSink outputSink = (OutputSink) ((CachedBinding) sourceJ).get();
            MetricsLogger metricsLogger = (MetricsLogger) sourceK.get();
            ConsentState consentState = (ConsentState) sourceL.get();
            return new SyncService(requestConfig, executor, cacheManager, context, queryExecutor, persistenceLayer, eventChannel, batchWriter, outputSink, metricsLogger, consentState);
         }
         case 5: {
            Context context = (Context) sourceB.get();
            PreferencesStore preferencesStore = (PreferencesStore) sourceC.get();
            NetworkClient networkClient = (NetworkClient) sourceD.get();
            ClockSource clock = ((ClockModule) sourceF).provideClock();
            // The CoreModule's state is read, but the CacheManager built below receives the
            // defaults from the static createDefaults() instead.
            ModuleState moduleState = ((CoreModule) sourceG).state;
            DefaultsBundle defaults = CoreModule.createDefaults();
            StatsCollector statsCollector = (StatsCollector) sourceE.get();
            // sourceH is a plain ValueSupplier in this mode, possibly another factory, so its
            // get() may build a fresh object.
            NotificationSink notificationSink = (NotificationSink) ((ValueSupplier) sourceH).get();
            DatabaseHelper databaseHelper = (DatabaseHelper) sourceI.get();
            AnalyticsEngine analyticsEngine = (AnalyticsEngine) sourceJ.get();
            QueryExecutor queryExecutor = (QueryExecutor) sourceK.get();
            ChannelHandler channelHandler = (ChannelHandler) sourceL.get();
            return new CacheManager(context, preferencesStore, networkClient, clock, defaults, statsCollector, notificationSink, databaseHelper, analyticsEngine, queryExecutor, channelHandler);
         }
         // Handles mode 6. Several slots are declared as BindingSource and cast to CachedBinding
         // before get().
         default: {
            SessionQueue sessionQueue = (SessionQueue) sourceB.get();
            UploadScheduler uploadScheduler = (UploadScheduler) sourceD.get();
            RequestBuilder requestBuilder = (RequestBuilder) sourceE.get();
            MediationRegistry mediationRegistry = (MediationRegistry) ((CachedBinding) sourceF).get();
            DistinctSetCollection distinctSet = (DistinctSetCollection) ((CachedBinding) sourceG).get();
            FormatResolver formatResolver = (FormatResolver) ((CachedBinding) sourceH).get();
            ImpressionTracker impressionTracker = (ImpressionTracker) sourceC.get();
            ServerValidator serverValidator = (ServerValidator) ((CachedBinding) sourceI).get();
            HandshakeState handshakeState = (HandshakeState) ((CachedBinding) sourceJ).get();
            KeyValueCache keyValueCache = (KeyValueCache) ((CachedBinding) sourceK).get();
            GeoTracker geoTracker = (GeoTracker) ((CachedBinding) sourceL).get();
            return new ServiceRegistry(sessionQueue, uploadScheduler, requestBuilder, mediationRegistry, distinctSet, formatResolver, impressionTracker, serverValidator, handshakeState, keyValueCache, geoTracker);
         }
      }
   }

   /**
    * Assembles the mode 1 session bundle. The registry comes straight from the host component, and
    * the listener set is built from the set behind sourceJ.
    */
   public SessionBundle createSession() {
      ServiceBinding2 serviceBinding = ((SessionModule) this.sourceF).provideServiceBinding();
      AdConfiguration adConfiguration = ((SessionModule) this.sourceG).provideAdConfiguration();
      AdapterLoadable adapterLoadable = (AdapterLoadable) this.sourceB.get();
      DistinctSetCollection distinctSet = (DistinctSetCollection) this.sourceC.get();
      ComponentRegistry registry = ((HostComponent) this.sourceH).host.registry;
      RequestQueue requestQueue = ((QueueModule) this.sourceI).provideRequestQueue();
      DeviceState deviceState = (DeviceState) this.sourceD.get();
      Set listeners = (Set) ((SetBinding) this.sourceJ).source.get();
      ListenerSet listenerSet = new ListenerSet(listeners);
      ResultCache resultCache = (ResultCache) this.sourceE.get();
      DebugSettings debugSettings = (DebugSettings) ((CachedBinding) this.sourceK).get();
      MetricsLogger metricsLogger = (MetricsLogger) this.sourceL.get();
      return new SessionBundle(serviceBinding, adConfiguration, adapterLoadable, distinctSet, registry, requestQueue, deviceState, listenerSet, resultCache, debugSettings, metricsLogger);
   }

   /**
    * Assembles the mode 2 app-info bundle. It is also called from mode 0 on a separate factory, so
    * it depends only on this instance's slots and on static holders.
    */
   public AppInfoBundle createAppInfo() {
      SignalCollector signalCollector = (SignalCollector) this.sourceB.get();
      ClockSource clock = ((ClockModule) this.sourceC).provideClock();
      ApplicationInfo applicationInfo = (ApplicationInfo) this.sourceF.get();
      // The package name is taken from the environment module's context and must be non-null.
      String packageName = ((ContextSource) ((EnvironmentModule) this.sourceH).contextSource).getContext().getPackageName();
      Checks.requireNonNull(packageName);
      ThreadPolicy threadPolicy = ThreadPolicies.current;
      // Copies the shared configuration values into a new list, so later changes to the holder do
      // not reach this bundle.
      ArrayList configValues = ConfigHolder2.instance.values.copyToList();
      PackageInfo packageInfo = (PackageInfo) this.sourceI.get();
      // sourceD is wrapped lazily instead of resolved, deferring its value until the bundle uses
      // it.
      QueryHolder2 lazyQuery = CachedBinding.toLazy(this.sourceD);
      FeatureFlags featureFlags = ((FeatureFlagsModule) this.sourceJ).get();
      String label = (String) this.sourceE.get();
      VersionInfo versionInfo = ((VersionModule) this.sourceK).provideVersionInfo();
      RequestConfig requestConfig = ((RequestConfigModule) this.sourceG).provideRequestConfig();
      TrackingState trackingState = (TrackingState) ((CachedBinding) this.sourceL).get();
      // The bundle starts from the constructor argument 0, and then each field is assigned from
      // the values resolved above.
      AppInfoBundle bundle = new AppInfoBundle(0);
      bundle.signalCollector = signalCollector;
      bundle.clock = clock;
      bundle.applicationInfo = applicationInfo;
      bundle.packageName = packageName;
      bundle.configValues = configValues;
      bundle.packageInfo = packageInfo;
      bundle.lazyQuery = lazyQuery;
      bundle.label = label;
      bundle.versionInfo = versionInfo;
      bundle.featureFlags = featureFlags;
      bundle.requestConfig = requestConfig;
      bundle.trackingState = trackingState;
      return bundle;
   }
}
