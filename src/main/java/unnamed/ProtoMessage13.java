/*
 * Protocol-buffer message with an id, a timestamp and presence bits. A single default instance is
 * registered when the class loads, and dynamicMethod answers generic operations through it.
 */
package unnamed;

public final class ProtoMessage13 extends GeneratedMessageBase implements MessageLiteOrBuilder
{
    private int bitField0;
    private int id_;
    private long timestamp_;
    private static final ProtoMessage13 DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;

    static {
        final ProtoMessage13 defaultInstance = new ProtoMessage13();
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage13.class, DEFAULT_INSTANCE = defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final GeneratedMessageBase arg) {
        // Cases are shifted by one from the requested number: 1 gives the byte 1, 3 the message
        // info, 4 a new instance, 5 a builder, 6 the default instance and 7 the parser; other
        // numbers reach the default branch.
        switch (methodToInvoke - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                final Object[] objectInfoFields = { "", "", "" };
                return new RawMessageInfo2(ProtoMessage13.DEFAULT_INSTANCE, "", objectInfoFields);
            }
            case 3: {
                return new ProtoMessage13();
            }
            case 4: {
                return new ProtoBuilder2(ProtoMessage13.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage13.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked lazy creation: the volatile field lets the unlocked read see a
                // fully built parser, and the second check under the class lock stops two threads
                // each creating one.
                ProtoParser parser = ProtoMessage13.parser;
                if (parser == null) {
                    synchronized (ProtoMessage13.class) {
                        parser = ProtoMessage13.parser;
                        if (parser == null) {
                            parser = (ProtoMessage13.parser = new DefaultInstanceParser(ProtoMessage13.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
        }
    }
}
