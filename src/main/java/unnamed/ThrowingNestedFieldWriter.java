/*
 * Provides a singleton whose accept ignores the reader and always throws
 * StringUtils2.unexpected(message). Loading the class completes a ProtoType descriptor nested
 * through indexes 2, 3 and 4.
 */
package unnamed;

public final class ThrowingNestedFieldWriter implements ExtendedMarker {
    public static final ThrowingNestedFieldWriter INSTANCE = new ThrowingNestedFieldWriter();

    static {
        ReflectionUtils2.complete(ReflectionUtils2.typed(ProtoType.class, ReflectionUtils2.indexed(ReflectionUtils2.typed(ProtoType.class, ReflectionUtils2.indexed(ReflectionUtils2.typed(ProtoType.class, ReflectionUtils2.indexed(ReflectionUtils2.typed(ProtoType.class, new Descriptor(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object message, Object reader) {
        throw StringUtils2.unexpected(message);
    }

}
