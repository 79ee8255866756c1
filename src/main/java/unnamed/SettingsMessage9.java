/*
 * Message type whose single default instance is built and registered with GeneratedMessageBase
 * when the class loads, and whose dynamicMethod answers numbered requests from that base. Requests
 * resolve to a byte flag, a message-info object, a fresh instance, a wrapper around the default,
 * the default itself, or one shared parser created lazily.
 */
package unnamed;

public final class SettingsMessage9 extends GeneratedMessageBase implements
        MessageLiteOrBuilder {

    private ProtoSubMessage subMessageOne;

    private ProtoSubMessageTwo subMessageTwo;

    private ScaleProto subMessageThree;

    private int bitField0;

    private static final SettingsMessage9 DEFAULT_INSTANCE;

    private static volatile ProtoParser PARSER;

    static {
        SettingsMessage9 defaultInstance = new SettingsMessage9();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage9.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // Requests are numbered from 1: method 1 becomes index 0 and returns the byte 1, method 7
        // becomes index 6 and returns the parser. Method 2, and any number outside 1 to 7, reaches
        // throw null, which raises NullPointerException.
        int index = method - 1;

        if (index != 0) {

            if (index != 2) {

                if (index != 3) {

                    if (index != 4) {

                        if (index != 5) {

                            if (index != 6) {
                                throw null;
                            } else {
                                // PARSER is volatile, so this unlocked read sees a fully built
                                // parser once any thread has published one; only the null case
                                // takes the lock.
                                ProtoParser parser = PARSER;

                                // Lazily create the parser once, guarded by the class lock
                                if (parser == null) {

                                    synchronized (SettingsMessage9.class) {

                                        // Read again under the lock because another thread may
                                        // have created the parser between the first check and
                                        // taking the lock; skipping this could build two parsers
                                        // and hand out one the field does not hold.
                                        parser = PARSER;
                                        if (parser == null) {
                                            ProtoParser created=
                                                    new DefaultInstanceParser(DEFAULT_INSTANCE);
                                            PARSER = created;
                                            return created;
                                        }
                                        return parser;
                                    }
                                }
                                return parser;
                            }
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DelegatingWrapper(
                            DEFAULT_INSTANCE);
                }
                return new SettingsMessage9();
            }
            // Message-info data: a four-slot object array and an info string, bound to the default
            // instance.
            Object[] array = new Object[4];
            array[0] = "";
            array[1] = "";
            array[2] = "";
            array[3] = "";

            return new RawMessageInfo2(
                    DEFAULT_INSTANCE,
                    "",
                    array
            );
        }

        return (byte) 1;
    }
}
