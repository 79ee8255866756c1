/*
 * Codec singleton whose check throws an unsupported error built from its first argument; class
 * loading builds a field descriptor from three nested property tags.
 */
package unnamed;

public final class ClassCastChecker implements Codec
{
    public static final ClassCastChecker INSTANCE = new ClassCastChecker();
    
    static {
        FieldDescriptorBuilder.build(FieldDescriptorBuilder.withProperty(ProtobufAnnotation.class, FieldDescriptorBuilder.withTag(FieldDescriptorBuilder.withProperty(ProtobufAnnotation.class, FieldDescriptorBuilder.withTag(FieldDescriptorBuilder.withProperty(ProtobufAnnotation.class, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void check(final Object m, final Object v) {
        throw StringUtils2.newUnsupportedError(m);
    }
}
