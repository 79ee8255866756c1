/*
 * Message type with one shared default instance, built and registered through pfa.d in the static
 * block; i() answers numbered requests with that default, a new instance, a WrappedSource2 around
 * the default or an mga built from it.
 */
package unnamed;

public final class MessageRecord extends pfa {
    private static final MessageRecord DEFAULT_INSTANCE;
    private int zbd;
    private vfa zbe = lga.e;
    private MessageConfig zbf;

    static {
        MessageRecord messageRecord = new MessageRecord();
        DEFAULT_INSTANCE = messageRecord;
        pfa.d(MessageRecord.class, messageRecord);
    }

    @Override
    public final Object i(int i, pfa generatedMessage) {
        // The code is shifted down by one: code 1 yields byte 1, codes 3 to 6 yield the objects,
        // and code 2 or any other value yields null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new mga(DEFAULT_INSTANCE, "", new Object[]{"", "", MessageField.class, ""});
            }
            if (i2 == 3) {
                return new MessageRecord();
            }
            if (i2 == 4) {
                return new WrappedSource2(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }
}
