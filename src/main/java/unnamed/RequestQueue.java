/*
 * Registers requests, gives each one an increasing sequence number and places it on the cache
 * queue or the network queue according to shouldCache. Both queues are PriorityBlockingQueues. The
 * set of current requests and the waiting list are each guarded by their own lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
    public final HashSet currentRequests = new HashSet();
    public final PriorityBlockingQueue cacheQueue = new PriorityBlockingQueue();
    public final PriorityBlockingQueue networkQueue = new PriorityBlockingQueue();
    public final ArrayList finishedListeners = new ArrayList();
    public final ArrayList waitingRequests = new ArrayList();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final Cache2 cache;
    public CacheDispatcher cacheDispatcher;
    public final ChangeHolder delivery;
    public final CurrencyLookup network;
    public final Dispatcher[] dispatchers;

    public RequestQueue(Cache2 cache, CurrencyLookup network) {
        // The delivery holder wraps a Handler bound to the main looper.
        ChangeHolder changeHolder = new ChangeHolder(new Handler(Looper.getMainLooper()));
        this.cache = cache;
        this.network = network;
        this.dispatchers = new Dispatcher[4];
        this.delivery = changeHolder;
    }

    public final void add(Request2 request2) {
        request2.setRequestQueue(this);
        // The lock on currentRequests guards the HashSet when add runs on several threads.
        synchronized (this.currentRequests) {
            this.currentRequests.add(request2);
        }
        // AtomicInteger gives concurrent adds distinct numbers, starting at 1.
        request2.setSequence(this.sequenceGenerator.incrementAndGet());
        request2.addMarker("add-to-queue");
        // The waiting list is checked before the request is queued, so a non-empty list throws
        // before any queue sees the request.
        processWaiting();
        if (!request2.shouldCache()) {
            this.networkQueue.add(request2);
            return;
        }
        this.cacheQueue.add(request2);
    }

    public final void processWaiting() {
        synchronized (this.waitingRequests) {
            Iterator it = this.waitingRequests.iterator();
            // Any entry present is rejected.
            if (it.hasNext()) {
                if (it.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
