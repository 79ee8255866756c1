/*
 * Turns map events into view-model calls, with the event kind fixed at construction and the
 * argument cast per kind in invoke. Clicks, long clicks, overlay, feature and cluster clicks go to
 * the callbacks object held by the screen module. Camera and style changes update the map view
 * model's tracking, camera and position state. Map events are filtered by the blocked mode and
 * emitted on the tracker. Most branches return the unit value, while the overlay and feature
 * branches return the callback's result and the cluster branch returns false.
 */
package unnamed;

import android.util.Log;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.camera.CameraSnapshot;
import lt.aldeto.libraries.basemap.camera.CameraTrackingMode;
import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.map.google.FitBoundsUpdate;

public final class MapEventHandler3 implements UnaryFunction {
    /**
     * Selects the switch branch: values 0 to 8 have their own cases, and every other value takes
     * the boolean default branch.
     */
    public final byte eventType;
    public final ScreenModule mapViewModel;

    public MapEventHandler3(ScreenModule screenModule, byte type) {
        this.eventType = type;
        this.mapViewModel = screenModule;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        byte type = this.eventType;
        Unit2 unit2 = Unit2.INSTANCE;
        ScreenModule screenModule = this.mapViewModel;
        switch (type) {
            case 0:
                // getClass serves as a null check, so a null argument throws before the callback
                // runs; the other branches use it the same way.
                obj.getClass();
                screenModule.getMapCallbacks().get().mapClicked((LatLong) obj);
                return unit2;
            case 1:
                obj.getClass();
                screenModule.getMapCallbacks().get().mapLongClicked((LatLong) obj);
                return unit2;
            case 2:
                obj.getClass();
                MapEvent event = (MapEvent) obj;
                AuthInterceptorFactory blockedMode = screenModule.blockedMode;
                // The blocked mode must be set before any event of this kind arrives, or the call
                // throws instead of emitting.
                if (blockedMode == null) {
                    Checks.throwUninitialized("blockedMode");
                    throw null;
                }
                // while blocked, restricted events are replaced before they are passed on
                boolean allowed = (blockedMode.isBlocked() && ((event instanceof EditRequestEvent) || event.equals(CreateEvent.INSTANCE) || event.equals(NoOpEvent.INSTANCE) || (event instanceof DeleteRequestEvent) || event.equals(DrawEvent.INSTANCE) || event.equals(MeasureEvent.INSTANCE) || (event instanceof ShareRequestEvent) || event.equals(ImportEvent.INSTANCE) || event.equals(ExportEvent.INSTANCE))) ? false : true;
                if (allowed) {
                    obj2 = event;
                } else {
                    // A restricted event under block is swapped for TrueValue.INSTANCE, so the
                    // tracker still receives one emission per event.
                    obj2 = TrueValue.INSTANCE;
                }
                screenModule.tracker.emit(obj2);
                return unit2;
            case 3:
                LatLngBounds latLngBounds = (LatLngBounds) obj;
                latLngBounds.getClass();
                MapViewModel mapViewModel = screenModule.getMapViewModel();
                mapViewModel.getClass();
                // Bounds are only fitted once the view has a positive width and height; before
                // that the request is dropped, not queued.
                if (mapViewModel.viewWidth > 0 && mapViewModel.viewHeight > 0) {
                    FitBoundsUpdate fitBoundsUpdate = new FitBoundsUpdate(BoundsUtil.padBounds(latLngBounds), mapViewModel.viewWidth, mapViewModel.viewHeight, 100, false, 10);
                    mapViewModel.cameraUpdates.emit(fitBoundsUpdate);
                }
                return unit2;
            case 4:
                CameraPosition2 position = (CameraPosition2) obj;
                position.getClass();
                ChangeListenerHolder changeListenerHolder = screenModule.changeListeners;
                changeListenerHolder.getClass();
                ((MutableValueFlow) changeListenerHolder.positionState).setValue(position);
                return unit2;
            case 5:
                obj.getClass();
                StyleProvider style = (StyleProvider) obj;
                MapViewModel trackingViewModel = screenModule.getMapViewModel();
                StateFlowHolder stateFlowHolder = trackingViewModel.trackingMode;
                // For editable styles a tilted bearing-follow mode is lowered to plain FOLLOW and
                // tracking is reapplied; other modes are reapplied unchanged, and non-editable
                // styles change nothing.
                if (style.isEditable()) {
                    if (stateFlowHolder.getValue() == CameraTrackingMode.FOLLOW_WITH_BEARING_TILTED) {
                        stateFlowHolder.update(CameraTrackingMode.FOLLOW);
                    }
                    trackingViewModel.applyTracking();
                }
                return unit2;
            case 6:
                obj.getClass();
                Log.e("SSSS", "overlayClicked");
                return screenModule.getMapCallbacks().get().overlayClicked((Overlay) obj);
            case 7:
                obj.getClass();
                Feature feature = (Feature) obj;
                Log.e("SSSS", "featureClicked");
                StyleProvider style2 = screenModule.getMapCallbacks().get();
                MapState2 mapState = screenModule.getMapState();
                String featureId;
                // Area and label features are looked up by their sourceId; any other feature type
                // goes to the callback exactly as clicked.
                if (feature instanceof AreaFeature) {
                    featureId = ((AreaFeature) feature).sourceId;
                } else {
                    if (!(feature instanceof LabelFeature)) {
                        return style2.featureClicked(feature);
                    }
                    featureId = ((LabelFeature) feature).sourceId;
                }
                // prefer the map's own feature with the same id, if there is one
                Object match = null;
                for (Object candidate : (Iterable) ((StateFlowHolder) mapState.features).getValue()) {
                    if (Checks.areEqual(((Feature) candidate).getId(), featureId)) {
                        match = candidate;
                        break;
                    }
                }
                Feature found = (Feature) match;
                // With no feature of that id in the map state, the clicked feature itself is
                // passed on.
                if (found != null) {
                    feature = found;
                }
                return style2.featureClicked(feature);
            case 8:
                obj.getClass();
                screenModule.getMapCallbacks().get().clusterClicked((List) obj);
                // The cluster callback's own result is ignored and false is always returned.
                return Boolean.FALSE;
            default:
                // A true argument with tracking other than NONE records the snapshot target as
                // lastTarget, or null when there is no snapshot.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MapViewModel cameraViewModel = screenModule.getMapViewModel();
                StateFlowHolder stateFlowHolder2 = cameraViewModel.cameraSnapshot;
                if (booleanValue && cameraViewModel.trackingMode.getValue() != CameraTrackingMode.NONE) {
                    CameraSnapshot cameraSnapshot = (CameraSnapshot) stateFlowHolder2.getValue();
                    LatLng latLng = null;
                    if (cameraSnapshot != null) {
                        latLng = new LatLng(cameraSnapshot.getTarget().getLatitude(), cameraSnapshot.getTarget().getLongitude());
                    }
                    cameraViewModel.lastTarget = latLng;
                }
                Object value = null;
                // lastZoom takes the snapshot zoom only when the argument is true and a snapshot
                // exists; otherwise it is cleared to null.
                if (booleanValue) {
                    CameraSnapshot cameraSnapshot2 = (CameraSnapshot) stateFlowHolder2.getValue();
                    if (cameraSnapshot2 != null) {
                        value = cameraSnapshot2.getZoom();
                    } else {
                        value = null;
                    }
                }
                cameraViewModel.lastZoom = (Float) value;
                cameraViewModel.cameraMoving = false;
                // Only checks that the callbacks object is non-null; no callback method is called.
                screenModule.getMapCallbacks().get().getClass();
                return unit2;
        }
    }
}
