/*
 * Generated lite protocol message with one shared default instance, created and registered when
 * the class loads. The one-based selector passed to dispatch chooses what comes back: 1 gives the
 * byte 1, 3 the schema info, 4 a new empty message, 5 a builder over the default instance, 6 the
 * default instance itself, and any other selector null.
 */
package unnamed;

public final class ProtoMessage18 extends GeneratedMessageBase2 {
    private static final ProtoMessage18 defaultInstance;
    private int bits;
    private boolean initialized;
    private float scale;
    private UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;

    static {
        ProtoMessage18 protoMessage18 = new ProtoMessage18();
        defaultInstance = protoMessage18;
        // Registration happens in the static block, so the default instance is available as soon
        // as the class is first used.
        GeneratedMessageBase2.register(ProtoMessage18.class, protoMessage18);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageBase2 other) {
        // The method selector is one-based
        int method = i - 1;
        // Tracing selector 5: method is 4, which passes the first four tests and fails the fifth,
        // so a new ProtoMessage18Builder is returned.
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            return null;
                        }
                        return ProtoMessage18.defaultInstance;
                    }
                    return new ProtoMessage18Builder(ProtoMessage18.defaultInstance);
                }
                return new ProtoMessage18();
            }
            Object[] fields = {"", "", "", ""};
            ProtoMessage18 instance = ProtoMessage18.defaultInstance;
            // The schema info is built from the default instance on every such call rather than
            // cached.
            return new MessageSchemaInfo(instance,
                    "",
                    fields);
        }
        return (byte) 1;
    }
}
