/*
 * Message type built on the generated-message base. A single default instance is created and
 * registered in a static block. dynamicMethod answers numbered requests from the base with one of
 * several results: a byte, schema info, a new empty message, a wrapper around the default, the
 * default itself, or a lazily created parser. The private fields hold message state but are not
 * read here.
 */
package unnamed;

public final class ProfileMessage extends GeneratedMessageBase
        implements MessageLiteOrBuilder {
    private static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
    private static volatile ProtoParser parser = null;
    private int bitField;
    private int flags;
    private DurationProto headerBlock;
    private DurationProto bodyBlock;
    private DurationProto footerBlock;
    private MetadataField metadata;
    private int version;

    static {
        GeneratedMessageBase.registerDefaultInstance(
                ProfileMessage.class, DEFAULT_INSTANCE
        );
    }

    @Override
    public final Object dynamicMethod(
            int method, GeneratedMessageBase arg) {
        // The switch works on method minus one. Method 1 yields byte 1, 3 schema info, 4 a new
        // message, 5 the wrapper, 6 the default and 7 the parser; method 2 and any other number
        // have no case and reach the throw.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", ""}
                );
            case 3:
                return new ProfileMessage();
            case 4:
                return new DelegatingWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read without a lock, then re-read
                // under the class lock, so concurrent first calls create and publish just one
                // parser.
                var parser = ProfileMessage.parser;
                if (parser == null) {
                    synchronized (ProfileMessage.class) {
                        parser = ProfileMessage.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(
                                    DEFAULT_INSTANCE
                            );
                            ProfileMessage.parser = parser;
                        }
                    }
                }

                return parser;
        }

        // Unhandled method numbers end here; throwing null raises a NullPointerException.
        throw null;
    }
}
