/*
 * Runs one of five actions against an ActivityJPGExport and returns Unit2.INSTANCE in every case.
 * The byte code fixed at construction picks the action. Codes 0 to 3 recentre the map, save or
 * share the image, go back, and toggle the primary option. Any other value toggles the secondary
 * option. Both option toggles end with updatePreview, so the preview is rebuilt from the new
 * option state.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;

import lt.bratero.fieldsareameasure.views.activities.ActivityJPGExport;

public final class JpgExportAction implements ValueProducer {
    public final byte action;
    public final ActivityJPGExport activity;

    public JpgExportAction(ActivityJPGExport activityJPGExport, byte b) {
        this.action = b;
        this.activity = activityJPGExport;
    }

    @Override // unnamed.ValueProducer
    public final Object invoke() {
        byte b = this.action;
        ActivityJPGExport activityJPGExport = this.activity;
        switch (b) {
            case 0:
                // Nothing happens while the map is absent. Otherwise the camera update is built
                // from bounding, which must already be initialised, and needsCentering is set to
                // false only after the move.
                if (activityJPGExport.map != null) {
                    MapCameraController controller = activityJPGExport.getCameraController();
                    LatLngBounds bounds = activityJPGExport.bounding;
                    if (bounds == null) {
                        // If throwUninitialized ever returned, throw null would still end the
                        // branch with a NullPointerException, so bounding is never used while
                        // null.
                        ObjectEquality.throwUninitialized("bounding");
                        throw null;
                    }
                    controller.moveCamera(activityJPGExport.cameraUpdateFor(bounds));
                    activityJPGExport.needsCentering.setValue(Boolean.FALSE);
                }
                return Unit2.INSTANCE;
            case 1:
                // In share mode the image is shared directly. Otherwise a create-file request is
                // launched with MIME type image/jpeg and a generated name ending in ".jpg". That
                // path needs both mMeasureShareManager and createFileLauncher to be initialised.
                if (activityJPGExport.shareMode) {
                    activityJPGExport.share(null);
                } else {
                    if (activityJPGExport.mMeasureShareManager == null) {
                        ObjectEquality.throwUninitialized("mMeasureShareManager");
                        throw null;
                    }
                    String fileName = FileNames.generate().concat(".jpg");
                    ResultLauncher launcher = activityJPGExport.createFileLauncher;
                    if (launcher == null) {
                        ObjectEquality.throwUninitialized("createFileLauncher");
                        throw null;
                    }
                    launcher.launch(new CreateFileInput("image/jpeg", fileName), null);
                }
                return Unit2.INSTANCE;
            case 2:
                {
                    int i = ActivityJPGExport.stableFlag;
                    activityJPGExport.getBackDispatcher().dispatch();
                    return Unit2.INSTANCE;
                }
            case 3:
                {
                    int i = ActivityJPGExport.stableFlag;
                    // After the flip, the state is read back through isPrimaryOptionEnabled rather
                    // than reusing z, and that value decides whether the secondary option is
                    // cleared.
                    boolean z = !activityJPGExport.isPrimaryOptionEnabled();
                    activityJPGExport.primaryOption.setValue(z);
                    // The secondary option depends on the primary one.
                    if (!activityJPGExport.isPrimaryOptionEnabled()) {
                        activityJPGExport.secondaryOption.setValue(Boolean.FALSE);
                    }
                    activityJPGExport.updatePreview();
                    return Unit2.INSTANCE;
                }
            default:
                {
                    int i = ActivityJPGExport.stableFlag;
                    boolean z = !activityJPGExport.isSecondaryOptionEnabled();
                    activityJPGExport.secondaryOption.setValue(z);
                    activityJPGExport.updatePreview();
                    return Unit2.INSTANCE;
                }
        }
    }
}
