/*
 * A message type whose single default instance is created and registered with GeneratedMessage4
 * when the class loads. dynamicMethod returns the schema, new instances, a builder wrapper, the
 * default instance and a lazily created shared parser.
 */
package unnamed;

public final class DefaultMessage extends GeneratedMessage4 {
    private static final DefaultMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    /**
     * Unset fields start as an empty string and the shared empty list, not null.
     */
    private String name = "";
    private ConfigInterface items = ConfigLists.EMPTY;

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessage4 other) {
        // methodIndex turns the request into an index: 0 gives byte 1, 2 the schema, 3 a new
        // instance, 4 a builder over the default, 5 the default and 6 the parser; any other index
        // throws NullPointerException through throw null.
        int index = StringBuilders.methodIndex(method);
        if (index != 0) {
            if (index == 2) {
                Object[] objects = {"", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            if (index == 3) {
                return new DefaultMessage();
            }
            if (index == 4) {
                return new SourceWrapper(DEFAULT_INSTANCE);
            }
            if (index != 5) {
                if (index != 6) {
                    throw null;
                }
                // Double-checked locking on the volatile PARSER field makes concurrent first calls
                // create only one InstanceParser, and later calls skip the lock.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (DefaultMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }

    static {
        // The default must exist before any dynamicMethod call, because the schema, builder and
        // parser branches all read DEFAULT_INSTANCE.
        DefaultMessage defaultMessage = new DefaultMessage();
        DEFAULT_INSTANCE = defaultMessage;
        GeneratedMessage4.registerDefault(DefaultMessage.class, defaultMessage);
    }
}
