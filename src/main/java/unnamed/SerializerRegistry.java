/*
 * Singleton Codec that cannot encode: write always throws the exception built by
 * StringUtils2.unsupported. Its static block registers one descriptor made by wrapping
 * Descriptor(1) in alternating ProtoType type layers with indices 2 through 7.
 */
package unnamed;

public final class SerializerRegistry implements Codec {
    /**
     * Static initializers run in textual order, so this instance exists before the registration
     * block runs.
     */
    public static final SerializerRegistry INSTANCE = new SerializerRegistry();

    @Override
    public final void write(Object value, Object encoder) {
        throw StringUtils2.unsupported(value);
    }

    static {
        ReflectionUtils2.register(ReflectionUtils2.withType(ProtoType.class, ReflectionUtils2.withIndex(ReflectionUtils2.withType(ProtoType.class, ReflectionUtils2.withIndex(ReflectionUtils2.withType(ProtoType.class, ReflectionUtils2.withIndex(ReflectionUtils2.withType(ProtoType.class, ReflectionUtils2.withIndex(ReflectionUtils2.withType(ProtoType.class, ReflectionUtils2.withIndex(ReflectionUtils2.withType(ProtoType.class, ReflectionUtils2.withIndex(ReflectionUtils2.withType(ProtoType.class, new Descriptor(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
