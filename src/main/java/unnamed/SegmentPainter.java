/*
 * Draws up to five segments, each through CircularProgress.drawSegment, using leadStyle and
 * midStyle in turn. Each draw reads the animated fractions again. startOffset is converted into a
 * gap fraction f3, which keeps lead-style segments apart from the boundaries they meet. reversed
 * and the float from the low half of packedSize are passed unchanged to every segment call.
 */
package unnamed;

public final class SegmentPainter implements Function1 {
    public final boolean reversed;
    public final float startOffset;
    public final DpValue leadFraction;
    public final long leadStyle;
    public final DpValue midFraction;
    public final long midStyle;
    public final DpValue tailFraction;
    public final DpValue endFraction;

    public SegmentPainter(int i, float f, AnimatedDpValue dpValue, long j, AnimatedDpValue dpValue2, long j2, AnimatedDpValue dpValue3, AnimatedDpValue dpValue4) {
        // Any nonzero value counts as reversed, and it is passed to drawSegment as 1 or 0.
        this.reversed = i != 0;
        this.startOffset = f;
        this.leadFraction = dpValue;
        this.leadStyle = j;
        this.midFraction = dpValue2;
        this.midStyle = j2;
        this.tailFraction = dpValue3;
        this.endFraction = dpValue4;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // The low 32 bits of packedSize are read back as a float. That float is passed to every
        // drawSegment call.
        float intBitsToFloat = Float.intBitsToFloat((int) (drawScope.packedSize() & 4294967295L));
        SegmentPainter segmentPainter = this;
        int i = segmentPainter.reversed ? 1 : 0;
        float f = segmentPainter.startOffset;
        float f2 = intBitsToFloat;
        // The offset grows by the px of that float only when reversed is set and the low-half
        // float is no larger than the high-half float.
        if (!(i == 0 || Float.intBitsToFloat((int) (drawScope.packedSize() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)))) {
            f += drawScope.toPx(f2);
        }
        float px = drawScope.toPx(Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)));
        // The gap as a fraction of the high-half dimension in px. For example, an offset of 10
        // over 200 px gives 0.05.
        float f3 = f / px;
        DpValue dpValue = segmentPainter.leadFraction;
        // Draws from lead plus gap up to 1, or from 0 when lead is 0, but only while lead is below
        // 1 minus gap. For example, lead 0.3 with gap 0.05 draws from 0.35 to 1.
        if (((Number) dpValue.getValue()).floatValue() < 1.0f - f3) {
            CircularProgress.drawSegment(drawScope, ((Number) dpValue.getValue()).floatValue() > 0.0f ? ((Number) dpValue.getValue()).floatValue() + f3 : 0.0f, 1.0f, segmentPainter.leadStyle, f2, i);
        }
        // A mid-style segment fills the space from mid up to lead, but only when lead is ahead of
        // mid.
        if (((Number) dpValue.getValue()).floatValue() - ((Number) segmentPainter.midFraction.getValue()).floatValue() > 0.0f) {
            CircularProgress.drawSegment(drawScope, ((Number) dpValue.getValue()).floatValue(), ((Number) segmentPainter.midFraction.getValue()).floatValue(), segmentPainter.midStyle, f2, i);
        }
        DpValue dpValue2 = segmentPainter.midFraction;
        DpValue dpValue3 = segmentPainter.tailFraction;
        // While mid is past the gap, a lead-style segment runs from tail plus gap, or 0 when tail
        // is 0, up to mid minus gap. When mid has reached 1 it runs to 1 instead.
        if (((Number) dpValue2.getValue()).floatValue() > f3) {
            long j = segmentPainter.leadStyle;
            float f4 = 0.0f;
            float floatValue2 = ((Number) dpValue3.getValue()).floatValue() > 0.0f ? f3 + ((Number) dpValue3.getValue()).floatValue() : 0.0f;
            float floatValue3 = ((Number) dpValue2.getValue()).floatValue();
            if (floatValue3 < 1.0f) {
                f4 = ((Number) dpValue2.getValue()).floatValue() - f3;
            } else {
                f4 = 1.0f;
            }
            CircularProgress.drawSegment(drawScope, floatValue2, f4, j, f2, i);
        }
        if (((Number) dpValue3.getValue()).floatValue() - ((Number) segmentPainter.endFraction.getValue()).floatValue() > 0.0f) {
            CircularProgress.drawSegment(drawScope, ((Number) dpValue3.getValue()).floatValue(), ((Number) segmentPainter.endFraction.getValue()).floatValue(), segmentPainter.midStyle, f2, i);
        }
        // The last lead-style segment runs from 0 to end minus gap, or to 1 once end reaches 1.
        if (((Number) segmentPainter.endFraction.getValue()).floatValue() > f3) {
            float f5;
            float floatValue4 = ((Number) segmentPainter.endFraction.getValue()).floatValue();
            if (floatValue4 < 1.0f) {
                f5 = ((Number) segmentPainter.endFraction.getValue()).floatValue() - f3;
            } else {
                f5 = 1.0f;
            }
            CircularProgress.drawSegment(drawScope, 0.0f, f5, segmentPainter.leadStyle, f2, i);
        }
        return Unit2.INSTANCE;
    }
}
