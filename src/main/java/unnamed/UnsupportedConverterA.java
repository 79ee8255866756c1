/*
 * Singleton Codec whose encode always throws the exception that StringUtils2 builds from the first
 * argument. Its static block registers ProtoMessageC through ReflectionUtils2, annotated with
 * ProtobufTag 1 and index 2.
 */
package unnamed;

public final class UnsupportedConverterA implements Codec {

	public static final UnsupportedConverterA INSTANCE = new UnsupportedConverterA();

	static {
		Class<ProtoMessageC> clazz = ProtoMessageC.class;

		ReflectionUtils2.register(ReflectionUtils2.annotate(clazz,
				ReflectionUtils2.withIndex(ReflectionUtils2.annotate(clazz, new ProtobufTag(1)), 2)));
	}

	@Override
	public final void encode(Object first, Object second) {
		throw StringUtils2.newException(first);
	}
}
