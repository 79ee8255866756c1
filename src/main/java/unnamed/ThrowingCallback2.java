/*
 * A single shared callback whose accept always throws what StringUtils2.propagate returns for the
 * result. The second argument is ignored.
 */
package unnamed;

public final class ThrowingCallback2 implements ExtendedMarker {
    public static final ThrowingCallback2 INSTANCE;

    static {
        INSTANCE = new ThrowingCallback2();
        ReflectionUtils2.register(ReflectionUtils2.bind(RegisteredType.class, new ProtobufTag(1)));
    }

    @Override
    public final void accept(Object result, Object cancellationException) {
        throw StringUtils2.propagate(result);
    }
}
