/*
 * Wraps a Subscriber and uses its own AtomicBoolean value as a disposed flag. dispose flips the
 * flag and schedules a DispatchRunnable on the scheduler. onNext, onComplete and onError check the
 * flag before forwarding, so events stop reaching downstream once disposal has begun.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedObserver extends AtomicBoolean implements Subscriber, Disposable {
    public Disposable upstream;
    public final Subscriber downstream;
    public final TaskScheduler scheduler;

    public GuardedObserver(Subscriber subscriber, TaskScheduler scheduler) {
        this.downstream = subscriber;
        this.scheduler = scheduler;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // A second subscription is refused. The new disposable is disposed and a protocol error is
        // reported, and the first upstream stays in place.
        if (this.upstream != null) {
            disposable.dispose();
            ErrorReporter.report(new StreamProtocolException("Disposable already set!"));
            return;
        }
        this.upstream = disposable;
        this.downstream.onSubscribe(this);
    }

    @Override
    public final void dispose() {
        // Only the first call schedules the upstream disposal.
        if (compareAndSet(false, true)) {
            this.scheduler.schedule(new DispatchRunnable(this, (byte) 15));
        }
    }

    @Override
    public final void onComplete() {
        if (!get()) {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        // After disposal the error does not go downstream. It is handed to ErrorReporter instead,
        // so it is not silently lost.
        if (get()) {
            ErrorReporter.report(th);
        } else {
            this.downstream.onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (!get()) {
            this.downstream.onNext(obj);
        }
    }
}
