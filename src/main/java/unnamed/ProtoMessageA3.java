/*
 * Declares a message holding one object payload, presence bits and an unknown-field list;
 * dynamicMethod serves numbered requests with the memoized initialization byte, layout info
 * referencing FieldKind, a new instance, a WrappedSource2 around DEFAULT_INSTANCE, or
 * DEFAULT_INSTANCE itself.
 */
package unnamed;

public final class ProtoMessageA3 extends GeneratedMessageBase2 {
    private static final ProtoMessageA3 DEFAULT_INSTANCE = new ProtoMessageA3();
    private int presenceBits = 0;
    private byte isInitialized = (byte) 2;
    private Object payloadObject;
    private FieldList unknownFields = EmptyLists.EMPTY;

    static {
        GeneratedMessageBase2.registerDefaultInstance(ProtoMessageA3.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageBase2
    public final Object dynamicMethod(int i, GeneratedMessageBase2 generatedMessageBase2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.isInitialized);
            case 2:
                return new FieldLayoutInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldKind.class});
            case 3:
                return new ProtoMessageA3();
            case 4:
                return new WrappedSource2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Request code 2 and any unlisted code store 1 for a non-null argument and 0 for
                // null, then return null; the starting value 2 is never written back.
                int i2 = 0;
                if (generatedMessageBase2 != null) {
                    i2 = 1;
                }
                this.isInitialized = (byte) i2;
                return null;
        }
    }
}
