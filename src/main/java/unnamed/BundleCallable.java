/*
 * Defers a request to a host's message processor so it can run on an executor. The constructor
 * captures the host, request, extras and mode, and call() later reads the host's current
 * processor, prepares it and returns what it produces.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
    public final byte mode;
    public final Request3 request;
    public final Bundle extras;
    public final TaskHost host;

    public BundleCallable(TaskHost host, Request3 request, Bundle extras, byte mode) {
        this.mode = mode;
        this.request = request;
        this.extras = extras;
        this.host = host;
    }

    @Override
    public final Object call() {
        byte mode = this.mode;
        Bundle extras = this.extras;
        Request3 request = this.request;
        TaskHost host = this.host;
        // Both branches prepare the processor before processing, so any mode value gives the same
        // result.
        switch (mode) {
            case 0: {
                MessageProcessor processor = host.processor;
                processor.prepare();
                return processor.processRequest(extras, request);
            }
            default: {
                MessageProcessor processor = host.processor;
                processor.prepare();
                return processor.processRequest(extras, request);
            }
        }
    }
}
