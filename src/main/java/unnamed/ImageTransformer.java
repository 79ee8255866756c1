/*
 * Placement callback that positions a LayoutAnimator at an offset chosen by mode. Mode 0 and any
 * unknown mode place it at (x, y) directly, while mode 1 centers it.
 */
package unnamed;

public final class ImageTransformer implements Lambda1 {
    public final byte mode;
    public final int x;
    public final LayoutAnimator size;
    public final int y;

    public ImageTransformer(LayoutAnimator layoutAnimator, int i, int i2,
                            byte b) {
        mode = b;
        size = layoutAnimator;
        x = i;
        y = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit2 unit;
        switch (mode) {
            case 0:
                Placement.placeAtOffset(
                        (Placement) obj, this.size, x, this.y);
                unit = Unit2.INSTANCE;
                break;
            // Centers by halving the leftover space on each axis and rounding; for example, x =
            // 100 and anchorX = 60 give a horizontal offset of 20.
            case 1:
                Placement.placeAtOffset(
                        (Placement) obj, this.size, FloatRounding.round((this.x - size.anchorX) / 2.0f), FloatRounding.round((this.y - size.anchorY) / 2.0f));
                unit = Unit2.INSTANCE;
                break;
            default:
                Placement.placeAtOffset(
                        (Placement) obj, this.size, x, this.y);
                unit = Unit2.INSTANCE;
                break;
        }
        return unit;
    }

    public ImageTransformer(int i, LayoutAnimator layoutAnimator,
                            int i2) {
        // Fixes mode 1, so this constructor always yields the centered placement.
        mode = (byte) 1;
        x = i;
        size = layoutAnimator;
        y = i2;
    }
}
