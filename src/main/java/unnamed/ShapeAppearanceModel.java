/*
 * Describes the four corners and four edges of a shape: each corner has a treatment and a size,
 * and each edge a treatment. Static factories read corner families and sizes from a style, with an
 * optional overlay on top, into a ShapeAppearanceBuilder. The with-methods copy this model into a
 * builder through toBuilder, replace sizes there and build a new model without writing to this
 * one's fields. isRoundedRectFor tests whether the shape comes down to equal circular corners for
 * a given rectangle.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel implements ShapeModel {
    /**
     * Fields are public and mutable; the no-argument constructor fills all twelve, while the int
     * constructor leaves each of them null.
     */
    public CornerTreatment bottomLeftCorner;
    public EdgeTreatment bottomLeftEdge;
    public CornerSize bottomLeftSize;
    public CornerTreatment bottomRightCorner;
    public EdgeTreatment bottomRightEdge;
    public CornerSize bottomRightSize;
    public CornerTreatment topLeftCorner;
    public EdgeTreatment topLeftEdge;
    public CornerSize topLeftSize;
    public CornerTreatment topRightCorner;
    public EdgeTreatment topRightEdge;
    public CornerSize topRightSize;

    public ShapeAppearanceModel() {
        topLeftCorner = new CircleShape();
        topRightCorner = new CircleShape();
        bottomRightCorner = new CircleShape();
        bottomLeftCorner = new CircleShape();
        topLeftSize = new AbsoluteCornerSize(0.0f);
        topRightSize = new AbsoluteCornerSize(0.0f);
        bottomRightSize = new AbsoluteCornerSize(0.0f);
        bottomLeftSize = new AbsoluteCornerSize(0.0f);
        topLeftEdge = new EdgeTreatment((byte) 0);
        topRightEdge = new EdgeTreatment((byte) 0);
        bottomRightEdge = new EdgeTreatment((byte) 0);
        bottomLeftEdge = new EdgeTreatment((byte) 0);
    }

    /**
     * Wraps context in a theme built from styleResId and applies overlayResId on top when it is
     * not 0; force true lets the overlay replace values the style set. Zero is the size fallback.
     */
    public static ShapeAppearanceBuilder fromStyleResource(Context context, int styleResId, int overlayResId) {
        AbsoluteCornerSize absoluteCornerSize = new AbsoluteCornerSize(0.0f);
        Context contextThemeWrapper = new ContextThemeWrapper(context, styleResId);
        if (overlayResId != 0) {
            contextThemeWrapper.getTheme().applyStyle(overlayResId, true);
        }
        TypedArray obtainStyledAttributes = contextThemeWrapper.obtainStyledAttributes(ShapeStyleables.SHAPE_APPEARANCE);
        // readFromArray recycles the array, so it must not be touched after this call.
        return readFromArray(obtainStyledAttributes, absoluteCornerSize);
    }

    /**
     * First resolves the style and overlay ids from the view attributes and default style, using 0
     * when unset, then reads the shape attributes the way fromStyleResource does.
     */
    public static ShapeAppearanceBuilder fromAttributes(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        AbsoluteCornerSize absoluteCornerSize = new AbsoluteCornerSize(0.0f);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ShapeStyleables.SHAPE_APPEARANCE_OVERLAY, defStyleAttr, defStyleRes);
        int styleResId = obtainStyledAttributes.getResourceId(0, 0);
        int overlayResId = obtainStyledAttributes.getResourceId(1, 0);
        // Recycled before the second array is obtained, since only the two ids are needed from it.
        obtainStyledAttributes.recycle();
        Context contextThemeWrapper = new ContextThemeWrapper(context, styleResId);
        if (overlayResId != 0) {
            contextThemeWrapper.getTheme().applyStyle(overlayResId, true);
        }
        TypedArray shapeAttributes = contextThemeWrapper.obtainStyledAttributes(ShapeStyleables.SHAPE_APPEARANCE);
        return readFromArray(shapeAttributes, absoluteCornerSize);
    }

    /**
     * Reads a base corner family at index 0 that each per-corner family falls back to, and a base
     * size at index 5 that falls back to absoluteCornerSize and is the fallback for each
     * per-corner size. With only index 0 set to 1 and index 5 set to 8dp, all four corners get
     * family 1 and 8dp in pixels. Only corner treatments and sizes are set.
     */
    public static ShapeAppearanceBuilder readFromArray(TypedArray typedArray, AbsoluteCornerSize absoluteCornerSize) {
        try {
            int cornerFamily = typedArray.getInt(0, 0);
            int topLeftFamily = typedArray.getInt(3, cornerFamily);
            int topRightFamily = typedArray.getInt(4, cornerFamily);
            int bottomRightFamily = typedArray.getInt(2, cornerFamily);
            int bottomLeftFamily = typedArray.getInt(1, cornerFamily);
            CornerSize readCornerSize = readCornerSize(typedArray, 5, absoluteCornerSize);
            CornerSize readCornerSize2 = readCornerSize(typedArray, 8, readCornerSize);
            CornerSize readCornerSize3 = readCornerSize(typedArray, 9, readCornerSize);
            CornerSize readCornerSize4 = readCornerSize(typedArray, 7, readCornerSize);
            CornerSize readCornerSize5 = readCornerSize(typedArray, 6, readCornerSize);
            ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder();
            shapeAppearanceBuilder.topLeftCorner = CornerTreatmentFactory.create(topLeftFamily);
            shapeAppearanceBuilder.topLeftSize = readCornerSize2;
            shapeAppearanceBuilder.topRightCorner = CornerTreatmentFactory.create(topRightFamily);
            shapeAppearanceBuilder.topRightSize = readCornerSize3;
            shapeAppearanceBuilder.bottomRightCorner = CornerTreatmentFactory.create(bottomRightFamily);
            shapeAppearanceBuilder.bottomRightSize = readCornerSize4;
            shapeAppearanceBuilder.bottomLeftCorner = CornerTreatmentFactory.create(bottomLeftFamily);
            shapeAppearanceBuilder.bottomLeftSize = readCornerSize5;
            return shapeAppearanceBuilder;
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Returns defaultSize when the attribute is missing or is neither a dimension nor a fraction.
     * A dimension is converted to whole pixels for the current display; a fraction is read with
     * base 1, so 50% becomes PercentSize(0.5).
     */
    public static CornerSize readCornerSize(TypedArray typedArray, int index, CornerSize defaultSize) {
        TypedValue peekValue = typedArray.peekValue(index);
        if (peekValue != null) {
            int type = peekValue.type;
            if (type == 5) {
                return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
            }
            if (type == 6) {
                return new PercentSize(peekValue.getFraction(1.0f, 1.0f));
            }
        }
        return defaultSize;
    }

    /**
     * Sets one new absolute size on all four corners and keeps the treatments and edges.
     */
    @Override
    public final ShapeAppearanceModel withCornerSize(float size) {
        ShapeAppearanceBuilder builder = toBuilder();
        builder.topLeftSize = new AbsoluteCornerSize(size);
        builder.topRightSize = new AbsoluteCornerSize(size);
        builder.bottomRightSize = new AbsoluteCornerSize(size);
        builder.bottomLeftSize = new AbsoluteCornerSize(size);
        return builder.build();
    }

    /**
     * Ignores corners and returns this model itself.
     */
    @Override
    public final ShapeAppearanceModel withCorners(int[] corners) {
        return this;
    }

    /**
     * Replaces all four corner sizes with the one PercentSize; edge treatments are copied
     * unchanged.
     */
    @Override
    public final ShapeAppearanceModel withEdgeSize(PercentSize percentSize) {
        ShapeAppearanceBuilder builder = toBuilder();
        builder.topLeftSize = percentSize;
        builder.topRightSize = percentSize;
        builder.bottomRightSize = percentSize;
        builder.bottomLeftSize = percentSize;
        return builder.build();
    }

    /**
     * Answers false without looking at the corners; isRoundedRectFor checks a given rectangle.
     */
    @Override
    public final boolean isRoundedRect() {
        return false;
    }

    @Override
    public final ShapeAppearanceModel normalize() {
        return this;
    }

    /**
     * True only when all four edges are exactly EdgeTreatment, so a subclass fails the class
     * equality test, all four sizes resolve to the same float for rectF, and all four corners are
     * CircleShape. Sizes are compared after resolving against rectF, so the answer can differ from
     * one rectangle to another.
     */
    public final boolean isRoundedRectFor(RectF rectF) {
        boolean z = this.bottomLeftEdge.getClass().equals(EdgeTreatment.class) && this.topRightEdge.getClass().equals(EdgeTreatment.class) && this.topLeftEdge.getClass().equals(EdgeTreatment.class) && this.bottomRightEdge.getClass().equals(EdgeTreatment.class);
        float cornerSize = this.topLeftSize.getCornerSize(rectF);
        boolean sameSizes = this.topRightSize.getCornerSize(rectF) == cornerSize && this.bottomLeftSize.getCornerSize(rectF) == cornerSize && this.bottomRightSize.getCornerSize(rectF) == cornerSize;
        return z && sameSizes && ((this.topRightCorner instanceof CircleShape) && (this.topLeftCorner instanceof CircleShape) && (this.bottomRightCorner instanceof CircleShape) && (this.bottomLeftCorner instanceof CircleShape));
    }

    /**
     * Copies all twelve references into a new builder; the treatment and size objects are shared
     * with this model, not duplicated.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder(0);
        shapeAppearanceBuilder.topLeftCorner = this.topLeftCorner;
        shapeAppearanceBuilder.topRightCorner = this.topRightCorner;
        shapeAppearanceBuilder.bottomRightCorner = this.bottomRightCorner;
        shapeAppearanceBuilder.bottomLeftCorner = this.bottomLeftCorner;
        shapeAppearanceBuilder.topLeftSize = this.topLeftSize;
        shapeAppearanceBuilder.topRightSize = this.topRightSize;
        shapeAppearanceBuilder.bottomRightSize = this.bottomRightSize;
        shapeAppearanceBuilder.bottomLeftSize = this.bottomLeftSize;
        shapeAppearanceBuilder.topLeftEdge = this.topLeftEdge;
        shapeAppearanceBuilder.topRightEdge = this.topRightEdge;
        shapeAppearanceBuilder.bottomRightEdge = this.bottomRightEdge;
        shapeAppearanceBuilder.bottomLeftEdge = this.bottomLeftEdge;
        return shapeAppearanceBuilder;
    }

    /**
     * Shows only the corner sizes, in order top-left, top-right, bottom-right, bottom-left.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        sb.append(this.topLeftSize);
        sb.append(", ");
        sb.append(this.topRightSize);
        sb.append(", ");
        sb.append(this.bottomRightSize);
        sb.append(", ");
        sb.append(this.bottomLeftSize);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Leaves every field null, so isRoundedRectFor or toBuilder on such a model meets nulls until
     * all twelve are assigned.
     */
    public ShapeAppearanceModel(int unused) {
    }
}
