/*
 * Passes a thread factory straight to BaseThreadPool, adding no behavior of its own.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ThreadPoolWrapper extends BaseThreadPool {
    public ThreadPoolWrapper(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
