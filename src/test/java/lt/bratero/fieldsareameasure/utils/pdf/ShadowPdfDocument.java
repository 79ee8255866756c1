// Stand-in for the device's native PDF writer behind android.graphics.pdf.PdfDocument, which Robolectric lacks: each page is drawn on a bitmap (native graphics mode) and written as one JPEG image filling the page.
package lt.bratero.fieldsareameasure.utils.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Pages live in a static map from document handle to that document's bitmaps, kept in start order.
 * nativeClose drops the entry, so a document must be written before it is closed.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Shared by all instances and threads, so every access locks on the map itself.
     */
    private static final Map<Long, List<Bitmap>> documents = new HashMap<>();
    private static long nextId = 1;

    @Implementation
    protected long nativeCreateDocument() {
        // The counter starts at 1 and is read and advanced inside the lock, so the first document
        // gets 1, the next 2, even across threads.
        synchronized (documents) {
            documents.put(nextId, new ArrayList<>());
            return nextId++;
        }
    }

    /** The page's canvas draws on a new white bitmap, the document's last page. */
    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A new ARGB bitmap starts transparent, and erasing it to white gives JPEG an opaque page
        // background.
        page.eraseColor(Color.WHITE);
        synchronized (documents) {
            documents.get(document).add(page);
        }
        try {
            // Reflection reaches the hidden Canvas.nInitRaster, which wraps the bitmap's native
            // instance, and its pointer becomes the page canvas's handle so drawing lands in this
            // bitmap. A missing method or failed call is rethrown as IllegalStateException.
            Method nativeInstance = Bitmap.class.getDeclaredMethod("getNativeInstance");
            Method initRaster = Canvas.class.getDeclaredMethod("nInitRaster", long.class);
            initRaster.setAccessible(true);
            return (long) initRaster.invoke(null, (long) nativeInstance.invoke(page));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("a PDF page needs native graphics", e);
        }
    }

    /**
     * Nothing to finish, since the bitmap has been in the document's list since nativeStartPage
     * and already holds what was drawn.
     */
    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeClose(long document) {
        synchronized (documents) {
            documents.remove(document);
        }
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        List<Bitmap> pages;
        synchronized (documents) {
            // Copies the page list under the lock and encodes outside it, so encoding holds no
            // lock.
            pages = new ArrayList<>(documents.get(document));
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        // Counts the catalog and page tree plus three objects per page: page, content stream and
        // image. Two pages give 8 objects, and the xref then has 9 entries with free entry 0.
        int objects = 2 + pages.size() * 3;
        write(pdf, "%PDF-1.4\n");
        // Each offset is recorded just before its object is written, in object-number order, which
        // is the order the xref table lists them in.
        offsets.add(pdf.size());
        write(pdf, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        StringBuilder kids = new StringBuilder();
        // Page i has object number 3 + 3i (3, 6, 9 and so on), followed by its content stream at n
        // + 1 and its image at n + 2.
        for (int i = 0; i < pages.size(); i++) kids.append(3 + i * 3).append(" 0 R ");
        offsets.add(pdf.size());
        write(pdf, "2 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>\nendobj\n");
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth(), h = page.getHeight(), n = 3 + i * 3;
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // JPEG at quality 90 fits the /DCTDecode filter, so the compressed bytes go into the
            // image stream as they are.
            page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The matrix scales the unit image square to w by h at the origin, filling the
            // MediaBox, and q/Q keep that change local.
            String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q";
            offsets.add(pdf.size());
            write(pdf, n + " 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im "
                    + (n + 2) + " 0 R >> >> /Contents " + (n + 1) + " 0 R >>\nendobj\n");
            offsets.add(pdf.size());
            // Length counts characters, which equals bytes because the content is ASCII written as
            // ISO-8859-1.
            write(pdf, (n + 1) + " 0 obj\n<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream\nendobj\n");
            offsets.add(pdf.size());
            write(pdf, (n + 2) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>\nstream\n");
            jpeg.writeTo(pdf);
            write(pdf, "\nendstream\nendobj\n");
        }
        int xref = pdf.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects + 1) + "\n0000000000 65535 f \n");
        // Ten-digit zero-padded offsets with a trailing space and newline make each entry the 20
        // bytes the xref format requires, like the free entry above.
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        // startxref gives the byte offset of the xref table, taken before the table was written.
        write(pdf, table + "trailer\n<< /Size " + (objects + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // ISO-8859-1 writes one byte per char, so pdf.size() counts the bytes that the offsets and
        // the xref position rely on.
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
