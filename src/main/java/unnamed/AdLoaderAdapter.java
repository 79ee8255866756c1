/*
 * Drives the loading of an ad through a wrapped adapter delegate, and the kind byte fixed at
 * construction picks the behaviour. The execute method builds an AdInjector from the shared
 * AdComponents, starts the adapter loadable on this adapter's executor, and wires result objects
 * into the params sink. The validate method then asks the delegate to load an ad, passing the
 * request settings from the binding's primary params and the configuration serialised as JSON
 * text. Any Throwable from the delegate is rethrown as AdapterException. loadAd and the kind 0
 * branch of validate log such failures and swallow them, while the default branch of validate lets
 * them reach the caller.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class AdLoaderAdapter implements RequestHandler {

  /**
   * Selects the branch taken in validate and execute: 0 picks one path, and any other value picks
   * the default path.
   */
  public final byte kind;

  public final Context context;

  /**
   * Executor given to the adapter loadable in execute; it is separate from the executor inside
   * dependencies, which goes to the AdInjector.
   */
  public final Executor executor;

  public final AdComponents dependencies;

  public AdLoaderAdapter(Context context, Executor executor, AdComponents dependencies, byte kind) {
    this.kind = kind;
    this.context = context;
    this.executor = executor;
    this.dependencies = dependencies;
  }

  /**
   * Asks the delegate to load a banner ad from the configuration JSON and the request settings.
   * Any Exception, including a ClassCastException from the casts of params.adapter or the binding
   * params, is logged with the adapter class name and goes no further, so callers see no error.
   */
  public static final void loadAd(
      ServiceBinding2 serviceBinding2,
      AdConfiguration adConfiguration,
      AdLoadParams params
  ) {
    try {
      AdapterWrapper adapterWrapper = (AdapterWrapper) params.adapter;
      AdRequestSettings adRequest =
          ((AdRequestParams) serviceBinding2.primary.params).requestSettings;
      String json = adConfiguration.json.toString();
      try {
        adapterWrapper.delegate.loadBannerAd(json, adRequest);
      } catch (Throwable e) {
        // Errors as well as exceptions from the delegate are rethrown in this one wrapper type.
        throw new AdapterException(e);
      }
    } catch (Exception e) {
      AdLog.error("Fail to load ad from adapter " + params.adapterClassName, e);
    }
  }

  @Override
  public final void validate(
      ServiceBinding2 serviceBinding2, AdConfiguration adConfiguration, AdLoadParams params)
      throws AdapterException {
    switch (kind) {
      default: {
        AdapterWrapper adapterWrapper2 = (AdapterWrapper) params.adapter;
        // When the adapter is not ready, a callback is parked on the sink and the delegate is
        // asked to load, with the sink passed as request info. A ready adapter goes straight to
        // the banner path in loadAd.
        if (!adapterWrapper2.isReady()) {
          AdCallback adCallback =
              new AdCallback((byte) 19, this, serviceBinding2, adConfiguration, params, false);

          AdSink sink = params.sink;
          AdHolder holder = (AdHolder) sink;
          // The callback is stored under the holder's lock before the delegate's load starts, so
          // it is already set when that load begins.
          synchronized (holder) {
            holder.adCallback = adCallback;
          }

          Context context = this.context;
          AdRequestParams adRequestParams = (AdRequestParams) serviceBinding2.primary.params;
          AdRequestInfo info = (AdRequestInfo) sink;
          String json = adConfiguration.json.toString();
          AdRequestSettings adRequest = adRequestParams.requestSettings;
          try {
            adapterWrapper2.delegate.loadAdWithInfo(
                new ContextWrapper2(context), adRequest, info, json);
          } catch (Throwable e) {
            // Unlike loadAd, this branch does not catch the wrapped failure, so it leaves validate
            // to the caller.
            throw new AdapterException(e);
          }
        } else {
          loadAd(serviceBinding2, adConfiguration, params);
        }
        return;
      }
      case 0: {
        JSONObject config = adConfiguration.json;
        AdSink sink = params.sink;

        Context context = this.context;
        try {
          AdRequestParams adRequestParams = (AdRequestParams) serviceBinding2.primary.params;
          AdRequestSettings adRequest = adRequestParams.requestSettings;
          // A session state kind of 3 selects a native ad load, and every other kind loads an
          // interstitial. Both pass the sink as the listener callback.
          byte adType = adRequestParams.sessionState.kind;
          AdapterWrapper adapterWrapper = (AdapterWrapper) params.adapter;
          if (adType == 3) {
            String json = config.toString();
            AdListenerCallback callback = (AdListenerCallback) sink;
            try {
              adapterWrapper.delegate.loadNativeAd(
                  new ContextWrapper2(context), adRequest, json, callback);
            } catch (Throwable e) {
              throw new AdapterException(e);
            }
          } else {
            String json = config.toString();
            AdListenerCallback callback = (AdListenerCallback) sink;
            try {
              adapterWrapper.delegate.loadInterstitialAd(
                  new ContextWrapper2(context), adRequest, json, callback);
            } catch (Throwable e) {
              throw new AdapterException(e);
            }
          }
        } catch (Exception e) {
          AdLog.error("Fail to load ad from adapter " + params.adapterClassName, e);
        }
        return;
      }
    }
  }

  @Override
  public final Object execute(
      ServiceBinding2 serviceBinding2, AdConfiguration adConfiguration, AdLoadParams params) {
    switch (this.kind) {
      // Default kind: builds the injector around a task tagged 22 and starts the loadable. It then
      // gives the sink holder, under the holder's lock, a result handler built from the injector's
      // signals, data source, format handler and cache, and finally returns the injector's build.
      default: {
        AdCallbackHolder adCallbackHolder =
            new AdCallbackHolder(serviceBinding2, adConfiguration, params.adapterClassName);
        FilteredSetProvider filteredSetProvider =
            new FilteredSetProvider(
                new AdLoadTask(this, params, adConfiguration, (byte) 22),
                null,
                (byte) 0);
        AdComponents adComponents = this.dependencies;
        AdInjector adInjector =
            new AdInjector(
                adComponents.context, adComponents.executor, adCallbackHolder, filteredSetProvider);
        AdapterLoadable adapterLoadable = (AdapterLoadable) adInjector.loaderProvider.get();
        AdapterWrapper adapterWrapper = (AdapterWrapper) params.adapter;
        // The adapter load starts before the other providers are read, and it runs on this
        // adapter's own executor.
        adapterLoadable.load(new AdapterRequest(adapterWrapper, (byte) 0), executor);
        AdFormatHandler adFormatHandler = (AdFormatHandler) adInjector.formatHandlerProvider.get();
        AdDataSource adDataSource = (AdDataSource) adInjector.dataSourceProvider.get();
        AdSignals adSignals = (AdSignals) adInjector.signalsProvider.get();
        AdCache adCache = (AdCache) adInjector.cacheProvider.get();
        AdHolder adHolder = (AdHolder) params.sink;
        AdResultHandler adResultHandler =
            new AdResultHandler(this, adSignals, adDataSource, adFormatHandler, adCache);
        synchronized (adHolder) {
          adHolder.resultHandler = adResultHandler;
        }
        return adInjector.build();
      }
      // Kind 0 follows the same start-up, but it gives the sink the injector's result object
      // instead of a result handler.
      case 0: {
        AdCallbackHolder adCallbackHolder2 =
            new AdCallbackHolder(serviceBinding2, adConfiguration, params.adapterClassName);
        FilteredSetProvider filteredSetProvider2 =
            new FilteredSetProvider(
                new ObfuscatedKeyset(this, params, adConfiguration, (byte) 25),
                null, (byte) 0);
        AdComponents adComponents2 = this.dependencies;
        AdInjector injector3 = new AdInjector(
            adComponents2.context,
            adComponents2.executor,
            adCallbackHolder2,
            filteredSetProvider2
        );
        AdapterLoadable loadable = (AdapterLoadable) injector3.loaderProvider.get();
        AdapterWrapper adapterWrapper2 = (AdapterWrapper) params.adapter;
        loadable.load(new AdapterRequest(adapterWrapper2, (byte) 0), executor);
        ((AdReceiver) params.sink).setResult((AdResult) injector3.resultProvider.get());

        return injector3.build();
      }
    }
  }
}
