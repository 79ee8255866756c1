/*
 * Message class with a float, two strings and a list field, whose generic behavior is selected by
 * number in dynamicMethod. That method returns the cached initialization byte, schema info, a new
 * instance, a WrappedSource2 around the default, or the default itself. A static block creates and
 * registers the one shared default instance.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessageBase2 {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int bitField0;
    private float ratio;
    private byte memoizedIsInitialized;
    private String name;
    private String description;
    private FieldList children;

    public ProtoConfig() {
        // Starts at 2, distinct from the 0 and 1 that dynamicMethod's fallback case stores.
        this.memoizedIsInitialized = 2;
        name = "";
        description = "";
        children = EmptyLists.EMPTY;
    }

    static {
        DEFAULT_INSTANCE = new ProtoConfig();
        // Registration lets lookups by class find the shared default instance.
        GeneratedMessageBase2.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int op, GeneratedMessageBase2 arg) {
        // The operation number is shifted down by one: op 1 returns the memoized byte, op 4 a new
        // instance and op 6 the default, while op 2 and any unlisted number reach the fallback.
        switch (op - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] src = {"", "", "", "", ConfigMessage4.class, ""};
                ProtoConfig im = DEFAULT_INSTANCE;
                return new RawMessageInfo3(im, "",
                        src);
            case 3:
                return new ProtoConfig();
            case 4:
                return new WrappedSource2(ProtoConfig.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Records 0 for a null argument and 1 otherwise, then returns null.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
