/*
 * Holds four drawing objects for a border: a bitmap, the canvas over it, its draw scope and the
 * border path. Every field starts null and is public and mutable, and equality, hashing and the
 * string form all read all four fields.
 */
package unnamed;

public final class BorderCache {
    public ImageBitmapImpl imageBitmap = null;

    public CanvasImpl canvas = null;

    public DrawScopeImpl canvasDrawScope = null;

    public PathImpl borderPath = null;

    public BorderCache() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BorderCache) {
                BorderCache that = (BorderCache) other;
                return Equality.areEqual(this.imageBitmap, that.imageBitmap) && Equality.areEqual(this.canvas, that.canvas) && Equality.areEqual(this.canvasDrawScope, that.canvasDrawScope) && Equality.areEqual(this.borderPath, that.borderPath);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a multiplier of 31 and counts null fields as 0. Because the fields are mutable, the
        // hash changes whenever one is reassigned, so an instance used as a map key must not be
        // changed while it is stored.
        int result = (this.imageBitmap == null ? 0 : this.imageBitmap.hashCode()) * 31;
        result = (result + (this.canvas == null ? 0 : this.canvas.hashCode())) * 31;
        result = (result + (this.canvasDrawScope == null ? 0 : this.canvasDrawScope.hashCode())) * 31;
        result = (result + (this.borderPath == null ? 0 : this.borderPath.hashCode()));
        return result;
    }

    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ')';
    }
}
