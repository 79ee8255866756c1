/*
 * Pool that hands out objects made by source from factory, creating one whenever the queue is
 * empty.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

public final class ObjectPool {

    public final LinkedBlockingDeque   queue = new LinkedBlockingDeque<>();
    public final Callable              factory;
    public final PoolSource            source;

    public ObjectPool(PooledFactory factory, PoolSource source) {
        this.factory = factory;
        this.source = source;
    }

    public synchronized Pooled poll() {
        fill(1);

        return (Pooled) queue.poll();
    }

    /**
     * Tops the queue up to min items. If the queue already holds min or more, delta is zero or
     * negative and nothing is created.
     */
    public synchronized void fill(int min) {
        LinkedBlockingDeque queue = this.queue;
        int delta = min - queue.size();

        for (int i = 0; i < delta; i++) {
            queue.add(source.create(factory));
        }
    }
}
