/*
 * A single shared Codec whose apply always throws, using the exception that
 * StringUtils2.unsupported builds from the first argument. Loading the class also registers,
 * through ReflectionUtils2, a nested binding of EncodedMessage with tag 1 and indices 2 and 3.
 */
package unnamed;

public final class ThrowingSerializer implements Codec {

    public static final ThrowingSerializer INSTANCE;

    static {
        INSTANCE = new ThrowingSerializer();
        Class<EncodedMessage> firstType = EncodedMessage.class;
        Class<EncodedMessage> secondType = EncodedMessage.class;
        ReflectionUtils2.register(ReflectionUtils2.bind(EncodedMessage.class, ReflectionUtils2.withIndex(ReflectionUtils2.bind(secondType, ReflectionUtils2.withIndex(ReflectionUtils2.bind(firstType, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void apply(final Object o, final Object other) {
        throw StringUtils2.unsupported(o);
    }
}
