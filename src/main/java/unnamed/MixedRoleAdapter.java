/*
 * Bundles unrelated roles in one class: static helpers return color-space constants, cast to
 * ContentCaptureSession, or build and throw exceptions from concatenated messages, while instance
 * methods create a registry bundle, encode event records and construct a new object chosen by
 * kind. Only construct reads kind, and the info-window callbacks do nothing.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.view.contentcapture.ContentCaptureSession;

import com.ctc.wstx.exc.WstxIOException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TreeMap;

public final class MixedRoleAdapter implements ComponentCreator, Transformer, InfoWindowClickListener, InfoWindowLongClickListener, Identifiable {
    public final byte kind;

    public MixedRoleAdapter(byte kind) {
        this.kind = kind;
    }

    public MixedRoleAdapter(OwnerContext owner, byte kind) {
        this.kind = kind;
    }

    public static ColorSpace.Named displayP3() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    public static ContentCaptureSession asContentCaptureSession(Object o) {
        return (ContentCaptureSession) o;
    }

    public static void throwCoded14() {
        throw new CodedException((byte) 14);
    }

    public static void rethrowAsWstx(IOException e) throws WstxIOException {
        throw new WstxIOException(e);
    }

    /**
     * Each throw helper appends its arguments straight after the message with no separators, so
     * message "bad: " and value 5 give "bad: 5".
     */
    public static void throwAssertion(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new AssertionError(text);
    }

    public static void throwIllegalStateJoined(String message, Object first, Object second) {
        String text = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalStateException(text.toString());
    }

    /**
     * Same as throwFormatted but appends a closing ')' after the third argument.
     */
    public static void throwFormattedClosed(String message, Object first, Object second, Object third) {
        throw new FormattedException(new StringBuilder(message).append(first).append(second).append(third).append(')').toString());
    }

    public static ColorSpace.Named srgb() {
        return ColorSpace.Named.SRGB;
    }

    public static void throwCoded12() {
        throw new CodedException((byte) 12);
    }

    public static void throwIllegalState(String message, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwFormatted(String message, Object first, Object second, Object third) {
        throw new FormattedException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    public static void throwEmptyIllegalState() {
        throw new IllegalStateException();
    }

    @Override
    public Object create(DependencyContainer container) {
        // Gathers every registered ExtensionPoint from the container into a set and pairs it with
        // the shared registry.
        Set set = container.setOf(QualifiedKey.of(ExtensionPoint.class));
        SharedRegistry registry = SharedRegistry.instance;
        // The registry is created lazily: the unlocked read skips the lock once an instance
        // exists, and the second read under the lock keeps two threads from both creating one.
        if (registry == null) {
            synchronized (SharedRegistry.class) {
                registry = SharedRegistry.instance;
                if (registry == null) {
                    registry = new SharedRegistry((byte) 0);
                    SharedRegistry.instance = registry;
                }
            }
        }
        return new RegistryBundle(set, registry);
    }

    @Override
    public Object apply(Object o) {
        EventRecord record = (EventRecord) o;
        EncoderConfig.DEFAULT.getClass();
        // Encodes the record to a string with the shared JSON encoder and returns its UTF-8 bytes.
        return JsonEncoders.ENCODER.encode(record).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public Object construct() {
        // Kind 0 yields a BooleanFlag built with true, kind 1 an insertion-ordered LinkedHashMap
        // and any other kind a key-sorted TreeMap; each call returns a new object.
        switch (kind) {
            case 0:
                return new BooleanFlag(true);
            case 1:
                return new LinkedHashMap<>();
            default:
                return new TreeMap<>();
        }
    }

    @Override
    public void onInfoWindowClick(MapMarker marker) {}

    @Override
    public void onInfoWindowLongClick(MapMarker marker) {}
}
