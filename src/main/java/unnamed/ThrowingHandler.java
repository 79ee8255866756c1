/*
 * Codec singleton whose fail method always throws the exception that PayloadDecoder.newException
 * builds for the given tag, ignoring the payload. Its static block chains messageOf and withNumber
 * over ProtoType, starting from FieldTag 1 and then the numbers 2, 3 and 4, and passes the result
 * to finish.
 */
package unnamed;

public final class ThrowingHandler implements Codec {
    public static final ThrowingHandler INSTANCE;
    @Override
    public final void fail(Object tag, Object payload) {
        // The payload is never read; only the tag shapes the exception.
        throw PayloadDecoder.newException(tag);
    }

    static {
        INSTANCE = new ThrowingHandler();
        final Class<ProtoType> clazz2 = ProtoType.class;
        // Evaluated innermost first: FieldTag 1 is wrapped by messageOf, numbered 2, wrapped
        // again, and so on up to 4 before finish.
        ReflectionUtils2.finish(ReflectionUtils2.messageOf(clazz2, ReflectionUtils2.withNumber(ReflectionUtils2.messageOf(clazz2, ReflectionUtils2.withNumber(ReflectionUtils2.messageOf(clazz2, ReflectionUtils2.withNumber(ReflectionUtils2.messageOf(clazz2, new FieldTag(1)), 2)), 3)), 4)));
    }
}
