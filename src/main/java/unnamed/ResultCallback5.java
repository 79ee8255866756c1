/*
 * Handles two activity results for the map screen, chosen by kind. Kind 0 receives a map from
 * permission names to booleans, and any other kind receives a picked image Uri. The permission
 * branch starts location updates when fine or coarse location was granted, resumes a pending
 * request, and reports location and notification outcomes to a tracking tool. The image branch
 * imports and decodes the image, then places it as an overlay sized from the current map bounds.
 * Errors, completion and a request to fit the map to the overlay go out through the overlay
 * controller's event bus.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.File;
import java.util.Map;

public final class ResultCallback5 implements ActivityResultHandler {

    /**
     * 0 handles a permission result, and any other value handles an image pick.
     */
    public final byte kind;

    public final MapFragment viewModel;

    public ResultCallback5(MapFragment mapViewModel, byte kind) {
        this.kind = kind;
        this.viewModel = mapViewModel;
    }

    @Override
    public final void onResult(Object obj) {
        byte b = this.kind;
        MapFragment mapViewModel = this.viewModel;
        switch (b) {
            case 0 -> {
                Map map = (Map) obj;
                map.getClass();
                LocationPermissionHelper helper = mapViewModel.getPermissions();
                MapFragment mapViewModel2 = helper.activity;
                // True when either location permission was part of the request, even if it was
                // denied.
                boolean locationRequested = map.containsKey("android.permission.ACCESS_FINE_LOCATION") || map.containsKey("android.permission.ACCESS_COARSE_LOCATION");
                Object fineResult = map.get("android.permission.ACCESS_FINE_LOCATION");
                Boolean bool = Boolean.TRUE;
                // Granted if either entry is exactly Boolean.TRUE. Missing entries and false both
                // count as not granted.
                boolean z = ObjectEquality.areEqual(fineResult, bool) || ObjectEquality.areEqual(map.get("android.permission.ACCESS_COARSE_LOCATION"), bool);
                // The active tool is read once, before any updates. The same value decides the GPS
                // mode and the later TrackingTool callbacks.
                MapTool tool = (MapTool) mapViewModel2.getMapViewModel().getActiveTool().getValue();
                if (z) {
                    mapViewModel2.getMapViewModel().onLocationPermissionGranted();
                    if (tool instanceof TrackingTool) {
                        AppLocationProvider appLocationProvider = mapViewModel2.getMapViewModel().locationProvider;
                        if (appLocationProvider == null) {
                            // A missing location provider is reported under the name
                            // "mLocationProvider" and ends the call.
                            ObjectEquality.throwUninitialized("mLocationProvider");
                            throw null;
                        }
                        appLocationProvider.relayEnabled = true;
                        // A tracking tool gets mode 2 and any other tool gets mode 1. relayEnabled
                        // is set first in both cases.
                        appLocationProvider.activateGps(2);
                    }
                    else {
                        AppLocationProvider appLocationProvider2 = mapViewModel2.getMapViewModel().locationProvider;
                        if (appLocationProvider2 == null) {
                            ObjectEquality.throwUninitialized("mLocationProvider");
                            throw null;
                        }
                        appLocationProvider2.relayEnabled = true;
                        appLocationProvider2.activateGps(1);
                    }
                    // The pending request is resumed only after a grant.
                    if (helper.permissionPending) {
                        mapViewModel2.getMapViewModel().resumePendingRequest();
                    }
                }
                // The pending flag is cleared whatever the outcome, so a denial drops the pending
                // request.
                helper.permissionPending = false;
                if (tool instanceof TrackingTool) {
                    // The tracking tool hears about location only if location was part of this
                    // request, and it is passed the combined grant result.
                    if (locationRequested) {
                        TrackingTool trackingTool = (TrackingTool) tool;
                        trackingTool.onLocationPermission(z);
                    }
                    // The notification outcome is passed on only when that permission appears in
                    // the result. A missing or false value counts as denied.
                    if (map.containsKey("android.permission.POST_NOTIFICATIONS")) {
                        ((TrackingTool) tool).onNotificationPermission(ObjectEquality.areEqual(map.get("android.permission.POST_NOTIFICATIONS"), bool));
                    }
                }
            }
            default -> {
                Uri uri = (Uri) obj;
                Object value = mapViewModel.getMapViewModel().getActiveTool().getValue();
                // The rest of the branch runs only when the active tool is a
                // GroundOverlayController.
                GroundOverlayController measureEventBus2 = value instanceof GroundOverlayController ? (GroundOverlayController) value : null;
                if (measureEventBus2 != null) {
                    StateHolder highres = measureEventBus2.imageSource;
                    MeasureEventBus eventBus = measureEventBus2.eventBus;
                    // A null Uri means nothing was picked. onDone fires only when the overlay view
                    // state is not visible.
                    if (uri == null) {
                        if (!measureEventBus2.getViewState().visible) {
                            ((ActionFunction) eventBus.onDone).invoke();
                        }
                    }
                    else {
                        Object importResult;
                        // Any Throwable from importImage is caught and wrapped in FailureResult,
                        // which turns into a null file below.
                        try {
                            importResult = highres.importImage(uri);
                        }
                        catch (Throwable e) {
                            importResult = new FailureResult(e);
                        }
                        File file = (File) (importResult instanceof FailureResult ? null : importResult);

                        Bitmap bitmap = null;
                        if (file != null) {
                            Uri fromFile = Uri.fromFile(file);
                            fromFile.getClass();
                            bitmap = ProcessNameUtils.decodeBitmap(highres.loader, fromFile);
                        }
                        // An import failure and a decode failure take the same path: an AlertEvent
                        // goes to onError, onDone fires when the view is not visible, and the
                        // method returns before any overlay state changes.
                        if (file == null || bitmap == null) {
                            AlertEvent alertEvent = new AlertEvent(new AlertMessage(2132018334));

                            eventBus.getClass();
                            ((UnaryAction) eventBus.onError).invoke(alertEvent);
                            if (!measureEventBus2.getViewState().visible) {
                                ((ActionFunction) eventBus.onDone).invoke();
                            }
                            return;
                        }

                        measureEventBus2.bitmap = bitmap;
                        Uri imageUri = Uri.fromFile(file);
                        measureEventBus2.imageUri = imageUri;
                        LatLngBounds latLngBounds = (LatLngBounds) ((ActionFunction) eventBus.boundsSupplier).invoke();
                        LatLngBounds latLngBounds2 = null;

                        if (latLngBounds != null) {
                            LatLng latLng = latLngBounds.southwest;
                            latLng.getClass();
                            LatLng latLng2 = latLngBounds.northeast;
                            latLng2.getClass();
                            // Enlarges the bounds by a fifth of their diagonal on each corner
                            double offsetDistance = GeoMath.distanceBetween(latLng, latLng2) * -0.2f;
                            LatLng southwestCorner = GeoMath.offset(latLng, offsetDistance, -135.0f);

                            LatLng northeastCorner = GeoMath.offset(latLng2, offsetDistance, 45.0f);
                            BoundsBuilder builder = new BoundsBuilder();
                            builder.include(southwestCorner);
                            builder.include(northeastCorner);

                            latLngBounds2 = builder.build();
                        }
                        // The center falls back from the adjusted bounds to the raw bounds'
                        // center, and then to 0,0.
                        LatLng center;
                        if (latLngBounds2 != null) {
                            center = latLngBounds2.getCenter();
                        }
                        else {
                            LatLng boundsCenter = null;
                            if (latLngBounds != null) {
                                boundsCenter = latLngBounds.getCenter();
                            }
                            center = boundsCenter == null ? new LatLng(0, 0) : boundsCenter;
                        }
                        // The radius defaults to 1000 without bounds. Otherwise it is the
                        // east-west distance along the adjusted bounds' northern edge.
                        double radius = 1000.0;
                        if (latLngBounds2 != null) {
                            LatLng northeast = latLngBounds2.northeast;
                            northeast.getClass();
                            radius = GeoMath.distanceBetween(northeast, new LatLng(northeast.latitude, latLngBounds2.southwest.longitude));
                        }
                        // Height-to-width ratio of the bitmap. For a bitmap 400 wide and 300 tall
                        // it is 0.75, so a radius of 1000 gives a second size of 750.
                        double height = (double) bitmap.getHeight() / (double) bitmap.getWidth();
                        measureEventBus2.overlay.setCircle(center, radius, radius * height, 0f);
                        // The view state is replaced before updateOverlay runs, so the update sees
                        // the new state.
                        measureEventBus2.setViewState(OverlayViewState.copy(measureEventBus2.getViewState(), null, null, 0.5f, false, 39));

                        measureEventBus2.updateOverlay();

                        CirclePainter imageOverlay = measureEventBus2.overlay;
                        LatLng latLng3 = imageOverlay.center;
                        // A fit request is sent only once the overlay has a center. The bounds are
                        // built from that center and the overlay's width and height.
                        if (latLng3 != null) {
                            LatLngBounds latLngBounds3 = GroundOverlayController.boundsAround(latLng3, imageOverlay.width, imageOverlay.height);
                            ((UnaryAction) eventBus.onFit).invoke(latLngBounds3);
                        }
                    }
                }
            }
        }
    }
}
