/*
 * A singleton codec whose encode always throws through HashUtils.notSupported. Its static
 * initializer builds a field annotation carrying tag 1 and index 2.
 */
package unnamed;

public final class ThrowingConsumer4 implements Codec {
    public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();

    static {
        ReflectionUtils2.build(ReflectionUtils2.put(FieldAnnotation.class, ReflectionUtils2.withIndex(ReflectionUtils2.put(FieldAnnotation.class, new ProtobufTag((int) 1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.notSupported(obj);
    }
}
