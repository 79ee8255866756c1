/*
 * A single class holding a kind byte and a boolean flag, with a different role for each interface
 * method that is called. It decodes streams into ByteContent, reports the flag, writes it into
 * settings, places popups, builds Realm result flows, and, through one constructor, parses
 * frame-header bits into the flag. Only writeTo and toString depend on the kind. decode, the flag
 * queries and read use only the flag, and the four flow methods use neither field.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FragmentationFlag implements FlagSource, StreamParser, PositionCalculator, RealmFlowFactory, TimeoutAware, ResultFactory {
    /**
     * Shared kind 0 instances. toString prints expected=false for TRUE_INSTANCE and expected=true
     * for FALSE_INSTANCE.
     */
    public static final FragmentationFlag TRUE_INSTANCE = new FragmentationFlag((byte) 0, true);
    public static final FragmentationFlag FALSE_INSTANCE = new FragmentationFlag((byte) 0, false);
    public final byte kind;
    /**
     * The constructor that takes only a byte leaves this false. The frame constructor stores its
     * parsed result here.
     */
    public boolean flag;

    public FragmentationFlag(byte b, boolean z) {
        this.kind = b;
        this.flag = z;
    }

    @Override
    public Object decode(InputSource source) throws IOException {
        int i;
        ByteContent content;
        // The stream is closed on both paths: on failure with the thrown error attached as
        // suppressed, and on success with null.
        InputStream stream = StreamOpener.open(source);
        try {
            // With the flag set, the size passed to readBytes follows the file length. An empty
            // file uses 512, a file under 4096 bytes uses its exact length, and larger files or
            // non-file streams use 4096. For example, a 1000-byte file gives 1000.
            if (this.flag) {
                if (stream instanceof FileProvider2) {
                    long length = ((FileProvider2) stream).getFile().length();
                    if (length == 0) {
                        i = 512;
                    } else {
                        i = length < 4096 ? (int) length : 4096;
                    }
                } else {
                    i = 4096;
                }
                content = ByteContent.create(ByteReader.readBytes(stream, i), true);
            } else {
                // Without the flag, the size is always 4096 and ByteContent is created with false.
                content = ByteContent.create(ByteReader.readBytes(stream, 4096), false);
            }
        } catch (Throwable th) {
            GeoUtils.closeWithSuppressed(stream, th);
            throw th;
        }
        GeoUtils.closeWithSuppressed(stream, null);
        return content;
    }

    @Override
    public boolean isFlagSet() {
        return this.flag;
    }

    @Override
    public boolean isFlagSetFor(FlagContext context) {
        return this.flag;
    }

    @Override
    public void writeTo(Object obj) {
        byte b = this.kind;
        SettingsWriter writer = (SettingsWriter) obj;
        switch (b) {
            // Kind 5 writes the primary flag. Every other kind, including both shared instances,
            // writes the secondary flag.
            case 5:
                writer.writePrimaryFlag(this.flag);
                return;
            default:
                writer.writeSecondaryFlag(this.flag);
                return;
        }
    }

    @Override
    public ResultFlow startInput(RealmSession session, QueryResults results) {
        session.getClass();
        // A frozen session returns its results directly in a SingleValueFlow. Otherwise a flow is
        // built from a RealmChangeProducer over the session config. The four flow methods differ
        // only in the producer's mode byte (0 to 3) and in whether frozen results are wrapped in a
        // ResultChange.
        if (session.isFrozen()) {
            return new SingleValueFlow(results, (byte) 5);
        }
        io.realm.a config = session.config;
        return FlowBuilders.create(new RealmChangeProducer(results, config, this, null, (byte) 2));
    }

    @Override
    public ResultFlow startReader(DynamicRealmSession session, QueryResults results) {
        session.getClass();
        if (session.isFrozen()) {
            ResultChange change = new ResultChange(results, null);
            return new SingleValueFlow(change, (byte) 5);
        }
        io.realm.a config = session.config;
        return FlowBuilders.create(new RealmChangeProducer(results, config, this, null, (byte) 1));
    }

    @Override
    public long read(IntBounds bounds, long windowSize, LayoutDir layoutDir, long popupSize) {
        bounds.getClass();
        layoutDir.getClass();
        // With the flag set, the popup's right edge lines up with bounds.right; otherwise its left
        // edge lines up with bounds.left. Its top is placed at bounds.bottom.
        int x = this.flag ? bounds.right - (int) (popupSize >> 32) : bounds.left;
        int y = bounds.bottom;
        // Each coordinate is clamped into the range from 0 to window size minus popup size. A
        // negative upper limit is raised to 0, so an oversized popup pins at 0. For example, a
        // window 1080 wide, a popup 300 wide and bounds.right 1200 with the flag set give x 900,
        // clamped to 780.
        int maxX = (int) (windowSize >> 32) - (int) (popupSize >> 32);
        int clampedX = MathUtils.coerceIn(x, 0, maxX < 0 ? 0 : maxX);
        int maxY = (int) (windowSize & 0xffffffffL) - (int) (popupSize & 0xffffffffL);
        // x in the high and y in the low 32 bits
        return MathUtils.coerceIn(y, 0, maxY < 0 ? 0 : maxY) & 0xffffffffL | (long) clampedX << 32;
    }

    @Override
    public ResultFlow startOutput(RealmSession session, QueryResults results) {
        session.getClass();
        if (session.isFrozen()) {
            ResultChange change = new ResultChange(results, null);
            return new SingleValueFlow(change, (byte) 5);
        }
        io.realm.a config = session.config;
        return FlowBuilders.create(new RealmChangeProducer(results, config, this, null, (byte) 0));
    }

    @Override
    public ResultFlow startWriter(DynamicRealmSession session, QueryResults results) {
        session.getClass();
        if (session.isFrozen()) {
            return new SingleValueFlow(results, (byte) 5);
        }
        io.realm.a config = session.config;
        return FlowBuilders.create(new RealmChangeProducer(results, config, this, null, (byte) 3));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 prints the opposite of the flag as the expected value. The capacity of 33
                // is the 32-character prefix plus the closing brace, added to the length of the
                // boolean text.
                boolean z = !this.flag;
                StringBuilder sb = new StringBuilder(String.valueOf(z).length() + 33);
                sb.append("IncorrectFragmentation{expected=");
                sb.append(z);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public FragmentationFlag(boolean z, MultiTypeHolder2 holder) {
        this.kind = 1;
        this.flag = z;
    }

    public FragmentationFlag(byte b) {
        this.kind = b;
    }

    /**
     * Parses up to the first four bytes of a type 3 or type 6 payload as a bit field and stores
     * the decided boolean in the flag. It throws FrameFormatException wherever the config marks
     * the path being taken as unsupported.
     */
    public FragmentationFlag(FrameHeaderConfig config, FramePayload payload) throws FrameFormatException {
        boolean z;
        this.kind = 9;
        int type = payload.type;
        ByteBuffer byteBuffer = payload.data;
        Assertions2.check(type == 6 || type == 3);
        // At most four bytes are copied, through a read-only duplicate, so the payload buffer's
        // own position is not moved.
        int min = Math.min(4, byteBuffer.remaining());
        byte[] bytes = new byte[min];
        byteBuffer.asReadOnlyBuffer().get(bytes);
        BitReader reader = new BitReader(min, bytes);
        if (config.unsupportedPrefix) {
            throw new FrameFormatException();
        }
        // A leading 1 bit gives false at once.
        if (reader.readBit()) {
            z = false;
        } else {
            // Two bits give h and one bit gives g. When g is 0, the result is true with no further
            // reads.
            int h = reader.readBits(2);
            boolean g = reader.readBit();
            if (config.unsupportedMode) {
                throw new FrameFormatException();
            }
            if (g) {
                // g2 is true for h 0 or 3 and is read from the stream otherwise. It is used only
                // to decide the extra three-bit skip below.
                boolean g2 = h != 3 ? h != 0 ? reader.readBit() : true : true;
                reader.skipBit();
                if (config.supportsExtension) {
                    if (reader.readBit()) {
                        if (config.supportsOptionalField) {
                            reader.skipBit();
                        } else {
                            throw new FrameFormatException();
                        }
                    }
                    if (config.unsupportedTrailer) {
                        throw new FrameFormatException();
                    }
                    if (h != 3) {
                        reader.skipBit();
                    }
                    reader.skipBits(config.skipBitCount);
                    // The three-bit skip happens only when h is 1 or 3 and g2 is false. Because g2
                    // is always true for h 3, this happens only for h 1.
                    if (!(h == 2 || h == 0) && !g2) {
                        reader.skipBits(3);
                    }
                    z = false;
                    // h 3 or 0 gives true without reading. For h 1 or 2, eight bits are read, and
                    // a nonzero value gives true. For example, h 1 followed by a zero byte gives
                    // false.
                    if (h == 3 || h == 0 || reader.readBits(8) != 0) {
                        z = true;
                    }
                } else {
                    throw new FrameFormatException();
                }
            } else {
                z = true;
            }
        }
        this.flag = z;
    }
}
