/*
 * Returns a LayoutMeasure for an arrangement and alignment, kept in the composer's remembered
 * slot. When both inputs equal the defaults (kx.a and Alignments.defaultAlignment), the shared
 * defaultState is returned directly.
 */
package unnamed;

public abstract class RememberHelper {
    public static final LayoutMeasure defaultState;

    static {
        defaultState = new LayoutMeasure(kx.a, Alignments.defaultAlignment);
    }

    public static final LayoutMeasure rememberValue(Arrangeable arrangeable, ub0 alignment, g51 composer, int changed) {
        if (arrangeable.equals(kx.a) && l54.b(alignment, Alignments.defaultAlignment)) {
            gd3 impl = (gd3) composer;
            impl.Y(-1073830487);
            impl.q(false);
            return defaultState;
        }
        gd3 impl = (gd3) composer;
        impl.Y(-1073779616);
        // Changed-flag bits: 0b1110 for the arrangement, 0b1110000 for the alignment
        int invalid = ((changed & 14 ^ 6) > 4 && impl.g(arrangeable)) || (changed & 6) == 4 ? 1 : 0;
        int alignmentBits = changed & 112 ^ 48;
        invalid |= ((alignmentBits > 32 && impl.g(alignment)) || (changed & 48) == 32) ? 1 : 0;
        Object remembered = impl.M();
        // A new LayoutMeasure is built and passed to impl.h0 when either input counts as changed
        // or the slot still holds ComposerEmpty.VALUE.
        if (invalid != 0 || remembered == ComposerEmpty.VALUE) {
            remembered = new LayoutMeasure(arrangeable, alignment);
            impl.h0(remembered);
        }
        LayoutMeasure measure = (LayoutMeasure) remembered;
        impl.q(false);
        return measure;
    }
}
