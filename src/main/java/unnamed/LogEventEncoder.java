/*
 * Encodes a LogRecord as two keyed fields. The static block builds both field descriptors once,
 * tagged with int annotations 1 and 2. Each encode call writes them into the supplied
 * EncoderContext, logSource first and then logEventDropped.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ExtendedMarker {
    public static final LogEventEncoder instance = new LogEventEncoder();
    public static final EncodedField logSourceDescriptor;
    public static final EncodedField logEventDroppedDescriptor;

    static {
        // The int annotation value 1 marks logSource, and 2 marks logEventDropped on the next
        // descriptor.
        HashMap t = StringBuilders.propertyMap(LogRecordType.class, new IntAnnotation(1));
        logSourceDescriptor = new EncodedField("logSource", StringBuilders.immutableCopy(t));
        HashMap t2 = StringBuilders.propertyMap(LogRecordType.class, new IntAnnotation(2));
        logEventDroppedDescriptor = new EncodedField("logEventDropped", StringBuilders.immutableCopy(t2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so other types throw ClassCastException.
        LogRecord report = (LogRecord) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.add(logSourceDescriptor, report.logSource);
        encoderContext.add(logEventDroppedDescriptor, report.logEventDropped);
    }
}
