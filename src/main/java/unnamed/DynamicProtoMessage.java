/*
 * Generated message with a bit field and one long field, whose per-operation behaviour is served
 * through dynamicMethod. A single default instance is created and registered with the base class
 * when the class loads. The parser built on that instance is created on first request and then
 * shared.
 */
package unnamed;

public final class DynamicProtoMessage
extends GeneratedMessageBase implements q9c {
    private static volatile ProtoParser parser;
    private static final DynamicProtoMessage defaultInstance;
    private int bitField0;
    private long lastUpdated_;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // The operation number is shifted down by one, so numbers 1 and 3 to 7 have cases, and 2
        // or any other number reaches the throw below.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", ""};
                DynamicProtoMessage dynamicProtoMessage = defaultInstance;
                return new RawMessageInfo2(dynamicProtoMessage, "", objectArray);
            }
            case 3: {
                return new DynamicProtoMessage();
            }
            case 4: {
                return new NewMessageFactory(defaultInstance, (byte)24);
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                ProtoParser parser2 = parser;
                // Double-checked creation: the volatile field is read again inside the class lock,
                // so concurrent first calls build only one parser.
                if (parser2 == null) {
                    synchronized (DynamicProtoMessage.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser(defaultInstance);
                            parser = parser2;
                        }
                    }
                    return parser2;
                }
                return parser2;
            }
        }
        throw null;
    }

    static {
        defaultInstance = new DynamicProtoMessage();
        GeneratedMessageBase.registerDefault(DynamicProtoMessage.class, defaultInstance);
    }
}
