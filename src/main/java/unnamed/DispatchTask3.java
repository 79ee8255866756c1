/*
 * Runnable that completes its owner with -1 and StatusCodes.ERROR and then releases it. It does
 * this only when it runs on the thread the owner recorded; on any other thread it does nothing.
 */
package unnamed;

public final class DispatchTask3 implements Runnable {

    public final byte mode;
    public final ThreadBoundTask owner;

    public DispatchTask3(ThreadBoundTask owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        ThreadBoundTask owner = this.owner;
        // Both branches run the same code, so mode 0 and every other mode behave the same.
        switch (mode) {
            case 0:
                owner.getClass();
                if (Thread.currentThread() == owner.thread) {
                    owner.complete(-1, StatusCodes.ERROR);
                    owner.release();
                }
                break;
            default:
                owner.getClass();
                if (Thread.currentThread() == owner.thread) {
                    owner.complete(-1, StatusCodes.ERROR);
                    owner.release();
                }
                break;
        }
    }
}
