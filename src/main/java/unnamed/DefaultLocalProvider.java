/*
 * Supplies fallback values keyed by a byte. Each instance stores one id, and invoke switches on it
 * for its result: the shared Unit2 instance, null, false, an empty collection from a painter
 * class, a newly built object, or an IllegalStateException when no value can be produced. The id
 * is fixed at construction, so one instance always takes the same branch.
 */
package unnamed;

import android.graphics.Bitmap;

import lt.aldeto.libraries.basemap.MapScroller;
import lt.aldeto.libraries.basemap.painter.MainPainter;
import lt.aldeto.libraries.basemap.painter.MainTileOverlayPainter;
import lt.aldeto.libraries.basemap.painter.MarkerMoveManager;
import lt.aldeto.libraries.map.utils.RenderingHelperKt;
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity;

public final class DefaultLocalProvider implements ValueProducer {
    /**
     * Branch selector for invoke. Values 0 through 28 have their own cases; anything else,
     * negative bytes included, falls to default and returns Unit2.INSTANCE.
     */
    public final byte id;

    public DefaultLocalProvider(byte b) {
        this.id = b;
    }

    /**
     * Ids 0, 2, 9 and 28 never return a value, so invoke on such an instance always throws
     * IllegalStateException with a message saying what was absent. Cases 3 to 6, 8, 10 and 11
     * return the same Unit2 object as default.
     */
    @Override
    public final Object invoke() {
        Unit2 unit2 = Unit2.INSTANCE;
        switch (this.id) {
            case 0:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 1:
                LocalValue defaultValue = LocalDefaults.DEFAULT;
                return IdGenerator.DEFAULT_ID;
            case 2:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 3:
                int i2 = LoginActivity.INITIAL_STEP;
                return unit2;
            case 4:
                int i3 = LoginActivity.INITIAL_STEP;
                return unit2;
            case 5:
            case 6:
                return unit2;
            case 7:
                return LazyFactory2.create(Boolean.valueOf(false));
            case 8:
                return unit2;
            case 9:
                LocalFileStore defaultStore = FileStore.DEFAULT;
                throw new IllegalStateException("directory == null");
            case 10:
            case 11:
                return unit2;
            case 12:
                return lt.aldeto.libraries.basemap.painter.MainPainter.emptyFeatures();
            case 13:
                return lt.aldeto.libraries.map.measure.adapter.MainPainter.emptyFeatures();
            case 14:
                return MainTileOverlayPainter.emptyFeatureList();
            case 15:
                return LazyFactory2.create(Boolean.valueOf(false));
            case 16:
                return null;
            case 17:
                // Every call builds a new SelectionState with both references null and the flag
                // false, so two calls never return the same object.
                return new SelectionState(null, null, false);
            case 18:
                return MapScroller.createDefaultMapAdapter();
            case 19:
                return Boolean.valueOf(false);
            case 20:
            case 21:
            case 22:
                return null;
            case 23:
                return MarkerMoveManager.defaultMapAdapter();
            case 24:
                return Boolean.valueOf(false);
            case 25:
                return EmptyContent.INSTANCE;
            case 26:
                int i4 = RenderingHelperKt.getPx(240);
                // Both 240 and 8 go through getPx before they are summed, but 15 is added
                // afterwards without conversion. The int is boxed to Integer on return.
                return (RenderingHelperKt.getPx(8) + i4) + 15;
            case 27:
                // Allocates a fresh 1×1 ARGB_8888 bitmap per call, so each caller gets its own
                // instance.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            case 28:
                throw new IllegalStateException("No thumb ImageLoader provided - wrap the screen in ProvideThumbImageLoader");
            default:
                return unit2;
        }
    }
}
