/*
 * Runnable future that keeps its work in a volatile t44 built from the given Callable. run
 * executes that task and then clears the field, so a later call finds null and does nothing.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class ListenableTask extends ldf implements RunnableFuture {
    public volatile t44 task;

    public ListenableTask(Callable callable) {
        this.task = new cef(this, callable);
    }

    @Override
    public final void g() {
        // When m() is true, m() is also called on the pending task. The field is cleared in every
        // case.
        if (m()) {
            t44 task = this.task;
            if (task != null) {
                task.m();
            }
        }
        this.task = null;
    }

    @Override
    public final String h() {
        t44 task = this.task;
        if (task == null) {
            return super.h();
        }
        String description = task.toString();
        // The builder is sized for the description plus the seven characters of "task=[" and "]".
        return DataTypeMapper.appendAll(new StringBuilder(description.length() + 7), "task=[", description, "]");
    }

    @Override
    public final void run() {
        t44 task = this.task;
        if (task != null) {
            task.run();
        }
        this.task = null;
    }

    public ListenableTask() {}
}
