/*
 * Computes pixel sizes and a black text paint for PDF pages, converting dp values through Dimens.
 * The header size is one static value built when the class loads. Each instance shares it and sets
 * its own logo size, text sizes and line height.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.Size;

import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator2;

public final class PdfStyles {
    public static final Size DEFAULT_HEADER_SIZE;
    public final Size headerSize;
    public final Size logoSize;
    public final TextPaint textPaint;
    public final float textSize;
    public final float titleTextSize;
    public final float lineHeight;

    public PdfStyles(ActivityPdfGenerator2 activityPdfGenerator, Bitmap bitmap, Settings4 settings) {
        // settings must be non-null, because getClass throws otherwise.
        settings.getClass();
        this.headerSize = DEFAULT_HEADER_SIZE;
        this.logoSize = new Size(Dimens.dpToPxInt(41), Dimens.dpToPxInt(41));
        TextPaint textPaint = new TextPaint();
        this.textPaint = textPaint;
        this.titleTextSize = Dimens.dpToPx(24.0f);
        this.textSize = Dimens.dpToPx(14.0f);
        // Line height equals the title size, 24 dp in pixels.
        this.lineHeight = this.titleTextSize;
        Paint paint = new TextPaint();
        float strokeWidth = Dimens.dpToPx(0.5f);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(Color.rgb(0, 0, 0));
        textPaint.setTextSize(this.textSize);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.rgb(129, 129, 130));
        paint.setTextSize(Dimens.dpToPx(8.0f));
    }

    static {
        // Runs once at class load, so the header size reflects the dp-to-pixel conversion at that
        // time.
        DEFAULT_HEADER_SIZE = new Size(Dimens.dpToPxInt(460), Dimens.dpToPxInt(65));
    }
}
