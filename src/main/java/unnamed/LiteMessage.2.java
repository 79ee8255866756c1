/*
 * Defines a generated message with one list field, initially the shared empty list, and answers
 * the message runtime's dynamicMethod requests by request number.
 */
package unnamed;

public final class LiteMessage extends GeneratedMessageBase2
{
    private static final LiteMessage DEFAULT_INSTANCE;
    private FieldList elements;
    
    public LiteMessage() {
        this.elements = EmptyLists.EMPTY;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageBase2 generatedMessageBase2) {
        // After subtracting 1: request 1 gives the byte 1, 3 schema info, 4 a new instance, 5 a
        // builder over the default instance and 6 the default instance; any other number gives
        // null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return LiteMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new LiteMessageBuilder(LiteMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new LiteMessage();
            }
            case 2: {
                return new RawMessageInfo3(LiteMessage.DEFAULT_INSTANCE, "", new Object[] { "", FloatPairMessage.class });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    static {
        // Creates the default instance once at class load and registers it, so requests 5 and 6
        // share that object.
        GeneratedMessageBase2.registerDefaultInstance(LiteMessage.class, DEFAULT_INSTANCE = new LiteMessage());
    }
}
