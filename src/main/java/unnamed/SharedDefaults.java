/*
 * Holds process-wide serializer, decoder and codec instances, each created once when the class
 * loads.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final CachedProvider DEFAULT_SERIALIZER = new CachedProvider(DefaultSerializerFactory.INSTANCE);
    public static final DecodedProvider DEFAULT_DECODER = new DecodedProvider(AnnotationFinder.INSTANCE);
    public static final Codec DEFAULT_CODEC;

    static {
        // The field initializers above run first; this provider is then registered before the
        // codec is built.
        StaticQuadEncoder.register(new DefaultValueProvider((byte) 23));
        CodecConfig config = new CodecConfig((byte) 25);
        DEFAULT_CODEC = new Codec(config, (byte) 1);
    }
}
