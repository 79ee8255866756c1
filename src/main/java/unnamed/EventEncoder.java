/*
 * Writes a LogEvent into an EncoderContext as six named fields, in the order timestamp, type, app,
 * device, log and rollouts, using the shared FieldKey constants.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder implements ExtendedMarker {
    /**
     * A single shared encoder; it keeps no per-call state.
     */
    public static final EventEncoder INSTANCE = new EventEncoder();
    public static final FieldKey timestampKey = FieldKey.of("timestamp");
    public static final FieldKey typeKey = FieldKey.of("type");
    public static final FieldKey appKey = FieldKey.of("app");
    public static final FieldKey deviceKey = FieldKey.of("device");
    public static final FieldKey logKey = FieldKey.of("log");
    public static final FieldKey rolloutsKey = FieldKey.of("rollouts");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so an event that is not a LogEventImpl makes the
        // cast throw ClassCastException.
        LogEvent logEvent = (LogEvent) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        long timestamp = ((LogEventImpl) logEvent).timestamp;
        encoderContext.add(timestampKey, timestamp);
        LogEventImpl logEventImpl = (LogEventImpl) logEvent;
        String type = logEventImpl.type;
        encoderContext.add(typeKey, type);
        encoderContext.add(appKey, logEventImpl.app);
        encoderContext.add(deviceKey, logEventImpl.device);
        encoderContext.add(logKey, logEventImpl.log);
        encoderContext.add(rolloutsKey, logEventImpl.rollouts);
    }
}
