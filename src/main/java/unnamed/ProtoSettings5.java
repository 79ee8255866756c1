/*
 * Lite message with a bit field, an int version and a string label; its generic behaviour is
 * reached through dynamicMethod.
 */
package unnamed;

public final class ProtoSettings5 extends LiteMessage
{
    /**
     * Declared before the static block, so the instance already exists when it is registered.
     */
    private static final ProtoSettings5 DEFAULT_INSTANCE = new ProtoSettings5();

    private int bitField0;
    private int version;
    private String label;

    public ProtoSettings5() {
        this.label = "";
    }

    static {
        LiteMessage.registerDefaultInstance(ProtoSettings5.class, ProtoSettings5.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // Maps the selector n as follows: 1 gives the byte 1, 3 the message info, 4 a new
        // instance, 5 a builder and 6 the shared default. Any other value throws.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new MessageInfo(ProtoSettings5.DEFAULT_INSTANCE, "", new Object[] { "", "", SettingsKind.VERIFIER, "" });
            }
            case 3: {
                return new ProtoSettings5();
            }
            case 4: {
                return new MessageBuilder(ProtoSettings5.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoSettings5.DEFAULT_INSTANCE;
            }
        }
    }
}
