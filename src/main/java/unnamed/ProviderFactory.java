/*
 * One provider class builds any of up to twenty kinds of object, chosen by kind, from the same
 * four source slots. Each constructor fixes kind and fills first to fourth with sources of
 * different types. get switches on kind and casts every slot to the type that branch expects, so a
 * slot of the wrong type fails with ClassCastException when get runs, not when the provider is
 * built. Most branches read their sources and return a new composite. Kinds 1 and 14 delegate to
 * createExecutor and createSession. Some branches read feature flags from the global registry on
 * each call.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory implements ValueFactory {
    /**
     * Picks the branch of get; it is fixed per instance by the constructor.
     */
    public final byte kind;
    /**
     * What each slot holds depends on kind; get casts it differently in each branch.
     */
    public final ValueSource first;
    public final ValueSource second;
    public final ValueSource third;
    public final ValueSource fourth;

    /**
     * Fixes kind 16: third and fourth supply context and device info, first and second supply
     * display metrics and the host app.
     */
    public ProviderFactory(ContextFactory third, DeviceInfoFactory fourth, CachingSource first, CachingSource second) {
        this.kind = 16;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
    }

    /**
     * Result for kind 1: every slot must be a CachingSource; the slots supply, in order, the
     * scheduled executor, the task queue, the listener and the tracker.
     */
    public ScheduledTask createExecutor() {
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) ((CachingSource) this.first).get();
        TaskQueue taskQueue = (TaskQueue) ((CachingSource) this.second).get();
        TaskListener taskListener = (TaskListener) ((CachingSource) this.third).get();
        TaskTracker taskTracker = (TaskTracker) ((CachingSource) this.fourth).get();
        return new ScheduledTask(scheduledExecutorService, taskQueue, taskListener, taskTracker);
    }

    /**
     * Result for kind 14: only first must be a CachingSource and fourth must be a ValueFactory;
     * the parts are passed with mode 0.
     */
    public SignalTask createSession() {
        JobRunner jobRunner = (JobRunner) ((CachingSource) this.first).get();
        TaskExecutor executor = (TaskExecutor) this.second.get();
        SignalSource signalSource = (SignalSource) this.third.get();
        SignalSink signalSink = (SignalSink) ((ValueFactory) this.fourth).get();
        return new SignalTask(jobRunner, executor, signalSource, signalSink, (byte) 0);
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        ValueSource first = this.first;
        ValueSource second = this.second;
        ValueSource third = this.third;
        ValueSource fourth = this.fourth;
        switch (kind) {
            case 0: {
                // Kind 0 starts a job rather than returning a plain object. A job keyed by the
                // request context's key runs the signal transform under a timeout and returns a
                // running future. When the future completes, the collector is notified.
                JobRunner jobRunner = (JobRunner) ((CachingSource) first).get();
                BoundModule boundModule = (BoundModule) third;
                TaskExecutor executor = ExecutorPool.background;
                Guard.notNull(executor);
                SignalSpec spec = ((SignalSpecSource) boundModule.module).create();
                SignalTransform transform = new SignalTransform(executor, spec, (byte) 0);
                RequestContext requestContext = ((RequestContextSource) fourth).provide();
                SignalCollector collector = (SignalCollector) ((CachingSource) second).get();
                JobType jobType = JobType.GENERATE_SIGNALS;
                JobChain chain = jobRunner.newJob(requestContext.getKey(), jobType).then(transform);
                Flag flag = Flags.SIGNALS_TIMEOUT;
                // The timeout comes from the flag store on every get, so a changed flag affects
                // only jobs started afterwards.
                JobFuture future = chain.withTimeout(((Integer) FlagRegistry.instance.store.read(flag)).intValue()).start();
                CollectorCallback callback = new CollectorCallback(collector, (byte) 3);
                // The completion listener runs on the same background executor that the transform
                // was given.
                future.addListener(new FutureListener(future, callback, (byte) 0), executor);
                return future;
            }
            case 1:
                return createExecutor();
            case 2: {
                Clock clock = ((ClockFactory) third).get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) ((CachingSource) first).get();
                AppInfo appInfo = ((AppInfoFactory) fourth).create();
                Reporter reporter = (Reporter) ((CachingSource) second).get();
                Flag flag = Flags.SCHEDULER_ENABLED;
                // All dependencies are fetched first. If the scheduler flag is off, get returns
                // null, so callers of kind 2 must handle a missing refresher.
                return ((Boolean) FlagRegistry.instance.store.read(flag)).booleanValue() ? new ScheduledRefresher(clock, scheduledExecutorService, appInfo, reporter) : null;
            }
            case 3: {
                // Kinds 3, 7 and 11 differ only in the settings type taken from the context module
                // and the mode byte passed to SettingsSignalSource (0, 1, 2). Kind 4 builds a
                // device signal source instead. In all four, third is read as a module holder and
                // not through get.
                JobRunner jobRunner = (JobRunner) ((CachingSource) first).get();
                TaskExecutor executor = (TaskExecutor) second.get();
                ContextModule contextModule = (ContextModule) third;
                Context context = (Context) contextModule.module.get();
                ClientSettings settings = (ClientSettings) contextModule.config.value;
                SettingsSignalSource signalSource = new SettingsSignalSource(context, settings, (byte) 0);
                SignalCache cache = ((SignalCacheFactory) fourth).create();
                return new SignalTask(jobRunner, executor, cache, signalSource, (byte) 0);
            }
            case 4: {
                JobRunner jobRunner = (JobRunner) ((CachingSource) first).get();
                TaskExecutor executor = (TaskExecutor) second.get();
                ContextModule contextModule = (ContextModule) third;
                Context context = (Context) contextModule.module.get();
                DeviceSettings settings = (DeviceSettings) contextModule.config.value;
                DeviceSignalSource signalSource = new DeviceSignalSource(context, settings);
                SignalCache cache = ((SignalCacheFactory) fourth).create();
                return new SignalTask(jobRunner, executor, cache, signalSource, (byte) 0);
            }
            case 5: {
                // Kind 5 requires a RequestOptionsFactory in third and cached sources in the other
                // three slots.
                RequestOptions options = ((RequestOptionsFactory) third).create();
                EventBus eventBus = (EventBus) ((CachingSource) first).get();
                EventRouter router = (EventRouter) ((CachingSource) second).get();
                EventSink sink = (EventSink) ((CachingSource) fourth).get();
                return new EventHub(options, eventBus, router, sink);
            }
            case 6: {
                // Kind 6: the string value is read from first last, after the reporter, store and
                // params.
                Reporter reporter = (Reporter) second.get();
                RequestStore store = (RequestStore) third.get();
                RequestParams params = ((RequestParamsFactory) fourth).create();
                String value = (String) ((CachingSource) first).get();
                return new RequestHandler(reporter, store, params, value);
            }
            case 7: {
                JobRunner jobRunner = (JobRunner) ((CachingSource) first).get();
                TaskExecutor executor = (TaskExecutor) second.get();
                ContextModule contextModule = (ContextModule) third;
                Context context = (Context) contextModule.module.get();
                AppSettings settings = (AppSettings) contextModule.config.value;
                SettingsSignalSource signalSource = new SettingsSignalSource(context, settings, (byte) 1);
                SignalCache cache = ((SignalCacheFactory) fourth).create();
                return new SignalTask(jobRunner, executor, cache, signalSource, (byte) 0);
            }
            case 8: {
                // Kind 8 reads config and index straight from the factories' module fields instead
                // of calling their get; both are checked for null before the manager is built.
                CacheStore store = (CacheStore) second.get();
                CacheConfig config = (CacheConfig) ((CacheConfigFactory) third).module.data;
                Guard.notNull(config);
                CacheLoader loader = (CacheLoader) ((CachingSource) first).get();
                CacheIndex index = (CacheIndex) ((CacheIndexFactory) fourth).module.get();
                Guard.notNull(index);
                return new CacheManager(store, config, loader, index);
            }
            case 9: {
                // Kind 9 creates a new context and options on each call and gets the directory
                // from the bound module in second.
                Context context = ((ContextFactory) first).create();
                StorageDir dir = ((BoundModule) second).provide();
                StorageOptions options = ((StorageOptionsFactory) third).create();
                StoragePolicy policy = (StoragePolicy) ((PolicyFactory) fourth).get();
                return new StorageWriter(context, dir, options, policy);
            }
            case 10: {
                // Kind 10 takes the name from the options factory's module data rather than
                // creating options.
                String name = (String) ((RequestOptionsFactory) first).module.data;
                StoragePolicy policy = (StoragePolicy) ((PolicyFactory) second).get();
                StorageDir dir = ((BoundModule) third).provide();
                Telemetry telemetry = (Telemetry) fourth.get();
                return new StorageReader(name, policy, dir, telemetry);
            }
            case 11: {
                JobRunner jobRunner = (JobRunner) ((CachingSource) first).get();
                TaskExecutor executor = (TaskExecutor) second.get();
                ContextModule contextModule = (ContextModule) third;
                Context context = (Context) contextModule.module.get();
                UserSettings settings = (UserSettings) contextModule.config.value;
                SettingsSignalSource signalSource = new SettingsSignalSource(context, settings, (byte) 2);
                SignalCache cache = ((SignalCacheFactory) fourth).create();
                return new SignalTask(jobRunner, executor, cache, signalSource, (byte) 0);
            }
            case 12: {
                SessionStore store = (SessionStore) ((CachingSource) first).get();
                Telemetry telemetry = (Telemetry) ((CachingSource) second).get();
                Context context = ((ContextFactory) third).create();
                Clock clock = ((ClockFactory) fourth).get();
                return new SessionManager(store, telemetry, context, clock);
            }
            case 13: {
                Context context = ((ContextFactory) third).create();
                MediaLoader loader = (MediaLoader) ((CachingSource) first).get();
                MediaCache cache = (MediaCache) fourth.get();
                Telemetry telemetry = (Telemetry) ((CachingSource) second).get();
                return new MediaManager(context, loader, cache, telemetry);
            }
            case 14:
                return createSession();
            case 15: {
                JobRunner jobRunner = (JobRunner) ((CachingSource) first).get();
                TaskExecutor executor = (TaskExecutor) second.get();
                // Kind 15 passes an executor policy where the other SignalTask kinds pass a cache,
                // uses a settings reader as the source, and uses mode 1.
                ExecutorPolicy policy = (ExecutorPolicy) ((PolicyModule) third).module.base;
                AppSettings settings = (AppSettings) ((SettingsModule) fourth).module.value;
                SettingsReader reader = new SettingsReader(settings, (byte) 10);
                return new SignalTask(jobRunner, executor, policy, reader, (byte) 1);
            }
            case 16: {
                Context context = ((ContextFactory) third).create();
                DeviceInfo deviceInfo = ((DeviceInfoFactory) fourth).create();
                DisplayMetricsSource metrics = (DisplayMetricsSource) ((CachingSource) first).get();
                // Kind 16 creates a new SignalFilter on each call and passes it along with the
                // fetched parts.
                SignalFilter filter = new SignalFilter((byte) 26);
                HostApp hostApp = (HostApp) ((CachingSource) second).get();
                return new DeviceSignals(context, deviceInfo, metrics, filter, hostApp);
            }
            case 17: {
                NetworkStatus status = (NetworkStatus) ((CachingSource) first).get();
                AppInfo appInfo = ((AppInfoFactory) third).create();
                Context context = ((ContextFactory) fourth).create();
                Reporter reporter = (Reporter) ((CachingSource) second).get();
                return new NetworkSignals(status, appInfo, context, reporter);
            }
            case 18: {
                // Kind 18 wraps three slots as lazy handles and passes them on without reading
                // them here; only the executor service is taken now, from a fixed source's stored
                // value.
                LazyHandle lazySecond = CachingSource.lazy((SourceHandle) second);
                LazyHandle lazyThird = CachingSource.lazy((SourceHandle) third);
                ExecutorService executorService = (ExecutorService) ((FixedSource) fourth).value;
                LazyHandle lazyFirst = CachingSource.lazy((CachingSource) first);
                return new DeferredLoader(lazySecond, lazyThird, executorService, lazyFirst);
            }
            default: {
                // Any kind value not listed above lands here. The first three slots become lazy
                // handles, and the component root from fourth supplies the primary and secondary
                // services.
                CachingSource thirdSource = (CachingSource) third;
                CachingSource secondSource = (CachingSource) second;
                LazyHandle lazyFirst = CachingSource.lazy((CachingSource) first);
                LazyHandle lazySecond = CachingSource.lazy(secondSource);
                LazyHandle lazyThird = CachingSource.lazy(thirdSource);
                ComponentRoot root = (ComponentRoot) fourth.get();
                return new DeferredLoaderGroup(lazyFirst, lazySecond, lazyThird, root.getServices().primary(), root.getServices().secondary());
            }
        }
    }

    /**
     * Fixes kind 5: options factory in third, with cached sources for the event bus, router and
     * sink.
     */
    public ProviderFactory(RequestOptionsFactory third, CachingSource first, CachingSource second, CachingSource fourth) {
        this.kind = 5;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 8: cached store and loader, with factories for the config and the index.
     */
    public ProviderFactory(CachingSource second, CacheConfigFactory third, CachingSource first, CacheIndexFactory fourth) {
        this.kind = 8;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
    }

    /**
     * The remaining constructors take kind from the caller, who must pair it with slot types that
     * the chosen branch of get will cast to; nothing is checked here.
     */
    public ProviderFactory(CachingSource first, ValueFactory third, ValueFactory fourth, CachingSource second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * Same contract as above, with a different order of parameters and slot types.
     */
    public ProviderFactory(ValueFactory third, CachingSource first, ValueSource fourth, CachingSource second, byte kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
    }

    public ProviderFactory(ValueSource second, ValueSource third, ValueFactory fourth, CachingSource first, byte kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * Accepts any source in every slot; the casts in get alone decide whether the combination
     * works.
     */
    public ProviderFactory(ValueSource first, ValueSource second, ValueSource third, ValueSource fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
