/*
 * A generated-message class whose dynamicMethod answers numbered runtime requests: the memoised
 * initialisation byte, schema info, a new instance, a WrappedSource2 around the default, and the
 * default itself. The static initialiser creates that default once and registers it.
 */
package unnamed;

public final class ProtoMessage14 extends GeneratedMessageBase2 {
    private static final ProtoMessage14 DEFAULT_INSTANCE;
    private int bitField0;
    private GeneratedConfig config;
    private SubMessage subMessage;
    private boolean enabled;
    /**
     * Starts at 2, a value the default branch never writes; that branch overwrites it with 0 when
     * its argument is null and 1 otherwise.
     */
    private byte memoizedInitialized = 2;
    private String name = "";

    static {
        ProtoMessage14 defaultInstance = new ProtoMessage14();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase2.registerDefaultInstance(ProtoMessage14.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase2 generatedMessageBase2) {
        // The request code is shifted down by one, so code 1 returns the memoised byte and codes 3
        // to 6 map to cases 2 to 5; code 2 and any unlisted code fall to the default branch.
        switch (i - 1) {
            case 0:
                return this.memoizedInitialized;
            case 2:
                return new SchemaInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessage14();
            case 4:
                return new WrappedSource2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedInitialized = generatedMessageBase2 == null ? (byte) 0 : 1;
                return null;
        }
    }
}
