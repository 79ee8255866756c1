/*
 * Message type with a name string, a payload ByteString and an int kind stored offset by two in
 * bitField0. A single default instance is made and registered in the static block, and newBuilder,
 * parseFrom and dynamicMethod all start from it. parseFrom parses the whole array partially and
 * passes the result through checkInitialized before the cast. dynamicMethod answers the runtime's
 * requests for message info, a new instance, a builder, the default instance or the shared parser.
 */
package unnamed;

public final class EventMessage extends GeneratedMessage4 {
    private static final EventMessage defaultInstance;
    private static volatile MessageParser parser = null;
    private int bitField0;
    private String name = "";
    private ByteString payload = ByteString.b;

    static {
        EventMessage defaultInstance2 = new EventMessage();
        defaultInstance = defaultInstance2;
        GeneratedMessage4.registerDefaultInstance(EventMessage.class, defaultInstance2);
    }

    public static EventMessageBuilder newBuilder() {
        return (EventMessageBuilder) defaultInstance.createBuilder();
    }

    public static EventMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static EventMessage parseFrom(byte[] bytes, ExtensionRegistryLite2 registry) throws InvalidMessageException {
        GeneratedMessage4 message = GeneratedMessage4.parsePartialFrom(EventMessage.defaultInstance, bytes, bytes.length, registry);
        GeneratedMessage4.checkInitialized(message);
        return (EventMessage) message;
    }

    public final int getKind() {
        // When forValue yields 0, kind 1 is reported instead, so this method never returns 0.
        int kind = DrawModifierKt.forValue(this.bitField0);
        if(kind == 0) {
            kind = 1;
        }

        return kind;
    }

    public final void setKindValue(int value) {
        // Value 1 goes to HashUtil.rejectValue and never reaches the field; any other value is
        // kept minus two, so setKindValue(5) stores 3.
        if(value == 1) {
            HashUtil.rejectValue();
            throw null;
        }

        this.bitField0 = value - 2;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage4 arg) {
        switch(StringBuilders.toOrdinal(methodToInvoke)) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 2: {
                Object[] fields = new Object[]{"", "", ""};
                return new RawMessageInfo4(EventMessage.defaultInstance, "", fields);
            }
            case 3: {
                return new EventMessage();
            }
            case 4: {
                return new EventMessageBuilder(EventMessage.defaultInstance);
            }
            case 5: {
                return EventMessage.defaultInstance;
            }
            // Double-checked creation: the volatile parser field is read once without a lock and
            // again inside it, so only one InstanceParser is created even when threads race.
            case 6: {
                MessageParser currentParser = EventMessage.parser;
                if(currentParser == null) {
                    synchronized(EventMessage.class) {
                        currentParser = EventMessage.parser;
                        if(currentParser == null) {
                            currentParser = new InstanceParser(EventMessage.defaultInstance);
                            EventMessage.parser = currentParser;
                        }
                    }

                    return currentParser;
                }

                return currentParser;
            }
            default: {
                throw null;
            }
        }
    }

    public final String getName() {
        return this.name;
    }

    public final ByteString getPayload() {
        return this.payload;
    }

    public final void setName(String value) {
        // getClass() makes a null argument fail with NullPointerException before the field
        // changes.
        value.getClass();
        this.name = value;
    }

    public final void setPayload(ByteString value) {
        value.getClass();
        this.payload = value;
    }
}
