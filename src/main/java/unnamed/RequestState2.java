/*
 * Package-private mutable holder for the options of one call, such as its executor, deadline and
 * message size limits, with no logic of its own.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public final class RequestState2 {
    Executor executor;
    List streamTracerFactories;
    CallDeadline deadline;
    Object[][] customOptions;
    Boolean waitForReady;
    Integer maxInboundMessageSize;
    Integer maxOutboundMessageSize;
}
