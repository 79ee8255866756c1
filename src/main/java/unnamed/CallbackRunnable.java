/*
 * Runnable that, when run, calls notifyFinished on the owner's service.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    final TaskHost owner;

    public CallbackRunnable(TaskHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.service.notifyFinished();
    }
}
