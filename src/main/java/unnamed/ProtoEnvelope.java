/*
 * A message with an int version and an optional ProtoMetadata, whose presence is tracked in bit 0
 * of bitField0. The static parseFrom and newBuilder both start from the registered default
 * instance. dynamicMethod, indexed through Ordinals.toIndex, supplies the schema, new instances,
 * builders, the default instance and a lazily created parser.
 */
package unnamed;

public final class ProtoEnvelope extends GeneratedMessage4 {
    private static final ProtoEnvelope DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int version;
    private ProtoMetadata metadata;

    static {
        ProtoEnvelope protoEnvelope = new ProtoEnvelope();
        DEFAULT_INSTANCE = protoEnvelope;
        GeneratedMessage4.registerDefaultInstance(ProtoEnvelope.class, protoEnvelope);
    }

    /**
     * Parsing uses DEFAULT_INSTANCE as the prototype for this message type; the result is cast
     * back to ProtoEnvelope.
     */
    public static ProtoEnvelope parseFrom(ProtoBytes data, ExtensionRegistryLite2 extensions) {
        return (ProtoEnvelope) GeneratedMessage4.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    /**
     * Cast to StringFieldWrapper, the same builder type that case 4 of dynamicMethod constructs.
     */
    public static StringFieldWrapper newBuilder() {
        return (StringFieldWrapper) DEFAULT_INSTANCE.newBuilderForType();
    }

    /**
     * version has no presence bit, so setting it leaves bitField0 unchanged, and a stored 0 looks
     * the same as never set.
     */
    public final void setVersion(int version) {
        this.version = version;
    }

    public final void setMetadata(ProtoMetadata metadata) {
        this.metadata = metadata;
        // Marks metadata as present. The bit stays set even if a later call passes null.
        this.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage4 arg) {
        // Index 1 and any index outside 0 to 6 reach default and throw NullPointerException.
        switch (Ordinals.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo4(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoEnvelope();
            case 4:
                return new StringFieldWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Same double-checked locking as for ParsedRecord: a lock-free fast path, then a
                // re-check under the class lock before creating the parser.
                if (parser == null) {
                    synchronized (ProtoEnvelope.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new NullPointerException();
        }
    }

    public final int getVersion() {
        return version;
    }

    public final ProtoMetadata getMetadata() {
        ProtoMetadata metadata = this.metadata;
        // A null field reads as ProtoMetadata's default instance, so this getter never returns
        // null.
        return metadata == null ? ProtoMetadata.getDefaultInstance() : metadata;
    }
}
