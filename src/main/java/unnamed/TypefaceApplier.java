/*
 * Consumer that applies a received Typeface to a text view through one of three applier routines,
 * chosen by kind.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceApplier implements ResultConsumer {
    public final byte kind;
    public final TextView target;

    public TypefaceApplier(TextView target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        // Kind 0 uses FontCompatApplier, kind 1 uses LegacyFontApplier and any other value uses
        // ModernFontApplier; the target must be an instance of the matching class and the result a
        // Typeface, or the casts throw ClassCastException.
        switch (kind) {
            case 0:
                FontCompatApplier.apply((FontCompatApplier) target, (Typeface) result);
                break;
            case 1:
                LegacyFontApplier.apply((LegacyFontApplier) target, (Typeface) result);
                break;
            default:
                ModernFontApplier.apply((ModernFontApplier) target, (Typeface) result);
                break;
        }
    }
}
