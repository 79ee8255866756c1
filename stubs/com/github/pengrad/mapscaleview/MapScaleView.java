// Stand-in for the map scale bar library's MapScaleView: draws a bar of a round length for the camera's zoom and latitude.
package com.github.pengrad.mapscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a single line and label in one unit, metric unless milesOnly is called, whereas the
 * library can show metric and imperial scales together; colour, stroke width and text size are
 * fixed, since no custom XML attributes are read.
 */
public class MapScaleView extends View {
    private static final double EARTH_METERS_PER_PIXEL_AT_ZOOM_0 = 156543.03392;
    private static final double METERS_IN_FOOT = 0.3048;
    private static final double METERS_IN_MILE = 1609.344;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int maxWidthPx;
    private boolean miles = false;
    private String label = "";
    private float barPx = 0f;

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        maxWidthPx = (int) (100 * density);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2 * density);
        paint.setTextSize(12 * density);
    }

    public void metersOnly() {
        miles = false;
        invalidate();
    }

    public void milesOnly() {
        miles = true;
        invalidate();
    }

    public void setTextFont(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    /** Web-Mercator ground resolution at this zoom and latitude, rounded down to a 1-2-5 length. */
    public void update(float zoom, double latitude) {
        double metersPerPx = EARTH_METERS_PER_PIXEL_AT_ZOOM_0 * Math.cos(Math.toRadians(latitude))
                / Math.pow(2, zoom) / density;
        double maxMeters = metersPerPx * maxWidthPx;
        double unit = miles ? (maxMeters >= METERS_IN_MILE ? METERS_IN_MILE : METERS_IN_FOOT) : (maxMeters >= 1000 ? 1000 : 1);
        double length = roundDown(maxMeters / unit);
        barPx = (float) (length * unit / metersPerPx);
        String name = miles ? (unit == METERS_IN_MILE ? "mi" : "ft") : (unit == 1000 ? "km" : "m");
        label = (length == Math.floor(length) ? String.valueOf((long) length) : String.valueOf(length)) + " " + name;
        invalidate();
    }

    private static double roundDown(double value) {
        if (value <= 0 || Double.isNaN(value) || Double.isInfinite(value)) return 0;
        double pow = Math.pow(10, Math.floor(Math.log10(value)));
        double first = value / pow;
        return (first >= 5 ? 5 : first >= 2 ? 2 : 1) * pow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(maxWidthPx, widthMeasureSpec), resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - paint.getStrokeWidth();
        canvas.drawLine(0, y, barPx, y, paint);
        canvas.drawText(label, 0, y - 4 * density, paint);
    }
}
