/*
 * Defines a generated protocol-buffer message with four submessage fields, a name string and a
 * repeated string list, plus static setters that builder code calls. Each singular setter records
 * presence by or-ing its own bit into bitField: header 1, name 2, body 4, meta 8, extra 16.
 * dispatchMethod answers the runtime's numbered requests. The static block creates the default
 * instance and registers it when the class is initialized, before newBuilder can use it.
 */
package unnamed;

public final class SettingsMessage8 extends GeneratedMessage2 {
    private Header header;
    private int bitField;
    private Body body;
    private Meta meta;
    private Extra extra;
    private String name = "";
    private ProtobufList<String> entries = EmptyProtobufList.EMPTY;
    private static final SettingsMessage8 DEFAULT_INSTANCE;
    public static MessageWrapper newBuilder() {
        return (MessageWrapper) DEFAULT_INSTANCE.createBuilder();
    }
    public static void addEntry(SettingsMessage8 message, String entry) {
        // getClass throws a NullPointerException on a null entry before the list is touched.
        entry.getClass();
        ProtobufList list = message.entries;
        // An immutable list is replaced by a mutable copy of twice its size before adding
        if (!((MutableProtobufList) list).isMutable) {
            int size = list.size();
            // For example, a frozen list of 3 entries is replaced by a mutable copy with capacity
            // 6, which then receives the new entry; an empty frozen list gets capacity 0.
            int capacity = size + size;
            list = list.mutableCopyWithCapacity(capacity);
            message.entries = list;
        }
        list.add(entry);
    }
    public static void setName(SettingsMessage8 message, String name) {
        message.bitField |= 2;
        message.name = name;
    }
    public static void setExtra(SettingsMessage8 message, Extra extra) {
        message.extra = extra;
        message.bitField |= 16;
    }
    public static void setMeta(SettingsMessage8 message, Meta meta) {
        message.meta = meta;
        message.bitField |= 8;
    }
    public static void setHeader(SettingsMessage8 message, Header header) {
        message.header = header;
        message.bitField |= 1;
    }
    public static void setBody(SettingsMessage8 message, Body body) {
        message.body = body;
        message.bitField |= 4;
    }
    @Override
    public final Object dispatchMethod(int method) {
        // The request code is shifted down by one. Code 1 returns the byte 1, code 3 the message
        // info, code 4 a new instance, code 5 a new builder and code 6 the default instance. Code
        // 2 and any other value reach throw null, which raises a NullPointerException.
        switch (method - 1) {
        case 0:
            return (byte) 1;
        case 2: {
            Object[] fieldInfo = new Object[]{"", "", "", "", "", "", ""};
            SettingsMessage8 instance = DEFAULT_INSTANCE;
            return new RawMessageInfo(instance,
                    "",
                    fieldInfo);
        }
        case 3:
            return new SettingsMessage8();
        case 4:
            return new MessageWrapper(SettingsMessage8.DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        default:
            throw null;
        }
    }
    static {
        SettingsMessage8 instance = new SettingsMessage8();
        DEFAULT_INSTANCE = instance;
        // Registration happens during class initialization, so newBuilder and request code 6 both
        // see this same instance.
        registerDefaultInstance(SettingsMessage8.class, instance);
    }
}
