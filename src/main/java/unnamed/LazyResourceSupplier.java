/*
 * Produces one of a fixed set of values, picked by the byte id given at construction, so a single
 * class serves many lazily evaluated defaults. Some ids build a new object on each call, such as a
 * drawable icon source, a tint or a one-pixel bitmap. Others return shared singletons, a float
 * constant, null or Unit2.INSTANCE.
 */
package unnamed;

import android.graphics.Bitmap;

import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.bratero.fieldsareameasure.views.activities.ActivityAccount;
import lt.bratero.fieldsareameasure.views.activities.ActivityImportSelection;
import lt.bratero.fieldsareameasure.views.activities.ActivityLandingPage;
import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator2;

public final class LazyResourceSupplier implements ValueProducer {
    public final byte id;

    public LazyResourceSupplier(byte id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        byte id = this.id;
        Unit2 unit = Unit2.INSTANCE;
        // The static field reads below only load the referenced classes.
        switch (id) {
            // Ids 0 and 1 leave the switch and reach the final return of Unit2.INSTANCE, which is
            // the same result the other class-loading cases return directly.
            case 0: {
                break;
            }
            case 1: {
                int flags = ActivityAccount.DEFAULT_FLAGS;
                break;
            }
            case 2: {
                int flags = ActivityAccount.DEFAULT_FLAGS;
                return unit;
            }
            case 3: {
                int flags = ActivityAccount.DEFAULT_FLAGS;
                return unit;
            }
            case 4: {
                int flags = ActivityImportSelection.DEFAULT_FLAGS;
                return unit;
            }
            case 5: {
                int flags = ActivityImportSelection.DEFAULT_FLAGS;
                return unit;
            }
            case 6: {
                int page = ActivityLandingPage.DEFAULT_PAGE;
                return unit;
            }
            case 7: {
                int index = ActivityPdfGenerator2.DEFAULT_INDEX;
                return unit;
            }
            case 8: {
                return new OverlayStyle.IconSource.DrawableRes(2131231145);
            }
            case 9: {
                // Reading the entry forces the defaults class to initialise before its singleton
                // value is returned.
                DefaultsEntry entry = BaseDefaults.ENTRY;
                return BaseValue.INSTANCE;
            }
            case 10: {
                DefaultsEntry entry = ThemeDefaults.ENTRY;
                return ThemeValue.INSTANCE;
            }
            case 11: {
                DefaultsEntry entry = ThemeDefaults.ENTRY;
                return ThemeConstants.FALLBACK;
            }
            case 12:
            case 13:
            case 14: {
                return unit;
            }
            case 15: {
                // Returns a new TintHolder on each call, so two results are never the same object.
                return new TintHolder(ColorKt2.fromArgb(1308617531));
            }
            case 16: {
                return null;
            }
            case 17: {
                // A new 1x1 ARGB_8888 bitmap is allocated on every invocation rather than cached.
                Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                return bitmap;
            }
            case 18: {
                return LocalColors.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            }
            case 19: {
                return 0.4f;
            }
            default: {
                return unit;
            }
        }
        return unit;
    }

    /**
     * The owner argument is ignored; only the id decides what invoke returns.
     */
    public LazyResourceSupplier(Object owner, byte id) {
        this.id = id;
    }
}
