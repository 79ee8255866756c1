/*
 * Measurement helpers for constrained sizes. resolveConstraint turns a Dimension into an int,
 * using Integer.MIN_VALUE or Integer.MAX_VALUE for non-fixed dimensions depending on the SizeMode.
 * computeMeasuredSize uses it to pick min and max bounds, caps them by fixed dimensions and packs
 * both into one long. computeScale chooses the larger or smaller of two axis ratios and caps the
 * result by fixed dimensions.
 */
package unnamed;

public abstract class SizeUtils {

    public static final Object LOCK;

    static {
        LOCK = new Object();
    }

    public static final long computeMeasuredSize(int min, int max,
                                                 final Constraints parentConstraints, final SizeMode mode,
                                                 final Constraints currentConstraints) {
        // When l54.b(parentConstraints, Constraints.UNSPECIFIED) is false, the caller's min and
        // max are discarded and re-derived from the parent's width and height.
        if (!l54.b(parentConstraints, Constraints.UNSPECIFIED)) {
            min = resolveConstraint(parentConstraints.width, mode);
            max = resolveConstraint(parentConstraints.height, mode);
        }

        final Dimension width = currentConstraints.width;
        final Dimension height = currentConstraints.height;
        // Each bound is capped by a fixed current dimension unless it is a sentinel; for example,
        // min 500 with a fixed width of 300 becomes 300. MIN_VALUE and MAX_VALUE pass through
        // unchanged.
        if (width instanceof FixedDimension && min != Integer.MIN_VALUE && min != Integer.MAX_VALUE && min > ((FixedDimension)width).value) {
            min = ((FixedDimension)width).value;
        }
        if (height instanceof FixedDimension && max != Integer.MIN_VALUE && max != Integer.MAX_VALUE && max > ((FixedDimension)height).value) {
            max = ((FixedDimension)height).value;
        }
        // min fills the high 32 bits and max the low 32 bits, and masking max keeps a negative max
        // from sign-extending over min; for example, min 300 and max 200 pack to (300L << 32) |
        // 200.
        return ((long)min << 32) | (max & 0xFFFFFFFFL);
    }

    public static final double computeScale(final int n, final int n2, final int n3, final int n4, final SizeMode size_MODE, final Constraints q) {
        final double n5 = n3;
        final double n6 = n;
        // n3/n and n4/n2 are the two axis ratios; for example, n = 100 with n3 = 200 gives 2.0,
        // and n2 = 50 with n4 = 200 gives 4.0.
        final double n7 = n5 / n6;
        final double n8 = n4;
        final double n9 = n2;
        final double n10 = n8 / n9;
        double n12;
        final double n11 = n12 = size_MODE.ordinal();
        // Ordinal 0 takes the larger ratio (4.0 in the example) and ordinal 1 the smaller (2.0).
        // Other ordinals go to MixedRoleAdapter.throwUnsupported, with 0.0 as the fallback.
        if (n11 != 0) {
            if (n11 != 1) {
                MixedRoleAdapter.throwUnsupported();
                return 0.0;
            }
            n12 = Math.min(n7, n10);
        }
        else {
            n12 = Math.max(n7, n10);
        }

        final Dimension width = q.width;
        final FixedDimension fixedDimension2;
        // Caps the scale so that n * scale fits a fixed width; for example, a width of 300 with n
        // = 100 cuts 4.0 to 3.0. The height check below does the same with n2.
        if (width instanceof FixedDimension && n12 > (fixedDimension2 = (FixedDimension)width).value / n6) {
            n12 = fixedDimension2.value / n6;
        }

        final Dimension height = q.height;
        final FixedDimension fixedDimension;
        if (height instanceof FixedDimension && n12 > (fixedDimension = (FixedDimension)height).value / n9) {
            return fixedDimension.value / n9;
        }
        return n12;
    }

    public static final int getOrientationSize(MeasuredSize measured) {
        // Vertical takes the low 32 bits of packedSize and any other orientation takes the high 32
        // bits; casting the masked low half back to int restores its sign.
        return (int)((measured.orientation == Orientation.Vertical) ? (measured.packedSize() & 0xFFFFFFFFL) : (measured.packedSize() >> 32));
    }

    public static int resolveConstraint(final Dimension dimension, final SizeMode size_MODE) {
        if (dimension instanceof FixedDimension) {
            return ((FixedDimension)dimension).value;
        }
        // Non-fixed dimensions become sentinels: ordinal 1 gives Integer.MAX_VALUE and ordinal 0
        // gives Integer.MIN_VALUE. Other ordinals go to throwUnsupported, with 0 as the fallback.
        final int ordinal = size_MODE.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            MixedRoleAdapter.throwUnsupported();
            return 0;
        }
        else {
            return Integer.MIN_VALUE;
        }
    }

    // Maps indices 0..13 to codes 1..14; anything else yields 0.
    public static int codeForIndex(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            default:
                return 0;
        }
    }
}
