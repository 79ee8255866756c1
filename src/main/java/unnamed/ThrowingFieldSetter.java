/*
 * Singleton ExtendedMarker whose accept always throws the failure that StringUtils2.failureFor
 * builds from the key. Its static block registers a nested FieldMarker descriptor when the class
 * loads.
 */
package unnamed;

public final class ThrowingFieldSetter implements ExtendedMarker {

    public static final ThrowingFieldSetter INSTANCE = new ThrowingFieldSetter();

    static {
        Class<FieldMarker> innerType = FieldMarker.class;
        Class<FieldMarker> middleType = FieldMarker.class;
        Class<FieldMarker> outerType = FieldMarker.class;
        // Built from the inside out: ProtobufTag(1) is wrapped with a type and index 2, then a
        // type and index 3, then a type and index 4, and finally with FieldMarker.class.
        ReflectionUtils2.register(ReflectionUtils2.withType(FieldMarker.class, ReflectionUtils2.withIndex(ReflectionUtils2.withType(outerType, ReflectionUtils2.withIndex(ReflectionUtils2.withType(middleType, ReflectionUtils2.withIndex(ReflectionUtils2.withType(innerType, new ProtobufTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object key, Object value) {
        throw StringUtils2.failureFor(key);
    }
}
