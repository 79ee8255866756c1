/*
 * Singleton Codec whose encode always throws the exception that StringUtils2 builds from the first
 * argument. Its static block registers ProtoType through ReflectionUtils2, described with
 * Descriptor 1 and position 2.
 */
package unnamed;

public final class UnsupportedConverterB implements Codec {

	public static final UnsupportedConverterB INSTANCE = new UnsupportedConverterB();

	static {
		Class<ProtoType> clazz = ProtoType.class;

		ReflectionUtils2.register(ReflectionUtils2.describe(clazz,
				ReflectionUtils2.withPosition(ReflectionUtils2.describe(clazz, new Descriptor(1)), 2)));
	}

	@Override
	public final void encode(Object first, Object second) {
		throw StringUtils2.newException(first);
	}
}
