/*
 * Generated-style message with four private int fields, where the constructor starts attempts_ and
 * flags_ at 1. dynamicMethod dispatches on methodToInvoke minus one: 1 returns byte 1, 3 returns
 * message info built from the default instance and field tables, 4 returns a new instance, 5
 * returns a lazy wrapper of the default, 6 returns the default itself, and 7 returns the shared
 * parser. Any other value reaches throw null, which raises NullPointerException.
 */
package unnamed;

public final class ProtoConfigMessage4 extends GeneratedMessageBase implements MessageContract
{
    private static final ProtoConfigMessage4 DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    private int attempts_;
    private int flags_;
    private int minLevel_;
    private int maxLevel_;

    public ProtoConfigMessage4()
    {
        this.attempts_ = 1;
        this.flags_ = 1;
    }

    @Override
	public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase argument)
    {
        int branch;
        switch(methodToInvoke - 1)
        {
            case 0: 
            {
                return Byte.valueOf(((byte)1));
            }
            case 2:
            {
                Object[] objects = {"", "", FieldInfoTable.fieldInfo, "", FieldNameTable.fieldNames, ""};
                return new RawMessageInfo2(ProtoConfigMessage4.DEFAULT_INSTANCE, "", objects);
            }
            case 3:
            {
                return new ProtoConfigMessage4();
            }
            case 4:
            {
                return new LazyDefaultInstance(ProtoConfigMessage4.DEFAULT_INSTANCE);
            }
            case 5:
            {
                return ProtoConfigMessage4.DEFAULT_INSTANCE;
            }
            default:
            {
                throw null;
            }
            case 6:
            {
                branch = 6;
                break;
            }
        }
        if(branch == 6) {
            ProtoParser result = ProtoConfigMessage4.parser;
            // Double-checked locking on the class: the volatile field is checked again inside the
            // lock, so concurrent first calls store only one parser.
            if(result == null) {
                Class lock = ProtoConfigMessage4.class;
                synchronized(lock) {
                    result = ProtoConfigMessage4.parser;
                    if(result == null) {
                        result = new DefaultInstanceParser(ProtoConfigMessage4.DEFAULT_INSTANCE);
                        ProtoConfigMessage4.parser = result;
                    }
                }
            }

            return result;
        }

        throw null;
    }

    static {
        // The default instance is created and registered when the class loads, before any
        // dynamicMethod call can read it.
        GeneratedMessageBase.registerDefault(ProtoConfigMessage4.class, DEFAULT_INSTANCE = new ProtoConfigMessage4());
    }
}
