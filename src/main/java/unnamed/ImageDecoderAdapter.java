/*
 * Adapts the platform ImageDecoder to a ResourceDecoder in one of three modes picked by kind. Kind
 * 0 decodes a ByteBuffer and kind 1 an InputStream as animated images through AnimatedDecoder,
 * while any other kind decodes a still bitmap. handles decides whether an input is accepted, and
 * decode does the work. payload holds an AnimatedDecoder for kinds 0 and 1 and an EmptyMarker2 for
 * the bitmap mode, and each path casts it to that type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderAdapter implements ResourceDecoder {
    public final byte kind;
    public final Object payload;

    public ImageDecoderAdapter(AnimatedDecoder animatedDecoder, byte kind) {
        this.kind = kind;
        this.payload = animatedDecoder;
    }

    /**
     * Bitmap mode. The EmptyMarker2 payload is handed to every BitmapResource this decoder builds.
     */
    public ImageDecoderAdapter() {
        this.kind = (byte) 2;
        this.payload = new EmptyMarker2((byte) 10);
    }

    @Override // unnamed.ResourceDecoder
    public final DecodeResult decode(Object obj, int width, int height, DecodeOptions decodeOptions) throws IOException {
        switch (this.kind) {
            case 0:
                return AnimatedDecoder.decodeAnimated(ImageDecoder.createSource((ByteBuffer) obj), width, height, decodeOptions);
            case 1:
                return AnimatedDecoder.decodeAnimated(ImageDecoder.createSource(StreamUtils.readToBuffer((InputStream) obj)), width, height, decodeOptions);
            default:
                return decodeBitmap(FlowHelper.toSource(obj), width, height, decodeOptions);
        }
    }

    @Override // unnamed.ResourceDecoder
    public final boolean handles(Object obj, DecodeOptions decodeOptions) throws IOException {
        boolean z;
        switch (this.kind) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) obj;
                AnimatedDecoder animatedDecoder = (AnimatedDecoder) this.payload;
                ImageHeaderParser$ImageType parseBufferType = ImageTypes.parseBufferType(animatedDecoder.frames, buffer);
                // Accepts only animated WebP, or animated AVIF on API 31 and up. Still images and
                // other formats return false.
                if (parseBufferType == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && parseBufferType == ImageHeaderParser$ImageType.ANIMATED_AVIF)) {
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 1:
                InputStream inputStream = (InputStream) obj;
                AnimatedDecoder animatedDecoder2 = (AnimatedDecoder) this.payload;
                ImageHeaderParser$ImageType parseStreamType = ImageTypes.parseStreamType(animatedDecoder2.frames, inputStream, animatedDecoder2.bitmapPool);
                if (parseStreamType == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && parseStreamType == ImageHeaderParser$ImageType.ANIMATED_AVIF)) {
                    z = true;
                } else {
                    z = false;
                }
                return z;
            default:
                // The bitmap mode returns true for every input that toSource converts without
                // throwing. The converted source itself is discarded.
                FlowHelper.toSource(obj);
                return true;
        }
    }

    public BitmapResource decodeBitmap(ImageDecoder.Source source, int width, int height, DecodeOptions decodeOptions) throws IOException {
        // SizeListener receives the requested width, height and options during decoding. The size
        // line is logged only when Log.isLoggable allows it for the BitmapImageDecoder tag.
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new SizeListener(width, height, decodeOptions));
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v("BitmapImageDecoder", "Decoded [" + decodeBitmap.getWidth() + "" + decodeBitmap.getHeight() + "] for [" + width + "" + height + "]");
        }
        return new BitmapResource((EmptyMarker2) this.payload, decodeBitmap);
    }
}
