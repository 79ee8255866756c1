/*
 * Builds an EditStateViewModel from the caller's coroutine scope, measure event bus and view
 * arguments. It adds a layer mapper, a capabilities loader and an analytics logger taken from the
 * app component.
 */
package unnamed;

import android.content.Context;

public final class StateFactory {

    public final ServiceFactory3 component;

    public StateFactory(ServiceFactory3 component) {
        this.component = component;
    }

    public final EditStateViewModel provide(CoroutineScope3 coroutineScope3, MeasureEventBus measureEventBus, ViewArgs viewArgs) {
        AppComponent appComponent = this.component.appComponent;
        WmsLayerMapper layerMapper = (WmsLayerMapper) appComponent.wmsLayerMapperProvider.get();
        Context context = appComponent.module.context;
        // The mapper provider is queried again for the loader, so whether this mapper is the same
        // object as layerMapper depends on the provider.
        WmsLayerMapper wmsLayerMapper = (WmsLayerMapper) appComponent.wmsLayerMapperProvider.get();
        wmsLayerMapper.getClass();
        WmsCapabilitiesLoader capabilitiesLoader = new WmsCapabilitiesLoader(context, wmsLayerMapper);
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.analyticsLoggerProvider.get();
        return new EditStateViewModel(coroutineScope3, measureEventBus, viewArgs, layerMapper, capabilitiesLoader, analyticsLogger);
    }
}
