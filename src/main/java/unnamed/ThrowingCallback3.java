/*
 * Singleton encoder that rejects every encode call with the error from
 * StringUtils2.newUnsupportedError. Its static block registers a nested TaggedField binding chain
 * when the class loads.
 */
package unnamed;

public final class ThrowingCallback3 implements ExtendedMarker {

    public static final ThrowingCallback3 INSTANCE = new ThrowingCallback3();

    // Builds the tagged field chain once when the class is loaded.
    static {
        Class<TaggedField> first = TaggedField.class;
        Class<TaggedField> second = TaggedField.class;
        Class<TaggedField> third = TaggedField.class;
        // The innermost binding gets ProtobufTag 1, and each outer bind is wrapped by withTag with
        // 2, 3, then 4. Only the outermost binding is registered.
        ReflectionUtils2.register(ReflectionUtils2.bind(TaggedField.class, ReflectionUtils2.withTag(ReflectionUtils2.bind(third, ReflectionUtils2.withTag(ReflectionUtils2.bind(second, ReflectionUtils2.withTag(ReflectionUtils2.bind(first, new ProtobufTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object param1, Object param2) {
        throw StringUtils2.newUnsupportedError(param1);
    }
}
