/*
 * Message class holding an int flags field and three byte-rope fields, all empty by default. A
 * static default instance is registered with the base class when the class loads. dynamicMethod
 * answers the base class's numbered requests: an initialized flag, schema info, a new instance, a
 * builder, the default instance, or a lazily created shared parser.
 */
package unnamed;

public final class EventBatchMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final EventBatchMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int flags;
    private ByteRope first;
    private ByteRope second;
    private ByteRope third;

    static {
        DEFAULT_INSTANCE = new EventBatchMessage();
        GeneratedMessageBase.registerDefaultInstance(EventBatchMessage.class, EventBatchMessage.DEFAULT_INSTANCE);
    }

    /**
     * All three fields start as the same shared ByteRope.EMPTY rather than null.
     */
    public EventBatchMessage() {
        this.first = ByteRope.EMPTY;
        this.second = this.first;
        this.third = this.second;
    }

    @Override  // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int method, GeneratedMessageBase other) {
        // The request number is shifted down by one, so method 1 maps to case 0; method 2 and
        // numbers above 7 reach throw null, which raises NullPointerException.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 2: {
                return new RawMessageInfo2(EventBatchMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            case 3: {
                return new EventBatchMessage();
            }
            case 4: {
                return new MessageBuilderImpl2(EventBatchMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return EventBatchMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile PARSER is read once without a lock and
                // again under the class lock, so only one parser is ever stored.
                ProtoParser parser = EventBatchMessage.PARSER;
                if(parser == null) {
                    synchronized(EventBatchMessage.class) {
                        parser = EventBatchMessage.PARSER;
                        if(parser == null) {
                            parser = new DefaultInstanceParser(EventBatchMessage.DEFAULT_INSTANCE);
                            EventBatchMessage.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        throw null;
    }
}
