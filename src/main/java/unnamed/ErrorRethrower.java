/*
 * Singleton whose encode method throws the given value, converted by StringUtils2.toThrowable, and
 * ignores the context.
 */
package unnamed;

public final class ErrorRethrower implements ExtendedImplBase2 {
	public static final ErrorRethrower INSTANCE =
		new ErrorRethrower();

	static {
		// At class load, nests five TaggedAnnotation links indexed 1 to 5, innermost first, and
		// seals the chain.
		AnnotationChain.seal(AnnotationChain.of(TaggedAnnotation.class,
			AnnotationChain.withIndex(AnnotationChain.of(TaggedAnnotation.class,
				AnnotationChain.withIndex(AnnotationChain.of(TaggedAnnotation.class,
					AnnotationChain.withIndex(AnnotationChain.of(TaggedAnnotation.class,
						AnnotationChain.withIndex(AnnotationChain.of(TaggedAnnotation.class, new IndexedEntry(1)), 2)), 3)), 4)), 5)));
	}

	@Override public void encode(Object value, Object context) {
		throw StringUtils2.toThrowable(value);
	}
}
