/*
 * Scales an image read from a content Uri by a factor and writes it to a file as a JPEG. The
 * source is decoded in tiles of at most 2048 pixels a side, so the full-size source never has to
 * sit in memory as one bitmap. A first pass reads only the image bounds. Next, a memory estimate
 * guards the allocation of the output bitmap. Each tile is then decoded with an ImageDecoder crop
 * on API 28 and later, or with a BitmapRegionDecoder on older versions. The tile is drawn scaled
 * into one shared output canvas, which is finally compressed and recycled.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import lt.bratero.fieldsareameasure.api.api.api_interface.FamCoordinateScanAIApi;

public final class BitmapTileExporter {
    /**
     * This is the edge length of a decode tile in source pixels. Tiles on the right and bottom
     * edges are clipped to the image bounds.
     */
    private static final int TILE_SIZE = 2048;

    /**
     * Upper bound for the estimated bitmap memory, in bytes.
     */
    private static final long MAX_BITMAP_MEMORY_BYTES = 256L * 1024L * 1024L;

    public final Context scope;
    public final FamCoordinateScanAIApi api;
    public final if8 scope2;
    public CancelableJob job;

    public BitmapTileExporter(Context context, FamCoordinateScanAIApi mapSettings) {
        this.scope = context;
        this.api = mapSettings;
        this.scope2 = StateFlowFactory.a(ScanState.INITIAL);
    }

    /**
     * f is the scale factor for both dimensions. For example, a 4000x3000 source with f = 0.5
     * yields a 2000x1500 output.
     */
    public static void exportScaledBitmap(BitmapTileExporter exporter, Context context, Uri uri, Float f, File file) throws IOException {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        compressFormat.getClass();
        ContentResolver contentResolver = context.getContentResolver();
        final int outWidth;
        final int outHeight;

        // This pass uses a stream that is closed before any tile is decoded. Because of
        // inJustDecodeBounds, no pixels are allocated and only the dimensions are read.
        try (final InputStream input = contentResolver.openInputStream(uri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, options);
            outWidth = options.outWidth;
            outHeight = options.outHeight;
            // When the stream cannot be decoded, BitmapFactory leaves non-positive bounds. The
            // method then stops here, before anything is allocated.
            if (outWidth <= 0 || outHeight <= 0) {
                throw new IllegalArgumentException("Invalid image");
            }
        }

        final Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        // With the fixed RGB_565 config this yields 2 bytes per pixel. The switch only matters if
        // the config constant changes.
        final int bytesPerPixel = switch (bitmapConfig) {
            case ALPHA_8 -> 1;
            case RGB_565 -> 2;
            default -> 4;
        };
        // Estimate is based on the size of the full scaled target bitmap
        long requiredBytes = (long) (int) (outWidth * f) * (int) (outHeight * f) * bytesPerPixel;
        // An 8000x6000 source at f = 1.0 needs 96,000,000 bytes, which is under the
        // 268,435,456-byte cap. At f = 2.0 it needs 384,000,000 bytes, so it reports about 366 MB
        // and returns without writing the output file.
        if (requiredBytes > MAX_BITMAP_MEMORY_BYTES) {
            ErrorReporter.report("Target bitmap would be ~", " MB. Consider smaller target size or writing in stitched tiles.", requiredBytes / (1024 * 1024));
            return;
        }
        // The output size is truncated by the int cast, so a width of 1001 at f = 0.5 gives 500. A
        // factor that truncates a side to 0 makes createBitmap throw.
        final Bitmap targetResultBitmap = Bitmap.createBitmap(
                (int) (outWidth * f),
                (int) (outHeight * f),
                bitmapConfig
        );
        Canvas canvas = new Canvas(targetResultBitmap);
        // Bitmap filtering smooths each tile as it is scaled into its destination rectangle.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        // Iterate tiles and draw into canvas
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28+: ImageDecoder (allows cropping per tile)
            ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, uri);
            // Tiles are visited row by row. A 5000x3000 source gives columns 0, 2048 and 4096 and
            // rows 0 and 2048, which makes six tiles. The last column is 904 wide and the bottom
            // row is 952 tall.
            for (int top = 0; top < outHeight; top += TILE_SIZE) {
                for (int left = 0; left < outWidth; left += TILE_SIZE) {
                    final int right = Math.min(outWidth, left + TILE_SIZE);
                    final int bottom = Math.min(outHeight, top + TILE_SIZE);
                    final Rect rect = new Rect(left, top, right, bottom);
                    // The same source is decoded once per tile. The header callback forces a
                    // software allocation and crops to this tile, and a hardware bitmap could not
                    // be drawn into this software canvas.
                    Bitmap tileBitmap = ImageDecoder.decodeBitmap(source, (decoder, info, imgSrc) -> configureRegionDecode(rect, decoder, info, imgSrc));
                    // The destination is the tile bounds multiplied by f. Neighbouring tiles share
                    // the same float edge, so no gaps open between them. With a null source
                    // rectangle, the whole tile is stretched into it.
                    RectF target = new RectF(
                            left * f,
                            top * f,
                            right * f,
                            bottom * f
                    );
                    canvas.drawBitmap(tileBitmap, null, target, paint);
                    // Release the tile bitmap
                    tileBitmap.recycle();
                }
            }
        } else {
            // Before API 28: BitmapRegionDecoder (from FileDescriptor)
            ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri, "r");
            // A null descriptor ends the export here, before any decoding or output.
            if (pfd == null) {
                FlowHelper.throwIllegalState("Unable to open Uri");
                return;
            }
            // The decoder and the descriptor are both released only after every tile has been
            // drawn.
            BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(pfd.getFileDescriptor(), false);
            for (int top = 0; top < outHeight; top += TILE_SIZE) {
                for (int left = 0; left < outWidth; left += TILE_SIZE) {
                    int right = Math.min(outWidth, left + TILE_SIZE);
                    int bottom = Math.min(outHeight, top + TILE_SIZE);
                    Rect rect = new Rect(left, top, right, bottom);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Tiles are decoded in the same 16-bit config as the output bitmap.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    Bitmap tile = regionDecoder.decodeRegion(rect, options);
                    RectF target = new RectF(
                            left * f,
                            top * f,
                            right * f,
                            bottom * f
                    );
                    canvas.drawBitmap(tile, null, target, paint);
                    tile.recycle();
                }
            }
            regionDecoder.recycle();
            pfd.close();
        }

        // The output is written at JPEG quality 90, and try-with-resources closes the stream even
        // if compress throws. The output bitmap is recycled only after the write.
        try (final FileOutputStream out = new FileOutputStream(file)) {
            targetResultBitmap.compress(compressFormat, 90, out);
        }
        targetResultBitmap.recycle();
    }

    /**
     * ImageDecoder invokes this as its header callback before pixels are decoded. Only the rect
     * captured by the caller's lambda and the decoder itself are used.
     */
    public static final void configureRegionDecode(Rect rect, android.graphics.ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        decoder.setCrop(rect);
    }
}
