/*
 * Draws a dashed horizontal line across the full width of the drawing area, centred vertically.
 * Stroke width and dash lengths are stored unscaled and multiplied by the scope's density at draw
 * time.
 */
package unnamed;

import android.graphics.DashPathEffect;

public final class DashedStrokeDrawer implements Function1 {
    public final long color;
    public final float dashOff;
    public final float dashOn;
    public final float strokeWidth;

    public DashedStrokeDrawer(float strokeWidth, float dashOn, float dashOff, long color) {
        this.strokeWidth = strokeWidth;
        this.dashOn = dashOn;
        this.dashOff = dashOff;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        // For example, density 2 turns a 1.5 stroke into 3 px and a 4/2 dash pattern into 8/4 px.
        float strokeWidthPx = drawScope.getDensity() * this.strokeWidth;
        float dashOnPx = this.dashOn * drawScope.getDensity();
        float dashOffPx = this.dashOff * drawScope.getDensity();
        // The size packs width in its high 32 bits and height in its low 32 bits as float bits. A
        // 100 by 40 area gives a line from (0, 20) to (100, 20).
        float halfHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) / 2.0f;
        // Packed offsets: x in the high 32 bits, y in the low 32 bits
        long start = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(halfHeight) & 4294967295L);
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float halfHeight2 = Float.intBitsToFloat((int) (4294967295L & drawScope.getSize())) / 2.0f;
        long end = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(halfHeight2) & 4294967295L);
        float[] intervals = {dashOnPx, dashOffPx};
        PathEffectWrapper pathEffect = new PathEffectWrapper(new DashPathEffect(intervals, 0.0f));
        DrawScope.drawLine$default(drawScope, this.color, start, end, strokeWidthPx, 0, pathEffect, 464);
        return Unit2.INSTANCE;
    }
}
