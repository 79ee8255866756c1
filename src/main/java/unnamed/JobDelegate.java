/*
 * Wraps a d21 job and exposes it as an rw1. Most calls forward straight to the job. The lookup,
 * merge and fold operations on context elements instead go through u8e helpers or the supplied
 * operation, with the job itself as the element.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobDelegate implements rw1 {
    public final d21 job;

    public JobDelegate(d21 job) {
        this.job = job;
    }

    @Override
    public final m52 A(ab3 handler) {
        return this.job.A(handler);
    }

    @Override
    public final CancellationException G() {
        return this.job.G();
    }

    @Override
    public final m52 L(boolean z, boolean z2, x handler) {
        return this.job.L(z, z2, handler);
    }

    @Override
    public final lg1 N(kg1 key) {
        // The lookup and combination are done by u8e, with the wrapped job standing in for this
        // element.
        return u8e.i(this.job, key);
    }

    @Override
    public final lg1 b0(lg1 context) {
        return u8e.j(this.job, context);
    }

    @Override
    public final boolean f() {
        return this.job.f();
    }

    @Override
    public final jg1 f0(kg1 key) {
        return u8e.e(this.job, key);
    }

    @Override
    public final kg1 getKey() {
        // Every instance reports the same key, rs5.h.
        return rs5.h;
    }

    @Override
    public final boolean isCancelled() {
        return this.job.isCancelled();
    }

    @Override
    public final Object j0(oc1 continuation) {
        // The method names do not line up here: j0 forwards to the job's e, and n below forwards
        // to y.
        return this.job.e(continuation);
    }

    @Override
    public final void l(CancellationException cancellationException) {
        this.job.l(cancellationException);
    }

    @Override
    public final boolean l0() {
        return this.job.l0();
    }

    @Override
    public final Object n() {
        return this.job.y();
    }

    @Override
    public final Object s0(qc1 continuation) {
        return this.job.s0(continuation);
    }

    @Override
    public final boolean start() {
        return this.job.start();
    }

    @Override
    public final Object t0(lb3 operation, Object obj) {
        // Fold step: the operation receives the accumulated value first and the wrapped job
        // second.
        return operation.invoke(obj, this.job);
    }

    @Override
    public final tt0 z(q94 child) {
        return this.job.z(child);
    }
}
