/*
 * Generated-style message with one settings field whose shared default instance is registered once
 * the class loads. dispatchMethod uses i - 1 to pick a result: 1 gives the byte 1, 2 gives null, 3
 * gives message info built on the default instance, 4 a new empty message, 5 a factory tied to the
 * default, and 6 the default itself. Any other i gives null.
 */
package unnamed;

public final class ProtoDefaultMessage extends GeneratedMessageBase2 {
    private static final ProtoDefaultMessage DEFAULT_INSTANCE
            = new ProtoDefaultMessage();
    private int bitField0_;
    private ProtoSettings settings;

    static {
        GeneratedMessageBase2.registerDefaultInstance(ProtoDefaultMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int i, GeneratedMessageBase2 other) {
        switch (i-1) {
            case 0: {
                return 
                        (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = {
                        "",
                        "",
                };
                String info = "";
                return new
                        RawMessageInfo3(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new ProtoDefaultMessage();
            }
            case 4: {
                return new MessageFactory2(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
