/*
 * Codec whose encode always throws the error that HashUtils.fail builds from the first argument.
 * Loading the class registers a MessageType binding built from protobuf tag 1 and indices 2 and 3.
 */
package unnamed;

public final class ThrowingErrorHandler implements Codec {
    public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.fail(obj);
    }

    static {
        Class<MessageType> cls = MessageType.class;
        ReflectionUtils2.register(ReflectionUtils2.bind(cls, ReflectionUtils2.withIndex(ReflectionUtils2.bind(cls, ReflectionUtils2.withIndex(ReflectionUtils2.bind(cls, new ProtobufTag(1)), 2)), 3)));
    }
}
