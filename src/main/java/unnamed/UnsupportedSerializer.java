/*
 * Singleton writer that refuses every value: write throws whatever StringUtils2.unsupported
 * builds. Class setup also registers a SerializedType descriptor, derived with tag 1 and index 2,
 * through ReflectionUtils2.
 */
package unnamed;

public final class UnsupportedSerializer implements ExtendedMarker {
    public static final UnsupportedSerializer INSTANCE;

    static {
        UnsupportedSerializer unsupportedSerializer = new UnsupportedSerializer();
        INSTANCE = unsupportedSerializer;
        Class cls = SerializedType.class;
        ProtobufTag protobufTag = new ProtobufTag(1);
        Object descriptor = ReflectionUtils2.describe(cls, protobufTag);
        ReflectionUtils2.register(ReflectionUtils2.describe(cls, ReflectionUtils2.withIndex(descriptor, 2)));
    }

    @Override
    public final void write(Object value, Object output) {
        throw StringUtils2.unsupported(value);
    }
}
