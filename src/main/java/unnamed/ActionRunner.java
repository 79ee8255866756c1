/*
 * Adapts an ActionSource to Runnable, so running it simply calls execute on the stored owner.
 */
package unnamed;

public final class ActionRunner implements Runnable {
    final ActionOwner owner;

    public ActionRunner(ActionSource trigger) {
        this.owner = trigger;
    }

    @Override
    public final void run() {
        owner.execute();
    }
}
