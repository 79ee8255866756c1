/*
 * Supplies default map event handling for measurement map states, with most hooks left as no-ops
 * or neutral answers for subclasses to override. Cluster clicks and fitBounds gather coordinates
 * into a BoundsBuilder and pass the built bounds to the controller's callback; a build failure is
 * caught and treated as "no bounds". shouldRefit compares the current camera state held by the
 * controller with the padded bounds that a subclass reports. Camera idle events reach the painter
 * only when the subclass supplies one that implements MapGestures.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.graphics.PointF;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.basemap.MapEventListener;
import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.gesture.ToolArmMode;
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.basemap.painter.MapGestures;
import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.aldeto.libraries.map.measure.models.MapModelInterface;
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface;
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface;

public abstract class BaseMapEventListener implements MapEventListener {

    /**
     * Shared controller that provides the camera state, the visible-bounds provider and the bounds
     * callback used throughout this class.
     */
    public final MeasureEventBus mapController;

    public BaseMapEventListener(MeasureEventBus mapController) {
        // getClass() throws NullPointerException, so a null controller is rejected at
        // construction.
        mapController.getClass();
        this.mapController = mapController;
    }

    @Override
    public boolean overlayClicked(Overlay overlay) {
        overlay.getClass();
        return false;
    }

    @Override
    public final void clusterClicked(List featureList) {
        // Collects both corners of every clustered feature that has bounds and passes the unpadded
        // result to the controller's callback; if no feature contributes, nothing happens.
        featureList.getClass();
        BoundsBuilder boundsCalculator = new BoundsBuilder();
        boolean changed = false;
        Iterator it = featureList.iterator();
        Object t = null;

        while (it.hasNext()) {
            Feature feature = (Feature) it.next();
            // Features that are not MapModelInterface are skipped rather than causing a cast
            // failure.
            MapModelInterface mapModelInterface = (MapModelInterface) (feature instanceof MapModelInterface ? feature : null);
            if (mapModelInterface != null) {
                LatLngBounds bounds = mapModelInterface.getBounds();
                if (bounds != null) {
                    changed = true;
                    boundsCalculator.include(bounds.b);
                    boundsCalculator.include(bounds.a);
                }
            }
        }

        // changed is set only after at least one bounds was included, so build is never called on
        // a builder with no points.
        if (changed) {
            Object latLngBoundsResult;
            try {
                latLngBoundsResult = boundsCalculator.build();
            } catch (Throwable throwable) {
                // Any Throwable from build is wrapped and then treated exactly like a missing
                // result, so no callback fires.
                latLngBoundsResult = new FailureResult(throwable);
            }
            if (!(latLngBoundsResult instanceof FailureResult)) {
                t = latLngBoundsResult;
            }
            LatLngBounds latLngBounds = (LatLngBounds) t;
            if (latLngBounds != null) {
                MeasureEventBus mapController = this.mapController;
                mapController.getClass();
                ((UnaryFunction) mapController.callback).invoke(latLngBounds);
            }
        }
    }

    @Override
    public boolean featureClicked(Feature feature) {
        feature.getClass();
        return false;
    }

    @Override
    public void mapLongClicked(LatLong latLong) {
        latLong.getClass(); // throw on null
    }

    @Override
    public void mapClicked(LatLong latLong) {
        latLong.getClass(); // throw on null
    }

    @Override
    public void cameraIdle() {
        FeaturePainter painter = getPainter();
        MapGestures gestures = null;
        // The default getPainter returns null, so unless a subclass overrides it this method does
        // nothing.
        if (painter instanceof MapGestures) {
            gestures = (MapGestures) painter;
        }
        if (gestures != null) {
            gestures.onCameraIdle();
        }
    }

    @Override
    public void cameraMove() {}

    @Override
    public final void cameraMoveStarted(boolean wasMovedByUser) {
        // ignore
    }

    @Override
    public final void cameraMoveCancelled() {
        // ignore
    }

    // moves the camera to the padded bounds of the given points
    public final void fitBounds(List points) {
        // An empty list is ignored; each element must be a LatLng or the cast throws
        // ClassCastException.
        if (!points.isEmpty()) {
            BoundsBuilder boundsCalculator = new BoundsBuilder();
            for (Object latLngObj : points) {
                boundsCalculator.include((LatLng) latLngObj);
            }
            Object latLngBoundsResult;
            try {
                latLngBoundsResult = boundsCalculator.build();
            } catch (Throwable throwable) {
                latLngBoundsResult = new FailureResult(throwable);
            }
            LatLngBounds latLngBounds = (LatLngBounds) (latLngBoundsResult instanceof FailureResult ? null : latLngBoundsResult);
            if (latLngBounds != null) {
                // Unlike clusterClicked, these bounds are padded before they are handed to the
                // callback.
                LatLngBounds boundsFitForZoom = MapUtil.padBounds(latLngBounds);
                MeasureEventBus mapController = this.mapController;
                mapController.getClass();
                ((UnaryFunction) mapController.callback).invoke(boundsFitForZoom);
            }
        }
    }

    /**
     * No-op hook for subclasses.
     */
    public void onReset() {}

    public LatLngBounds getFeatureBounds() {
        return null;
    }

    // true unless the camera is unrotated, untilted and already shows the padded feature bounds at a similar scale
    public final boolean shouldRefit() {
        // With no feature bounds there is nothing to compare against, so a refit is always
        // requested.
        LatLngBounds outerBounds = getFeatureBounds();
        if (outerBounds == null) {
            return true;
        }

        LatLngBounds innerBounds = MapUtil.padBounds(outerBounds);

        // The view must be unrotated, untilted, centred on the padded bounds, at a scale between
        // 0.8 and 3 times their diagonal, and must pass the e check for both padded corners.
        CameraPosition2 viewPosition = (CameraPosition2) ((ObservableState) mapController.cameraState).getValue();

        LatLng latLngA = innerBounds.a;
        LatLng latLngB = innerBounds.b;

        boolean result;

        viewPosition.getClass();
        LatLngBounds viewBounds = viewPosition.bounds;

        if (viewBounds == null) {
            result = false;
        } else {
            float bearing = viewPosition.bearing;
            // Folds the bearing to its distance from north: 359.8 and -359.8 both become
            // min(359.8, 0.2) = 0.2, which is within the 0.5 limit.
            bearing %= 360F;
            bearing = Math.abs(bearing);
            bearing = Math.min(bearing, 360F - bearing);
            if (bearing > 0.5f) {
                result = false;
            } else if ((double) Math.abs(viewPosition.tilt) > 0.5) {
                result = false;
            } else {
                latLngB.getClass();
                latLngA.getClass();
                // Diagonal of the padded bounds; it is the reference length for the centre and
                // scale checks below.
                double distance = GeoMath.distance(latLngB, latLngA);

                // A zero diagonal, for example from a single point, cannot be scaled against, so a
                // refit is requested.
                if (distance <= 0.0) {
                    result = false;
                } else {
                    LatLng latLngViewCenter = viewBounds.f();
                    LatLng latLngCenterInner = innerBounds.f();
                    double distanceBetweenCenters = GeoMath.distance(latLngViewCenter, latLngCenterInner);

                    // The centres may differ by at most 10%; with a diagonal of 1000, a centre
                    // offset of 150 forces a refit.
                    if (distanceBetweenCenters > 0.1 * distance) {
                        result = false;
                    } else {
                        LatLng viewCornerB = viewBounds.b;
                        viewCornerB.getClass();
                        LatLng viewCornerA = viewBounds.a;
                        viewCornerA.getClass();
                        double distanceLatLngInner = GeoMath.distance(viewCornerB, viewCornerA);

                        double padFactorMin = 0.8;
                        // With a padded diagonal of 1000, a view diagonal of 700 is too zoomed in
                        // and 3500 too zoomed out; 2500 passes.
                        if (distanceLatLngInner < padFactorMin * distance) {
                            result = false;
                        } else {
                            padFactorMin = 3.0;
                            if (distanceLatLngInner > distance * padFactorMin) {
                                result = false;
                            } else if (!viewBounds.e(latLngB)) {
                                result = false;
                            } else if (!viewBounds.e(latLngA)) {
                                result = false;
                            } else {
                                result = true;
                            }
                        }
                    }
                }
            }
        }

        // result means the view already fits, so it is negated to answer "refit needed".
        return !result;
    }

    public abstract UIAnalytics.Event createController();

    public Object getState() {
        return null;
    }

    public boolean isInteractive() {
        // By default only DistanceEditLocalMapState instances report themselves as interactive;
        // isEditable below uses the same test.
        return this instanceof DistanceEditLocalMapState;
    }

    public boolean isEditable() {
        return this instanceof DistanceEditLocalMapState;
    }

    public List filterFeatures(List features) {
        // Rejects a null list; the default returns the same list unfiltered.
        features.getClass();
        return features;
    }

    public OverlayStyle[] overlayStyles(Feature feature) {
        return null;
    }

    public void onShow() {}

    public void onHide() {}

    public ToolArmMode toolArmMode(PointF screenPoint, LatLong latLong) {
        // The default never arms a tool.
        return ToolArmMode.NONE;
    }

    public boolean onToolDrag(ToolDragEvent dragEvent) {
        return false;
    }

    public FeaturePainter getPainter() {
        return null;
    }

    public final boolean isOutside(LatLng latLng) {
        // A point counts as outside both when the provider returns no bounds and when the bounds
        // fail the e check for it.
        LatLngBounds mapBounds = (LatLngBounds) ((ValueProducer) mapController.boundsProvider).invoke();
        return !(mapBounds != null && mapBounds.e(latLng));
    }

    public static OverlayStyle[] stylesFor(Feature feature) {
        // Polygons are tested first, so a feature implementing both interfaces gets polygon
        // styles; both kinds use z-index 0.2, only polygons get a fill, and any other feature gets
        // null.
        if (feature instanceof PolygonModelInterface) {
            PolygonModelInterface polygonFeature = (PolygonModelInterface) feature;
            return new OverlayStyle[]{
                    new OverlayStyle.ZIndex(0.2f),
                    new OverlayStyle.FillColor(polygonFeature.getFillColor()),
                    new OverlayStyle.StrokeColor(polygonFeature.getStrokeColor()),
                    new OverlayStyle.StrokeWidth(polygonFeature.getStrokeWidth()),
                    new OverlayStyle.Visibility(true)
            };
        }

        if (feature instanceof PolylineModelInterface) {
            PolylineModelInterface polylineFeature = (PolylineModelInterface) feature;
            return new OverlayStyle[]{
                    new OverlayStyle.ZIndex(0.2f),
                    new OverlayStyle.StrokeColor(polylineFeature.getStrokeColor()),
                    new OverlayStyle.StrokeWidth(polylineFeature.getStrokeWidth()),
                    new OverlayStyle.Visibility(true)
            };
        }

        return null;
    }
}
