/*
 * Collects the page size, margin, three resource strings and a gray text paint for a PDF generator
 * screen; every value is fixed at construction.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.util.Size;

import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator2;

public final class PdfTextStyle {
   /**
    * Computed once, at class load, from 595 by 11 dp converted to pixels.
    */
   public static final Size PAGE_SIZE = new Size(Dimens.dpToPx(595), Dimens.dpToPx(11));
   public final float margin = Dimens.dpToPxFloat(14.0F);
   public final Size pageSize;
   public final TextPaint textPaint;
   public final String headerText;
   public final String bodyText;
   public final String footerText;

   public PdfTextStyle(ActivityPdfGenerator2 generator) {
      this.pageSize = PAGE_SIZE;
      this.textPaint = new TextPaint();
      String text = generator.getString(2132017720);
      // getClass makes a null string fail with NullPointerException during construction.
      text.getClass();
      this.headerText = text;
      text = generator.getString(2132018110);
      text.getClass();
      this.bodyText = text;
      text = generator.getString(2132018114);
      text.getClass();
      this.footerText = text;
      // Gray 129/129/130, 8 dp text size and a 0.5 dp stroke.
      this.textPaint.setStrokeWidth(Dimens.dpToPxFloat(0.5F));
      this.textPaint.setColor(Color.rgb(129, 129, 130));
      this.textPaint.setTextSize(Dimens.dpToPxFloat(8.0F));
   }
}
