/*
 * Generated message with one string field that starts empty, serving its operations through
 * dynamicMethod after mapping the operation number to an ordinal. Its default instance is
 * registered with the base class when the class loads. The parser is created on first request and
 * then shared.
 */
package unnamed;

public final class StringProtoMessage
extends GeneratedMessage4 {
    private static volatile MessageParser parser;
    private static final StringProtoMessage defaultInstance;
    private int bitField0;
    private String value_ = "";

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage4 arg) {
        // Ordinals 0 and 2 to 6 have cases, and every other ordinal reaches the throw below.
        switch (MethodIndex.ordinalOf(method)) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", ""};
                StringProtoMessage stringProtoMessage = defaultInstance;
                return new RawMessageInfo4(stringProtoMessage, "", objectArray);
            }
            case 3: {
                return new StringProtoMessage();
            }
            case 4: {
                return new RawMessageBuilder(defaultInstance);
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    // The second read under the class lock stops two threads that both saw null
                    // from each building a parser.
                    synchronized (StringProtoMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new InstanceParser(defaultInstance);
                            parser = messageParser;
                        }
                    }
                    return messageParser;
                }
                return messageParser;
            }
        }
        throw null;
    }

    static {
        defaultInstance = new StringProtoMessage();
        GeneratedMessage4.registerDefault(StringProtoMessage.class, defaultInstance);
    }
}
