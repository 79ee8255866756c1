/*
 * Codec singleton whose static block registers a schema for TaggedFieldType nested through four
 * nestTagged calls. The tag indexes 2, 3 and 4 wrap leaf 1 from the inside out. set always throws
 * the unsupported error for its object.
 */
package unnamed;

public final class TaggedTypeRegistry implements Codec {
    public static final TaggedTypeRegistry INSTANCE = new TaggedTypeRegistry();

    static {
        // All three locals refer to the same class as the outermost argument.
        Class<TaggedFieldType> first = TaggedFieldType.class;
        Class<TaggedFieldType> second = TaggedFieldType.class;
        Class<TaggedFieldType> third = TaggedFieldType.class;
        EncoderSchema.register(EncoderSchema.nestTagged(TaggedFieldType.class,
                EncoderSchema.withTagIndex(EncoderSchema.nestTagged(third,
                        EncoderSchema.withTagIndex(EncoderSchema.nestTagged(second,
                                EncoderSchema.withTagIndex(EncoderSchema.nestTagged(first, new TaggedFieldLeaf(1)), 2)), 3)), 4)));
    }

    @Override
    public final void set(Object object, Object value) {
        throw EncoderErrors.unsupported(object);
    }
}
