/*
 * Holds a message with an int flags field and two SubMessage fields, and answers the base class's
 * requests through dynamicMethod, a switch keyed by method number. The static block registers the
 * shared default instance with the base class. The getters return SubMessage's default instance in
 * place of an unset field, so callers never receive null.
 */
package unnamed;

public final class PairMessage extends GeneratedMessageBase implements
        PairMessageOrBuilder {
    /**
     * Created lazily in dynamicMethod; it is volatile so that the double-checked locking there
     * publishes a fully built parser to other threads.
     */
    private static volatile ProtoParser PARSER;
    private static final PairMessage DEFAULT_INSTANCE = new PairMessage();
    private int flags_;
    private SubMessage firstField_;
    private SubMessage secondField_;

    static {
        GeneratedMessageBase.registerDefaultInstance(PairMessage.class, DEFAULT_INSTANCE);
    }

    public static PairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase other) {
        // Numbers are shifted down by one. Method 1 returns byte 1, 3 the message info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser. Method 2 and any other
        // number end in a NullPointerException from throw null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] arr_object = {"", "", ""};
                return new RawMessageInfo2(PairMessage.DEFAULT_INSTANCE, "", arr_object);
            }
            case 3: {
                return new PairMessage();
            }
            case 4: {
                return new PairMessageBuilder(PairMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return PairMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser protoParser0 = PairMessage.PARSER;
                if (protoParser0 == null) {
                    ProtoParser protoParser1;
                    synchronized (PairMessage.class) {
                        protoParser1 = PairMessage.PARSER;
                        if (protoParser1 == null) {
                            protoParser1 = new DefaultInstanceParser(PairMessage.DEFAULT_INSTANCE);
                            PairMessage.PARSER = protoParser1;
                        }
                    }
                    return protoParser1;
                }
                return protoParser0;
            }
            default: {
                throw null;
            }
        }
    }

    public final SubMessage getFirstField() {
        return this.firstField_ == null ? SubMessage.getDefaultInstance() : this.firstField_;
    }

    public final SubMessage getSecondField() {
        return this.secondField_ == null ? SubMessage.getDefaultInstance() : this.secondField_;
    }
}
