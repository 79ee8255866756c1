/*
 * A generated-style message with a count, a status and two long timestamps, whose presence is
 * tracked in bitField0; it has no setters. The runtime calls dynamicMethod with a method code,
 * which is mapped to the initialization flag, schema info, a new instance, a builder, the shared
 * default instance or a lazily created parser.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private int count;
    private int status;
    private long timestampA;
    private long timestampB;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        // Codes are one-based: code 1 returns the byte 1, code 7 returns the parser, and code 2 or
        // any code outside 1 to 7 throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                Object builder = new ProtoBuilder(DEFAULT_INSTANCE);
                return builder;
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Created once under the class lock; the volatile read lets other threads see it
                // without locking.
                if (PARSER == null) {
                    synchronized (ProtoMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
        }
    }
}
