// Stand-in for the TextDrawable library (com.amulyakhare.textdrawable): a rectangle of one colour with centred text, built through the same builder calls.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {
    private final String text;
    private final int width;
    private final int height;
    private final boolean autoSize;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Builder builder) {
        text = builder.text;
        width = builder.width;
        height = builder.height;
        backgroundPaint.setColor(builder.color);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        autoSize = builder.fontSize <= 0;
        if (!autoSize) {
            textPaint.setTextSize(builder.fontSize);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, backgroundPaint);
        // With no positive font size, the text is half the shorter side of the drawn bounds here.
        // The library takes the builder's width and height where they are set, falling back to the
        // bounds only when they are negative. It also counts only a negative size as automatic.
        if (autoSize) {
            textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        }
        float y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private String text = "";
        private int color = Color.GRAY;
        private int textColor = Color.WHITE;
        private int width = -1;
        private int height = -1;
        private int fontSize = -1;
        private boolean bold;

        public Builder beginConfig() {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public Builder bold() {
            this.bold = true;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRect(String text, int color) {
            this.text = text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}
