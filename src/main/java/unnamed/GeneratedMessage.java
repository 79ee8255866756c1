/*
 * A generated message holding header, body and footer strings plus a list of items. A single
 * shared default instance is registered with the base class when the class loads. dynamicMethod
 * answers framework requests by operation code: a marker byte, message info, a fresh instance, a
 * wrapper around the default instance, the default itself, or a lazily built parser.
 */
package unnamed;

public final class GeneratedMessage extends GeneratedMessageBase implements MessageContract {
    private static volatile ProtoParser PARSER;
    private static final GeneratedMessage DEFAULT_INSTANCE;
    private String header_ = "";
    private String body_ = "";
    private ProtoList items_ = ProtoLists.emptyList();
    private String footer_ = "";

    static {
        GeneratedMessage generatedMessage = new GeneratedMessage();
        DEFAULT_INSTANCE = generatedMessage;
        GeneratedMessageBase.registerDefaultInstance(GeneratedMessage.class, generatedMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // Codes are one-based, so a value of 1 becomes operation 0.
        int operation = i - 1;
        if (operation == 0) {
            return (byte) 1;
        }
        // Operation 1 and every code outside 0 and 2 to 6 reach the throw null and fail with
        // NullPointerException.
        if (operation != 2) {
            if (operation == 3) {
                return new GeneratedMessage();
            }
            if (operation == 4) {
                return new SessionWrapper(DEFAULT_INSTANCE);
            }
            if (operation == 5) {
                return DEFAULT_INSTANCE;
            }
            if (operation != 6) {
                throw null;
            }
            // Double-checked locking on the volatile field builds one parser even when threads
            // race on the first call.
            ProtoParser protoParser = PARSER;
            if (protoParser == null) {
                synchronized (GeneratedMessage.class) {
                    protoParser = PARSER;
                    if (protoParser == null) {
                        protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        PARSER = protoParser;
                    }
                }
            }
            return protoParser;
        }
        // Operation 2 returns message info built over the default instance.
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }

    public final String getHeader() {
        return this.header_;
    }

    public final String getBody() {
        return this.body_;
    }

    public final ProtoList getItems() {
        return this.items_;
    }

}
