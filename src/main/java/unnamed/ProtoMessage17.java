/*
 * Message type with no declared fields whose static block registers a default instance through
 * jxf.s; parseFrom parses bytes through jxf.m, starting from that instance.
 */
package unnamed;

public final class ProtoMessage17 extends jxf {
    private static final ProtoMessage17 DEFAULT_INSTANCE;
    private static volatile ryf PARSER;
    private nxf unknownFields;
    private nxf unknownFieldsCopy;

    static {
        ProtoMessage17 defaultInstance = new ProtoMessage17();
        DEFAULT_INSTANCE = defaultInstance;
        jxf.s(ProtoMessage17.class, defaultInstance);
    }

    public ProtoMessage17() {
        this.unknownFields = kxf.f;
        this.unknownFieldsCopy = kxf.f;
    }

    public static ProtoMessage17 parseFrom(byte[] data, wwf registry) throws yxf {
        return (ProtoMessage17) jxf.m(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object u(int method, jxf other) {
        // After ig1.y maps the request code: 0 returns 1, 2 a vyf with empty strings, 3 a new
        // instance, 4 an ivf on the default instance, 5 the default instance, and 6 the shared
        // parser. Case 1 and unknown values throw NullPointerException.
        switch (ig1.y(method)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new vyf(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage17();
            case 4:
                return new ivf(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the second read under the class
                // lock means only one ixf is created and published even when threads race.
                ryf messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage17.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ixf(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}
