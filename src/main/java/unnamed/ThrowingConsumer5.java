/*
 * Codec whose encode always throws the error ErrorFactory.unsupported builds for the object.
 * Loading the class registers a binding for EncodedRecord with field tag 1 and priority 2.
 */
package unnamed;

public final class ThrowingConsumer5 implements codec {
    public static final ThrowingConsumer5 INSTANCE = new ThrowingConsumer5();

    static {
        Class<EncodedRecord> recordClass = EncodedRecord.class;
        // Runs once, at class initialisation, which includes the first read of INSTANCE.
        TypeRegistry.register(TypeRegistry.bind(EncodedRecord.class, TypeRegistry.withPriority(TypeRegistry.bind(recordClass, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object object, Object context) {
        throw ErrorFactory.unsupported(object);
    }
}
