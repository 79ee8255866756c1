/*
 * Shape whose kind picks the outline: the two shared instances stretch the size's rectangle by 30
 * units along one axis, and other kinds use the plain rectangle from the origin.
 */
package unnamed;

public final class OutlineShapeFactory implements Shape
{
    public final byte kind;
    public static final OutlineShapeFactory START_OUTLINE = new OutlineShapeFactory((byte)0);
    public static final OutlineShapeFactory END_OUTLINE = new OutlineShapeFactory((byte)1);

    public OutlineShapeFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final ShapeOutline createOutline(final long j, final LayoutDirection layoutDirection, final Arrangement arrangement) {
        switch (this.kind) {
            default: {
                return new RectOutline(TopBarHelper.toRect(0L, j));
            }
            case 0: {
                // The packed size holds width in the high 32 bits and height in the low; for a
                // 100x40 size and an extent of 30, top becomes -30 and bottom 70.
                final float extent = arrangement.toPx(30.0f);
                return new RectOutline(new Rect2(0.0f, -extent, Float.intBitsToFloat((int)(j >> 32)), Float.intBitsToFloat((int)(j & 0xFFFFFFFFL)) + extent));
            }
            case 1: {
                // Kind 1 stretches left and right instead, so a 100x40 size becomes left -30 and
                // right 130 with the full height.
                final float extent = arrangement.toPx(30.0f);
                return new RectOutline(new Rect2(-extent, 0.0f, Float.intBitsToFloat((int)(j >> 32)) + extent, Float.intBitsToFloat((int)(j & 0xFFFFFFFFL))));
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 2: {
                return "RectangleShape";
            }
        }
    }
}
