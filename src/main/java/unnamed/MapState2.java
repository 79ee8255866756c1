/*
 * Adapts MapEventListener callbacks onto function objects held in untyped fields. Each callback
 * casts its field at call time. Camera move, idle and cancel use wa5 with no argument. Camera
 * start, cluster, feature, overlay, map click and long click use xa5 with one argument. Raw
 * touches use va5 with x and y. The second constructor fills every field with its matching
 * handler; the first fills them with a mix of collaborators and derived state objects.
 * computeBounds reads mapClickHandler as an if8 holding features.
 */
package unnamed;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.basemap.MapEventListener;
import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.map.measure.models.MapModelInterface;
import lt.aldeto.libraries.unitslibrary.Units;

public final class MapState2 implements MapEventListener {

    public final Object overlayClickHandler;
    public final Object featureClickHandler;
    public final Object clusterClickHandler;
    public final Object cameraMoveStartedHandler;
    public final Object cameraMoveHandler;
    public final Object cameraIdleHandler;
    public final Object cameraMoveCancelledHandler;
    public final Object mapClickHandler;
    public final Object mapLongClickHandler;
    public final Object rawTouchDownHandler;
    public final Object rawTouchMoveHandler;
    public final Object rawTouchCancelHandler;
    public Object rawTouchUpHandler;

    public LatLngBounds computeBounds() {
        gm4 boundsBuilder = new gm4();
        // The if8 value must be an Iterable of Feature; a non-Feature element throws
        // ClassCastException at the cast below.
        Iterable iterable = (Iterable)((if8)mapClickHandler).getValue();
        boolean hasBounds = false;
        Iterator iterator = iterable.iterator();
        while(iterator.hasNext()) {
            Feature feature = (Feature)iterator.next();
            MapModelInterface mapModelInterface;
            // Only MapModelInterface features with non-null bounds count; for example two such
            // features and one plain Feature feed four points to the builder, bounds.b then
            // bounds.a of each.
            if( feature instanceof MapModelInterface ) {
                mapModelInterface = (MapModelInterface)feature;
            } else {
                mapModelInterface = null;
            }
            if( mapModelInterface != null ) {
                LatLngBounds bounds = mapModelInterface.getBounds();
                if (bounds != null) {
                    boundsBuilder.b(bounds.b);
                    boundsBuilder.b(bounds.a);
                    hasBounds = true;
                }
            }
        }
        // With no contributing feature, null is returned and gm4.a() is never called.
        if (hasBounds) {
            return boundsBuilder.a();
        }
        return null;
    }

    @Override
    public void cameraIdle() {
        ((wa5)cameraIdleHandler).invoke();
    }

    @Override
    public void cameraMove() {
        ((wa5)cameraMoveHandler).invoke();
    }

    @Override
    public void cameraMoveCancelled() {
        ((wa5)cameraMoveCancelledHandler).invoke();
    }

    /**
     * Boxes the flag before handing it to the one-argument xa5.
     */
    @Override
    public void cameraMoveStarted(boolean z) {
        ((xa5)cameraMoveStartedHandler).invoke(Boolean.valueOf(z));
    }

    @Override
    public void clusterClicked(List list) {
        ((xa5)clusterClickHandler).invoke(list);
    }

    @Override
    public boolean featureClicked(Feature feature) {
        // Boolean results are unboxed, so a handler returning null throws NullPointerException;
        // click and touch callbacks return the handler's own answer.
        return (boolean)((xa5)featureClickHandler).invoke(feature);
    }

    @Override
    public void mapClicked(LatLong latLong) {
        ((xa5)mapClickHandler).invoke(latLong);
    }

    @Override
    public void mapLongClicked(LatLong latLong) {
        ((xa5)mapLongClickHandler).invoke(latLong);
    }

    @Override
    public boolean overlayClicked(Overlay overlay) {
        return (boolean)((xa5)overlayClickHandler).invoke(overlay);
    }

    @Override
    public boolean rawTouchCancel(float x, float y) {
        // Touch callbacks pass x and y as boxed floats to the two-argument va5.
        return (boolean)((va5)rawTouchCancelHandler).invoke(x, y);
    }

    @Override
    public boolean rawTouchDown(float x, float y) {
        return (boolean)((va5)rawTouchDownHandler).invoke(x, y);
    }

    @Override
    public boolean rawTouchMove(float x, float y) {
        return (boolean)((va5)rawTouchMoveHandler).invoke(x, y);
    }

    @Override
    public boolean rawTouchUp(float x, float y) {
        return (boolean)((va5)rawTouchUpHandler).invoke(x, y);
    }

    public MapState2(MeasurementRepository measurementRepository, PreferencesViewModel preferencesViewModel, IconRenderer iconRenderer, IconRenderer iconRenderer2, LabelRenderCache labelRenderCache, MapOptions mapOptions, Units units) {
        this.overlayClickHandler = measurementRepository;
        this.featureClickHandler = preferencesViewModel;
        this.clusterClickHandler = iconRenderer;
        this.cameraMoveStartedHandler = iconRenderer2;
        this.cameraMoveHandler = labelRenderCache;
        this.cameraIdleHandler = mapOptions;
        this.cameraMoveCancelledHandler = units;
        // mapLongClickHandler is derived from this field by iog.l on the next line, so this
        // assignment must come first.
        this.mapClickHandler = jf8.a(of2.a);
        this.mapLongClickHandler = iog.l((if8) mapClickHandler);
        this.rawTouchDownHandler = a58.b(0, 1, null, 5);
        this.rawTouchMoveHandler = jf8.a(0);
        // MapActionHandler receives this while construction is still running;
        // rawTouchCancelHandler is assigned only after it is created.
        MapActionHandler actionHandler = new MapActionHandler(this, (byte) 0);
        this.rawTouchCancelHandler = new on8(actionHandler);
    }

    /**
     * The handler types here match the casts the callbacks make, so events reach the given
     * functions directly.
     */
    public MapState2(xa5 overlayClickHandler, xa5 featureClickHandler, xa5 clusterClickHandler, xa5 cameraMoveStartedHandler, wa5 cameraMoveHandler, wa5 cameraIdleHandler, wa5 cameraMoveCancelledHandler, xa5 mapClickHandler, xa5 mapLongClickHandler, va5 rawTouchDownHandler, va5 rawTouchMoveHandler, va5 rawTouchUpHandler, va5 rawTouchCancelHandler) {
        this.overlayClickHandler = overlayClickHandler;
        this.featureClickHandler = featureClickHandler;
        this.clusterClickHandler = clusterClickHandler;
        this.cameraMoveStartedHandler = cameraMoveStartedHandler;
        this.cameraMoveHandler = cameraMoveHandler;
        this.cameraIdleHandler = cameraIdleHandler;
        this.cameraMoveCancelledHandler = cameraMoveCancelledHandler;
        this.mapClickHandler = mapClickHandler;
        this.mapLongClickHandler = mapLongClickHandler;
        this.rawTouchDownHandler = rawTouchDownHandler;
        this.rawTouchMoveHandler = rawTouchMoveHandler;
        this.rawTouchUpHandler = rawTouchUpHandler;
        this.rawTouchCancelHandler = rawTouchCancelHandler;
    }
}
