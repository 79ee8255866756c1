/*
 * Message type that serves its behaviour through dynamicMethod, keyed by an operation code. It
 * uses a default instance created and registered once when the class loads. Depending on the code,
 * callers get a flag byte, message metadata, a new instance, a builder, the default instance or a
 * shared parser.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessageBase implements MessageAccessor {

    private static volatile ProtoParser PARSER;
    private static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();
    private FieldList zzb = FieldListFactory.empty();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int operation, GeneratedMessageBase arg) {

        // Codes are shifted down by one, so operation 7 reaches case 6 and returns the parser.
        int i = operation - 1;
        return switch (i) {

            case 0 -> (byte) 1;

            case 2 -> {
                String info = "";

                Object[] types = {
                        info,
                        EntryMessage.class
                };

                ProtoMessageLite defaultInstance = ProtoMessageLite.DEFAULT_INSTANCE;
                yield new RawMessageInfo2(defaultInstance, info, types);
            }
            case 3 -> new ProtoMessageLite();

            case 4 -> new DefaultBuilder(ProtoMessageLite.DEFAULT_INSTANCE, (byte) 7);

            case 5 -> ProtoMessageLite.DEFAULT_INSTANCE;
            case 6 -> {
                ProtoParser p = ProtoMessageLite.PARSER;
                if (p == null) {
                    Class clazz = ProtoMessageLite.class;
                    // PARSER is volatile and is checked again under the class lock, so concurrent
                    // first calls store only one parser.
                    synchronized (clazz) {
                        p = ProtoMessageLite.PARSER;
                        if (p == null) {
                            ProtoMessageLite defaultInstance = ProtoMessageLite.DEFAULT_INSTANCE;
                            ProtoParser newParser = new DefaultInstanceParser(defaultInstance);
                            p = newParser;
                            ProtoMessageLite.PARSER = newParser;
                        }
                    }
                }
                yield p;
            }
            // Codes without a case throw NullPointerException through throw null.
            default -> throw null;
        };
    }
}
