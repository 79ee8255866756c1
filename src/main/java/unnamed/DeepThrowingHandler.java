/*
 * Singleton handler whose static initializer runs a five-level descriptor build when the class
 * loads, and whose throwError always throws the error StringUtils2.newError makes from its first
 * argument, ignoring the second.
 */
package unnamed;

public final class DeepThrowingHandler implements ExtendedMarker {

    public static final DeepThrowingHandler INSTANCE = new DeepThrowingHandler();

    static {
        // All four locals hold FieldTag.class; the innermost call pairs the first with
        // FieldTagImpl(1), and each outer withTag wraps the result under the next number. The
        // value returned by build is not stored.
        Class<FieldTag> first = FieldTag.class;
        Class<FieldTag> second = FieldTag.class;
        Class<FieldTag> third = FieldTag.class;
        Class<FieldTag> fourth = FieldTag.class;
        // Builds nested tag descriptors with tags 1 to 5
        DescriptorHelpers.build(DescriptorHelpers.withAnnotation(FieldTag.class,
                DescriptorHelpers.withTag(DescriptorHelpers.withAnnotation(fourth,
                        DescriptorHelpers.withTag(DescriptorHelpers.withAnnotation(third,
                                DescriptorHelpers.withTag(DescriptorHelpers.withAnnotation(second,
                                        DescriptorHelpers.withTag(DescriptorHelpers.withAnnotation(first, new FieldTagImpl(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void throwError(Object error, Object obj) {
        throw StringUtils2.newError(error);
    }
}
