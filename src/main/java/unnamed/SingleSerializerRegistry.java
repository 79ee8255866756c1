/*
 * Singleton Codec whose write always throws. Its static block registers a Descriptor(1) wrapped
 * with type ProtoType and index 2.
 */
package unnamed;

public final class SingleSerializerRegistry implements Codec {
    public static final SingleSerializerRegistry INSTANCE = new SingleSerializerRegistry();

    static {
        ReflectionUtils2.register(ReflectionUtils2.withType(ProtoType.class, ReflectionUtils2.withIndex(ReflectionUtils2.withType(ProtoType.class, new Descriptor(1)), 2)));
    }

    @Override
    public final void write(Object value, Object encoder) {
        throw StringUtils2.unsupported(value);
    }
}
