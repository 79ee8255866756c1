/*
 * A PdfDocument whose page width, height and bounds rectangle are fixed once at construction, from
 * 595 and 842 passed through Dimens.dpToPx.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

public final class A4PdfDocument extends PdfDocument {
    public final int pageWidth;
    public final int pageHeight;
    public final Rect pageBounds;

    public A4PdfDocument() {
        int pxToDp = Dimens.dpToPx(595);
        this.pageWidth = pxToDp;
        int pxToDp2 = Dimens.dpToPx(842);
        this.pageHeight = pxToDp2;
        // The bounds start at the origin, so they span exactly the converted width and height.
        this.pageBounds = new Rect(0, 0, pxToDp, pxToDp2);
    }
}
