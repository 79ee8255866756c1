/*
 * Defines a message type with one shared default instance, built and registered in the static
 * initializer before dispatch can hand it out, and answers generic requests through dispatch.
 */
package unnamed;

public final class ProtoMessage21 extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProtoMessage21 DEFAULT_INSTANCE;
    private static volatile Parser defaultParserCache;
    private int serializedSize;
    private int bitField;
    private UnknownFields unknownFields;
    private int lastFieldNumber;
    private SubMessage2 second;
    private SubMessage2 first;
    private SettingsMessage oneofCase;

    static {
        ProtoMessage21 message = new ProtoMessage21();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(ProtoMessage21.class, message);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageBase arg) {
        // Codes are shifted down by one: 7 returns the lazily built parser, 6 the default
        // instance, 5 a builder, 4 a fresh message, 3 field-layout info, 1 the byte 1, and any
        // other code throws NullPointerException through throw null.
        switch (i - 1) {
            case 6:
                Parser cached = defaultParserCache;
                // Double-checked locking: the field is volatile and re-read under the class lock,
                // so concurrent first calls still create one parser.
                if (cached == null) {
                    synchronized (ProtoMessage21.class) {
                        cached = defaultParserCache;
                        if (cached == null) {
                            cached = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            defaultParserCache = cached;
                        }
                    }
                }
                return cached;
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3:
                return new ProtoMessage21();
            case 2:
                Object[] fields = new Object[]{"", "", FieldNames.second, "", "", "", FieldDescriptors.first, "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", fields);
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }
}
