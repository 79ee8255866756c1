/*
 * Protocol buffer lite message with a double, two byte-string fields, an int and two longs.
 * dispatch answers runtime requests by number: a constant byte, the message info, a new instance,
 * a builder, the default instance, or a lazily built parser. The static initializer creates the
 * default instance and registers it with GeneratedMessageBase under this class.
 */
package unnamed;

public final class ProtoMessage6 extends GeneratedMessageBase implements ProtoMessageOrBuilder {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private static volatile ProtoParser defaultInstanceParser;
    private int bitField0;
    private double weight_;
    /**
     * The byte-string fields start as EMPTY rather than null.
     */
    private ProtoByteString label_ = ProtoByteString.EMPTY;
    private ProtoByteString tag_ = ProtoByteString.EMPTY;
    private int mode_;
    private long timestamp_;
    private long duration_;

    @Override
    public final Object dispatch(int what, GeneratedMessageBase arg1) {
        switch (what) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ProtoFields.DEFAULT, ""});
            case 4:
                return new ProtoMessage6();
            case 5:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking on the volatile field builds the parser only once, even
                // when several threads ask at the same time.
                ProtoParser parser = defaultInstanceParser;
                if (parser == null) {
                    synchronized (ProtoMessage6.class) {
                        parser = defaultInstanceParser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            defaultInstanceParser = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other request number throws a NullPointerException.
                throw null;
        }
    }

    static {
        ProtoMessage6 defaultInstance = new ProtoMessage6();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage6.class, defaultInstance);
    }
}
