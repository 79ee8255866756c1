/*
 * A generated protocol message with three repeated lists, a bit field and a version, whose
 * dynamicMethod answers numbered requests from the base class. Codes are shifted down by one: 1
 * returns byte 1, 3 message layout info, 4 a new instance, 5 a builder, 6 the shared default
 * instance and 7 the lazily created parser; any other code throws.
 */
package unnamed;

public final class ConfigMessage
extends GeneratedMessageBase
implements MessageView {
    private static volatile ProtoParser PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField;
    private ProtoList firstList = ArrayProtoList.empty();
    private ProtoList secondList = ArrayProtoList.empty();
    private ProtoList thirdList = ArrayProtoList.empty();
    private int version;

    static {
        // Registers the default instance with the base class when the class loads.
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int n, GeneratedMessageBase generatedMessageBase) {
        int n2 = n - 1;
        if (n2 == 0) {
            return (byte)1;
        }
        if (n2 == 2) {
            Object[] objects = new Object[]{"", "", "", "", ConfigEntryMessage.class, "", ConfigValueMessage.class};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
        }
        if (n2 == 3) {
            return new ConfigMessage();
        }
        if (n2 == 4) {
            return new MessageBuilderImpl2(DEFAULT_INSTANCE);
        }
        if (n2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (n2 != 6) {
            throw null;
        }
        // The volatile field is read once outside the lock and again inside it, so concurrent
        // first calls create only one parser.
        ProtoParser parser = PARSER;
        if (parser == null) {
            synchronized (ConfigMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }
}
