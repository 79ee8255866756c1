/*
 * A generated-style message with two int fields and a bitfield. dynamicMethod dispatches on the
 * method number minus one. It returns byte 1, a RawMessageInfo2 schema, a fresh instance, a
 * builder, the shared default instance or a lazily created parser.
 */
package unnamed;

public final class ParsedRecord extends GeneratedMessageBase implements ProtoMessageOrBuilder {
    private static final ParsedRecord DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private int key;
    private int value;

    static {
        ParsedRecord parsedRecord = new ParsedRecord();
        DEFAULT_INSTANCE = parsedRecord;
        GeneratedMessageBase.registerDefaultInstance(ParsedRecord.class, parsedRecord);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // The subtraction shifts numbers down by one; for example, method 7 becomes case 6 and
        // returns the parser. Method 2 (case 1) and anything outside 1 to 7 reach default and
        // throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ParsedRecord();
            case 4:
                return new MessageBuilderImpl2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                // Double-checked locking on the volatile PARSER. The first read avoids locking
                // once the parser exists; the second read inside the lock stops two threads from
                // each creating one.
                if (parser == null) {
                    synchronized (ParsedRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new NullPointerException();
        }
    }
}
