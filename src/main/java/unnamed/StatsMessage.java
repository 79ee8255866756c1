/*
 * Message type holding a count and two double bounds, with a default instance registered at class
 * load and a dynamicMethod that returns the pieces GeneratedMessageBase2 asks for by number.
 */
package unnamed;

public final class StatsMessage extends GeneratedMessageBase2 {

    private int count;

    private double lowerBound;

    private double upperBound;

    private static final StatsMessage defaultInstance;

    static {
        defaultInstance = new StatsMessage();
        GeneratedMessageBase2.registerDefaultInstance(StatsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase2 arg) {
        // Method numbers are shifted to zero-based: 1 gives the byte 1, 3 the message info, 4 a
        // new instance, 5 a builder seeded with the default, 6 the default instance. 2, 7 and any
        // other value fall through to null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new StatsMessageBuilder(defaultInstance);
                }
                return new StatsMessage();
            }

            // Message-info data: a three-slot object array and an info string, bound to the
            // default instance.
            Object[] objects = new Object[3];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            return new RawMessageInfo3(
                    defaultInstance,
                    "",
                    objects
            );
        }
        return (byte) 1;
    }
}
