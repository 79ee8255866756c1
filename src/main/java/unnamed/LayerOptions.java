/*
 * Message type with six fields whose single default instance is created and registered with the
 * base class when the class loads. The message runtime reaches instances, builders, the schema and
 * that default through dynamicMethod.
 */
package unnamed;

public final class LayerOptions extends GeneratedMessageBase2 {
    private int version_;
    private int header_;
    private TimingInfo timing_;
    private CounterSet counters_;
    private RevisionInfo revision_;
    private MetadataInfo metadata_;
    /**
     * 2 means the initialization state has not been stored yet; dynamicMethod later stores 1 for a
     * non-null argument and 0 for null.
     */
    private byte memoizedIsInitialized = 2;
    private static final LayerOptions DEFAULT_INSTANCE;

    // Dispatch used by the message runtime: 1 reads the initialization flag, 3 builds the schema,
    // 4 creates an instance, 5 a builder, 6 returns the default instance, others store the flag.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase2 arg1) {
        // The switch is on method minus one, so method 1 lands on case 0, method 3 on case 2, and
        // so on.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objects = {"", "", "", "", LayerType.VERIFIER, "", ""};
                return new MessageSchemaInfo(LayerOptions.DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new LayerOptions();
            case 4:
                return new MessageFactory2(LayerOptions.DEFAULT_INSTANCE);
            case 5:
                return LayerOptions.DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        // The default instance must exist before registration, since the schema, builder and
        // default-instance requests all hand it out.
        LayerOptions pair = new LayerOptions();
        DEFAULT_INSTANCE = pair;

        GeneratedMessageBase2.registerDefault(LayerOptions.class, pair);
    }
}
