/*
 * Serves as a shared handler whose accept always throws an exception built from its first
 * argument. Loading the class also installs a handler for ProtoType.
 */
package unnamed;

public final class ErrorThrowingHandler implements ExtendedMarker {
    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    static {
        ReflectionUtils2.install(
            ReflectionUtils2.forType(ProtoType.class, new TypeHandler(1))
        );
    }

    @Override
    public final void accept(Object arg1, Object arg2) {
        throw StringUtils2.unsupported(arg1);
    }
}
