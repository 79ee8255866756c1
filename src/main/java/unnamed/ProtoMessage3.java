/*
 * A message type with a single default instance created and registered with its base class when
 * the class loads. dispatch maps a method number to its answer: 1 gives the byte 1, 3 a message
 * info object built over the default instance, 4 a fresh instance, 5 a factory over the default
 * instance, 6 the default instance itself, and 7 a parser created once and shared. Any other
 * number, 2 included, reaches throw null and raises a NullPointerException.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageBase implements q9c {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER = null;
    private int bitField;
    private long timestamp;

    public ProtoMessage3() {
    }

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage3.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int method, GeneratedMessageBase other) {
        // The number is shifted down by one, so method 1 compares as index 0.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            ProtoParser parser = ProtoMessage3.PARSER;
                            if (parser == null) {
                                ProtoParser created;
                                // Double-checked locking on the class together with the volatile
                                // field means at most one parser is created and every thread sees
                                // it once published.
                                synchronized (ProtoMessage3.class) {
                                    created = ProtoMessage3.PARSER;
                                    if (created == null) {
                                        created = new DefaultInstanceParser(ProtoMessage3.DEFAULT_INSTANCE);
                                        ProtoMessage3.PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return ProtoMessage3.DEFAULT_INSTANCE;
                    }
                    return new ProtoFactory(ProtoMessage3.DEFAULT_INSTANCE);
                }
                return new ProtoMessage3();
            }
            Object[] objects = {"", ""};
            ProtoMessage3 defaultInstance = ProtoMessage3.DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
