/*
 * Singleton marker whose reject throws the error built from its first argument and ignores the
 * second. Its static initializer registers MessageType after attaching a ProtobufTag of 1 with
 * level 2.
 */
package unnamed;

public final class ExceptionThrower2 implements ExtendedMarker {
    public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

    @Override
    public void reject(Object value, Object other) {
        throw StringUtils2.createError(value);
    }

    static {
        Class<MessageType> messageType = MessageType.class;
        ReflectionUtils2.register(ReflectionUtils2.attach(MessageType.class,
                ReflectionUtils2.withLevel(ReflectionUtils2.attach(messageType, new ProtobufTag(1)), 2)));
    }
}
