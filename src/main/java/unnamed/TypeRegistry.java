package unnamed;

/**
 * Codec singleton whose static block registers a schema for IndexedFieldType nested through five
 * nest calls. Indexes 2, 4, 5 and 6 wrap leaf 1 from the inside out, so index 3 is not used. set
 * always throws the unsupported error for its object.
 */
public final class TypeRegistry implements Codec {
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    static {
        // All four locals and the outermost argument refer to IndexedFieldType.class.
        Class<IndexedFieldType> first = IndexedFieldType.class;
        Class<IndexedFieldType> second = IndexedFieldType.class;
        Class<IndexedFieldType> third = IndexedFieldType.class;
        Class<IndexedFieldType> fourth = IndexedFieldType.class;
        EncoderSchema.register(EncoderSchema.nest(IndexedFieldType.class,
                EncoderSchema.withIndex(EncoderSchema.nest(fourth,
                        EncoderSchema.withIndex(EncoderSchema.nest(third,
                                EncoderSchema.withIndex(EncoderSchema.nest(second,
                                        EncoderSchema.withIndex(EncoderSchema.nest(first, new IndexedFieldLeaf(1)), 2)), 4)), 5)), 6)));
    }

    @Override
    public final void set(Object object, Object value) {
        throw EncoderErrors.unsupported(object);
    }
}
