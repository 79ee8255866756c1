/*
 * A generated-style message type whose dynamicMethod answers numbered requests. Request 1 gives
 * byte 1, 3 gives schema info, 4 a fresh instance, 5 a builder over the default instance, 6 the
 * shared default instance and 7 a shared parser. Any other number throws.
 */
package unnamed;

public final class RepeatedFieldMessage extends GeneratedMessageBase implements q9c {
    private static final RepeatedFieldMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private s7c zzb = UnknownFieldSets.emptyList();

    static {
        RepeatedFieldMessage default_instance = new RepeatedFieldMessage();
        DEFAULT_INSTANCE = default_instance;
        // The default instance is registered with GeneratedMessageBase at class load, before any
        // dynamicMethod call runs.
        GeneratedMessageBase.registerDefaultInstance(RepeatedFieldMessage.class, default_instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase other) {
        ProtoParser result;
        switch (method) {
            case 1:
                return (byte) 1;

            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", FieldVerifier.INSTANCE});

            case 4:
                return new RepeatedFieldMessage();

            case 5:
                return new MessageBuilder2(DEFAULT_INSTANCE);

            case 6:
                return DEFAULT_INSTANCE;

            case 7:
                // The parser is created lazily with double-checked locking. PARSER is volatile, so
                // a parser set by one thread is seen fully built by others, and only one parser is
                // ever stored.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (RepeatedFieldMessage.class) {
                        result = PARSER;
                        if (result == null) {
                            result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = result;
                        }
                    }
                    return result;
                }
                return protoParser;

            default:
                throw null;
        }
    }
}
