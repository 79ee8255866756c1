/*
 * Thread factory whose mode fixes both naming and wrapping. Modes 0 and 1 number threads from a
 * shared counter and name them from the given name plus that number. Mode 2 delegates to
 * Executors.defaultThreadFactory, wraps each runnable in a CoalescingRunnable and gives every
 * thread the plain name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final byte mode;
    public final String name;
    /** A thread counter, or the wrapped default factory in mode 2. */
    public final Object state;

    /**
     * Only mode 2 keeps a default factory; every other mode gets a counter starting at 1.
     */
    public NamedThreadFactory(byte mode, String name) {
        this.mode = mode;
        switch (mode) {
            case 2:
                this.state = Executors.defaultThreadFactory();
                this.name = name;
                return;
            default:
                this.name = name;
                this.state = new AtomicInteger(1);
                return;
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0: {
                // getAndIncrement hands out distinct numbers even when threads are created
                // concurrently. The first thread is #1.
                int getAndIncrement = ((AtomicInteger) this.state).getAndIncrement();
                // 12 is the length of the fixed text "AdWorker(" plus ") #". For example, name
                // "io" and counter 7 give "AdWorker(io) #7".
                String threadName = new StringBuilder(StringUtils2.sumLength(12, String.valueOf(getAndIncrement).length(), this.name))
                        .append("AdWorker(").append(this.name).append(") #").append(getAndIncrement).toString();
                return new Thread(runnable, threadName);
            }
            case 1: {
                int andIncrement = ((AtomicInteger) this.state).getAndIncrement();
                String threadName = new StringBuilder(StringUtils2.sumLength(12, String.valueOf(andIncrement).length(), this.name))
                        .append("AdWorker(").append(this.name).append(") #").append(andIncrement).toString();
                return new Thread(runnable, threadName);
            }
            default: {
                CoalescingRunnable coalescingRunnable = new CoalescingRunnable(runnable, (byte) 4);
                // The default factory's own name is replaced, so every thread made in this mode
                // carries the same name.
                Thread newThread = ((ThreadFactory) this.state).newThread(coalescingRunnable);
                newThread.setName(this.name);
                return newThread;
            }
        }
    }
}
