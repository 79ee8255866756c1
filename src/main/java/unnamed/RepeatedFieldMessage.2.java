/*
 * A generated-message class with a repeated entry list, two further lists and a timestamp, all
 * starting empty or zero. dispatch answers numbered runtime requests, and the static initialiser
 * registers the single default instance. The schema, wrapper, default and parser requests all
 * share that instance.
 */
package unnamed;

public final class RepeatedFieldMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final RepeatedFieldMessage DEFAULT_INSTANCE;
    /**
     * Volatile so that a parser published under the lock is seen fully built by threads that read
     * it without locking.
     */
    private static volatile ProtoParser PARSER = null;
    private int bitField0;
    private ProtoList entries = ProtoLists.emptyList();
    private ProtoCollection primaryList = ProtoCollections.emptyList();
    private ProtoCollection secondaryList = ProtoCollections.emptyList();
    private long timestamp;

    static {
        RepeatedFieldMessage repeatedField = new RepeatedFieldMessage();
        DEFAULT_INSTANCE = repeatedField;
        GeneratedMessageBase.registerDefaultInstance(RepeatedFieldMessage.class, repeatedField);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageBase generatedMessageBase) {
        // Codes are shifted down by one: code 1 returns 1, 3 the schema, 4 a new instance, 5 a
        // wrapper, 6 the default and 7 the parser. Any other code, including 2, hits throw null
        // and raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EntryMessage.class, "", "", ValidatorHolder.validator, "", ValidatorHolder.validator});
            case 3:
                return new RepeatedFieldMessage();
            case 4:
                return new ProtoMessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is read once without the lock and, only while it
                // is null, rechecked and created under the class lock, so concurrent first calls
                // still end with one shared DefaultInstanceParser.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (RepeatedFieldMessage.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }
}
