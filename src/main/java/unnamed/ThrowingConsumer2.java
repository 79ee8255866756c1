/*
 * Singleton Codec whose encode never completes normally: it always throws the exception that
 * HashUtils.unsupported builds for the value. Loading the class also registers annotation metadata
 * for EncodedRecord.
 */
package unnamed;

public final class ThrowingConsumer2 implements Codec {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    static {
        Class<EncodedRecord> recordClass = EncodedRecord.class;
        // Registration runs once, in this static block: EncodedRecord is annotated with a
        // ProtobufTag of 1, wrapped by withIndex using 2, and the result is annotated again and
        // registered.
        ReflectionUtils2.register(ReflectionUtils2.annotate(EncodedRecord.class, ReflectionUtils2.withIndex(ReflectionUtils2.annotate(recordClass, new ProtobufTag(1)), 2)));
    }

    @Override // unnamed.Codec
    public final void encode(Object value, Object arg) {
        throw HashUtils.unsupported(value);
    }
}
