/*
 * Codec singleton whose class loading registers a tagged schema for TaggedFieldType around leaf 1.
 * Its set method always throws the unsupported error built from object.
 */
package unnamed;

public final class ProtoTypeSetter implements Codec {

    public static final ProtoTypeSetter INSTANCE = new ProtoTypeSetter();

    static {
        EncoderSchema.register(EncoderSchema.nestTagged(TaggedFieldType.class, new TaggedFieldLeaf(1)));
    }

    @Override
    public final void set(Object object, Object target) {
        throw EncoderErrors.unsupported(object);
    }
}
