/*
 * A singleton Codec that registers a type descriptor when the class loads and whose accept always
 * throws an exception built from its first argument.
 */
package unnamed;

public final class ThrowingConsumer implements Codec {
    public static final ThrowingConsumer INSTANCE;

    static {
        // The instance is assigned before registration, so INSTANCE is already set when the
        // register call runs.
        ThrowingConsumer tc = new ThrowingConsumer();
        INSTANCE = tc;

        // Build reflection types
        Class<Descriptor> cls1 = Descriptor.class;
        // Registers a Descriptor type built from a nested Descriptor type with ProtoType(1) and an
        // entry tagged 2.
        ReflectionUtils2.register(
                ReflectionUtils2.newType(
                        Descriptor.class,
                        ReflectionUtils2.withEntry(ReflectionUtils2.newType(cls1, new ProtoType(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept never completes normally; the second argument is ignored.
        throw StringUtils2.newException(obj);
    }
}
