/*
 * Runs one nn7 task and hands its outcome to a dc0 registry, but only while that registry still
 * lists the task.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class TaskRunner2 extends kp8 {
    public final nn7 task;
    public final dc0 registry;

    public TaskRunner2(String str, nn7 task, dc0 registry) {
        super(str);
        this.task = task;
        this.registry = registry;
    }

    @Override
    public final long a() {
        try {
            mn7 result;
            nn7 task = this.task;
            try {
                // Any throwable from the task is captured as an mn7 with code 2, so a failure is
                // queued like a normal result instead of escaping.
                result = task.c();
            } catch (Throwable th) {
                result = new mn7(task, th, 2);
            }
            dc0 registry = this.registry;
            // A task no longer in registry.e has its result dropped; otherwise put() may wait if
            // the deque is bounded and full.
            if (((CopyOnWriteArrayList) registry.e).contains(task)) {
                ((LinkedBlockingDeque) registry.f).put(result);
            }
            // Every completed run returns the same value, -1.
            return -1L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException from put) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
