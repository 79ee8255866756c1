/*
 * CanvasImage backed by a Drawable, which it draws directly, taking its width and height from
 * DrawableSizes; it is never shareable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableImage implements CanvasImage {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final boolean isShareable() {
        return false;
    }

    @Override
    public final void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal when their drawables are equal by ObjectEquality.areEqual;
        // hashCode mirrors this by hashing the drawable.
        if ((obj instanceof DrawableImage) && ObjectEquality.areEqual(this.drawable, ((DrawableImage) obj).drawable)) {
            return true;
        }
        return false;
    }

    @Override
    public final int getHeight() {
        return DrawableSizes.heightOf(this.drawable);
    }

    @Override
    public final long getSize() {
        Drawable drawable = this.drawable;
        // Four bytes per pixel; an overflowing product is reported as zero.
        long size = DrawableSizes.widthOf(drawable) * 4L * DrawableSizes.heightOf(drawable);
        if (size < 0L) {
            return 0L;
        }
        return size;
    }

    @Override
    public final int getWidth() {
        return DrawableSizes.widthOf(this.drawable);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false) + (this.drawable.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DrawableImage(drawable=" + this.drawable + ", shareable=false)";
    }
}
