/*
 * Generated message with one int version field. dynamicMethod maps the requested method to an
 * ordinal and returns the matching object: a constant, schema info, a new instance, a builder, the
 * default instance or the parser.
 */
package unnamed;

public final class ProtoVersionMessage extends GeneratedMessage4 {
    private int version_;

    public static ProtoVersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionBuilder newBuilder() {
        return (VersionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getVersion() {
        return version_;
    }

    /**
     * Writes the field directly; a new instance starts with 0.
     */
    public final void setVersion(int value) {
        version_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage4 arg1) {
        // The raw method value is converted to an ordinal before the switch, so cases 0 and 2 to 6
        // refer to ordinal positions, not to method itself.
        int ordinal = InternalHelpers.ordinal(method);
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{
                        ""
                };
                String info = "";
                return new RawMessageInfo4(DEFAULT_INSTANCE, (String) info, (Object[]) objects);
            case 3:
                return new ProtoVersionMessage();
            case 4:
                return new VersionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Created lazily: the volatile field is read, then read a second time under the
                // class lock, so only one parser is ever stored.
                MessageParser parser = ProtoVersionMessage.parser;
                if (parser == null) {
                    synchronized (ProtoVersionMessage.class) {
                        parser = ProtoVersionMessage.parser;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);

                            ProtoVersionMessage.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        ProtoVersionMessage instance = new ProtoVersionMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(ProtoVersionMessage.class, instance);
    }

    private static volatile MessageParser parser;
    private static final ProtoVersionMessage DEFAULT_INSTANCE;
}
