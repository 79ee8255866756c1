/*
 * Protobuf-lite style message with a nested settings message, two string fields and a presence bit
 * field. dispatch answers runtime requests by operation code. It can return a byte 1, a schema
 * info object, a new empty message, a builder, the shared default instance or a parser created on
 * first use. The static block creates the default instance and registers it with the base class
 * before any dispatch call can return it.
 */
package unnamed;

public final class PreferencesMessage extends GeneratedMessageBase2 {
    private static final PreferencesMessage DEFAULT_INSTANCE;
    /**
     * Nested message field; it stays null until it is set.
     */
    private NestedMessage settings_;
    private String name_ = "";
    private String value_ = "";
    private int bitField0_;
    /**
     * Volatile so a parser published by one thread is seen fully built by the unsynchronized read
     * of another.
     */
    private static volatile ProtoParserBase PARSER;

    @Override
    public final Object dispatch(int operation) {
        // Codes are shifted down by one: 1 returns byte 1, 3 the schema info, 4 a new message, 5 a
        // builder, 6 the default instance and 7 the parser. Code 2 and any other code reach throw
        // null, which raises NullPointerException.
        int i = operation - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                throw null;
                            }
                            // Double-checked creation: the second read inside the lock stops two
                            // threads that both saw null from each building a parser.
                            ProtoParserBase parser = PreferencesMessage.PARSER;
                            if (parser == null) {
                                synchronized (PreferencesMessage.class) {
                                    parser = PreferencesMessage.PARSER;
                                    if (parser == null) {
                                        parser = new ParserImpl(PreferencesMessage.DEFAULT_INSTANCE);
                                        PreferencesMessage.PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return PreferencesMessage.DEFAULT_INSTANCE;
                    }
                    // Each builder call gets a fresh builder seeded from the default instance.
                    return new MutableBuilder(PreferencesMessage.DEFAULT_INSTANCE);
                }
                return new PreferencesMessage();
            }
            final Object[] objects = {
                "",
                "",
                "",
                "",
            };
            return new tta(PreferencesMessage.DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
    static {
        // Must run before registration so the registered instance is not null.
        DEFAULT_INSTANCE = new PreferencesMessage();
        GeneratedMessageBase2.registerDefaultInstance(PreferencesMessage.class, PreferencesMessage.DEFAULT_INSTANCE);
    }
}
