/*
 * Maps each CameraTrackingMode ordinal to a case number from 1 to 5 for use by switch statements,
 * built once at class load.
 */
package unnamed;

import lt.aldeto.libraries.basemap.camera.CameraTrackingMode;

public abstract class TrackingModeSwitchMap {
    public static final int[] $SwitchMap$lt$aldeto$libraries$basemap$camera$CameraTrackingMode;

    static {
        // Sized from values(), so every ordinal has a slot, and modes not listed keep 0.
        int[] ordinals = new int[CameraTrackingMode.values().length];
        try {
            // Each assignment is guarded separately. A constant missing at runtime raises
            // NoSuchFieldError and leaves only its own slot at 0.
            ordinals[CameraTrackingMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CameraTrackingMode.UNAVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CameraTrackingMode.FOLLOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CameraTrackingMode.FOLLOW_WITH_BEARING_TILTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CameraTrackingMode.FOLLOW_WITH_BEARING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$lt$aldeto$libraries$basemap$camera$CameraTrackingMode = ordinals;
    }
}
