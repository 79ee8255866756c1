/*
 * Message with one string field whose presence is tracked in bitField0_. dynamicMethod maps
 * request numbers through MethodKinds.ordinalOf to the framework's answers. The static block
 * creates and registers the default instance that those answers and newBuilder start from.
 */
package unnamed;

public final class StringValueMessage extends GeneratedMessage4 {
    private static final StringValueMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private String name_ = "";

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage4 generatedMessageLite) {
        int kind = MethodKinds.ordinalOf(i);
        // Ordinal 0 returns the byte 1, 2 the message info, 3 a new empty message, 4 a builder, 5
        // the default and 6 the parser. Any other ordinal, including 1, reaches throw null and
        // raises a NullPointerException.
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind == 6) {
                                // Double-checked locking: the volatile PARSER is read once without
                                // the lock and again inside it, so concurrent first calls create
                                // only one InstanceParser.
                                MessageParser messageParser = PARSER;
                                if (messageParser == null) {
                                    synchronized (StringValueMessage.class) {
                                        messageParser = PARSER;
                                        if (messageParser == null) {
                                            messageParser = new InstanceParser(DEFAULT_INSTANCE);
                                            PARSER = messageParser;
                                        }
                                    }
                                }
                                return messageParser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new StringValueBuilder(DEFAULT_INSTANCE);
                }
                return new StringValueMessage();
            }
            return new RawMessageInfo4(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }

    public final void setName(String str) {
        // OR-ing in 1 marks the name as set and keeps any other presence bits already set.
        this.bitField0_ = 1 | this.bitField0_;
        this.name_ = str;
    }

    static {
        StringValueMessage stringValueMessage = new StringValueMessage();
        DEFAULT_INSTANCE = stringValueMessage;
        GeneratedMessage4.registerDefaultInstance(StringValueMessage.class, stringValueMessage);
    }

    public static StringValueBuilder newBuilder() {
        // The cast relies on the default instance's createBuilder returning a StringValueBuilder.
        return (StringValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
