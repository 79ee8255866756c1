/*
 * Holds a location plus two ints, limit and count, as a message type built on GeneratedMessage4.
 * One shared default instance is made in the static block and registered with GeneratedMessage4,
 * and parseFrom, newBuilder and the parser all start from it. dynamicMethod answers the base
 * class's requests case by case. setLocation also records in bitField0 that a location was set.
 */
package unnamed;

public final class LocationMessage extends GeneratedMessage4 {
    private static final LocationMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int bitField0;
    private int limit;
    private int count;
    private LocationProto location;

    static {
        LocationMessage defaultInstance = new LocationMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage4.registerDefaultInstance(LocationMessage.class, defaultInstance);
    }

    public static LocationMessage parseFrom(ByteString byteString, ExtensionRegistryLite2 extensionRegistryLite) {
        return (LocationMessage) GeneratedMessage4.parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MessageBuilder4 newBuilder() {
        return (MessageBuilder4) DEFAULT_INSTANCE.createBuilder();
    }

    public static LocationMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage4 message) {
        // The int is first mapped through StringBuilders.ordinalOf, and the cases below switch on
        // that result, not on i itself.
        switch (StringBuilders.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new LocationMessage();
            case 4:
                return new MessageBuilder4(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and is read once outside the lock; if it is still null, it is
                // re-read under the class lock, so at most one InstanceParser is created even when
                // threads race here.
                MessageParser messageParser = PARSER;
                if (messageParser != null) {
                    return messageParser;
                }
                synchronized (LocationMessage.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new InstanceParser(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final LocationProto getLocation() {
        LocationProto locationProto = this.location;
        // An unset location reads as LocationProto's default instance rather than null, so callers
        // need no null check.
        return locationProto == null ? LocationProto.getDefaultInstance() : locationProto;
    }

    public final void setLimit(int i) {
        this.limit = i;
    }

    public final void setLocation(LocationProto locationProto) {
        this.location = locationProto;
        // Bit 1 of bitField0 is set even when locationProto is null, while getLocation still
        // returns the default in that case.
        this.bitField0 |= 1;
    }

    public final int getLimit() {
        return this.limit;
    }
}
