/*
 * Message type with one boolean, two ints and a presence bit field. Its behavior is reached
 * through u, which maps an operation code via StringBuilders.methodIndex to the shared default
 * instance, a new instance, an a5c builder, a vyf schema or a lazily built ixf parser. The static
 * block creates DEFAULT_INSTANCE and registers it with jxf.s when the class is initialized, before
 * u can be called.
 */
package unnamed;

public final class FlagsMessage extends jxf
{
    private static final FlagsMessage DEFAULT_INSTANCE;
    private static volatile ryf PARSER;
    private int bitField0;
    private boolean enabled_;
    private int level_;
    private int mode_;
    
    static {
        jxf.s(FlagsMessage.class, DEFAULT_INSTANCE = new FlagsMessage());
    }
    
    @Override
    public final Object u(final int method, final jxf frozen) {
        switch (StringBuilders.methodIndex(method)) {
            // Unlisted indexes throw a NullPointerException via throw null.
            default: {
                throw null;
            }
            case 6: {
                ryf parser_;
                // Double-checked locking on the volatile PARSER makes concurrent first calls build
                // and share a single parser.
                if ((parser_ = FlagsMessage.PARSER) == null) {
                    synchronized (FlagsMessage.class) {
                        if ((parser_ = FlagsMessage.PARSER) == null) {
                            parser_ = new ixf(FlagsMessage.DEFAULT_INSTANCE);
                            FlagsMessage.PARSER = parser_;
                        }
                    }
                }
                return parser_;
            }
            case 5: {
                return FlagsMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new a5c(FlagsMessage.DEFAULT_INSTANCE);
            }
            case 0: {
                return (byte)1;
            }
            case 3: {
                return new FlagsMessage();
            }
            case 2: {
                return new vyf(FlagsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            }
        }
    }
}
