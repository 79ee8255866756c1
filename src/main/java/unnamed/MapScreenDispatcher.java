/*
 * Implements many map-screen callbacks as one ActionFunction, with the kind byte choosing the
 * behaviour and the owning ScreenModule supplying the camera model, state controller, list model
 * and injected dependencies. Some kinds build objects (the MapViewModel, StateController and
 * MapEngine) and pass new dispatchers of kinds 7, 8 and 9 into them as suppliers of current
 * values. Others read values such as camera snapshots, list items or controller events, and the
 * rest react to camera moves and idles. Kinds that only act return Unit2.INSTANCE; the others
 * return what they read or build.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.List;

import lt.aldeto.libraries.basemap.camera.CameraSnapshot;
import lt.aldeto.libraries.basemap.camera.CameraTrackingMode;

public final class MapScreenDispatcher implements ActionFunction {
    public final ScreenModule owner;
    public final byte kind;


    public MapScreenDispatcher(ScreenModule owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte k = this.kind;
        ScreenModule this_ = this.owner;
        Unit2 unit = Unit2.INSTANCE;

        switch (k) {
            // Kind 0 clears the tracked target, then calls getClass on the current state, which
            // throws only when there is none.
            case 0: {
                MapViewModel map = this_.getCameraModel();
                map.trackedTarget = null;
                this_.getStateController().getState().getClass();
                break;
            }
            // Kind 1 polls the next queued action, makes it current and applies it; it returns
            // true when one was taken, and false when the queue was empty, leaving the current
            // action unchanged.
            case 1: {
                StateController stateController = this_.getStateController();
                ActionSlot actionHolder = stateController.actionHolder;
                MapAction nextAction = (MapAction)((EntryDeque)actionHolder.queue).poll();
                if (nextAction == null) {
                    nextAction = null;
                }

                else {
                    actionHolder.current = nextAction;
                }

                boolean hasAction = false;
                if (nextAction != null) {
                    stateController.apply();
                    hasAction = true;
                }

                return hasAction;
            }

            // Kind 2 builds the camera model; each required injected field is checked first, and
            // if null the code calls l54.n with its name and throws, so nothing is built with a
            // missing dependency.
            case 2: {
                MapSurface surface = this_.getMapSurface();
                if (this_.mUIAnalytics == null) {
                    l54.n("mUIAnalytics");
                    throw null;
                }
                MapViewModel map = new MapViewModel(
                        surface,
                        this_.mUIAnalytics,
                        new MapScreenDispatcher(this_, (byte) 7),

                        new MapScreenDispatcher(this_, (byte) 8),

                        new MapEventHandler3(this_, (byte) 4)
                );
                return map;
            }

            case 3: {
                MapViewModel map = this_.getCameraModel();
                return map.current();
            }

            // Kind 4 returns the latest snapshot held in the model's snapshot flow, which may be
            // null.
            case 4: {
                MapViewModel map = this_.getCameraModel();
                return (CameraSnapshot)map.snapshots.flow.getValue();
            }

            // Kind 5 returns width and height as a pair only when both are positive, otherwise
            // null.
            case 5: {
                MapViewModel map = this_.getCameraModel();
                LatLongPair pair = (map.viewWidth > 0) && (map.viewHeight > 0) ? new LatLongPair((Integer)map.viewWidth, (Integer)map.viewHeight) : null;
                return pair;
            }

            // Kind 6 builds the state controller from the injected factories, the module's scope
            // and state source, with kind 9 supplying the current list items.
            case 6: {
                ScreenDependencies factories = this_.mapStateFactories;
                if (factories == null) {
                    l54.n("mapStateFactories");
                    throw null;
                }

                StateController stateController = new StateController(
                        factories,
                        ViewModelScopes.scopeOf(this_),
                        this_.stateSource,

                        new MapScreenDispatcher(this_, (byte) 9),

                        new MapEventHandler3(this_, (byte) 5)
                );
                return stateController;
            }

            case 7: {
                StateController stateController = this_.getStateController();
                return stateController.getState();
            }

            case 8:
                return this_.getListModel().current();

            case 9:
                return (List)((ReadOnlyStateFlow)this_.getListModel().items).flow.getValue();

            // Kind 10 builds the map engine from the cache, cache directory, controllers and
            // injected stores, checking each nullable field by name first as kind 2 does.
            case 10: {
                ScopedMapCache mapCache = this_.mapCache;
                File cacheDir = this_.appCacheDir;
                if (cacheDir == null) {
                    l54.n("appCacheDir");
                    throw null;
                }
                StateController stateController = this_.getStateController();
                LayerController layerController = this_.getLayerController();
                WmsLayerMapper layerRepository = this_.mLayerRepository;
                if (layerRepository == null) {
                    l54.n("mLayerRepository");
                    throw null;
                }
                DatabaseHelper recordingStore = this_.activeRecordingStore;
                if (recordingStore == null) {
                    l54.n("activeRecordingStore");
                    throw null;
                }
                CacheSizeConfig recordingHelper = this_.coordinatesRecordingHelper;
                if (recordingHelper == null) {
                    l54.n("coordinatesRecordingHelper");
                    throw null;
                }
                IconRenderer bitmapProvider = this_.mBitmapProvider;
                if (bitmapProvider == null) {
                    l54.n("mBitmapProvider");
                    throw null;
                }

                MapEngine mapEngine = new MapEngine(
                        mapCache,
                        cacheDir,
                        stateController,
                        layerController,
                        layerRepository,
                        recordingStore,
                        recordingHelper,
                        bitmapProvider
                );
                return mapEngine;
            }

            case 11: {
                StateController stateController = this_.getStateController();
                return stateController.events;
            }

            // Kind 12 handles a camera move: it marks zoomChanged when a pending zoom differs from
            // the current snapshot's zoom, drops tracking when the camera has drifted from the
            // tracked target, and then tells the current state about the move.
            case 12: {
                MapViewModel map = this_.getCameraModel();
                if8 snapshotState = map.cameraState;
                Number reportedZoom = map.pendingZoom;
                if (reportedZoom != null) {
                    float expectedZoom = reportedZoom.floatValue();
                    CameraSnapshot current = (CameraSnapshot)snapshotState.getValue();
                    Float currentZoom = current != null ? (Float)current.getZoom() : null;
                    // A missing snapshot also counts as a change, since the expected zoom cannot
                    // be confirmed.
                    if (currentZoom == null || currentZoom.floatValue() != expectedZoom) {
                        map.zoomChanged = true;
                    }
                }

                LatLng anchor = map.trackedTarget;
                if (anchor != null) {
                    CameraSnapshot sample = (CameraSnapshot)snapshotState.getValue();
                    if (sample != null) {
                        // Pixel distance between the tracked target and the camera centre on the Web Mercator plane
                        double fPlane = anchor.latitude;
                        double fLat = anchor.longitude;
                        double lat = sample.getTarget().getLatitude();
                        double lng = sample.getTarget().getLongitude();
                        // World width in pixels at this zoom, 256 times 2^zoom; at zoom 10 that is
                        // 262144, so one degree of longitude spans about 728 pixels.
                        double scale = Math.pow(2.0, sample.getZoom()) * 256.0;
                        double sy = Math.sin(Math.toRadians(lat));
                        // Mercator y in the 0 to 1 range, 0.5 at the equator; the same formula is
                        // then applied to the target's latitude.
                        double yAnchor = 0.5 - Math.log((1.0 + sy) / (1.0 - sy)) / (4.0 * Math.PI);
                        sy = Math.sin(Math.toRadians(fPlane));
                        double yTarget = 0.5 - Math.log((1.0 + sy) / (1.0 - sy)) / (4.0 * Math.PI);
                        double dx = (lng - fLat) / 360.0 * scale;
                        double dy = (yAnchor - yTarget) * scale;
                        double offset = Math.hypot(dx,dy);
                        // A gap of more than 20 pixels clears the tracked target and sets the
                        // tracking mode to NONE; within 20 pixels tracking is kept.
                        if (offset > 20) {
                            map.trackedTarget = null;
                            map.trackingMode.update(CameraTrackingMode.NONE);
                        }
                    }
                }

                StateController stateController = this_.getStateController();
                stateController.getState().cameraMove();
                break;
            }

            // Every other kind, 13 and above as well as negative bytes, handles camera idle: it
            // clears tracking, logs a zoom event only when a pending zoom exists and was marked
            // changed, resets both zoom fields and tells the current state.
            default: {
                MapViewModel map = this_.getCameraModel();
                map.trackedTarget = null;
                boolean isProgrammaticChange = (map.pendingZoom != null) && map.zoomChanged;


                // Both fields are cleared on every idle, logged or not, so each pending zoom is
                // judged once.
                map.pendingZoom = null;
                map.zoomChanged = false;
                if (isProgrammaticChange) {
                    AnalyticsTracker analytics = map.analytics;
                    UIAnalytics.Event stage = ((BaseMapEventListener)map.listenerSource.invoke()).screenEvent();
                    UIAnalytics.Event gesture = AnalyticsEvents.GESTURE;

                    UIAnalytics.Event operation = AnalyticsEvents.ZOOM_MAP;

                    analytics.getClass();

                    stage.getClass();

                    // Builds the event name by appending ZOOM_MAP and then GESTURE to the
                    // listener's screen event, in that order.
                    for(int i = 0; i < 2; ++i) {
                        stage = stage.append(new UIAnalytics.Event[]{operation, gesture}[i]);
                    }

                    String formattedName = stage.name;
                    analytics.logger.logEvent(formattedName, null);
                    ((Boolean)analytics.settings.loggingEnabled.get()).getClass();
                }
                this_.getStateController().getState().cameraIdle();
                break;
            }
        }

        return unit;
    }

}
