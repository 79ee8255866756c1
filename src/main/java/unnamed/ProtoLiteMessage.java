/*
 * A message type with no fields: a default instance is created and registered when the class
 * loads, and dynamicMethod answers numbered requests. With methodToInvoke reduced by one, 1
 * returns byte 1, 3 returns message info for the default instance, 4 a new instance, 5 a builder
 * and 6 the default instance; any other number throws NullPointerException.
 */
package unnamed;

public final class ProtoLiteMessage extends GeneratedMessage2 {

    private static final ProtoLiteMessage DEFAULT_INSTANCE;

    static {
        ProtoLiteMessage protoLiteMessage = new ProtoLiteMessage();
        DEFAULT_INSTANCE = protoLiteMessage;
        GeneratedMessage2.registerDefaultInstance(ProtoLiteMessage.class, protoLiteMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                ProtoLiteMessage defaultInstance = ProtoLiteMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", null);
            }
            case 3: {
                return new ProtoLiteMessage();
            }
            case 4: {
                return new MessageBuilder(ProtoLiteMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoLiteMessage.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
