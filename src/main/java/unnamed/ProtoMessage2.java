/*
 * A protobuf-lite style message with an int flags field and a byte payload. The static default
 * instance is registered when the class loads. parseFrom, newBuilder and parserForType all go
 * through that default instance. The message runtime calls dynamicMethod with an operation code
 * and gets back the matching object.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage4 {
    private static volatile MessageParser parser;
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private int flags_;
    /**
     * The payload starts as ByteSequence.EMPTY instead of null.
     */
    private ByteSequence payload_;

    static {
        GeneratedMessage4.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public ProtoMessage2 () {
        this.payload_ = ByteSequence.EMPTY;
    }

    public static ProtoMessage2 parseFrom (ByteSequence data, ExtensionRegistryLite2 registry) {
        return (ProtoMessage2) GeneratedMessage4.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    public static ProtoMessage2Builder newBuilder() {
        return (ProtoMessage2Builder) ProtoMessage2.DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser parserForType () {
        return ProtoMessage2.DEFAULT_INSTANCE.getParserForType();
    }

    public final void setPayload (ByteSequence payload) {
        // getClass() makes a null payload throw NullPointerException before the field is assigned.
        payload.getClass();
        this.payload_ = payload;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage4 unused) {
        String empty = "";
        // The code is mapped to an ordinal. 0 returns byte 1, 2 returns message info, 3 a new
        // instance, 4 a builder, 5 the default instance and 6 the parser. Any other ordinal, 1
        // included, throws NullPointerException through throw null.
        int method = StringBuilders.ordinal(methodToInvoke);
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            if (method == 6) {
                                MessageParser result = parser;
                                // The second read inside the lock, with parser declared volatile,
                                // ensures that only one InstanceParser is created and published.
                                if (result == null) {
                                    synchronized (ProtoMessage2.class) {
                                        result = parser;
                                        if (result == null) {
                                            result = new InstanceParser(DEFAULT_INSTANCE);
                                            parser = result;
                                        }
                                    }
                                }

                                return result;
                            } else {
                                throw null;
                            }
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new ProtoMessage2Builder(DEFAULT_INSTANCE);
                    }
                } else {
                    return new ProtoMessage2();
                }
            } else {
                ProtoMessage2 instance = DEFAULT_INSTANCE;
                Object[] info = new Object[]{empty, empty};
                // The message info is built on the default instance.
                return new RawMessageInfo4(instance, empty, info);
            }
        } else {
            // Ordinal 0 returns the byte 1.
            return (byte)1;
        }
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final ByteSequence getPayload() {
        return this.payload_;
    }
}
