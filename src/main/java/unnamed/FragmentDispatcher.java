/*
 * Runs the host's dispatcher: each run fetches it from the host again and calls dispatch on it.
 */
package unnamed;

public final class FragmentDispatcher implements Runnable {
    final DispatchHost host;

    public FragmentDispatcher(DispatchHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.dispatcher().dispatch();
    }
}
