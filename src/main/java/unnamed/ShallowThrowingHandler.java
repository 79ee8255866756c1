/*
 * Singleton handler whose static initializer runs a four-level descriptor build when the class
 * loads, and whose throwError always throws the error StringUtils2.newError makes from its first
 * argument, ignoring the second.
 */
package unnamed;

public final class ShallowThrowingHandler implements ExtendedMarker {

    public static final ShallowThrowingHandler INSTANCE = new ShallowThrowingHandler();

    static {
        // The three locals all hold FieldTag.class; nesting starts from FieldTagImpl(1) at the
        // innermost call, each outer withTag wraps under the next number, and the result of build
        // is discarded.
        Class<FieldTag> first = FieldTag.class;
        Class<FieldTag> second = FieldTag.class;
        Class<FieldTag> third = FieldTag.class;
        // Builds nested tag descriptors with tags 1 to 4
        DescriptorHelpers.build(DescriptorHelpers.withAnnotation(FieldTag.class,
                DescriptorHelpers.withTag(DescriptorHelpers.withAnnotation(third,
                        DescriptorHelpers.withTag(DescriptorHelpers.withAnnotation(second,
                                DescriptorHelpers.withTag(DescriptorHelpers.withAnnotation(first, new FieldTagImpl(1)), 2)), 3)), 4)));
    }

    @Override
    public final void throwError(Object ctx, Object o) {
        throw StringUtils2.newError(ctx);
    }
}
