/*
 * Runs tasks on a ThreadPoolExecutor sized to the processor count and forwards the ExecutorService
 * and lifecycle calls to it. execute first checks a per-thread deque in currentTaskQueue. With a
 * short deque, the task runs inline or is queued behind the task currently running on that thread;
 * with no deque or a longer one, the task goes to the pool wrapped in a CoalescingRunnable. close
 * shuts the pool down and blocks until it terminates.
 */
package unnamed;

import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ManagedExecutorService implements ExecutorService, AutoCloseable {
    /**
     * Per-thread deque read by execute; a thread without one always hands tasks to the pool.
     */
    public static final ThreadLocal currentTaskQueue = new ThreadLocal();
    public final ThreadPoolExecutor executor;

    public ManagedExecutorService() {
        ThreadFactory threadFactoryDefaultThreadFactory = Executors.defaultThreadFactory();
        int iAvailableProcessors = Runtime.getRuntime().availableProcessors();
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory(threadFactoryDefaultThreadFactory);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Core and maximum sizes are equal and the LinkedBlockingQueue is unbounded, so extra
        // tasks queue instead of adding threads beyond the processor count.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(iAvailableProcessors, iAvailableProcessors, 60L, timeUnit, linkedBlockingQueue, namedThreadFactory);
        this.executor = threadPoolExecutor;
        // Lets even core threads exit after 60 idle seconds, so an idle pool can drop to zero
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.awaitTermination(j, timeUnit);
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        // A match with the common pool returns without shutting anything down.
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        boolean zIsTerminated = threadPoolExecutor.isTerminated();
        if (zIsTerminated) {
            return;
        }
        // Waits in one-day slices until terminated. The first interrupt triggers shutdownNow once;
        // later interrupts are absorbed, and the thread's interrupt flag is restored after the
        // loop.
        shutdown();
        int i = 0;
        while (!zIsTerminated) {
            try {
                zIsTerminated = threadPoolExecutor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException unused) {
                if (i == 0) {
                    shutdownNow();
                    i = 1;
                }
            }
        }
        if (i != 0) {
            Thread.currentThread().interrupt();
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Deque deque = (Deque) currentTaskQueue.get();
        // A deque that already holds two or more tasks sends the new task to the pool, so at most
        // one task waits inline behind the running one.
        if (deque == null || deque.size() > 1) {
            this.executor.execute(new CoalescingRunnable(runnable, (byte) 6));
            return;
        }
        deque.add(runnable);
        // Example: with an empty deque, task A is added (size 1) and runs at once. If A calls
        // execute(B), the size becomes 2, so B only waits. After A finishes, removeFirst drops A,
        // peekFirst returns B, and B runs on the same thread.
        if (deque.size() <= 1) {
            do {
                runnable.run();
                deque.removeFirst();
                runnable = (Runnable) deque.peekFirst();
            } while (runnable != null);
        }
    }

    @Override // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.executor.invokeAll(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.executor.invokeAny(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.executor.isTerminated();
    }

    public final void shutdown() {
        this.executor.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List shutdownNow() {
        return this.executor.shutdownNow();
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable) {
        return this.executor.submit(runnable);
    }

    public final String toString() {
        return this.executor.toString();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.invokeAll(collection, j, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return this.executor.invokeAny(collection, j, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable, Object obj) {
        return this.executor.submit(runnable, obj);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Callable callable) {
        return this.executor.submit(callable);
    }
}
