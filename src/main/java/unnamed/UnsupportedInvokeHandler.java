/*
 * Shared singleton whose encode always throws the exception built by StringUtils2.unsupported for
 * the given object. Class loading also builds a FieldTag descriptor.
 */
package unnamed;

public final class UnsupportedInvokeHandler implements ExtendedMarker {
    public static final UnsupportedInvokeHandler INSTANCE = new UnsupportedInvokeHandler();

    // Builds the field descriptor once when the class is loaded.
    static {
        Class<FieldTag> tagClass = FieldTag.class;
        DescriptorFactory.build(DescriptorFactory.withProperty(FieldTag.class,
                DescriptorFactory.withTag(DescriptorFactory.withProperty(tagClass, new TagProperty(1)), 2)));
    }

    @Override // unnamed.ExtendedMarker
    public final void encode(Object obj, Object obj2) {
        throw StringUtils2.unsupported(obj);
    }
}
