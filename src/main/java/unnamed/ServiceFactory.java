/*
 * Provider that builds a new ad loading task on each get call, choosing the task type by variant.
 * Both constructors store the same set of providers; the first fixes variant to 0 and the second
 * takes it as an argument. On each call get pulls fresh values from every provider it uses, calls
 * requestParamsFactory.create, and builds a new AdResponseBuffer, so no two tasks share a buffer.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements InstanceProvider {
    /**
     * 0 builds a PrimaryAdLoadTask, 1 an AdLoadTask around a SecondaryAdConfig, and any other
     * value an AdLoadTask around AdComponents.
     */
    public final byte variant;
    /**
     * Read as a TimeSourceProvider for variant 0 and as an Executor source for every other
     * variant.
     */
    public final DelegateProvider executorProvider;
    public final CachedProvider configProvider;
    public final CachedProvider contextProvider;
    /**
     * The reverse of executorProvider: an Executor source for variant 0 and a TimeSourceProvider
     * otherwise.
     */
    public final DelegateProvider backgroundProvider;
    /**
     * Its instance is cast to the config type of the chosen variant, so it must hold a
     * PrimaryAdConfig, SecondaryAdConfig or AdComponents to match.
     */
    public final InstanceHolder clientHolder;
    public final RequestParamsFactory requestParamsFactory;
    public final DelegateProvider metricsReporterProvider;
    public final CachedProvider metricsProvider;
    public final DelegateProvider signalProvider;

    /**
     * Fixes variant 0. Its executorProvider parameter is typed TimeSourceProvider, matching the
     * cast that the variant 0 branch makes.
     */
    public ServiceFactory(InstanceHolder clientHolder, CachedProvider contextProvider, CachedProvider backgroundProvider, CachedProvider configProvider, RequestParamsFactory requestParamsFactory,
                          TimeSourceProvider executorProvider, CachedProvider signalProvider, CachedProvider metricsProvider, CachedProvider metricsReporterProvider) {
        this.variant = (byte) 0;
        this.clientHolder = clientHolder;
        this.contextProvider = contextProvider;
        this.backgroundProvider = backgroundProvider;
        this.configProvider = configProvider;
        this.requestParamsFactory = requestParamsFactory;
        this.executorProvider = executorProvider;
        this.signalProvider = signalProvider;
        this.metricsProvider = metricsProvider;
        this.metricsReporterProvider = metricsReporterProvider;
    }

    @Override
    public final Object get() {
        byte b = this.variant;
        DelegateProvider metricsReporterProvider = this.metricsReporterProvider;
        CachedProvider metricsProvider = this.metricsProvider;
        DelegateProvider signalProvider = this.signalProvider;
        CachedProvider configProvider = this.configProvider;
        InstanceHolder clientHolder = this.clientHolder;
        DelegateProvider executorProvider = this.executorProvider;
        RequestParamsFactory requestParamsFactory = this.requestParamsFactory;
        DelegateProvider backgroundProvider = this.backgroundProvider;
        CachedProvider contextProvider = this.contextProvider;
        switch (b) {
            case 0: {
                // Providers are called and cast in this order, so a provider of the wrong type
                // throws ClassCastException before later providers are called.
                PrimaryAdConfig primaryAdConfig = (PrimaryAdConfig) clientHolder.instance;
                Context context = (Context) contextProvider.get();
                Executor executor = (Executor) backgroundProvider.get();
                AdRequestContext requestContext = (AdRequestContext) configProvider.get();
                AdRequestParams adRequestParams = requestParamsFactory.create();
                TimeSource timeSource = ((TimeSourceProvider) executorProvider).provide();
                AdResponseBuffer responseBuffer = new AdResponseBuffer();
                AdSignalCollector signalCollector = (AdSignalCollector) signalProvider.get();
                AdMetrics metrics = (AdMetrics) metricsProvider.get();
                AdMetricsReporter metricsReporter = (AdMetricsReporter) metricsReporterProvider.get();
                return new PrimaryAdLoadTask(primaryAdConfig, executor, requestContext, adRequestParams, timeSource, responseBuffer, signalCollector, metrics, metricsReporter);
            }
            // Variant 1 and the fallthrough path differ only in which config type clientHolder's
            // instance is cast to.
            case 1: {
                Context context = (Context) contextProvider.get();
                TimeSource timeSource = ((TimeSourceProvider) backgroundProvider).provide();
                AdRequestParams adRequestParams = requestParamsFactory.create();
                Executor executor = (Executor) executorProvider.get();
                SecondaryAdConfig secondaryAdConfig = (SecondaryAdConfig) clientHolder.instance;
                AdRequestContext requestContext = (AdRequestContext) configProvider.get();
                AdResponseBuffer responseBuffer = new AdResponseBuffer();
                AdSignalCollector signalCollector = (AdSignalCollector) signalProvider.get();
                AdMetrics metrics = (AdMetrics) metricsProvider.get();
                AdMetricsReporter metricsReporter = (AdMetricsReporter) metricsReporterProvider.get();
                return new AdLoadTask(context, timeSource, adRequestParams, executor, secondaryAdConfig, requestContext, responseBuffer, signalCollector, metrics, metricsReporter);
            }
        }
        // Reached for every variant other than 0 and 1.
        Context context = (Context) contextProvider.get();
        TimeSource timeSource = ((TimeSourceProvider) backgroundProvider).provide();
        AdRequestParams adRequestParams = requestParamsFactory.create();
        Executor executor = (Executor) executorProvider.get();
        AdComponents adComponents = (AdComponents) clientHolder.instance;
        AdRequestContext requestContext = (AdRequestContext) configProvider.get();
        AdResponseBuffer responseBuffer = new AdResponseBuffer();
        AdSignalCollector signalCollector = (AdSignalCollector) signalProvider.get();
        AdMetrics metrics = (AdMetrics) metricsProvider.get();
        AdMetricsReporter metricsReporter = (AdMetricsReporter) metricsReporterProvider.get();
        return new AdLoadTask(context, timeSource, adRequestParams, executor, adComponents, requestContext, responseBuffer, signalCollector, metrics, metricsReporter);
    }

    /**
     * Takes the variant as its last argument. When it is 0, backgroundProvider must supply an
     * Executor and executorProvider must be a TimeSourceProvider.
     */
    public ServiceFactory(CachedProvider contextProvider, DelegateProvider backgroundProvider,
                          RequestParamsFactory requestParamsFactory, DelegateProvider executorProvider, InstanceHolder clientHolder, CachedProvider configProvider, DelegateProvider signalProvider, CachedProvider metricsProvider, DelegateProvider metricsReporterProvider, byte b) {
        this.variant = b;
        this.contextProvider = contextProvider;
        this.backgroundProvider = backgroundProvider;
        this.requestParamsFactory = requestParamsFactory;
        this.executorProvider = executorProvider;
        this.clientHolder = clientHolder;
        this.configProvider = configProvider;
        this.signalProvider = signalProvider;
        this.metricsProvider = metricsProvider;
        this.metricsReporterProvider = metricsReporterProvider;
    }
}
