/*
 * Codec whose encode always throws the error built by HashUtils.unsupported for the value. A
 * registration call runs in the static initializer when the class is first used.
 */
package unnamed;

public final class UnsupportedWriter implements Codec {
    public static final UnsupportedWriter INSTANCE = new UnsupportedWriter();

    @Override // unnamed.Codec
    public final void encode(Object result, Object writer) {
        throw HashUtils.unsupported(result);
    }

    static {
        ReflectionUtils2.register(ReflectionUtils2.bind(ProtoType.class,
                ReflectionUtils2.withPriority(ReflectionUtils2.bind(ProtoType.class, new Descriptor(1)), 2)));
    }
}
