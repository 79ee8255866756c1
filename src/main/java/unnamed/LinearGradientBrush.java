/*
 * Describes a linear gradient whose start and end points are each packed as two float bit patterns
 * in a long, x in the upper 32 bits and y in the lower. b turns it into an Android LinearGradient
 * for a given size, replacing any coordinate equal to positive infinity with the matching
 * dimension of the size and always tiling with CLAMP. equals, hashCode and toString cover colors,
 * stops and both points.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class LinearGradientBrush extends q38 {
    public final List colors;
    /**
     * May be null; hashCode counts a null list as 0.
     */
    public final List stops;
    public final long start;
    public final long end;

    public LinearGradientBrush(List colors, ArrayList stops, long start, long end) {
        super();
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
    }

    /**
     * size is packed the same way as the points. With end set to (infinity, infinity) and a size
     * of 300 by 120, end becomes (300, 120), while a finite start such as (0, 0) is kept.
     */
    @Override
    public final Shader b(long size) {
        long start = this.start;
        int startXBits = (int) (start >> 32);
        float startX = Float.intBitsToFloat(Float.intBitsToFloat(startXBits) == Float.POSITIVE_INFINITY
                ? (int) (size >> 32) : startXBits);
        int startYBits = (int) (start & 4294967295L);
        float startY = Float.intBitsToFloat(Float.intBitsToFloat(startYBits) == Float.POSITIVE_INFINITY
                ? (int) (size & 4294967295L) : startYBits);
        long end = this.end;
        int endXBits = (int) (end >> 32);
        float endX = Float.intBitsToFloat(Float.intBitsToFloat(endXBits) == Float.POSITIVE_INFINITY
                ? (int) (size >> 32) : endXBits);
        int endYBits = (int) (end & 4294967295L);
        float endY = Float.intBitsToFloat(Float.intBitsToFloat(endYBits) == Float.POSITIVE_INFINITY
                ? (int) (size & 4294967295L) : endYBits);
        long newStart = (long) Float.floatToRawIntBits(startX) << 32
                | Float.floatToRawIntBits(startY) & 4294967295L;
        long newEnd = (long) Float.floatToRawIntBits(endX) << 32
                | Float.floatToRawIntBits(endY) & 4294967295L;
        List colors = this.colors;
        List stops = this.stops;
        e3h.f(colors, stops);
        int count = e3h.a(colors);
        return new LinearGradient(Float.intBitsToFloat((int) (newStart >> 32)),
                Float.intBitsToFloat((int) (newStart & 4294967295L)), Float.intBitsToFloat((int) (newEnd >> 32)),
                Float.intBitsToFloat((int) (newEnd & 4294967295L)), e3h.b(count, colors), e3h.c(count, stops, colors),
                Shader.TileMode.CLAMP);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LinearGradientBrush) {
            LinearGradientBrush brush = (LinearGradientBrush) other;
            List otherColors = brush.colors;
            if (this.colors.equals(otherColors) && l54.b(this.stops, brush.stops) && q86.b(this.start, brush.start)
                    && q86.b(this.end, brush.end)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.colors.hashCode() * 31;
        List stops = this.stops;
        int combined = xy5.c(xy5.c((result + (stops != null ? stops.hashCode() : 0)) * 31, this.start, 31),
                this.end, 31);
        return Integer.hashCode(0) + combined;
    }

    @Override
    public final String toString() {
        long start = this.start;
        // The masks select the exponent bits of both packed floats; after the xor a non-finite
        // half becomes zero and the subtraction borrows into its top bit, so the test passes only
        // when both coordinates are finite. Infinite offsets are therefore left out of the text.
        String startText = ((start & 9187343239835811840L ^ 9187343239835811840L) - 4294967297L
                & -9223372034707292160L) == 0L ? "start=" + q86.h(start) + ", " : "";
        long end = this.end;
        String endText = ((end & 9187343239835811840L ^ 9187343239835811840L) - 4294967297L
                & -9223372034707292160L) == 0L ? "end=" + q86.h(end) + ", " : "";
        return "LinearGradient(colors=" + this.colors + ", stops=" + this.stops + ", " + startText + endText
                + "tileMode=Clamp)";
    }
}
