/*
 * Routes map callbacks into the map view model, with the branch chosen by the kind byte fixed at
 * construction: kind 0 stores a camera tracking mode, kind 1 a zoom level, kind 2 picks which
 * prompt to show after a measurement is drawn, and any other kind records a camera snapshot. Every
 * branch works on the fragment captured in the constructor and returns Unit, so one class serves
 * as several one-argument callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import lt.aldeto.libraries.basemap.camera.CameraSnapshot;
import lt.aldeto.libraries.basemap.camera.CameraTrackingMode;
import lt.bratero.fieldsareameasure.FAMApp;

public final class MapCameraHandler implements Function1 {
    /**
     * Selects the branch in invoke; the argument later passed to invoke must have the type that
     * branch casts to, or a ClassCastException is thrown.
     */
    public final byte kind;
    public final MapFragment fragment;

    public MapCameraHandler(MapFragment mapFragment, byte b) {
        this.kind = b;
        this.fragment = mapFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                MapFragment mapFragment = this.fragment;
                CameraTrackingMode mode = (CameraTrackingMode) obj;
                // getClass is used as a null check here and below: a null argument or view model
                // throws NullPointerException before any state is written.
                mode.getClass();
                MapViewModel viewModel = mapFragment.getMapViewModel().getViewModel();
                viewModel.getClass();
                // UNAVAILABLE is skipped, so the stored tracking mode keeps whatever value it held
                // before.
                if (mode != CameraTrackingMode.UNAVAILABLE) {
                    viewModel.trackingState.set(null, mode);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MapFragment mapFragment = this.fragment;
                float floatValue = ((Float) obj).floatValue();
                MapViewModel viewModel = mapFragment.getMapViewModel().getViewModel();
                viewModel.getClass();
                ZoomValue zoomValue = new ZoomValue(floatValue);
                viewModel.zoomState.set(zoomValue);
                return Unit.INSTANCE;
            }
            case 2: {
                MapFragment mapFragment = this.fragment;
                boolean edit = ((Boolean) obj).booleanValue();
                try {
                    Context context = FAMApp.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                    }
                    SharedPreferences preferences = context.getSharedPreferences("lt.bratero.fieldsareameasure:preferences_kotlin", 0);
                    // The stored draw count picks the prompt: exactly 1 shows ClickableModifier,
                    // other odd counts show the promo dialog unless editing, and even counts,
                    // including a missing value read as 0, show ClickableModifier. Example: count
                    // 3 with edit false shows the promo dialog, count 3 with edit true shows
                    // nothing, count 4 shows ClickableModifier.
                    if (preferences.getInt("MEASUREMENT_DRAW_COUNT", 0) != 1) {
                        Context countContext = FAMApp.context;
                        if (countContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                        }
                        SharedPreferences countPreferences = countContext.getSharedPreferences("lt.bratero.fieldsareameasure:preferences_kotlin", 0);
                        if (countPreferences.getInt("MEASUREMENT_DRAW_COUNT", 0) % 2 != 0) {
                            if (!edit) {
                                PromoDialogController promoDialogController = mapFragment.promoDialogController;
                                if (promoDialogController == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("promoDialogController");
                                }
                                promoDialogController.show();
                            }
                        } else {
                            // requireActivity throws IllegalStateException when the fragment is
                            // not attached to an activity; the catch below reports that to
                            // ErrorReporter2 instead of letting the callback fail.
                            FragmentActivity requireActivity = mapFragment.requireActivity();
                            ClickableModifier.show(requireActivity);
                        }
                    } else {
                        FragmentActivity requireActivity = mapFragment.requireActivity();
                        ClickableModifier.show(requireActivity);
                    }
                } catch (IllegalStateException e) {
                    ErrorReporter2.getInstance().report(e);
                }
                return Unit.INSTANCE;
            }
            default: {
                MapFragment mapFragment = this.fragment;
                CameraSnapshot cameraSnapshot = (CameraSnapshot) obj;
                cameraSnapshot.getClass();
                MapViewModel viewModel = mapFragment.getMapViewModel().getViewModel();
                viewModel.getClass();
                viewModel.snapshotState.set(null, cameraSnapshot);
                // Zoom and center are also copied into ViewportState's static fields, so any other
                // code reading ViewportState sees the latest camera.
                ViewportState.zoom = cameraSnapshot.getZoom();
                ViewportState.center = viewModel.getCenter();
                // The listener gets the center from the view model, but bearing and tilt straight
                // from the snapshot.
                viewModel.cameraListener.invoke(new CameraPosition2(viewModel.getCenter(), cameraSnapshot.getBearing(), cameraSnapshot.getTilt()));
                return Unit.INSTANCE;
            }
        }
    }
}
