/*
 * Message type with a nested message, a text field and two list fields, all starting empty.
 * dynamicMethod dispatches on a method code to return the memoized flag, message info, a new
 * instance, a builder or the shared default instance.
 */
package unnamed;

public final class ProtoMessage19 extends GeneratedMessageBase2 {
    private int bitField;
    private NestedProto nestedValue;
    private String text;
    private FieldList firstList;
    private FieldList secondList;

    public ProtoMessage19() {
        this.text = "";
        EmptyLists l = EmptyLists.EMPTY;
        this.firstList = l;
        this.secondList = l;
    }

    /**
     * This is declared before the static block, so the instance already exists when it is
     * registered.
     */
    private static final ProtoMessage19 DEFAULT_INSTANCE = new ProtoMessage19();

    private byte memoizedIsInitialized = 2;


    static {
        GeneratedMessageBase2.registerDefaultInstance(ProtoMessage19.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase2 message) {
        // Code 1 returns the flag, 3 the message info, 4 a new instance, 5 a builder and 6 the
        // default. Code 2, and any other code, sets the flag to 1 for a non-null message or 0 for
        // null, and returns null.
        switch(methodToInvoke - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                Object[] objects = {"", "", "", "", ""};
                return new RawMessageInfo3(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoMessage19();
            }
            case 4: {
                return new ProtoMessage19Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                this.memoizedIsInitialized = message == null ? (byte)0 : (byte)1;
                return null;
            }
        }
    }
}
